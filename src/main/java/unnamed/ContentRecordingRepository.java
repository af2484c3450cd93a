/*
 * Reads and writes Recording rows through the Android ContentResolver and keeps the linked EPG,
 * channel, plan and contributor rows consistent with them. Most entry points fetch the application
 * context first and return an empty, zero or null result when it is missing. Single-row and list
 * reads share the PROJECTION columns and rebuild entities with RecordingMapper.readRecording. Bulk
 * writes run through insertRecordingsWithDiff into insertRecordingsToDb. That method resolves plan
 * and channel external ids to row ids and inserts broadcasts not yet stored in full. It then
 * writes recordings directly into the database, then fills in broadcast details and contributors.
 * updateAll and updateWithIds first call removeObsoleteRecordings, which shrinks the caller's
 * collection to new recordings and deletes stored rows missing from it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.support.annotation.WorkerThread;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ContentContract.ChannelColumns;
import unnamed.ContentContract.ChannelRecordingColumns;
import unnamed.ContentContract.ContributorsColumns;
import unnamed.ContentContract.EpgColumns;
import unnamed.ContentContract.PlanColumns;
import unnamed.ContentContract.RecordingColumns;

import static unnamed.DbHelper.bulkInsert;
import static unnamed.DbHelper.closeQuietly;
import static unnamed.DbHelper.inClause;
import static unnamed.DbHelper.queryIdMap;
import static unnamed.DbHelper.toStringArray;
import static unnamed.DbHelper.whereClause;
import static unnamed.SqlUtilsKt.appendConjunction;
import static unnamed.SqlUtilsKt.buildRangeSelectionClause;

/**
 * Maps each generic DAO call (queryForId, insert, delete, mapId) onto the resolver-based methods
 * further down, so both call styles share one implementation.
 */
public class ContentRecordingRepository extends BaseLegacyDaoImpl<Recording, Long> implements RecordingDao {
    private static final String TAG = TagLogger.makeTag(ContentRecordingRepository.class);
    /**
     * Column list used whenever a full Recording is rebuilt from a cursor; queries using it return
     * only these columns, so a field readRecording should see has to be listed here.
     */
    private static final String[] PROJECTION;

    static {
        PROJECTION = new String[] {
                "_id",
                "externalId",
                "broadcast_external_id",
                "channel_external_id",
                "recording_state",
                "title",
                "start_time",
                "stop_time",
                "plan_id",
                "plan_external_id",
                "archived",
                "channel_id"
        };
    }

    /**
     * The constructor is private, so no code outside this class can create an instance.
     */
    private ContentRecordingRepository() {
    }


    @Override
    public Recording queryForId(Long entity) {
        // Looks up by the local row _id, not by broadcast id or external id.
        return findById(entity);
    }

    @Override
    public long insert(Recording entity) {
        return insertRecording(entity);
    }

    @Override
    public int delete(Recording entity) {
        return deleteRecording(entity);
    }

    @Override
    public Long mapId(Long entity) {
        // Translates an external id into the local _id; the result is null when there is no
        // context and -1 when no row matches.
        return findRowIdByExternalId(entity);
    }

