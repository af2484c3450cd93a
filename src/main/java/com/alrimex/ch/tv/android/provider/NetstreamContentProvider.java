/*
 * Exposes the app's SQLite tables and views to content resolvers by mapping each request URI to an
 * integer code, and each code to a table, a view or caller-supplied raw SQL. onCreate builds the
 * UriMatcher once; every later call matches the URI, takes the writable database from the
 * DatabaseHelper singleton, runs the read or write, and then calls notifyChange on the request URI
 * and on related URIs so that cursors registered through setNotificationUri reload. Single-row
 * URIs end in a numeric segment that is bound as the first selection argument. Bulk inserts go
 * through insertRows inside one transaction or through DbHelper.bulkInsert, and fall back to the
 * platform's per-row insert when neither sets a count. Deleting ContentContract.CONTENT_URI
 * re-initialises the database helper instead of deleting rows.
 */
package com.alrimex.ch.tv.android.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.Set;

import unnamed.ArrayUtils;
import unnamed.DbHelper;
import unnamed.DatabaseHelper;
import android.support.annotation.Keep;
import unnamed.TagLogger;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.ContentContract;

/**
 * A {@link android.content.ContentProvider} backed by the app's SQLite database.
 */
public class NetstreamContentProvider extends ContentProvider {

    /**
     * Tag passed to TagLogger for the debug and error lines written by insert, bulkInsert and
     * insertRows.
     */
    private static final String LOG_TAG = TagLogger.makeTag(NetstreamContentProvider.class);

    /**
     * Built in onCreate and only read afterwards; getType and every CRUD method switch on its
     * match result, so it must exist before any call reaches the provider.
     */
    private UriMatcher uriMatcher;

    /**
     * Registered for the empty path in buildUriMatcher, but no switch in this class has a case for
     * this code, so it reaches each default branch; delete checks ContentContract.CONTENT_URI by
     * string before it uses the matcher.
     */
    private static final int MATCH_ROOT = 900;

    /**
     * Codes are grouped by resource, and a list code and its "/#" item code are one apart. Each
     * value must stay unique because the same numbers serve as case labels in every switch.
     */
    private static final int MATCH_GUIDE_VIEW_NODES = 1000;
    private static final int MATCH_GUIDE_VIEW_NODE_ID = 1001;

    private static final int MATCH_BOOKMARK = 1200;

    /**
     * Channel codes: 100 for the table, 101 for one row chosen by the numeric last segment, and
     * 102 and 103 for the epg and now-playing views, which only query reads.
     */
    private static final int MATCH_CHANNELS = 100;
    private static final int MATCH_CHANNEL_ID = 101;
    private static final int MATCH_CHANNEL_EPG = 102;
    private static final int MATCH_NOW_PLAYING = 103;

    /**
     * Favorite codes; 164 and 165 address the v_channels_in_favorite view and appear only in
     * query, while writes to favorites and channels_favorites notify
     * ChannelsInFavoriteColumns.CONTENT_URI.
     */
    private static final int MATCH_FAVORITES = 160;
    private static final int MATCH_FAVORITE_ID = 161;
    private static final int MATCH_CHANNELS_FAVORITES = 162;
    private static final int MATCH_CHANNELS_FAVORITE_ID = 163;
    private static final int MATCH_CHANNELS_IN_FAVORITE_ID = 164;
    private static final int MATCH_CHANNELS_IN_FAVORITE = 165;

    /**
     * In query, MATCH_CHANNEL_RECORDINGS (like 232 and 233) runs raw SQL taken from the selection
     * argument, while MATCH_CHANNEL_PLAN reads the v_channel_plan view.
     */
    private static final int MATCH_CHANNEL_RECORDINGS = 166;
    private static final int MATCH_CHANNEL_PLAN = 167;

    /**
     * EPG codes: 201 matches one row by _id, 203 filters by channel_id taken from "epg/channel/#",
     * and 202 reads the whole epg table, just as 200 does.
     */
    private static final int MATCH_EPG = 200;
    private static final int MATCH_EPG_ID = 201;
    private static final int MATCH_EPG_EXTERNAL_IDS = 202;
    private static final int MATCH_EPG_CHANNEL = 203;

    private static final int MATCH_CONTRIBUTORS = 210;
    private static final int MATCH_CONTRIBUTOR_ID = 211;

    /**
     * For the "/#" variants of recordings and plans, query binds the last path segment to
     * externalId, while update binds it to _id.
     */
    private static final int MATCH_RECORDINGS = 220;
    private static final int MATCH_RECORDING_ID = 221;

    private static final int MATCH_PLANS = 230;
    private static final int MATCH_PLAN_ID = 231;
    private static final int MATCH_PLAN_CHANNEL_RECORDINGS = 232;
    private static final int MATCH_PLAN_EPISODES = 233;

