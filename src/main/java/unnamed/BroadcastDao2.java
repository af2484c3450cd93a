/*
 * Reads, writes and deletes EPG broadcasts through the content provider, and through raw SQL on
 * the local database for lookups by id. Single-row lookups build selection strings and pass them
 * to queryFirst or queryFirstWithChannel, which call queryOne; range lookups go through queryList,
 * and both use BroadcastMapper on the returned cursor. Id lookups run the joined query from
 * BroadcastQuery and also load contributors, the recording and the channel. The list form of
 * insertAll first writes rows through the Collection form, then reads back local ids to attach
 * recordings and contributors. Every provider path returns null or 0 when NetstreamApplication has
 * no context.
 */
package unnamed;

import android.support.annotation.WorkerThread;
import android.support.v4.util.SimpleArrayMap;
import org.jetbrains.annotations.Nullable;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Contributor;
import com.alrimex.ch.tv.android.model.Recording;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ContentContract.ChannelColumns;
import unnamed.ContentContract.ChannelEpgColumns;
import unnamed.ContentContract.ContributorsColumns;
import unnamed.ContentContract.EpgColumns;
import unnamed.ContentContract.NowPlayingColumns;

public class BroadcastDao2 extends BaseLegacyDaoImpl<Broadcast, Long> implements BroadcastDao {
    @Nullable
    public Broadcast findById(Long id) {
        // Both id lookups go through rawQueryById, so the selection names an epg column and the
        // result includes contributors, the recording and the channel.
        return rawQueryById("_id = ?", id);
    }

    @Override
    public Broadcast findByExternalId(Long externalId) {
        return rawQueryById("externalId = ?", externalId);
    }

    @Nullable
    @Override
    public Broadcast queryByExternalId(String channelExternalId) {
        // The argument is matched against channel_external_id on the now-playing URI, so the
        // result is that channel's first row by start, with its channel mapped.
        String[] selectionArgs = new String[]{channelExternalId};

        return queryFirstWithChannel(NowPlayingColumns.NOW_PLAYING_URI, BroadcastQuery.BROADCAST_PROJECTION, "channel_external_id=? "
                , selectionArgs, true);
    }

    @Nullable
    @Override
    public Broadcast queryBroadcastById(long broadcastId) {
        String[] selectionArgs = new String[]{Long.toString(broadcastId)};

        // The numeric id is passed as a string and matched against broadcast_external_id, not the
        // local _id.
        return queryFirstWithChannel(ChannelEpgColumns.CONTENT_URI, BroadcastQuery.BROADCAST_PROJECTION, "broadcast_external_id =? "
                , selectionArgs, true);
    }

