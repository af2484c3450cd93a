/*
 * Stores Bookmark objects through the bookmark content provider, resolving the application context
 * on every call and returning null, 0 or an empty list when no context is available. Reads query
 * with the shared projection, convert rows through BookmarkMapper and close the cursor in a
 * finally block. Writes turn bookmarks into ContentValues via toContentValues. insertAll first
 * links bookmarks to EPG rows by external id, and updateAll writes straight to the SQLite database
 * through DbHelper.bulkUpdate instead of the resolver.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.support.v4.util.SimpleArrayMap;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Bookmark;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.ContentContract.BookmarkColumns;
import unnamed.ContentContract.ChannelRecordingColumns;
import unnamed.ContentContract.EpgColumns;
import unnamed.ContentContract.PlanColumns;

public class BookmarkDaoImpl extends BaseLegacyDaoImpl<Bookmark, Long> implements BookmarkDao {

    /**
     * Columns requested by every query, so each cursor handed to BookmarkMapper.fromCursor carries
     * _id plus the stored bookmark fields.
     */
    private static final String[] projection = new String[]{
            "_id",
            "user_ref",
            "asset_type",
            "asset_external_id",
            "sync_state",
            "asset_id",
            "play_position_seconds",
            "mode",
            "timestamp"
    };

    /**
     * Only its length is used, as the initial capacity of the ContentValues built in
     * toContentValues.
     */
    private static final String[] valueColumns = new String[]{
            "user_ref",
            "asset_type",
            "asset_external_id",
            "sync_state",
            "asset_id",
            "play_position_seconds",
            "mode",
            "timestamp"
    };

    @Override
    public Bookmark queryForId(Long id) {
        // The context comes from the application class; without it no query is made and null is
        // returned.
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            Bookmark result = null;
            // Selects by primary key with the id bound as a string argument; only the first
            // matching row is mapped.
            Cursor cursor = context.getContentResolver().query(
                    BookmarkColumns.CONTENT_URI,
                    projection,
                    "_id = ?",
                    new String[]{id.toString()},
                    null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = BookmarkMapper.fromCursor(cursor);
                }
            } finally {
                // Runs whether or not mapping succeeds, so the cursor is released even if
                // fromCursor throws.
                DbHelper.closeQuietly(cursor);
            }
            return result;
        }
        return null;
    }

    @Override
    public List<Bookmark> queryForAll() {
        List<Bookmark> bookmarks;
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            bookmarks = Collections.emptyList();
        } else {
            Cursor cursor = context.getContentResolver().query(BookmarkColumns.CONTENT_URI, projection, null, null, null);
            if (cursor != null) {
                try {
                    // Pre-sizes the list to the row count; moveToNext starts before the first row
                    // and visits each row once.
                    bookmarks = new ArrayList<Bookmark>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        bookmarks.add(BookmarkMapper.fromCursor(cursor));
                    }
                } finally {
                    DbHelper.closeQuietly(cursor);
                }
            } else {
                // A null cursor from the resolver becomes an empty list below, so callers never
                // receive null.
                bookmarks = null;
            }
            if (bookmarks == null) {
                bookmarks = Collections.emptyList();
            }
        }
        return bookmarks;
    }

    @Override
    public Bookmark queryByExternalIdAndType(String assetExternalId, String assetType) {
        Bookmark bookmark = null;
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            // Both conditions are joined through QueryUtils.appendAnd and bound in the order
            // external id, then type, matching whereArgs.
            StringBuilder where = QueryUtils.appendAnd(new StringBuilder("asset_external_id= ? ")).
                    append("asset_type= ? ");
            String[] whereArgs = new String[]{
                    assetExternalId, assetType};
            Cursor cursor = context.getContentResolver().query(
                    BookmarkColumns.CONTENT_URI,
                    projection,
                    where.toString(),
                    whereArgs,
                    null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    bookmark = BookmarkMapper.fromCursor(cursor);
                }
            } finally {
                DbHelper.closeQuietly(cursor);
            }
        }
        return bookmark;
    }

    @Override
    public List<Bookmark> queryBySyncState(boolean syncState) {
        List<Bookmark> result;
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            result = new ArrayList<Bookmark>(0);
        } else {
            String selection = "sync_state =? ";
            // The boolean is bound as text, true as "1" and false as "0".
            String syncStates[] = new String[]{
                    syncState ? "1" : "0"
            };
            Cursor cursor = context.getContentResolver().query(
                    BookmarkColumns.CONTENT_URI,
                    projection,
                    selection, syncStates,
                    null);
            if (cursor != null) {
                try {
                    result = new ArrayList<Bookmark>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(BookmarkMapper.fromCursor(cursor));
                    }
                } finally {
                    DbHelper.closeQuietly(cursor);
                }
            } else {
                result = null;
            }
            // As in queryForAll, a null cursor yields the immutable empty list, while the
            // no-context branch above returns a new empty ArrayList.
            if (result == null) {
                result = Collections.emptyList();
            }
        }
        return result;
    }

    @Override
    public long insert(Bookmark bookmark) {
        long id = 0;
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            // The provider returns the URI of the new row; ContentUris.parseId reads its trailing
            // numeric segment, so a URI ending in /42 gives 42.
            Uri rowUri = context.getContentResolver().insert(BookmarkColumns.CONTENT_URI, toContentValues(bookmark));
            id = ContentUris.parseId(rowUri);
        }
        return id;
    }

    @Override
    public int insertAll(@NonNull Collection data) throws SQLException {
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            int n;
            ContentValues[] contentValues;
            ContentResolver contentResolver = context.getContentResolver();
            // data is cast to List and indexed, so the collection passed in must be a List.
            int batchSize = data.size();
            // Look up the local ids of the assets by their external ids.
            List<Bookmark> bookmarks = (List) data;
            String[] assetIds = new String[batchSize];
            for (int i = 0; i < batchSize; i++) {
                assetIds[i] = bookmarks.get(i).getAssetExternalId();
            }
            // Builds an IN selection on the EPG externalId column with one placeholder per
            // bookmark, then fetches an id map for those external ids from the EPG content.
            String sel = DbHelper.inClause(batchSize, "externalId");
            SimpleArrayMap epgIds = DbHelper.queryIdMap(context, EpgColumns.CONTENT_URI, sel, assetIds);
            contentValues = new ContentValues[batchSize];
            for (int i = 0; i < batchSize; i++) {
                Bookmark bookmark = bookmarks.get(i);
                // Each bookmark is marked synced before conversion, so the caller's objects are
                // changed and every inserted row carries the synced state.
                bookmark.setSynced(true);
                // Only purely numeric external ids are looked up, because the map is read with
                // Long keys: "1234" is looked up as 1234L, while a non-numeric id keeps its
                // existing asset id.
                if (TextUtils.isDigitsOnly(bookmark.getAssetExternalId())) {
                    Long id = (Long) epgIds.get(Long.valueOf(bookmark.getAssetExternalId()));
                    if (id != null) {
                        // When no EPG row matches, the asset id stays as it was.
                        bookmark.setAssetId(id);
                    }
                }
                contentValues[i] = toContentValues(bookmark);
            }
            // All rows go to the provider in one bulkInsert call, and its returned count is the
            // result.
            n = contentResolver.bulkInsert(BookmarkColumns.CONTENT_URI, contentValues);
            return n;
        }
        return 0;
    }

    public int update(Bookmark bookmark) {
        int rowAffected = 0;
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            // Rows are matched by external id and asset type rather than by _id, so every row with
            // that pair is updated.
            StringBuilder where = QueryUtils.appendAnd(new StringBuilder("asset_external_id= ? "))
                    .append("asset_type= ? ");
            String[] whereArgs = new String[]{bookmark.getAssetExternalId(), bookmark.getAssetType()};

            // Capacity 4 matches the four columns written; the identifying columns and asset_id
            // are left unchanged.
            ContentValues updateColumns = new ContentValues(4);
            updateColumns.put("play_position_seconds", bookmark.getPlayPositionSeconds());
            updateColumns.put("sync_state", DbHelper.boolToInt(bookmark.isSynced()));
            updateColumns.put("mode", bookmark.getMode());
            updateColumns.put("timestamp", bookmark.getTimestamp());
            rowAffected = context.getContentResolver().update(BookmarkColumns.CONTENT_URI, updateColumns, where.toString(), whereArgs);
        }
        return rowAffected;
    }

    @Override
    public int updateAll(List<Bookmark> bookmarks) {
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        } else {
            // The arrays are index-aligned: contentValues[i] and whereIdArgs[i] both describe
            // bookmarks.get(i), which is keyed by its _id.
            ContentValues[] contentValues = new ContentValues[bookmarks.size()];
            String[] whereIdArgs = new String[bookmarks.size()];
            for (int i = 0; i < bookmarks.size(); i++) {
                contentValues[i] = new ContentValues(2);
                Bookmark bookmark = bookmarks.get(i);
                contentValues[i].put("sync_state", DbHelper.boolToInt(bookmark.isSynced()));
                contentValues[i].put("play_position_seconds", bookmark.getPlayPositionSeconds());
                whereIdArgs[i] = String.valueOf(bookmark.getId());
            }
            // Writes go to the database from DatabaseHelper. DbHelper.bulkUpdate receives the
            // bookmark table name, the per-row _id selection, the two updated columns and the plan
            // and channel-recording URIs.
            SQLiteOpenHelper openHelper = DatabaseHelper.getInstance();
            SQLiteDatabase sqLiteDatabase = openHelper.getWritableDatabase();
            return DbHelper.bulkUpdate(
                    sqLiteDatabase, context, contentValues, "bookmark",
                    "_id=?", whereIdArgs,
                    new String[]{
                            "sync_state",
                            "play_position_seconds"},
                    PlanColumns.CONTENT_URI,
                    ChannelRecordingColumns.CONTENT_URI,
                    ChannelRecordingColumns.SECONDARY_URI);
        }
    }

    @Override
    public int delete(Collection data) {
        // An empty collection returns 0 before any context lookup or query.
        if (data.isEmpty()) {
            return 0;
        }
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            String[] ids = new String[data.size()];
            // data is indexed as a List, and each bookmark's _id is bound as a string in the IN
            // selection built by DbHelper.inClause.
            List<Bookmark> bookmarks = (List) data;
            for (int i = 0; i < data.size(); i++) {
                ids[i] = Long.toString(bookmarks.get(i).getId());
            }
            final String selection = DbHelper.inClause(ids.length, "_id");
            return context.getContentResolver().delete(BookmarkColumns.CONTENT_URI, selection, ids);
        }
        return 0;
    }

    @Override
    public int deleteByExternalIds(List<String> mGuids) {
        int rowAffected;
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        } else {
            // The placeholders in the selection follow the list order, so mGuids itself supplies
            // the arguments.
            String where = buildExternalIdWhere(mGuids);
            rowAffected = context.getContentResolver().delete(BookmarkColumns.CONTENT_URI, where, mGuids.toArray(new String[0]));
        }

        return rowAffected;
    }

    /**
     * Builds the selection on the external id with one placeholder per given id.
     */
    private String buildExternalIdWhere(List<String> mGuids) {
        // One id gives "asset_external_id = ?"; three give "asset_external_id IN (?, ?, ?)"; an
        // empty list gives "asset_external_id IN ()" with no placeholders.
        int bokmarksCount = mGuids.size();
        StringBuilder sb = new StringBuilder();
        sb.append("asset_external_id");
        if (bokmarksCount == 1) {
            sb.append(" = ?");
        } else {
            sb.append(" IN (");
            for (int i = 0; i < bokmarksCount; i++) {
                if (i == 0) {
                    sb.append("?");
                } else {
                    sb.append(", ?");
                }
            }
            sb.append(")");
        }

        return sb.toString();
    }

    private ContentValues toContentValues(Bookmark bookmark) {
        // Writes seven columns: _id is left to the provider, and user_ref is not set here.
        ContentValues contentValues = new ContentValues(valueColumns.length);
        contentValues.put("asset_type", bookmark.getAssetType());
        contentValues.put("asset_external_id", bookmark.getAssetExternalId());
        contentValues.put("play_position_seconds", bookmark.getPlayPositionSeconds());
        contentValues.put("mode", bookmark.getMode());
        contentValues.put("timestamp", bookmark.getTimestamp());
        // The sync flag goes through DbHelper.boolToInt, the same conversion used by update and
        // updateAll.
        contentValues.put("sync_state", DbHelper.boolToInt(bookmark.isSynced()));
        contentValues.put("asset_id", DbHelper.positiveOrNull(bookmark.getAssetId()));
        return contentValues;
    }

}