    private static final int MATCH_DEVICE = 800;


    /** {@inheritDoc} */
    @Override
    public boolean onCreate() {
        // No database is opened here; each operation fetches the writable database from the
        // DatabaseHelper singleton when it runs. Returning true reports that the provider loaded.
        uriMatcher = buildUriMatcher();
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public String getType(@NotNull Uri uri) {
        final String type;

        // Types follow the Android convention: the "vnd.android.cursor.dir/" prefix marks a
        // multi-row result and "vnd.android.cursor.item/" a single row, each followed by a vendor
        // subtype. MATCH_CHANNEL_EPG and MATCH_NOW_PLAYING share one subtype.
        switch (uriMatcher.match(uri)) {
            case MATCH_CHANNELS:
                type = "vnd.android.cursor.dir/vnd.absinthtv.channel";
                break;
            case MATCH_CHANNEL_ID:
                type = "vnd.android.cursor.item/vnd.absinthtv.channel";
                break;
            case MATCH_CHANNEL_EPG:
                type = "vnd.android.cursor.dir/vnd.absinthtv.channel_epg";
                break;
            case MATCH_NOW_PLAYING:
                type = "vnd.android.cursor.dir/vnd.absinthtv.channel_epg";
                break;
            case MATCH_FAVORITES:
                type = "vnd.android.cursor.dir/vnd.absinthtv.channel_favorite";
                break;
            case MATCH_FAVORITE_ID:
                type = "vnd.android.cursor.item/vnd.absinthtv.channel_favorite";
                break;
            case MATCH_CHANNELS_FAVORITES:
                type = "vnd.android.cursor.dir/vnd.absinthtv.channel_favorite";
                break;
            case MATCH_CHANNELS_FAVORITE_ID:
                type = "vnd.android.cursor.item/vnd.absinthtv.channel_favorite";
                break;
            case MATCH_EPG:
            // The full table and the per-channel listing from "epg/channel/#" both return several
            // rows, so they share the dir type.
            case MATCH_EPG_CHANNEL:
                type = "vnd.android.cursor.dir/vnd.absinthtv.epg";
                break;
            case MATCH_EPG_ID:
                type = "vnd.android.cursor.item/vnd.absinthtv.epg";
                break;
            case MATCH_CONTRIBUTORS:
                type = "vnd.android.cursor.dir/vnd.absinthtv.contributors";
                break;
            case MATCH_CONTRIBUTOR_ID:
                type = "vnd.android.cursor.item/vnd.absinthtv.contributors";
                break;
            case MATCH_RECORDINGS:
                type = "vnd.android.cursor.dir/vnd.absinthtv.recordings";
                break;
            case MATCH_RECORDING_ID:
                type = "vnd.android.cursor.item/vnd.absinthtv.recordings";
                break;
            case MATCH_PLANS:
                type = "vnd.android.cursor.dir/vnd.absinthtv.plans";
                break;
            case MATCH_PLAN_ID:
                type = "vnd.android.cursor.item/vnd.absinthtv.plans";
                break;
            case MATCH_PLAN_CHANNEL_RECORDINGS:
                type = "vnd.android.cursor.item/vnd.absinthtv.plan_channel_recordings";
                break;
            case MATCH_PLAN_EPISODES:
                type = "vnd.android.cursor.item/vnd.absinthtv.plan_episodes";
                break;

            case MATCH_CHANNEL_PLAN:
                type = "vnd.android.cursor.item/vnd.absinthtv.channel_plan";
                break;
            case MATCH_CHANNEL_RECORDINGS:
                type = "vnd.android.cursor.item/vnd.absinthtv.channel_recording";
                break;
            case MATCH_DEVICE:
                type = "vnd.android.cursor.item/vnd.absinthtv.device";
                break;
            case MATCH_BOOKMARK:
                type = "vnd.android.cursor.item/vnd.absinthtv.bookmark";
                break;
            // Any code without a case, including UriMatcher.NO_MATCH for paths that were never
            // registered, lands here and throws, so a path added to buildUriMatcher needs a case
            // here as well.
            default:
                throw new IllegalArgumentException("AbsinthTVContentProvider Unknown URI: " + uri);
        }

        return type;
    }

    /** {@inheritDoc} */
    @Override
    public Cursor query(@NotNull Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Stays null when getContext() returns null, and query then returns null without touching
        // the database.
        Cursor query = null;
        final Context context = getContext();

        if (context != null) {
            // The writable database is used even for reads, and it comes from the same
            // DatabaseHelper singleton that the write methods use.
            final SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();

            // Each branch below only sets the table, an optional WHERE fragment and a default sort
            // order; the single query call after the switch runs them. The raw-SQL branch is the
            // exception and returns early.
            final SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
            final int matchUri = uriMatcher.match(uri);

            switch (matchUri) {
                case MATCH_CHANNELS:
                case MATCH_CHANNEL_ID:
                    sqLiteQueryBuilder.setTables("channels");

                    // appendWhere places its clause ahead of the caller's selection, giving
                    // roughly "(externalId=?) AND (selection)", so the id value has to be the
                    // first bound argument. For "channels/42" with selection "name=?" and args
                    // {"x"}, the bound args become {"42", "x"}.
                    if (matchUri == MATCH_CHANNEL_ID) {
                        sqLiteQueryBuilder.appendWhere("externalId=?");
                        selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);
                    }
                    // Defaults apply only when the caller passes null or an empty string; an
                    // explicit order always wins. Channels fall back to the sort_order column.
                    if (TextUtils.isEmpty(sortOrder)) {
                        sortOrder = "sort_order";
                    }
                    break;

                case MATCH_FAVORITES:
                case MATCH_FAVORITE_ID:
                    sqLiteQueryBuilder.setTables("favorites");

                    if (matchUri == MATCH_FAVORITE_ID) {
                        sqLiteQueryBuilder.appendWhere("externalId=?");
                        selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);
                    }
                    break;

                case MATCH_CHANNELS_FAVORITES:
                case MATCH_CHANNELS_FAVORITE_ID:
                    sqLiteQueryBuilder.setTables("channels_favorites");

                    // The numeric segment of "channels_favorites/#" is matched against
                    // favorite_id, not against a row id of the link table.
                    if (matchUri == MATCH_CHANNELS_FAVORITE_ID) {
                        sqLiteQueryBuilder.appendWhere("favorite_id=?");
                        selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);
                    }
                    break;
                case MATCH_CHANNEL_EPG:
                    // v_channel_epg is only read here; the epg and channel writes in insert and
                    // bulkInsert notify ChannelEpgColumns.CONTENT_URI.
                    sqLiteQueryBuilder.setTables("v_channel_epg");
                    if (TextUtils.isEmpty(sortOrder)) {
                        sortOrder = "sort_order";
                    }
                    break;

                case MATCH_CHANNELS_IN_FAVORITE:
                case MATCH_CHANNELS_IN_FAVORITE_ID:
                    sqLiteQueryBuilder.setTables("v_channels_in_favorite");

                    if (matchUri == MATCH_CHANNELS_IN_FAVORITE_ID) {
                        sqLiteQueryBuilder.appendWhere("favorite_id=?");
                        selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);
                    }

