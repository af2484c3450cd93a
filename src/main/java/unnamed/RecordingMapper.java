/*
 * Maps recordings between cursor rows and ContentValues. Reading a row can also pull in the
 * recording's channel and broadcast from that same row, through ChannelCursorMapper and
 * BroadcastMapper, and links the recording and that broadcast to each other. A broadcast passed by
 * the caller fills in missing start and stop times and is given the recording as well.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;

public final class RecordingMapper {

    static final String TAG = TagLogger.makeTag(RecordingMapper.class);

    private RecordingMapper() {
    }

    public static Recording readRecording(final Cursor cursor) {
        return readRecordingWithBroadcast(cursor, null);
    }

    /**
     * Returns null when DbHelper.getIdFromColumns yields a negative id for recording_id. Otherwise
     * every column is optional and is skipped when absent from the query.
     */
    public static Recording readRecordingWithBroadcast(final Cursor cursor, final Broadcast broadcast) {
        final Recording recording;
        final long id = DbHelper.getIdFromColumns(cursor, new String[]{"recording_id"});
        if (id >= 0) {
            recording = new Recording();
            recording.setId(id);
            DbHelper.setExternalIdFromColumns(recording, cursor, "recording_external_id");
            int columnNum;

            columnNum = cursor.getColumnIndex("broadcast_external_id");
            if (columnNum != -1) {
                recording.setBroadcastExternalId(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("channel_external_id");
            if (columnNum != -1) {
                recording.setChannelExternalId(cursor.getString(columnNum));
            }

            columnNum = cursor.getColumnIndex("plan_external_id");
            if (columnNum != -1) {
                recording.setPlanExternalId(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("plan_id");
            if (columnNum != -1) {
                recording.setPlanId(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("remote_recording_id");
            if (columnNum != -1) {
                recording.setRemoteRecordingId(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("start_time");
            if (columnNum != -1) {
                recording.setStart(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("stop_time");
            if (columnNum != -1) {
                recording.setStop(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("archived");
            if (columnNum != -1) {
                recording.setIsArchived(cursor.getInt(columnNum) == 1);
            }

            columnNum = cursor.getColumnIndex("recording_state");
            if (columnNum != -1) {
                // A null state column maps to a null state. Any other text must match a
                // RecordingState constant name, or valueOf throws.
                final String stateStr = cursor.getString(columnNum);
                recording.setState(stateStr != null ? Recording.RecordingState.valueOf(stateStr) : null);
            }

            columnNum = cursor.getColumnIndex("title");
            if (columnNum != -1) {
                recording.setTitle(cursor.getString(columnNum));
            }

            // The presence of a channel_id column is what triggers reading the channel, and
            // readChannel then always returns a Channel object.
            if (cursor.getColumnIndex("channel_id") != -1) {
                final Channel channel = ChannelCursorMapper.readChannel(cursor);
                recording.setChannel(channel);
            }

            final Broadcast recordingBroadcast;
            // Likewise, a broadcast_id column triggers reading a broadcast from this row, and that
            // broadcast is pointed back at this recording.
            if (cursor.getColumnIndex("broadcast_id") != -1) {
                recordingBroadcast = BroadcastMapper.readBroadcast(cursor);
                recording.setBroadcast(recordingBroadcast);
                recordingBroadcast.setRecording(recording);
            }

            // Times of zero or below count as unset and are taken from the caller's broadcast. For
            // example, a stop_time of 0 with a broadcast stop of 7200 becomes 7200, while a stored
            // positive start is kept.
            if (broadcast != null) {
                if (recording.getStop() <= 0) {
                    recording.setStop(broadcast.getStop());
                }
                if (recording.getStart() <= 0) {
                    recording.setStart(broadcast.getStart());
                }
            }
            // The caller's broadcast gets this recording even when none of its times were needed.
            // The recording's own broadcast field is not set to it.
            if (broadcast != null) {
                broadcast.setRecording(recording);
            }

        } else {
            recording = null;
        }

        return recording;
    }

    /**
     * Writes a recording with its three foreign keys. The plan, channel and broadcast ids and the
     * plan external id pass through DbHelper.positiveOrNull; all other columns are put as the
     * recording holds them.
     */
    public static ContentValues toContentValues(final Recording recording, final Long channelId, final Long broadcastId, final Long planId) {
        final ContentValues values = new ContentValues();
        values.put("externalId", recording.getExternalId());
        values.put("broadcast_external_id", recording.getBroadcastExternalId());
        values.put("channel_external_id", recording.getChannelExternalId());
        values.put("plan_external_id", DbHelper.positiveOrNull(recording.getPlanExternalId()));
        values.put("remote_recording_id", recording.getRemoteRecordingId());
        values.put("archived", recording.isArchived());
        // The state is stored in its string form, which readRecordingWithBroadcast parses back
        // with valueOf, so the recording must carry a non-null state here.
        values.put("recording_state", recording.getState().toString());
        values.put("title", recording.getTitle());
        values.put("start_time", recording.getStart());
        values.put("stop_time", recording.getStop());
        values.put("plan_id", DbHelper.positiveOrNull(planId));
        values.put("channel_id", DbHelper.positiveOrNull(channelId));
        values.put("broadcast_id", DbHelper.positiveOrNull(broadcastId));

        return values;
    }
}