    @Override
    public List<Broadcast> queryByChannelAndIds(long startTime, long endTime, List<Long> channelIds,
                                                boolean includeConflicting) {

        final String fromTime = Long.toString(startTime);
        final String toTime = Long.toString(endTime);

        String[] projection = new String[]{
                "start",
                "stop",
                "title",
                "broadcast_id",
                "broadcast_external_id",
                "series",
                "full",
                "channel_id",
                "channel_external_id",
                "subscribed",
                "sort_order"
        };
        // Matches only broadcasts lying fully inside the window, for example start 120 and stop
        // 180 in a window from 100 to 200.
        String selection = "(start >= ? AND start <= ? AND stop <= ? AND stop >= ? )";
        // When includeConflicting is false, three more clauses add broadcasts that overlap the
        // window: ones that start before it and end inside it, ones that span all of it, and ones
        // that start inside it and end after it. For example, with a window from 100 to 200, a
        // broadcast from 50 to 150 matches only the second clause.
        if (!includeConflicting) {
            selection += " OR (start <= ? AND start <= ? AND stop <= ? AND stop >= ?) OR "
                    + "(start <= ? AND start <= ? AND stop >= ? AND stop >= ?)" + " OR "
                    + "(start > ? AND start <= ? AND stop > ? AND stop >= ?)";
        }
        String[] selectionArgs;
        if (!includeConflicting) {
            // Sixteen arguments, four per clause, in the same order as the placeholders in the
            // selection above.
            selectionArgs = new String[]{
                    fromTime,
                    toTime,
                    toTime,
                    fromTime,
                    fromTime,
                    toTime,
                    toTime,
                    fromTime,
                    fromTime,
                    toTime,
                    fromTime,
                    toTime,
                    fromTime,
                    toTime,
                    fromTime,
                    toTime
            };
        } else {
            selectionArgs = new String[]{
                    fromTime,
                    toTime,
                    toTime,
                    fromTime
            };
        }
        // An empty list adds no channel filter, so every channel is searched; otherwise
        // whereClause extends the selection for the list's size, and the ids are appended after
        // the time arguments in the same order.
        if (!channelIds.isEmpty()) {
            selection = DbHelper.whereClause(selection, channelIds.size(), "channel_id");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, DbHelper.toStringArray(channelIds));
        }
        return queryList(ChannelEpgColumns.CONTENT_URI, projection, selection, selectionArgs,
                "start,sort_order", false);
    }

    @Nullable
    @Override
    public Broadcast queryByChannelAndStart(long channelId, long startTime) {
        // The third bound is the current wall-clock time, so the result is the earliest broadcast
        // on the channel starting at or after startTime that has already ended by now.
        String[] selectionArgs = new String[]{Long.toString(channelId), Long.toString(startTime),
                Long.toString(System.currentTimeMillis())};

        return queryFirst(ChannelEpgColumns.CONTENT_URI, BroadcastQuery.BROADCAST_PROJECTION, "channel_id = ? AND start >= ? AND stop <= ? "
                , selectionArgs);
    }

    @Nullable
    @Override
    public Broadcast queryByTimeRange(long channelId, long startTime) {
        String[] selectionArgs = new String[]{
                Long.toString(channelId),
                Long.toString(startTime)
        };

        // Matches start exactly; a broadcast that merely covers startTime is not returned.
        return queryFirst(ChannelEpgColumns.CONTENT_URI, BroadcastQuery.BROADCAST_PROJECTION, "channel_id=? AND start = ? "
                , selectionArgs);
    }


    @Override
    public Broadcast queryByChannelAndTime(long broadcastId, long startTime, long channelId) {
        String[] projection = new String[]{
                "start",
                "stop",
                "title",
                "series",
                "full",
                "broadcast_id",
                "broadcast_external_id",
                "subscribed",
                "sort_order"
        };
        // Returns the first broadcast on the channel starting at or after startTime; the
        // projection has no channel or recording name columns.
        String selection = "channel_id= ? AND start>= ?";

        String[] selectionArgs = new String[]{
                Long.toString(channelId),
                Long.toString(startTime)};

        return queryFirst(ChannelEpgColumns.CONTENT_URI, projection, selection, selectionArgs);
    }

    @Nullable
    @Override
    public Broadcast queryCurrent(long channelId, long stopTime) {
        String[] selectionArgs = new String[]{
                Long.toString(channelId),
                Long.toString(stopTime)
        };
        // Matches stop exactly, so the caller must pass the precise stop value of the broadcast
        // before it.
        return queryFirst(ChannelEpgColumns.CONTENT_URI, BroadcastQuery.BROADCAST_PROJECTION, "channel_id = ? AND stop = ? "
                , selectionArgs);
    }

    @Nullable
    private Broadcast queryFirst(final Uri uri, final String[] projection, String selection, final String[] selectionArgs) {
        return queryFirstWithChannel(uri, projection, selection, selectionArgs, false);
    }

    @Nullable
    private Broadcast queryFirstWithChannel(final Uri uri, final String[] projection, String selection, final String[] selectionArgs,
                                            boolean mapToChannel) {
        // LIMIT 1 is added to the sort order string so that the provider returns at most the
        // earliest row by start, with channel sort_order breaking ties.
        String sortOrder = "start,sort_order ASC LIMIT 1";
        return queryOne(uri, projection, selection, selectionArgs, sortOrder, mapToChannel);
    }

    @Nullable
    @WorkerThread
    private List<Broadcast> queryList(Uri uri, String[] projection, String selection,
                                      String[] lazySelectionArgs, String sortOrder, boolean mapToChannel) {
        // Returns null, not an empty list, when there is no context or the provider returns no
        // cursor; zero matching rows give an empty list.
        List<Broadcast> broadcasts = null;
        Context context = NetstreamApplication.getAppContext();

        if (context != null) {
            Cursor cursor = context.getContentResolver().query(uri, projection, selection,
                    lazySelectionArgs, sortOrder);
            if (cursor != null) {
                try {
                    broadcasts = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Rows from this path get no recording attached, unlike in queryOne.
                        broadcasts.add(BroadcastMapper.readBroadcastWithChannel(cursor, mapToChannel ? new Channel() : null));
                    }
                } finally {
                    DbHelper.closeQuietly(cursor);
                }
            }
        }
        return broadcasts;
    }

    @Nullable
    @WorkerThread
    private Broadcast queryOne(Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder, boolean mapToChannels) {
        // Null when there is no context, no cursor or no matching row; only the first row is read.
        Broadcast broadcast = null;
        Context context = NetstreamApplication.getAppContext();

        if (context != null) {
            Cursor cursor = context.getContentResolver().query(uri, projection, selection,
                    selectionArgs, sortOrder);
            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        broadcast = BroadcastMapper.readBroadcastWithChannel(cursor, mapToChannels ? new Channel() : null);
                        // The recording is read from the same cursor row and linked back to this
                        // broadcast.
                        broadcast.setRecording(RecordingMapper.readRecordingWithBroadcast(cursor,
                                broadcast));
                    }
                }
            } finally {
                DbHelper.closeQuietly(cursor);
            }
        }
        return broadcast;
    }

    private Broadcast rawQueryById(final String selection, final Long value) {
        final DatabaseHelper helper = DatabaseHelper.getInstance();
        final SQLiteDatabase db = helper.getReadableDatabase();

        // The selection is appended after "WHERE epg.", so "_id = ?" filters on epg._id.
        final String query = BroadcastQuery.buildFullEpgQuery(selection);

        // The value is unboxed by Long.toString, so a null id throws a NullPointerException before
        // the query runs.
        Cursor cursor = db.rawQuery(query, new String[]{Long.toString(value)});
        try {
            return readBroadcast(cursor);
        } finally {
            DbHelper.closeQuietly(cursor);
        }
    }

    @Nullable
    private Broadcast readBroadcast(Cursor cursor) {
        Broadcast broadcast = null;
        if (cursor != null && cursor.moveToFirst()) {
            broadcast = BroadcastMapper.readBroadcastWithChannel(cursor, new Channel());

            // full equal to 1 marks a broadcast with full details; only those load contributors
            // from a separate DAO.
            int full = cursor.getInt(cursor.getColumnIndex("full"));
            if (full == 1) {
                broadcast.setFull(true);
                ContributorDao dao;
                // An SQLException is swallowed here, so the broadcast is still returned, only
                // without contributors.
                try {
                    dao = (ContributorDao) DaoManager.getDao(Contributor.class);
                    List<Contributor> contributors = dao.getContributorsForBroadcast(broadcast.getId());
                    for (Contributor c : contributors) {
                        c.setBroadcast(broadcast);
                    }
                    broadcast.setContributors(contributors);
                } catch (SQLException ignored) {

                }
            }
            broadcast.setRecording(RecordingMapper.readRecordingWithBroadcast(cursor, broadcast));
            // The channel is set from the joined channel columns of the same row, after the
            // recording.
            broadcast.setChannel(ChannelCursorMapper.readChannel(cursor));
        }
        return broadcast;
    }

    @Override
    public int update(Broadcast broadcast) {
        return updateBroadcast(broadcast);
    }

    public int updateBroadcast(Broadcast data) {
        Context context = NetstreamApplication.getAppContext();
        int result = 0;
        if (context != null) {
            ContentValues values = BroadcastMapper.toContentValuesOfChannel(data);
            // Updates the epg row by its local _id and returns the number of rows changed; the
            // method returns 0 without a context.
            result = context.getContentResolver().update(EpgColumns.CONTENT_URI, values,
                    "_id = ? ", new String[]{Long.toString(data.getId())});
            values.clear();
        }
        return result;
    }

    @Override
    public int insertAll(Collection t) throws SQLException {
        int result = 0;
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            int size = t.size();
            List<Broadcast> broadcasts = (List<Broadcast>) t;
            final String[] externalIds = new String[size];
            for (int i = 0; i < size; i++) {
                externalIds[i] = broadcasts.get(i).getChannelExternalId();
            }

            // Each broadcast's channel external id is resolved to a local channel _id with one IN
            // query over the channels table.
            final String selection = DbHelper.inClause(size, "externalId");
            final SimpleArrayMap map = DbHelper.queryIdMap(context, ChannelColumns.CONTENT_URI, selection, externalIds);

            final ContentValues[] data = new ContentValues[size];
            for (int i = 0; i < size; i++) {
                Broadcast broadcast = broadcasts.get(i);
                // Null when no channel row has this external id; the value passed to
                // toContentValues is then null.
                Long channelId = (Long) map.get(broadcast.getChannelExternalId());

                data[i] = BroadcastMapper.toContentValues(broadcast, channelId);
            }

            // Writes straight to the epg table with the listed columns; the returned ids are
            // passed on with the list so that contributors can be stored for each inserted
            // broadcast.
            long[] ids = DbHelper.bulkInsert(DatabaseHelper.getInstance().getWritableDatabase(), context, data,
                    "epg", new String[]{
                            "channel_id",
                            "externalId",
                            "start",
                            "stop",
                            "title",
                            "country",
                            "production_year",
                            "duration",
                            "long_text",
                            "genre_id",
                            "full"
                    }, 4, new Uri[0]);
            ContributorDao dao;
            // insert contributors
            dao = (ContributorDao) DaoManager.getDao(Contributor.class);
            dao.insertContributorsForBroadcasts(broadcasts, ids);
            // The result counts the ids returned by bulkInsert, not the size of the input.
            result = ids.length;
        }
        return result;
    }

    @Override
    public int updateAll(List<Broadcast> t) {
        ContentResolver contentResolver;
        int result = 0;
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            contentResolver = context.getContentResolver();
            ContentValues[] contentValuesList = BroadcastMapper.toContentValuesFromList(t);
            // Sends the whole list through the provider's bulkInsert on the epg URI and returns
            // the count the provider reports.
            result = contentResolver.bulkInsert(EpgColumns.CONTENT_URI, contentValuesList);
        }
        return result;
    }

    @Override
    public List<Broadcast> insertAll(List<Broadcast> broadcasts) throws SQLException {
        List<Broadcast> ret = broadcasts;
        Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            int size = broadcasts.size();

            final long[] externalIds = new long[size];
            final String[] externalIdsString = new String[size];
            for (int i = 0; i < size; i++) {
                externalIds[i] = broadcasts.get(i).getExternalId();
                externalIdsString[i] = String.valueOf(externalIds[i]);
            }

            // Recordings are looked up by broadcast external id before the insert. The insertAll
            // call below casts to Collection so that it reaches the other overload and does not
            // call this method again.
            final RecordingDao recordingDao = (RecordingDao) DaoManager.getDao(Recording.class);
            final SimpleArrayMap<Long, Recording> recordingIdMap = recordingDao.queryMapByIdArray(externalIds);

            // insert broadcasts
            insertAll((Collection) broadcasts);

            // After the insert, the new local _id values are read back by external id, because the
            // Collection form does not set them on the objects.
            String selection = DbHelper.whereClause(null, size, "externalId");
            SimpleArrayMap idMap = DbHelper.queryIdMap(context, EpgColumns.EXTERNAL_IDS_URI, selection, externalIdsString);

            List<ContentValues> contentValuesList = new ArrayList<>();
            int recordingIndex;

            for (int i = 0; i < size; i++) {
                Broadcast broadcast = broadcasts.get(i);

                long externalId = broadcast.getExternalId();
                recordingIndex = recordingIdMap.indexOfKey(externalId);

                if (recordingIndex >= 0) {
                    Recording recording = recordingIdMap.valueAt(recordingIndex);
                    broadcast.setRecording(recording);
                }

                // Null if no epg row came back for this external id; the id is then set as null
                // and used as the contributor link.
                Long id = (Long) idMap.get(externalId);
                broadcast.setId(id);

                List<ContentValues> contributors = ContributorMapper.toContributorValues(broadcast, id);

                contentValuesList.addAll(contributors);

                // only broadcasts with a known recording get their recording reference updated
                if (recordingIndex >= 0) {
                    ContentValues value = new ContentValues(1);
                    value.put("recording_id", recordingIdMap.valueAt(recordingIndex).getId());

                    // Links the stored epg row to the recording found before the insert.
                    contentResolver.update(EpgColumns.CONTENT_URI, value, "_id = ?", new String[]{String.valueOf(id)});
                }
            }
            // Contributor rows from all broadcasts are gathered and written in one bulk insert;
            // with none, the provider is not called.
            if (!contentValuesList.isEmpty()) {
                ContentValues[] contentValuesArray = contentValuesList.toArray(new ContentValues[contentValuesList.size()]);
                contentResolver.bulkInsert(ContributorsColumns.CONTENT_URI, contentValuesArray);
            }
        }

        // The same list instance is returned, now carrying local ids and any recordings found.
        return ret;
    }

    /**
     * The argument is compared against stop, so it acts as a time cutoff; 0 deletes without any
     * time bound. Only rows with no recording (recording_id IS NULL) are removed.
     */
    @Override
    public int deleteBroadcastById(long broadcastId) {
        int result = 0;
        Context context = NetstreamApplication.getAppContext();

        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "recording_id IS NULL ";
            String[] selectionArgs = null;

            // A cutoff of 1000 adds "stop <= 1000", so only unrecorded rows that ended by then are
            // deleted.
            if (broadcastId != 0) {
                selection += " AND stop <= ? ";
                selectionArgs = new String[]{Long.toString(broadcastId)};
            }
            result = contentResolver.delete(EpgColumns.CONTENT_URI, selection, selectionArgs);
        }
        return result;
    }

    /**
     * Deletes all broadcasts of the given channels.
     *
     * @param broadcastsIds array of channel ids whose broadcasts are deleted
     * @return deleted rows count
     */
    @Override
    public int deleteByIds(String[] broadcastsIds) {
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }

        // The strings in the array serve both as the count of placeholders and as their arguments,
        // so they must be channel ids in text form.
        String selection = DbHelper.inClause(broadcastsIds.length, "channel_id");

        return context.getContentResolver().delete(EpgColumns.CONTENT_URI, selection, broadcastsIds);
    }
}