                    // The favorite view sorts by channel_ordering unless the caller gives an
                    // order.
                    if (TextUtils.isEmpty(sortOrder)) {
                        sortOrder = "channel_ordering";
                    }
                    break;
                case MATCH_NOW_PLAYING:
                    sqLiteQueryBuilder.setTables("v_now_playing");
                    if (TextUtils.isEmpty(sortOrder)) {
                        sortOrder = "sort_order";
                    }
                    break;
                case MATCH_EPG:
                    sqLiteQueryBuilder.setTables("epg");
                    break;
                // "epg/external/ids" reads the same table with no extra filter, so the caller's
                // projection and selection alone shape the result.
                case MATCH_EPG_EXTERNAL_IDS:
                    sqLiteQueryBuilder.setTables("epg");
                    break;
                case MATCH_EPG_ID:
                    sqLiteQueryBuilder.setTables("epg");
                    // EPG single rows are addressed by the internal _id, whereas channels,
                    // favorites, recordings and plans match the segment against externalId.
                    sqLiteQueryBuilder.appendWhere("_id=?");
                    selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);
                    break;
                case MATCH_EPG_CHANNEL:
                    sqLiteQueryBuilder.setTables("epg");
                    // Lists one channel's entries; the default "start" order sorts them ascending
                    // by start.
                    sqLiteQueryBuilder.appendWhere("channel_id=?");
                    selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);
                    if (TextUtils.isEmpty(sortOrder)) {
                        sortOrder = "start";
                    }
                    break;
                case MATCH_CONTRIBUTORS:
                case MATCH_CONTRIBUTOR_ID:
                    sqLiteQueryBuilder.setTables("contributors");

                    if (matchUri == MATCH_CONTRIBUTOR_ID) {
                        sqLiteQueryBuilder.appendWhere("_id=?");
                        selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);
                    }
                    break;

                case MATCH_CHANNEL_PLAN:
                    sqLiteQueryBuilder.setTables("v_channel_plan");
                    break;

                // These three codes set no table. The SQL that the caller puts in selection runs
                // as-is with selectionArgs, and projection and sortOrder are not used.
                case MATCH_CHANNEL_RECORDINGS:
                case MATCH_PLAN_CHANNEL_RECORDINGS:
                case MATCH_PLAN_EPISODES:
                    // The selection holds the complete SQL statement for these URIs
                    if (selection != null) {
                        query = database.rawQuery(selection, selectionArgs);
                        // Tying the cursor to the request URI means that a notifyChange on that
                        // URI makes its observers re-query.
                        query.setNotificationUri(context.getContentResolver(), uri);
                    }
                    return query;

                case MATCH_RECORDING_ID:
                case MATCH_RECORDINGS:
                    // Both codes read the recordings table; for "recordings/#" the segment is
                    // bound to externalId.
                    sqLiteQueryBuilder.setTables("recordings");
                    if (matchUri == MATCH_RECORDING_ID) {
                        sqLiteQueryBuilder.appendWhere("externalId=?");
                        selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);

                    }
                    break;

                case MATCH_PLANS:
                case MATCH_PLAN_ID:
                    sqLiteQueryBuilder.setTables("plans");
                    if (matchUri == MATCH_PLAN_ID) {
                        sqLiteQueryBuilder.appendWhere("externalId=?");
                        selectionArgs = ArrayUtils.concat(new String[]{uri.getLastPathSegment()}, selectionArgs);

                    }
                    break;

                // The device, guide-node and bookmark tables have no id variant here, so callers
                // filter with selection only.
                case MATCH_DEVICE:
                    sqLiteQueryBuilder.setTables("device");
                    break;

                case MATCH_GUIDE_VIEW_NODES:
                    sqLiteQueryBuilder.setTables("guide_view_nodes");
                    break;
                case MATCH_BOOKMARK:
                    sqLiteQueryBuilder.setTables("bookmark");
                    break;
                // Any code with no case above, including paths that were never registered, throws
                // here.
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }

            // The builder passes null for groupBy and having. Projection and selection come
            // straight from the caller and are combined with any appendWhere clause set above.
            query = sqLiteQueryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
            // Registering the request URI lets the writers below invalidate this cursor through
            // notifyChange.
            query.setNotificationUri(context.getContentResolver(), uri);
        }

        return query;
    }

    /** {@inheritDoc} */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // Stays null when there is no context, and also for the contributor and guide-node
        // branches, which insert without building a result URI.
        Uri returnedUri = null;

        TagLogger.debug(LOG_TAG, "Uri to insert=" + uri);

        final Context context = getContext();

        if (context != null) {
            final int match = uriMatcher.match(uri);
            final SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
            // CONFLICT_REPLACE makes SQLite delete any row that clashes on a unique or primary key
            // and then insert the new one, so re-inserting a known item overwrites it instead of
            // failing.
            int conflictAlgorithm = SQLiteDatabase.CONFLICT_REPLACE;
            final ContentResolver contentResolver = context.getContentResolver();

            switch (match) {
                case MATCH_CHANNELS:
                    // insertWithOnConflict returns the new rowid, which is appended to the channel
                    // content URI as the result; for example, rowid 7 gives that URI plus "/7".
                    long id = database.insertWithOnConflict(
                            "channels",
                            null, values, conflictAlgorithm);

                    contentResolver.notifyChange(uri, null);

                    returnedUri = ContentUris.withAppendedId(ContentContract.ChannelColumns.CONTENT_URI, id);
                    break;
                // insertRow performs the same replace-insert and returns the EPG URI with the
                // rowid. The combined channel-EPG URI is notified along with the request URI.
                case MATCH_EPG:
                    returnedUri = insertRow(values, database, "epg",
                                        ContentContract.EpgColumns.CONTENT_URI);

                    notifyChanges(contentResolver, uri, ContentContract.ChannelEpgColumns.CONTENT_URI);
                    break;

                case MATCH_FAVORITES:
                    long favoriteId = database.insertWithOnConflict(
                            "favorites",
                            null, values, conflictAlgorithm);

                    contentResolver.notifyChange(uri, null);

                    returnedUri = ContentUris.withAppendedId(ContentContract.FavoritesColumns.CONTENT_URI, favoriteId);
                    break;

                // Besides the request URI, observers of ChannelsInFavoriteColumns.CONTENT_URI are
                // also notified.
                case MATCH_CHANNELS_FAVORITES:
                    long favoriteChannelId = database.insertWithOnConflict(
                            "channels_favorites",
                            null, values, conflictAlgorithm);

                    contentResolver.notifyChange(uri, null);

                    returnedUri = ContentUris.withAppendedId(ContentContract.ChannelsFavoritesColumns.CONTENT_URI, favoriteChannelId);

                    contentResolver.notifyChange(ContentContract.ChannelsInFavoriteColumns.CONTENT_URI, null);
                    break;

                // Both contributor codes insert into the same table, ignore any id in the URI,
                // return null and send no change notification.
                case MATCH_CONTRIBUTORS:
                    database.insertWithOnConflict(
                            "contributors",
                            null, values, conflictAlgorithm);

                    break;

                case MATCH_CONTRIBUTOR_ID:
                    database.insertWithOnConflict(
                            "contributors",
                            null, values, conflictAlgorithm);

                    break;

                // Recording inserts notify the recording-related URIs and the request URI through
                // notifyRecordingsChanged.
                case MATCH_RECORDINGS:
                    long recordingId = database.insertWithOnConflict(
                            "recordings",
                            null, values, conflictAlgorithm);

                    returnedUri = ContentUris.withAppendedId(ContentContract.RecordingColumns.CONTENT_URI, recordingId);

                    notifyRecordingsChanged(contentResolver, uri);
                    break;

                case MATCH_PLANS:
                    long planId = database.insertWithOnConflict(
                            "plans",
                            null, values, conflictAlgorithm);

                    returnedUri = ContentUris.withAppendedId(ContentContract.PlanColumns.PLANS_URI, planId);

                    notifyPlansChanged(contentResolver, uri);
                    break;

                // Device inserts notify DeviceColumns.CONTENT_URI rather than the request URI.
                case MATCH_DEVICE:
                    long deviceId = database.insertWithOnConflict(
                            "device",
                            null, values, conflictAlgorithm);

                    returnedUri = ContentUris.withAppendedId(ContentContract.DeviceColumns.CONTENT_URI, deviceId);
                    contentResolver.notifyChange(ContentContract.DeviceColumns.CONTENT_URI, null);

                    break;

                // Bookmark writes notify the same URI set as recording writes.
                case MATCH_BOOKMARK:
                    long bookmarkId = database.insertWithOnConflict(
                            "bookmark",
                            null, values, conflictAlgorithm);

                    returnedUri = ContentUris.withAppendedId(ContentContract.BookmarkColumns.CONTENT_URI, bookmarkId);
                    notifyRecordingsChanged(contentResolver, uri);

                    break;

                case MATCH_GUIDE_VIEW_NODES:
                    database.insertWithOnConflict(
                            "guide_view_nodes",
                            null, values, conflictAlgorithm);

                    contentResolver.notifyChange(uri, null);

                    break;

                // Codes with no insert case throw before anything is written.
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        }

        return returnedUri;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {

        TagLogger.debug(LOG_TAG, "Uri to bulk insert=" + uri);

        // -1 means no branch handled the batch; at the end it is replaced by the platform's
        // per-row fallback.
        int count = -1;
        final Context context = getContext();

        if (context != null) {
            final int match = uriMatcher.match(uri);
            final SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
            final ContentResolver contentResolver = context.getContentResolver();

            // Column names come from the first ContentValues only and are used by the recordings,
            // plans and bookmark branches. An empty array gives null, which skips those branches.
            final String[] columnNames = getColumnNames(values);

            switch (match) {
                // insertRows commits the rows in one transaction; rows that throw are logged and
                // skipped, so count is the number of rows that succeeded.
                case MATCH_CHANNELS:
                    count = insertRows(values, database, "channels",
                                       ContentContract.ChannelColumns.CONTENT_URI);

                    notifyChanges(contentResolver, uri, ContentContract.ChannelEpgColumns.CONTENT_URI);
                    break;

                case MATCH_EPG:
                    // DbHelper.bulkInsert receives a fixed epg column list and the URIs to notify,
                    // and count is the length of the array it returns. This branch sends no
                    // notification of its own.
                    count = DbHelper.bulkInsert(
                            database, context, values, "epg",
                            new String[]{
                                    "externalId",
                                    "channel_id",
                                    "start",
                                    "stop",
                                    "title"
                            }, 4,
                            new Uri[]{
                                uri, ContentContract.ChannelEpgColumns.CONTENT_URI
                            }
                    ).length;

                    break;

                case MATCH_FAVORITES:
                    count = insertRows(values, database, "favorites",
                                       ContentContract.FavoritesColumns.CONTENT_URI);

                    // Favorite batches notify the request URI, the favorites URI and the
                    // channels-in-favorite URI.
                    notifyChanges(contentResolver, uri, ContentContract.FavoritesColumns.CONTENT_URI,
                                  ContentContract.ChannelsInFavoriteColumns.CONTENT_URI);
                    break;

                case MATCH_CHANNELS_FAVORITES:
                    count = insertRows(values, database, "channels_favorites",
                                       ContentContract.ChannelsFavoritesColumns.CONTENT_URI);

                    notifyChanges(contentResolver, uri, ContentContract.ChannelsInFavoriteColumns.CONTENT_URI);
                    break;

                case MATCH_CONTRIBUTORS:
                    count = insertRows(values, database, "contributors",
                                       ContentContract.ContributorsColumns.CONTENT_URI);

                    // Contributor batches also notify the channel-EPG and channel URIs.
                    notifyChanges(contentResolver, uri, ContentContract.ChannelEpgColumns.CONTENT_URI,
                                  ContentContract.ChannelColumns.CONTENT_URI);
                    break;

                case MATCH_RECORDINGS:
                    // With an empty batch columnNames is null, count stays -1 and the fallback at
                    // the end takes over.
                    if (columnNames != null) {
                        count = DbHelper.bulkInsert(
                                database, context, values, "recordings",
                                columnNames, 4, new Uri[0]).length;

                        notifyRecordingsChanged(contentResolver, uri);
                    }
                    break;

                case MATCH_PLANS:
                    if (columnNames != null) {
                        count = DbHelper.bulkInsert(
                                database, context, values, "plans",
                                columnNames).length;

                        notifyPlansChanged(contentResolver, uri);
                    }
                    break;

                case MATCH_GUIDE_VIEW_NODES:
                    count = insertRows(values, database, "guide_view_nodes",
                                       ContentContract.GuideViewNodesColumns.NODES_URI);

                    // Guide-node batches notify only the request URI.
                    contentResolver.notifyChange(uri, null);
                    break;
                case MATCH_BOOKMARK:
                    if (columnNames != null) {
                        count = DbHelper.bulkInsert(
                                database, context, values, "bookmark",
                                columnNames).length;

                        notifyRecordingsChanged(contentResolver, uri);
                    }
                    break;
            }

            // Reached when the code had no case here, for example MATCH_EPG_ID, or when a
            // columnNames check failed. ContentProvider.bulkInsert then calls insert once per
            // value, so unknown codes throw there, and an empty array returns 0. Example: an empty
            // batch on "recordings" leaves count at -1, and the fallback returns 0.
            if (count <= -1) {
                count = super.bulkInsert(uri, values);
            }
        }

        // Returns -1 when getContext() is null.
        return count;
    }

    /** {@inheritDoc} */
    @Override
    public int delete(@NotNull Uri uri, String selection, String[] selectionArgs) {

        // -1 signals that there is no context; otherwise the value is the number of deleted rows,
        // or 1 for the reset.
        int count;
        final Context context = getContext();

        if (context == null) {
            count = -1;

        } else {
            final ContentResolver contentResolver = context.getContentResolver();

            // The comparison is on the full string, so only an exact match of
            // ContentContract.CONTENT_URI triggers a reset; a URI with any extra path or query
            // part goes to the matcher instead.
            if (ContentContract.CONTENT_URI.toString().equals(uri.toString())) {
                // The count of 1 is fixed, not a row count. Observers of this URI are notified
                // after the reset.
                resetDatabase();
                contentResolver.notifyChange(uri, null);
                count = 1;

            } else {
                final int match = uriMatcher.match(uri);
                final SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();

                // Only list URIs have cases here; a row-id URI such as "channels/5" reaches the
                // default branch and throws. Callers pick rows with selection, and
                // SQLiteDatabase.delete with a null selection removes every row of the table.
                switch (match) {
                    case MATCH_CHANNELS:
                        count = database.delete("channels", selection, selectionArgs);
                        contentResolver.notifyChange(uri, null);
                        break;
                    // EPG, device and guide-node deletes send no change notification.
                    case MATCH_EPG:
                        count = database.delete("epg", selection, selectionArgs);
                        break;

                    case MATCH_FAVORITES:
                        count = database.delete("favorites", selection, selectionArgs);
                        contentResolver.notifyChange(uri, null);
                        break;

                    case MATCH_CHANNELS_FAVORITES:
                        count = database.delete("channels_favorites", selection, selectionArgs);
                        contentResolver.notifyChange(uri, null);
                        break;

                    case MATCH_RECORDINGS:
                        count = database.delete("recordings", selection, selectionArgs);
                        notifyRecordingsChanged(contentResolver, uri);
                        break;

                    case MATCH_PLANS:
                        count = database.delete("plans", selection, selectionArgs);
                        notifyPlansChanged(contentResolver, uri);
                        break;

                    case MATCH_DEVICE:
                        count = database.delete("device", selection, selectionArgs);
                        break;
                    case MATCH_BOOKMARK:
                        count = database.delete("bookmark", selection, selectionArgs);
                        notifyRecordingsChanged(contentResolver, uri);
                        break;
                    case MATCH_GUIDE_VIEW_NODES:
                        count = database.delete("guide_view_nodes", selection, selectionArgs);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown URI: " + uri);
                }
            }
        }

        return count;
    }

    /** {@inheritDoc} */
    @Override
    public int update(@NotNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // -1 when there is no context; otherwise the number of rows changed.
        int count;
        final Context context = getContext();

        if (context == null) {
            count = -1;

        } else {
            final int match = uriMatcher.match(uri);
            final SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
            final ContentResolver contentResolver = context.getContentResolver();

            switch(match) {
                case MATCH_CHANNELS:
                    count = database.update("channels", values, selection, selectionArgs);
                    contentResolver.notifyChange(uri, null);
                    break;

                case MATCH_EPG:
                    count = database.update("epg", values, selection, selectionArgs);
                    break;

                case MATCH_FAVORITES:
                    count = database.update("favorites", values, selection, selectionArgs);
                    contentResolver.notifyChange(uri, null);
                    break;

                case MATCH_CHANNELS_FAVORITES:
                    count = database.update("channels_favorites", values, selection, selectionArgs);
                    contentResolver.notifyChange(uri, null);
                    // Link changes also notify the channels-in-favorite URI, as insert does.
                    contentResolver.notifyChange(ContentContract.ChannelsInFavoriteColumns.CONTENT_URI, null);
                    break;

                // For "recordings/#" the segment is bound to _id, and the caller's selection and
                // selectionArgs are not used; for example, "recordings/12" updates only the row
                // whose _id is 12.
                case MATCH_RECORDING_ID:
                    count = database.update("recordings", values,
                                            "_id = ?",
                                            new String[] { uri.getLastPathSegment() }
                    );
                    notifyRecordingsChanged(contentResolver, uri);
                    break;

                case MATCH_RECORDINGS:
                    count = database.update("recordings", values, selection, selectionArgs);
                    notifyRecordingsChanged(contentResolver, uri);
                    break;

                // Plans follow the same rule: the id in "plans/#" replaces any selection the
                // caller passes.
                case MATCH_PLAN_ID:
                    count = database.update("plans", values,
                                            "_id = ?",
                                            new String[] { uri.getLastPathSegment() }
                    );
                    notifyPlansChanged(contentResolver, uri);
                    break;

                case MATCH_PLANS:
                    count = database.update("plans", values, selection, selectionArgs);
                    notifyPlansChanged(contentResolver, uri);
                    break;

                case MATCH_BOOKMARK:
                    count = database.update("bookmark", values, selection, selectionArgs);
                    notifyRecordingsChanged(contentResolver, uri);
                    break;

                case MATCH_GUIDE_VIEW_NODES:
                    count = database.update("guide_view_nodes", values, selection, selectionArgs);
                    contentResolver.notifyChange(uri, null);
                    break;

                // Guide nodes are updated by the _id in the last segment, and only the request URI
                // is notified.
                case MATCH_GUIDE_VIEW_NODE_ID:
                    count = database.update("guide_view_nodes", values,
                                            "_id = ?",
                                            new String[] { uri.getLastPathSegment() }
                    );
                    contentResolver.notifyChange(uri, null);
                    break;

                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        }

        return count;
    }

    /**
     * Runs insertRow for each value inside one transaction, so the batch is written in a single
     * commit. A row that throws is logged and skipped: 5 values with 1 failure return 4, and those
     * 4 stay committed. The transaction is ended in finally, so it is closed even if something
     * outside the per-row catch throws.
     */
    private int insertRows(ContentValues[] values, SQLiteDatabase db, String tableName, Uri reference) {
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues cv : values) {
                try {
                    Uri uri = insertRow(cv, db, tableName, reference);
                    ++count;

                } catch (Exception e) {
                    TagLogger.error(LOG_TAG, "Could not insert new row: " + e.getMessage());
                }
            }

            DbHelper.setTransactionSuccessfulSafely(db);
        } finally {
            DbHelper.endTransactionSafely(db);
        }

        return count;
    }

    /**
     * Replace-inserts one row and returns the reference URI with the rowid appended; on an SQLite
     * error insertWithOnConflict returns -1, which is appended as-is.
     */
    private Uri insertRow(ContentValues values, SQLiteDatabase database, String tableName, Uri reference) {
        final long id = database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return ContentUris.withAppendedId(reference, id);
    }

    /**
     * Returns null for an empty array. Only the first row's keys are read, so every row in a batch
     * is expected to carry the same columns.
     */
    @Nullable
    @Keep
    private String[] getColumnNames(ContentValues[] values) {
        String[] columnNames = null;

        if (values.length > 0) {
            final Set<String> strings = values[0].keySet();
            columnNames = values[0].keySet().toArray(new String[strings.size()]);
        }

        return columnNames;
    }

    /**
     * Plan writes notify channel recordings, the recordings list, plan channel recordings and the
     * request URI; compared with notifyRecordingsChanged, this adds RecordingColumns.CONTENT_URI
     * and omits PLAN_EPISODES_URI.
     */
    private void notifyPlansChanged(ContentResolver resolver, Uri uri) {
        notifyChanges(resolver,
                      ContentContract.ChannelRecordingColumns.CHANNEL_RECORDINGS_URI,
                      ContentContract.RecordingColumns.CONTENT_URI,
                      ContentContract.PlanColumns.PLAN_CHANNEL_RECORDINGS_URI,
                      uri);
    }

    /**
     * Used by recording and bookmark writes; notifies channel recordings, plan episodes, plan
     * channel recordings and the request URI.
     */
    private void notifyRecordingsChanged(ContentResolver resolver, Uri uri) {
        notifyChanges(resolver,
                      ContentContract.ChannelRecordingColumns.CHANNEL_RECORDINGS_URI,
                      ContentContract.ChannelRecordingColumns.PLAN_EPISODES_URI,
                      ContentContract.PlanColumns.PLAN_CHANNEL_RECORDINGS_URI, uri);
    }

    /**
     * Every multi-URI notification in this class passes through here to DbHelper.notifyUris.
     */
    private void notifyChanges(ContentResolver resolver, Uri... uris) {
        DbHelper.notifyUris(resolver, uris);
    }

    /**
     * "#" in a pattern matches only a numeric segment, so "channels/epg" and
     * "channels/now-playing" never collide with "channels/#", and "epg/channel/#" stays distinct
     * from "epg/#". All paths share one authority string, which must equal the authority the
     * provider is registered under for resolver calls to reach it.
     */
    private UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = "com.alrimex.tbw";

        matcher.addURI(authority, "channels", MATCH_CHANNELS);
        matcher.addURI(authority, "channels/#", MATCH_CHANNEL_ID);
        matcher.addURI(authority, "channels/epg", MATCH_CHANNEL_EPG);
        matcher.addURI(authority, "channels/now-playing", MATCH_NOW_PLAYING);


        matcher.addURI(authority, "channels_favorites", MATCH_CHANNELS_FAVORITES);
        matcher.addURI(authority, "channels_favorites/#", MATCH_CHANNELS_FAVORITE_ID);

        matcher.addURI(authority, "v_channels_in_favorite", MATCH_CHANNELS_IN_FAVORITE);
        matcher.addURI(authority, "v_channels_in_favorite/#", MATCH_CHANNELS_IN_FAVORITE_ID);

        matcher.addURI(authority, "favorites", MATCH_FAVORITES);
        matcher.addURI(authority, "favorites/#", MATCH_FAVORITE_ID);

        matcher.addURI(authority, "epg", MATCH_EPG);
        matcher.addURI(authority, "epg/channel/#", MATCH_EPG_CHANNEL);
        matcher.addURI(authority, "epg/#", MATCH_EPG_ID);
        matcher.addURI(authority, "epg/external/ids", MATCH_EPG_EXTERNAL_IDS);

        matcher.addURI(authority, "contributors", MATCH_CONTRIBUTORS);
        matcher.addURI(authority, "contributors/#", MATCH_CONTRIBUTOR_ID);

        matcher.addURI(authority, "device", MATCH_DEVICE);
        matcher.addURI(authority, "bookmark", MATCH_BOOKMARK);


        matcher.addURI(authority, "guide/view/nodes", MATCH_GUIDE_VIEW_NODES);
        matcher.addURI(authority, "guide/view/nodes/#", MATCH_GUIDE_VIEW_NODE_ID);

        matcher.addURI(authority, "recordings", MATCH_RECORDINGS);
        matcher.addURI(authority, "recordings/#", MATCH_RECORDING_ID);

        matcher.addURI(authority, "plans", MATCH_PLANS);
        matcher.addURI(authority, "plans/#", MATCH_PLAN_ID);

        matcher.addURI(authority, "channel_plan", MATCH_CHANNEL_PLAN);

        matcher.addURI(authority, "channel_recordings", MATCH_CHANNEL_RECORDINGS);

        matcher.addURI(authority, "plan_channel_recordings", MATCH_PLAN_CHANNEL_RECORDINGS);
        matcher.addURI(authority, "plan_episodes", MATCH_PLAN_EPISODES);

        // The empty path matches the bare authority URI.
        matcher.addURI(authority, "", MATCH_ROOT);

        return matcher;
    }

    /**
     * Re-runs DatabaseHelper.init with the application context; delete calls it for
     * ContentContract.CONTENT_URI and then reports a count of 1.
     */
    private void resetDatabase() {
        DatabaseHelper.init(NetstreamApplication.getAppContext());
    }

}
