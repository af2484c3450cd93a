/*
 * Keeps favorite lists and their ordered favorite-to-channel mapping rows in step through the
 * ContentResolver. A favorite is one row under the favorites URI, and each of its channels is a
 * separate mapping row holding the favorite id, the local channel id and a position. Writes go
 * favorite first, then mappings, because mappings need the favorite's row id. Reads go the other
 * way: favorite rows are loaded, then channels are attached, either from one joined query for all
 * favorites or from ChannelRepository for a single favorite. Deletes remove favorite rows and
 * mapping rows with matching selections.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import android.support.v4.util.SimpleArrayMap;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.ContentContract.ChannelColumns;
import unnamed.ContentContract.ChannelsFavoritesColumns;
import unnamed.ContentContract.ChannelsInFavoriteColumns;
import unnamed.ContentContract.FavoritesColumns;

/**
 * Loads and persists {@link Favorite} objects through the {@link android.content.ContentResolver}.
 * Provides support for CRUD operations and favorite-channel mappings.
 */
public class FavoriteStore extends BaseLegacyDaoImpl<Favorite, Long> implements FavoriteDao {

    private static final String TAG = TagLogger.makeTag(FavoriteStore.class);

    /**
     * Projection read by FavoriteCursorMapper; observeFavorites and findById pass it directly.
     */
    private static final String[] FAVORITE_COLUMNS = new String[] {
            "_id",
            "externalId",
            "name",
            "list_type",
            "channel_type"
    };

    /**
     * Source of the ContentResolver for every operation except loadChannels, which asks the
     * application context instead.
     */
    private final Context context;

    /**
     * Takes its context from NetstreamApplication rather than from the caller.
     */
    @Deprecated
    public FavoriteStore() {
        this.context = NetstreamApplication.getAppContext();
    }

    public FavoriteStore(Context context) {
        this.context = context;
    }