    /**
     * Returns a boxed Long so that the missing-context case (null) stays distinct from the
     * no-match case (-1).
     */
    public Long findRowIdByExternalId(Long externalId) {
        Long id = null;
        Context appContext = NetstreamApplication.getAppContext();
        if (appContext != null) {

            ContentResolver resolver = appContext.getContentResolver();

            String selectClause = inClause(1, "externalId");
            // A null externalId throws NullPointerException here, before any query runs.
            String[] selectionArgs = {externalId.toString()};

            Cursor cursor = resolver.query(RecordingColumns.CONTENT_URI, new String[]{"_id"}, selectClause, selectionArgs, null);
            // A null cursor and an empty result both give -1, so callers cannot tell a provider
            // failure from a missing row.
            id = cursor != null && cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex("_id")) : -1;

            closeQuietly(cursor);
        }
        return id;
    }


    @Override
    public long[] queryAllIds() {
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return new long[0];
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Returns broadcast external ids sorted ascending, not recording row ids, despite the
        // method name.
        Cursor cursor = contentResolver.query(RecordingColumns.CONTENT_URI, new String[]{"broadcast_external_id"}, null, null, "broadcast_external_id");
        if (cursor == null) {
            return new long[0];
        } else {
            // The array is sized from the row count, and moveToNext starts before the first row,
            // so each slot is filled exactly once.
            long[] ids = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getLong(cursor.getColumnIndex("broadcast_external_id"));
            }
            closeQuietly(cursor);
            return ids;
        }
    }

    public Recording findById(Long id) {
        return findOne("_id = ?", new String[]{Long.toString(id)});
    }


    @Nullable
    @Override
    public Recording queryById(long id) {
        // broadcast_id holds the local EPG _id stored by insertRecordingWithIds, so this expects
        // an EPG row id rather than a broadcast external id.
        return findOne("broadcast_id = ?", new String[]{Long.toString(id)});
    }

    @Override
    public Recording queryByKeys(long epgId, long planId) {
        // Both the EPG row id and the local plan row id must match; the first matching row is
        // returned.
        return findOne("broadcast_id = ? AND plan_id = ? ", new String[]{Long.toString(epgId), Long.toString(planId)});
    }

    @Nullable
    @Override
    public Recording insertAndReturn(Recording entity) {
        final Context context = NetstreamApplication.getAppContext();
        Recording recording = null;
        if (context != null) {
            long planId = entity.getPlanId();
            if (planId <= 0) {
                recording = new Recording();
            } else {
                // The lower start bound is the entity's stop time, so only recordings beginning
                // once this one has ended qualify.
                String startTime = Long.toString(entity.getStop());

                long recentWindowMinutes = NetstreamApplication.dependencyFactory.getRecentWindowMinutes();
                // Upper stop bound is now minus the recent window; with a 30 minute window it
                // becomes now − 1,800,000 ms.
                String stopTime = Long.toString(System.currentTimeMillis() - recentWindowMinutes * 60000L);
                StringBuilder selection = new StringBuilder();
                List<String> list = new ArrayList<>();

                selection.append("plan_id = ? ");
                list.add(Long.toString(planId));
                appendConjunction(selection);

                selection.append("start_time >= ?");
                list.add(startTime);
                appendConjunction(selection);

                selection.append("stop_time <= ?");

                list.add(stopTime);
                appendConjunction(selection);

                // The state is written into the SQL as a literal rather than bound, so the args
                // list holds only plan id, start and stop, matching the three placeholders.
                selection.append("recording_state = '").append(Recording.RecordingState.RECORDED.toString()).append("'");

                final ContentResolver resolver = context.getContentResolver();
                String[] selectionArgs = list.toArray(new String[list.size()]);
                // LIMIT rides inside the sort-order string, so at most one row is requested, the
                // one with the earliest start.
                Cursor cursor = resolver.query(RecordingColumns.CONTENT_URI, PROJECTION, selection.toString(), selectionArgs, "start_time ASC LIMIT 1 ");

                recording = cursor != null && cursor.moveToFirst() ? RecordingMapper.readRecording(cursor) : null;
                closeQuietly(cursor);
            }
        }
        return recording;
    }


    @Nullable
    @Override
    public Recording updateAndReturn(Recording entity) {
        final Context context = NetstreamApplication.getAppContext();
        Recording recording = null;
        if (context != null) {
            long planId = entity.getPlanId();
            if (planId <= 0) {
                recording = new Recording();
            } else {
                // The entity's start becomes the upper stop bound: a previous recording must have
                // ended by the time this one begins.
                String stopTime = Long.toString(entity.getStart());
                StringBuilder selection = new StringBuilder();
                List<String> list = new ArrayList<>();

                selection.append("plan_id = ? ");
                list.add(Long.toString(planId));
                appendConjunction(selection);

                selection.append("stop_time <= ?");
                list.add(stopTime);
                appendConjunction(selection);

                selection.append("recording_state = '").append(Recording.RecordingState.RECORDED.toString()).append("'");

                final ContentResolver resolver = context.getContentResolver();
                String[] selectionArgs = list.toArray(new String[list.size()]);
                // Descending stop order with LIMIT 1 picks the most recent earlier recording.
                Cursor cursor = resolver.query(RecordingColumns.CONTENT_URI, PROJECTION, selection.toString(), selectionArgs, "stop_time DESC LIMIT 1 ");

                recording = cursor != null && cursor.moveToFirst() ? RecordingMapper.readRecording(cursor) : null;
                closeQuietly(cursor);
            }
        }
        return recording;
    }

    @Override
    public List<Recording> queryForIds(Long[] recordingIds) {
        String[] ids = new String[recordingIds.length];
        for (int i = 0; i < recordingIds.length; i++) {
            ids[i] = String.valueOf(recordingIds[i]);
        }

        // Matches local _id values; queryByIds below matches broadcast external ids instead.
        return queryList(inClause(recordingIds.length, "_id"), ids, PROJECTION);
    }

    @Override
    public List<Recording> queryByIds(long[] broadcastIds) {
        String[] ids = new String[broadcastIds.length];
        for (int i = 0; i < broadcastIds.length; i++) {
            ids[i] = String.valueOf(broadcastIds[i]);
        }

        // Matches broadcast_external_id, so the input holds broadcast external ids.
        return queryList(inClause(broadcastIds.length, "broadcast_external_id"), ids, PROJECTION);
    }

    @NotNull
    @Override
    @WorkerThread
    public List<Recording> queryByPlanId(long planId) {
        // Matches the local plan row id; an empty result is the shared immutable empty list from
        // queryList, so callers must not add to it.
        return queryList("plan_id = ?", new String[]{Long.toString(planId)}, PROJECTION);
    }

    @Override
    public SimpleArrayMap<Long, Recording> queryMapByIdArray(long[] ids) {
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return new SimpleArrayMap<>(0);
        }
        final ContentResolver resolver = context.getContentResolver();
        String selection = inClause(ids.length, "broadcast_external_id");

        String[] args = new String[ids.length];

        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }

        Cursor cursor = resolver.query(RecordingColumns.CONTENT_URI, PROJECTION, selection, args, "externalId");
        SimpleArrayMap<Long, Recording> map = null;
        if (cursor != null) {
            map = new SimpleArrayMap<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Recording recording = RecordingMapper.readRecording(cursor);
                map.put(recording.getBroadcastExternalId(), recording);
            }
            closeQuietly(cursor);
        }

        // Never returns null: a null cursor or missing context gives an empty map.
        return map != null ? map : new SimpleArrayMap<>(0);
    }

    @Override
    public Map<Long, Recording> queryMapByIds(List<Long> channelIds) {
        // Filters on local channel_id, yet the map is keyed by broadcast external id, not channel
        // id.
        return mapByIdsAndColumn(toStringArray(channelIds), "channel_id");
    }

    @Override
    public Map<Long, Recording> queryMapByStringIds(List<String> ids) {
        // Filters on channel_external_id; keys are again broadcast external ids.
        return mapByIdsAndColumn(ids.toArray(new String[ids.size()]), "channel_external_id");
    }

    /**
     * Returns recordings of the given channels whose times meet the range clause built by
     * buildRangeSelectionClause, keyed by broadcast external id. This method does not check the
     * context for null.
     */
    @Override
    public Map<Long, Recording> queryMapByIdsInRange(List<Long> channelIds, long startTime, long stopTime) {
        final Context context = NetstreamApplication.getAppContext();
        String columns = buildRangeSelectionClause("start_time", "stop_time");
        String[] channelIdsArrays = toStringArray(channelIds);
        String clause = whereClause(columns, channelIdsArrays.length, "channel_id");

        String start = String.valueOf(startTime);
        String stop = String.valueOf(stopTime);
        // Sixteen bound values, eight start/stop pairs, for the placeholders in the range clause.
        final String[] timeValues = {start, stop, start, stop, start, stop, start, stop, start, stop, start, stop, start, stop, start, stop};

        // Bind order is time values first, then channel ids; whereClause must put the range
        // placeholders before the channel-id list for the values to line up.
        String[] args = new String[channelIdsArrays.length + timeValues.length];

        System.arraycopy(timeValues, 0, args, 0, timeValues.length);
        System.arraycopy(channelIdsArrays, 0, args, timeValues.length, channelIdsArrays.length);


        // A null projection returns every column of the recordings table.
        Cursor cursor = context.getContentResolver().query(RecordingColumns.CONTENT_URI, null, clause, args, null);
        if (cursor == null) {
            return new ArrayMap<>();
        }

        ArrayMap<Long, Recording> map = new ArrayMap<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                Recording recording = RecordingMapper.readRecording(cursor);
                map.put(recording.getBroadcastExternalId(), recording);
            }
        } finally {
            closeQuietly(cursor);
        }
        return map;
    }


    @Override
    public SimpleArrayMap<Long, Recording.RecordingState> queryStateMap() {
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return new SimpleArrayMap<>(0);
        }
        final ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(RecordingColumns.CONTENT_URI, new String[]{"externalId", "recording_state"}, null, null, null);
        if (cursor == null) {
            return new SimpleArrayMap<>(0);
        }
        SimpleArrayMap<Long, Recording.RecordingState> map = new SimpleArrayMap<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                String stateString = cursor.getString(cursor.getColumnIndex("recording_state"));
                map.put(cursor.getLong(cursor.getColumnIndex("externalId")),
                        stateString != null ? Recording.RecordingState.valueOf(stateString) : null);
            }
        } finally {
            closeQuietly(cursor);
        }
        return map;
    }


    @Override
    public int insertAll(Collection<Recording> recordings) {

        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver resolver = context.getContentResolver();

        return insertRecordingsWithDiff(context, resolver, (List<Recording>) recordings, null);
    }

    @Override
    public int updateAll(Collection<Recording> recordings) {

        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver resolver = context.getContentResolver();
        SimpleArrayMap<Long, Long> existingIds = queryIdMap(context, RecordingColumns.CONTENT_URI);
        // Copy taken before removeObsoleteRecordings removes items from the caller's collection;
        // the over-quota pass needs every incoming recording, including those already stored.
        List<Recording> toLoad = new ArrayList<>(recordings);
        // The caller's collection must support iterator removal, and after this call it holds only
        // recordings not yet stored that carry a broadcast.
        List<Recording> recsToDelete = removeObsoleteRecordings(resolver, recordings, existingIds);
        int recordingsInserted = insertRecordingsWithDiff(context, resolver, (List<Recording>) recordings, recsToDelete);
        // Read after the insert so recordings added just now are part of the comparison.
        SimpleArrayMap<Long, Recording.RecordingState> recordingsState = queryStateMap();

        TagLogger.debug(TAG, "insertRecordingsDiff# Finished inserting and start updating state of the recordings!");

        // The count of changed states is only logged; the caller receives the insert count.
        int rowsOverQuotaUpdated = updateOverQuotaState(resolver, toLoad, recordingsState);
        TagLogger.debug(TAG, "Number of recordings state was updated: " + rowsOverQuotaUpdated);

        return recordingsInserted;
    }

    @Override
    public int updateWithIds(Collection<Recording> recordings, List<Long> ids) {
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver resolver = context.getContentResolver();

        String[] args = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        // Builds the existing-id map only for the listed plans, so removeObsoleteRecordings treats
        // these rows alone as candidates for deletion.
        SimpleArrayMap<Long, Long> existingIds = queryIdMap(context, RecordingColumns.CONTENT_URI, inClause(ids.size(), "plan_external_id"), args);
        List<Recording> recsToDelete = removeObsoleteRecordings(resolver, recordings, existingIds);
        return insertRecordingsWithDiff(context, resolver, (List<Recording>) recordings, recsToDelete);
    }

    /**
     * Insert a recording to content provider.
     *
     * @param recording - Recording entity to insert
     * @return 0 without a context, -1 if the channel or the broadcast is not in the db, else the inserted recording's id.
     */
    public long insertRecording(Recording recording) {
        Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver resolver = context.getContentResolver();
        String channelExternalId = recording.getChannelExternalId();
        long broadcastExternalId = recording.getBroadcastExternalId();
        long planExternalId = recording.getPlanExternalId();

        Cursor cursor = resolver.query(ChannelColumns.CONTENT_URI, new String[]{"_id"}, "externalId=?", new String[]{channelExternalId}, null);
        long channelId = cursor != null && cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex("_id")) : -1;
        closeQuietly(cursor);

        // A missing plan leaves planId at -1, which is passed through without rejection; only
        // channel and broadcast are required.
        cursor = resolver.query(PlanColumns.CONTENT_URI, new String[]{"_id"}, "externalId=?", new String[]{String.valueOf(planExternalId)}, null);
        long planId = cursor != null && cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex("_id")) : -1;
        closeQuietly(cursor);

        // Checked after the plan query, so both lookups always run before the early -1 return.
        if (channelId <= 0) {
            return -1;
        }


        // The broadcast must already exist in the EPG table; this path never inserts one.
        cursor = resolver.query(EpgColumns.CONTENT_URI, new String[]{"_id"}, "externalId=?", new String[]{String.valueOf(broadcastExternalId)}, null);
        long broadcastId = cursor != null && cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex("_id")) : -1;
        closeQuietly(cursor);
        if (broadcastId <= 0) {
            return -1;
        }


        return insertRecordingWithIds(recording, broadcastId, channelId, planId);
    }

    /**
     * Delete a row from recordings table
     *
     * @param recording - Recording entity to delete.
     */
    public int deleteRecording(Recording recording) {
        int recordingsDeleted = 0;
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return recordingsDeleted;
        }
        ContentResolver resolver = context.getContentResolver();

        // Retention is counted back from the start of today, not from now; with 48 retention hours
        // and midnight at T, the limit is T − 172,800,000 ms.
        long now = TimeUtils.startOfDay(System.currentTimeMillis()).getTimeInMillis();
        long retentionHours = NetstreamApplication.dependencyFactory.getRetentionHours();
        long timeLimit = now - (retentionHours * 3600000L);
        boolean isHistorical = recording.getStop() < timeLimit;

        // Recordings that ended before the limit take their EPG row with them. Newer ones keep the
        // EPG row and only clear its recording_id link.
        if (isHistorical) {
            int deletedRows = resolver.delete(EpgColumns.CONTENT_URI, "externalId=?", new String[]{Long.toString(recording.getBroadcastExternalId())});
            TagLogger.warn(TAG, " Deleted historical EPG " + deletedRows);
        } else {
            ContentValues values = new ContentValues(1);
            values.putNull("recording_id");

            resolver.update(EpgColumns.CONTENT_URI, values, "externalId = ?", new String[]{Long.toString(recording.getBroadcastExternalId())});
        }

        // The recording row is deleted by its own externalId, while the EPG rows above were
        // matched by broadcast external id.
        recordingsDeleted = resolver.delete(RecordingColumns.CONTENT_URI, "externalId=?", new String[]{Long.toString(recording.getExternalId())});
        TagLogger.warn(TAG, " Deleted recordings " + recordingsDeleted);

        return recordingsDeleted;
    }

    @Override
    public int delete(Collection<Recording> recordings) {
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver resolver = context.getContentResolver();

        long now = TimeUtils.startOfDay(System.currentTimeMillis()).getTimeInMillis();
        long timeLimit = now - (3600000L * NetstreamApplication.dependencyFactory.getRetentionHours());

        final int size = recordings.size();
        // The collection must be a List for the cast and index-based loop below.
        List<Recording> list = (List<Recording>) recordings;

        List<String> historicalEpgIds = new ArrayList<>();
        List<String> recentEpgIds = new ArrayList<>();
        String[] recordingIds = new String[recordings.size()];

        // One ContentValues clearing recording_id is built once and reused for the single update
        // statement.
        ContentValues values = new ContentValues(1);
        values.putNull("recording_id");
        for (int i = 0; i < size; i++) {
            final Recording recording = list.get(i);
            final boolean isHistorical = recording.getStop() < timeLimit;
            if (isHistorical) {
                historicalEpgIds.add(Long.toString(recording.getBroadcastExternalId()));
            } else {
                recentEpgIds.add(Long.toString(recording.getBroadcastExternalId()));
            }
            recordingIds[i] = Long.toString(recording.getExternalId());
        }


        // Each statement is skipped when its list is empty, so no IN clause with zero placeholders
        // is sent.
        if (!recentEpgIds.isEmpty()) {
            int updatedEpg = resolver.update(EpgColumns.CONTENT_URI, values, inClause(recentEpgIds.size(), "externalId"), recentEpgIds.toArray(new String[recentEpgIds.size()]));
            TagLogger.debug(TAG, "Updated rows in epg table when deleting the recordings: " + updatedEpg);
        }

        if (!historicalEpgIds.isEmpty()) {
            int deletedEpg = resolver.delete(EpgColumns.CONTENT_URI, inClause(historicalEpgIds.size(), "externalId"), historicalEpgIds.toArray(new String[historicalEpgIds.size()]));
            TagLogger.debug(TAG, "Deleted rows in epg table when deleting the recordings: " + deletedEpg);
        }

        int delete = resolver.delete(RecordingColumns.CONTENT_URI, inClause(recordingIds.length, "externalId"), recordingIds);

        return delete;
    }

    @Override
    public int clearAll() {
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver resolver = context.getContentResolver();
        // Removes every recording row; EPG rows keep their recording_id values, since this method
        // touches only the recordings table.
        int delete = resolver.delete(RecordingColumns.CONTENT_URI, null, null);
        TagLogger.debug(TAG, "deleteAll# deleted " + delete + " recordings");
        return delete;
    }

    @Override
    public int deleteByStringIds(String[] ids) {
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver resolver = context.getContentResolver();

        // Matches local channel_id, so this deletes all recordings of the given channels rather
        // than recordings by their own ids.
        return resolver.delete(RecordingColumns.CONTENT_URI, inClause(ids.length, "channel_id"), ids);
    }


    private int insertRecordingsWithDiff(Context context, ContentResolver resolver, List<Recording> recordings, List<Recording> recsToDelete) {
        // The start time taken here is only used for the duration log at the end of
        // insertRecordingsToDb.
        long s = System.currentTimeMillis();

        return insertRecordingsToDb(context, resolver, recordings, recsToDelete, s);
    }

    /**
     * Returns the number of recording rows written by bulkInsert, or 0 for a null or empty list.
     * recsToDelete is only logged here.
     */
    private int insertRecordingsToDb(Context context, ContentResolver resolver, List<Recording> recordings, List<Recording> recsToDelete, long start) {
        int totalRecordingsInserted = 0;
        TagLogger.debug(TAG, "insertRecordingsToDB# recordings: " + recordings);
        TagLogger.debug(TAG, "insertRecordingsToDB# recsToDelete: " + recsToDelete);

        if (recordings != null && !recordings.isEmpty()) {
            final int size = recordings.size();
            // Used only to presize the two broadcast lists below.
            int recordingsWithBroadcastSize = countWithBroadcast(recordings);
            List<Broadcast> broadcasts = new ArrayList<>(recordingsWithBroadcastSize);
            List<String> broadcastExternalIds = new ArrayList<>(recordingsWithBroadcastSize);

            // Sets remove duplicate channel and plan ids, so each IN clause has one placeholder
            // per distinct value.
            Set<String> channelIds = new HashSet<>();
            Set<String> planIds = new HashSet<>();
            String[] recordingIds = new String[size];
            for (int i = 0; i < size; i++) {
                final Recording recording = recordings.get(i);

                channelIds.add(recording.getChannelExternalId());
                planIds.add(Long.toString(recording.getPlanExternalId()));
                // Despite the name, recordingIds holds broadcast external ids, one per recording
                // and possibly repeated; they select EPG rows below.
                recordingIds[i] = Long.toString(recording.getBroadcastExternalId());
                final Broadcast broadcast = recording.getBroadcast();
                if (broadcast != null) {
                    broadcasts.add(broadcast);
                    // broadcasts and broadcastExternalIds grow together, so index i in both refers
                    // to the same recording; buildBroadcastValues depends on this pairing.
                    broadcastExternalIds.add(recordingIds[i]);
                }
            }

            // One placeholder per recording, matching the length of recordingIds.
            String simpleSelection = whereClause(null, size, "externalId");

            String planClause = whereClause(null, planIds.size(), "externalId");
            String channelClause = whereClause(null, channelIds.size(), "externalId");

            final SimpleArrayMap<Long, Long> plans = queryIdMap(context, PlanColumns.CONTENT_URI, planClause, planIds.toArray(new String[planIds.size()]));
            final SimpleArrayMap<String, Long> channels = queryIdMap(context, ChannelColumns.CONTENT_URI, channelClause, channelIds.toArray(new String[channelIds.size()]));

            // Holds broadcasts already stored with full = 1, keyed by external id; null when none
            // are found.
            final SimpleArrayMap<Long, Boolean> withDetailsMap = queryExistingBroadcastFlags(resolver, simpleSelection, recordingIds);


            // Broadcasts not yet stored in full become new EPG rows; without any full rows every
            // attached broadcast is inserted.
            final List<ContentValues> broadcastValueToInsert = buildBroadcastValues(broadcasts, broadcastExternalIds.toArray(new String[broadcastExternalIds.size()]), withDetailsMap, channels);

            TagLogger.debug("TAG", "insertRecordingsToDB# broadcastValueToInsert: " + broadcastValueToInsert);
            if (!broadcastValueToInsert.isEmpty()) {
                ContentValues[] broadcastArray = broadcastValueToInsert.toArray(new ContentValues[broadcastValueToInsert.size()]);
                // Broadcasts are inserted before the id lookup below, so newly added EPG rows
                // already have ids when recordings are mapped.
                resolver.bulkInsert(EpgColumns.CONTENT_URI, broadcastArray);
            }

            // Maps broadcast external id to EPG _id; a recording whose broadcast is still absent
            // gets a null broadcastId.
            final SimpleArrayMap<Long, Long> dbIds = DbHelper.queryIdMap(context, EpgColumns.EXTERNAL_IDS_URI, simpleSelection, recordingIds);

            final ContentValues[] values = new ContentValues[size];

            final List<ContentValues> recordingsDetailValues = new ArrayList<>();
            final List<ContentValues> contributors = new ArrayList<>();
            int fullCount = 0;
            List<String> fullEpgIds = new ArrayList<>();
            final List<Integer> detailIndexes = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                final Recording recording = recordings.get(i);
                final Broadcast broadcast = recording.getBroadcast();
                long recId = recording.getBroadcastExternalId();
                // Channel or plan ids missing from the lookups stay null and are passed to the
                // mapper as null.
                Long channelId = channels.get(recording.getChannelExternalId());

                Long broadcastId = dbIds.get(recId);
                Long planId = plans.get(recording.getPlanExternalId());
                values[i] = RecordingMapper.toContentValues(recording, channelId, broadcastId, planId);
                // Detail rows are written only when the recording carries a Broadcast and its EPG
                // row exists.
                if (broadcast != null && broadcastId != null) {
                    recordingsDetailValues.add(BroadcastMapper.toFullContentValues(broadcast, channelId));
                    fullEpgIds.add(Long.toString(broadcastId));
                    // Remembers which recording produced each detail row, so the inserted
                    // recording id can be attached to it later.
                    detailIndexes.add(i);
                    // Contributors are added only for EPG rows not already stored in full, so a
                    // repeat sync does not add them twice.
                    if (withDetailsMap == null || withDetailsMap.get(recId) == null || !withDetailsMap.get(recId)) {
                        contributors.addAll(ContributorMapper.toContributorValues(broadcast, broadcastId));
                    }

                    fullCount++;
                }

            }

            final DatabaseHelper helper = DatabaseHelper.getInstance();
            // Recordings and EPG details are written through the database directly rather than the
            // resolver; the URIs passed to bulkInsert are the ones it receives for this write.
            SQLiteDatabase db = helper.getWritableDatabase();

            long[] ids = null;
            int result = 0;


            TagLogger.debug(TAG, "Start inserting recordings to db! Size: " + values.length);
            if (values.length > 0) {
                String[] fields = {"externalId",
                        "broadcast_external_id",
                        "channel_external_id",
                        "plan_external_id",
                        "remote_recording_id",
                        "archived",
                        "recording_state",
                        "title",
                        "start_time",
                        "stop_time",
                        "channel_id",
                        "broadcast_id",
                        "plan_id"};
                ids = bulkInsert(db, context, values, "recordings", fields, 4,
                        new Uri[]{ChannelRecordingColumns.CHANNEL_RECORDINGS_URI, PlanColumns.PLAN_CHANNEL_RECORDINGS_URI, ChannelRecordingColumns.PLAN_EPISODES_URI, RecordingColumns.CONTENT_URI});
                // The inserted count is the number of ids returned, not the input size.
                result = ids.length;
            }
            totalRecordingsInserted += result;
            TagLogger.debug(TAG, "Recordings were inserted! Rows were inserted: " + result);

            if (!recordingsDetailValues.isEmpty()) {

                for (int i = 0; i < recordingsDetailValues.size(); i++) {
                    final ContentValues cv = recordingsDetailValues.get(i);
                    if (ids != null) {
                        // Indexing ids by recording position assumes one returned id per value, in
                        // input order; otherwise a detail row would link to the wrong recording.
                        cv.put("recording_id", ids[detailIndexes.get(i)]);
                    }
                }

                String[] fields = new String[]{
                        "channel_id", "externalId",
                        "start", "stop", "title",
                        "country", "production_year", "duration",
                        "long_text", "genre_id", "series",
                        "episode_season", "episode_current", "episode_title", "full", "recording_id"};
                // Each detail row updates the EPG row whose _id sits at the same position in
                // fullEpgIds.
                DbHelper.bulkUpdate(db, context, recordingsDetailValues.toArray(new ContentValues[recordingsDetailValues.size()]), "epg",
                        "_id = ? ", fullEpgIds.toArray(new String[fullEpgIds.size()]), fields
                );
            }

            if (!contributors.isEmpty()) {
                // Runs after the detail update; contributor rows reference the EPG _id taken from
                // dbIds.
                resolver.bulkInsert(ContributorsColumns.CONTENT_URI, contributors.toArray(new ContentValues[contributors.size()]));
            }

            long now = System.currentTimeMillis();
            TagLogger.debug(TAG, " Recording DB: start [ms]: " + start + " stop [ms]: " + now + " insertingTime Recordings with MiniBroadcast [ms]: " + (now - start));
        }

        return totalRecordingsInserted;
    }


    /**
     * Writes only transitions into or out of OVER_QUOTA. For example, incoming RECORDED against
     * stored OVER_QUOTA sets the state to NULL, not to RECORDED. Incoming OVER_QUOTA against a
     * stored null or other state sets OVER_QUOTA. Other differences are left alone. It returns the
     * number of recordings in either group.
     */
    private int updateOverQuotaState(ContentResolver resolver, List<Recording> recordings, SimpleArrayMap<Long, Recording.RecordingState> dbRecordings) {
        List<Recording> updated = new ArrayList<>();
        List<String> overByQuotaIds = new ArrayList<>();
        List<String> stateClearIds = new ArrayList<>();

        int size = recordings.size();
        for (int i = 0; i < size; i++) {
            //rawData values
            Recording entity = recordings.get(i);
            // db values
            Recording.RecordingState dbValue = dbRecordings.get(entity.getExternalId());
            String stringId = Long.toString(entity.getExternalId());

            // A recording missing from the state map gets a null dbValue, so an incoming
            // OVER_QUOTA still counts as a transition.
            if (entity.getState() != Recording.RecordingState.OVER_QUOTA && dbValue == Recording.RecordingState.OVER_QUOTA) {
                stateClearIds.add(stringId);
                updated.add(entity);
            } else if (entity.getState() == Recording.RecordingState.OVER_QUOTA && dbValue != Recording.RecordingState.OVER_QUOTA) {
                overByQuotaIds.add(stringId);
                updated.add(entity);
            }
        }
        if (!overByQuotaIds.isEmpty()) {
            String[] ids = overByQuotaIds.toArray(new String[overByQuotaIds.size()]);

            final ContentValues values = new ContentValues(1);
            values.put("recording_state", Recording.RecordingState.OVER_QUOTA.toString());

            resolver.update(RecordingColumns.CONTENT_URI, values, inClause(ids.length, "externalId"), ids);
        }

        if (!stateClearIds.isEmpty()) {
            String[] ids = stateClearIds.toArray(new String[stateClearIds.size()]);

            final ContentValues values = new ContentValues(1);
            // Leaving OVER_QUOTA clears the column instead of copying the incoming state.
            values.putNull("recording_state");

            resolver.update(RecordingColumns.CONTENT_URI, values, inClause(ids.length, "externalId"), ids);
        }

        return updated.size();
    }

    /**
     * Inserts one recording and sets its new row id on the entity. It then points the EPG row with
     * _id broadcastId at it through recording_id. Returns 0 without a context.
     */
    private long insertRecordingWithIds(Recording recording, long broadcastId, long channelId, long planId) {
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        final ContentResolver contentResolver = context.getContentResolver();

        Uri uri = contentResolver.insert(RecordingColumns.CONTENT_URI, RecordingMapper.toContentValues(
                recording, channelId, broadcastId, planId));

        // The new row id is parsed from the returned URI, so the insert must succeed and return a
        // URI.
        long id = ContentUris.parseId(uri);
        recording.setId(id);

        final ContentValues values = new ContentValues(1);
        values.put("recording_id", id);

        contentResolver.update(EpgColumns.CONTENT_URI, values, "_id = ?", new String[]{String.valueOf(broadcastId)});

        return id;
    }

    /**
     * Non-null dbRecordings: broadcast i is added unless its external id is a key, and the size
     * check guards a shorter broadcasts list. Null map: every broadcast is converted by channel in
     * one call.
     */
    private List<ContentValues> buildBroadcastValues(List<? extends Broadcast> broadcasts, String[] broadcastIds, SimpleArrayMap<Long, Boolean> dbRecordings, SimpleArrayMap<String, Long> channelIds) {
        List<ContentValues> list = new ArrayList<>();
        if (dbRecordings != null) {

            final int size = broadcasts.size();
            for (int i = 0; i < broadcastIds.length; i++) {
                // Only key presence counts here; the boolean value is ignored.
                if (dbRecordings.indexOfKey(Long.valueOf(broadcastIds[i])) < 0 && size > i) {
                    Broadcast broadcast = broadcasts.get(i);
                    list.add(BroadcastMapper.toContentValues(broadcast, channelIds.get(broadcast.getChannelExternalId())));
                }
            }
        } else {
            ContentValues[] values = BroadcastMapper.toContentValuesByChannel(broadcasts, channelIds);
            Collections.addAll(list, values);

        }
        return list;
    }


    /**
     * Returns external id to full flag for EPG rows with full = 1, so every stored value is true.
     * Returns null, not an empty map, when nothing matches or the cursor is null.
     */
    private SimpleArrayMap<Long, Boolean> queryExistingBroadcastFlags(ContentResolver resolver, String selection, String[] broadcastIds) {
        SimpleArrayMap<Long, Boolean> dbRecordings = null;
        String sel;
        String[] args;
        // With more than 999 ids the id filter is dropped and every full row is read; the result
        // may hold extra ids, which later lookups by key tolerate.
        if (broadcastIds != null && broadcastIds.length > 999) {
            sel = "full=?";
            args = new String[]{"1"};
        } else {
            // concatenateWhere ANDs the id IN clause with full=?, and appendSelectionArgs puts "1"
            // after the ids so it binds to the last placeholder.
            sel = DatabaseUtils.concatenateWhere(selection, "full=?");
            args = DatabaseUtils.appendSelectionArgs(broadcastIds, new String[]{"1"});
        }

        Cursor c = resolver.query(EpgColumns.EXTERNAL_IDS_URI, new String[]{"externalId", "full"}, sel, args, null);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    dbRecordings = new SimpleArrayMap<>(c.getCount());
                    while (c.moveToNext()) {
                        dbRecordings.put(c.getLong(c.getColumnIndex("externalId")), c.getInt(c.getColumnIndex("full")) == 1);
                    }
                }
            } finally {
                closeQuietly(c);
            }
        }

        return dbRecordings;
    }

    /**
     * Compares the caller's collection against existingIds (external id to row _id) and changes
     * both. An input already stored is removed from both; an input without a broadcast is dropped.
     * Stored ids left over are deleted. Example: stored {A, B}, input {A, C with broadcast, D
     * without}: input becomes {C}, and B is deleted.
     */
    private List<Recording> removeObsoleteRecordings(ContentResolver resolver, Collection<Recording> recordings, SimpleArrayMap<Long, Long> existingIds) {
        Iterator<Recording> iterator = recordings.iterator();
        while (iterator.hasNext()) {
            Recording obj = iterator.next();
            Broadcast broadcast = obj.getBroadcast();
            boolean containsKey = existingIds.containsKey(obj.getExternalId());
            if (containsKey) {
                iterator.remove();
                existingIds.remove(obj.getExternalId());
            } else if (broadcast == null) {
                iterator.remove();
            }
        }
        List<Recording> deletedList;
        if (existingIds.isEmpty()) {
            deletedList = Collections.emptyList();
        } else {
            deletedList = new ArrayList<>();
            int obsoleteIdsLength = existingIds.size();
            String[] obsoleteIds = new String[obsoleteIdsLength];
            for (int i = 0; i < obsoleteIdsLength; i++) {
                // The map values are row _ids, so the delete and unlink below match by _id and
                // recording_id.
                obsoleteIds[i] = String.valueOf(existingIds.valueAt(i));
            }

            ContentValues removedEpgValues = new ContentValues(1);
            removedEpgValues.putNull("recording_id");

            // The removed rows are read before the delete below, because once they are deleted
            // they can no longer be returned. Only an ArrayMap exposes values(); with any
            // other map type the returned list stays empty even though rows are still deleted.
            if (existingIds instanceof ArrayMap) {
                // Reads the rows about to be deleted through queryForIds, which matches _id, using
                // the map's values.
                ArrayMap<Long, Long> arrayLongValueMap = (ArrayMap<Long, Long>) existingIds;
                Collection<Long> values = arrayLongValueMap.values();
                deletedList.addAll(queryForIds(values.toArray(new Long[values.size()])));
            }

            resolver.delete(RecordingColumns.CONTENT_URI, whereClause(null, obsoleteIdsLength, "_id"), obsoleteIds);
            // The unlink runs after the delete; EPG rows pointing at the removed _ids get a NULL
            // recording_id.
            resolver.update(EpgColumns.CONTENT_URI, removedEpgValues, inClause(obsoleteIdsLength, "recording_id"), obsoleteIds);
        }
        return deletedList;
    }

    /**
     * Counts recordings carrying a Broadcast; with 3 recordings, two of them with broadcasts, it
     * returns 2.
     */
    private int countWithBroadcast(List<Recording> recordings) {
        int total = 0;
        for (int i = 0, recordingsSize = recordings.size(); i < recordingsSize; i++) {
            Recording recording = recordings.get(i);
            total = recording.getBroadcast() != null ? total + 1 : total;
        }
        return total;
    }


    @Nullable
    private Recording findOne(String clause, String[] args) {
        Recording recording = null;
        final Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(RecordingColumns.CONTENT_URI, PROJECTION, clause, args, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    recording = RecordingMapper.readRecording(cursor);
                }
            }
            closeQuietly(cursor);
        }
        return recording;
    }

    @NotNull
    private Map<Long, Recording> mapByIdsAndColumn(String[] args, String column) {
        final Context context = NetstreamApplication.getAppContext();
        if (context == null) {
            return new ArrayMap<>();
        }
        Cursor c = context.getContentResolver().query(RecordingColumns.CONTENT_URI, null, inClause(args.length, column), args, null);
        if (c == null) {
            return new ArrayMap<>();
        } else {
            ArrayMap<Long, Recording> map = new ArrayMap<>(c.getCount());
            try {
                while (c.moveToNext()) {
                    Recording recording = RecordingMapper.readRecording(c);
                    map.put(recording.getBroadcastExternalId(), recording);

                }
            } finally {
                closeQuietly(c);
            }
            return map;
        }
    }

    @NotNull
    private List<Recording> queryList(String clause, String[] args, String[] projection) {
        List<Recording> list = Collections.emptyList();
        final Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            Cursor cursor = context.getContentResolver().query(RecordingColumns.CONTENT_URI, projection, clause, args, null);
            if (cursor != null && cursor.getCount() != 0) {
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(RecordingMapper.readRecording(cursor));
                    }
                } finally {
                    closeQuietly(cursor);
                }
            } else {
                // An empty or null cursor still goes through closeQuietly on this branch.
                closeQuietly(cursor);
            }
        }
        return list;
    }
}