    /**
     * Reads every favorite into a map keyed by local id, sized from the row count, then attaches
     * channels to all of them with a single query in loadChannels. A null cursor yields an empty
     * map. The finally block closes the cursor even when loadChannels throws.
     */
    @Override
    @NotNull
    public LongSparseArray<Favorite> observeFavorites() {
        Cursor cursor = context.getContentResolver().query(FavoritesColumns.CONTENT_URI, FAVORITE_COLUMNS,
                null, null, null);
        LongSparseArray<Favorite> favorites;
        if (cursor != null) {
            favorites = new LongSparseArray<>(cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    Favorite fav = FavoriteCursorMapper.readFavorite(cursor);
                    favorites.put(fav.getId(), fav);
                }
                loadChannels(favorites);
            } finally {
                DbHelper.closeQuietly(cursor);
            }
        } else {
            favorites = new LongSparseArray<>();
        }
        return favorites;
    }

    /**
     * The id parsed from the returned row URI is set on the entity before its mappings are built,
     * because toMappingValues copies entity.getId() into every mapping row.
     */
    @Override
    public long insert(Favorite entity) {
        ContentResolver resolver = context.getContentResolver();
        Uri resultUri = resolver.insert(FavoritesColumns.CONTENT_URI, toContentValues(entity));

        long insertedFavId = ContentUris.parseId(resultUri);
        entity.setId(insertedFavId);
        // insert the favorite-channel mappings
        insertChannelMappings(entity, entity.getChannelIds());
        return insertedFavId;
    }

    /**
     * Bulk inserts all favorite rows first. bulkInsert only reports a count, so
     * insertAllChannelMappings looks the new ids up again by external id. Each element is cast to
     * Favorite, so the collection must hold only favorites. Returns the number of favorite rows
     * inserted, not mappings.
     */
    @Override
    public int insertAll(@NonNull Collection entities) throws SQLException {
        ContentResolver resolver = context.getContentResolver();
        ContentValues[] favList = new ContentValues[entities.size()];
        Iterator<Favorite> iterator = entities.iterator();

        for(int i = 0; iterator.hasNext(); ++i) {
            Favorite mapping = iterator.next();
            favList[i] = toContentValues(mapping);
        }


        int inserted = resolver.bulkInsert(FavoritesColumns.CONTENT_URI, favList);

        insertAllChannelMappings(entities);
        return inserted;
    }

    /**
     * Links one channel, found by its external id, to a favorite at the given position and returns
     * the new mapping row id. Returns -1 when no stored channel has that external id.
     */
    @Override
    public long addFavorite(long favoriteId, String channelExternalId, int ordering) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ChannelColumns.CONTENT_URI, new String[] { "_id" },
                "externalId=?", new String[] { channelExternalId }, null);
        long channelId;
        try {
            // the channel has to be stored already
            if (cursor == null || !cursor.moveToFirst()) {
                return -1L;
            }
            channelId = cursor.getLong(cursor.getColumnIndex("_id"));
        } finally {
            DbHelper.closeQuietly(cursor);
        }
        ContentValues values = new ContentValues(3);
        values.put("favorite_id", favoriteId);
        values.put("channel_id", channelId);
        values.put("favorite_ordering", ordering);
        return ContentUris.parseId(resolver.insert(ChannelsFavoritesColumns.CONTENT_URI, values));
    }


    /**
     * Updates the favorite row by local id, then rewrites its channels wholesale: every existing
     * mapping for the id is deleted and new ones are built from buildChannelIds, numbered from 1.
     * Returns only the favorite-row update count; the mapping rewrite runs even when that count is
     * 0.
     */
    @Override
    public int update(Favorite entity) {
        ContentResolver resolver = context.getContentResolver();
        String[] args = new String[] { Long.toString(entity.getId()) };
        int updated = resolver.update(FavoritesColumns.CONTENT_URI, toContentValues(entity),
                "_id=?", args);
        // delete old mappings (if any)
        resolver.delete(ChannelsFavoritesColumns.CONTENT_URI,
                "favorite_id=?", args);
        String[] channelIds = entity.buildChannelIds();
        // insert favorite-channel mappings
        insertChannelMappings(entity, channelIds);
        return updated;
    }

    @Override
    public Favorite findById(Long id) {
        return queryFavorite(FAVORITE_COLUMNS, "_id= ?",
                new String[] { Long.toString(id) });
    }

    /**
     * Reads the favorite by its local id, with its channels, as findById does.
     */
    @Override
    public Favorite queryForId(Long id) {
        return findById(id);
    }

    /**
     * Same columns as FAVORITE_COLUMNS, matched on externalId instead of _id; returns null when
     * nothing matches.
     */
    @Override
    public Favorite findByExternalId(Long externalId) {
        return queryFavorite(new String[] { 
                "_id",
                "externalId",
                "name",
                "list_type", 
                "channel_type"
        },
                "externalId= ?",
                new String[] { Long.toString(externalId) });
    }

    /**
     * Null selections and args delete every favorite row and every mapping row.
     */
    @Override
    public int deleteAllFavorites() {
        return deleteWhere(null, null, null);
    }

    /**
     * The single id argument serves both selections: _id in the favorites table and favorite_id in
     * the mapping table.
     */
    @Override
    public int deleteById(@NonNull  Long id) {
        String where = "favorite_id= ?";
        String[] args = new String[] { Long.toString(id) };
        return deleteWhere("_id= ?", where, args);
    }

    // ==================== private helpers ==============================
    private void insertAllChannelMappings(Collection<Favorite> entities) {
        // retrieve favorite IDs in bulk
        SimpleArrayMap channelIds = DbHelper.queryIdMap(context, FavoritesColumns.CONTENT_URI);

        // create records for channel-favorite mappings
        List<ContentValues> valList = new ArrayList<>();
        // The id map from DbHelper.queryIdMap is read by external id. The stored id is written
        // onto each favorite before toMappingValues copies it into that favorite's rows, and all
        // rows go out in one bulkInsert.
        for(Favorite lt : entities) {
            lt.setId((Long) channelIds.get(lt.getExternalId()));
            valList.addAll(new ArrayList<>(Arrays.asList(toMappingValues(lt, lt.getChannelIds()))));
        }
        ContentResolver resolver = context.getContentResolver();
        resolver.bulkInsert(ChannelsFavoritesColumns.CONTENT_URI,
                valList.toArray(new ContentValues[valList.size()]));

    }

    /**
     * Writes one favorite's mapping rows in a single bulkInsert; the favorite's id must already be
     * set.
     */
    private void insertChannelMappings(Favorite list, String[] channelIds) {
        ContentResolver resolver = context.getContentResolver();
        resolver.bulkInsert(ChannelsFavoritesColumns.CONTENT_URI,
                toMappingValues(list, channelIds));
    }

    /**
     * Returns the first matching favorite with channels filled from ChannelRepository for its
     * local id. Returns null when the cursor is null or empty. A SQLException while loading
     * channels is swallowed, so the favorite comes back without setChannels having run.
     */
    private Favorite queryFavorite(String[] columns, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(FavoritesColumns.CONTENT_URI,
                columns, selection, args, null);
        Favorite favorite = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                favorite = FavoriteCursorMapper.readFavorite(cursor);
                try {
                    ChannelRepository channelRepo = (ChannelRepository) DaoManager.getDao(Channel.class);
                    favorite.setChannels(channelRepo.queryChannels(null, false, false, false,
                            null, favorite.getId()));
                } catch (SQLException e) {
                    /* eat */
                }
            }
            DbHelper.closeQuietly(cursor);
        }
        return favorite;
    }

    /**
     * Converts {@link Favorite} into appropriate {@link android.content.ContentValues}
     *
     * @param entity An instance of {@link Favorite}.
     *
     * @return an instance of {@link android.content.ContentValues}
     */
    private ContentValues toContentValues(Favorite entity) {
        // No _id is put, so the same values serve both insert and update. List type and channel
        // type are stored by enum name.
        ContentValues values = new ContentValues();
        values.put("externalId", entity.getExternalId());
        values.put("name", entity.getName());
        values.put("list_type", entity.getType().name());
        values.put("channel_type", entity.getChannelType().name());
        return values;
    }

    /**
     * Converts channels IDs to rich favorite-channel mappings.
     * @param entity An instance of {@link Favorite}
     * @param channelIds Ordered array of channel external IDs
     * @return Array of mappings for bulk insert
     */
    private ContentValues[] toMappingValues(Favorite entity, String[] channelIds) {
        // retrieve channel IDs in bulk
        SimpleArrayMap channelInDbIds = DbHelper.queryIdMap(context, ChannelColumns.CONTENT_URI);
        // Positions start at 1 and follow array order: channelIds {"a","b","c"} gives
        // favorite_ordering 1, 2 and 3. Each row carries the stored id found for that external id,
        // and an external id missing from the map puts a null channel_id.
        ContentValues[] mappings = new ContentValues[channelIds.length];
        int idx = 1;
        for(int i = 0; i < mappings.length; i++, idx++) {
            ContentValues val = new ContentValues();
            val.put("favorite_id", entity.getId());
            Long channelId = (Long) channelInDbIds.get(channelIds[i]);
            val.put("channel_id", channelId);
            val.put("favorite_ordering", idx);
            mappings[i] = val;
        }
        return mappings;
    }

    /**
     * Deletes favorites first and mappings second with the same args, logging each count. The
     * returned value is the mapping-row count from the second delete.
     */
    private int deleteWhere(String favSelection, String channelFavSelection, String[] args) {
        ContentResolver resolver = context.getContentResolver();
        Uri contentUri = FavoritesColumns.CONTENT_URI;
        // deletes favorite only
        int affected = resolver.delete(contentUri, favSelection, args);
        TagLogger.debug(TAG, "deleteAll# deleted " + affected + " favorites");
        contentUri = ChannelsFavoritesColumns.CONTENT_URI;
        // deletes mappings
        affected = resolver.delete(contentUri, channelFavSelection, args);
        TagLogger.debug(TAG, "deleteAll# deleted " + affected + " favorite-channel mappings");
        return affected;
    }

    /**
     * Loads inner collection of channels for each {@link Favorite} in passed {@link LongSparseArray}
     * @param favorites ID keyed list of favorites
     */
    private void loadChannels(LongSparseArray<Favorite> favorites) {
        // Reads every favorite-channel row in one query, sorted by favorite_ordering. Appending
        // rows in cursor order therefore leaves each favorite's channel list in its saved order.
        ContentResolver cr = NetstreamApplication.getAppContext().getContentResolver();
        String[] columns = new String[] {
                "favorite_id",
                "channel_id",
                "name",
                "channel_external_id"
        };
        String sortOrder = "favorite_ordering";
        Cursor cursor = cr.query(ChannelsInFavoriteColumns.CONTENT_URI, columns,
                null, null, sortOrder);
        // go through all the returned favorite-channel mappings
        if (cursor != null) {
            try {
                Favorite tempFav;
                for (cursor.moveToFirst(); !cursor.isAfterLast();) {
                    long favId = cursor.getLong(cursor.getColumnIndex(
                            "favorite_id"));
                    tempFav = favorites.get(favId);
                    if (tempFav != null) {
                        tempFav.getChannels().add(ChannelCursorMapper.readChannel(cursor));
                    } else {
                        // Every favorite was just read into the map, so a mapping row naming any
                        // other id is a mapping without its favorite row. Throwing here aborts the
                        // whole load.
                        throw new IllegalStateException("No favorite id in our db! Very strange!");
                    }
                    cursor.moveToNext();
                }
            } finally {
                DbHelper.closeQuietly(cursor);
            }
        }
    }
}
