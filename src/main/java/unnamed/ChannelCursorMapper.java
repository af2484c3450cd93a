/*
 * Builds Channel objects from cursor rows, either into a new instance or into one the caller
 * supplies. This lets the broadcast, plan and recording mappers read channel columns out of their
 * own joined rows. readChannel always passes a new Channel, so it never returns null.
 */
package unnamed;

import android.database.Cursor;

import com.alrimex.ch.tv.android.model.Channel;

public final class ChannelCursorMapper {

    private ChannelCursorMapper() {
    }

    public static Channel readChannel(final Cursor cursor) {
        return readChannelInto(cursor, new Channel());
    }

    /**
     * Returns null only when no channel is supplied and DbHelper.getIdFromColumns finds no
     * non-negative id for the channel_id column. A supplied channel is filled even without an id,
     * and its id is then set to the negative value returned. Every other column is optional and is
     * skipped when absent.
     */
    public static Channel readChannelInto(final Cursor cursor, Channel channel) {
        int columnNum;

        final long id = DbHelper.getIdFromColumns(cursor, new String[]{"channel_id"});
        final boolean idPresent = id >= 0;
        if (idPresent || channel != null) {
            if (channel == null) {
                channel = new Channel();
            }
            channel.setId(id);
            DbHelper.setExternalIdFromColumns(channel, cursor, "channel_external_id");

            columnNum = cursor.getColumnIndex("name");
            if (columnNum != -1) {
                channel.setName(cursor.getString(columnNum));
            }

            columnNum = cursor.getColumnIndex("replay_available");
            if (columnNum != -1) {
                channel.setReplayAvailable(cursor.getInt(columnNum) == 1);
            }

            columnNum = cursor.getColumnIndex("subscribed");
            if (columnNum != -1) {
                channel.setSubscribed(cursor.getInt(columnNum) == 1);
            }

            columnNum = cursor.getColumnIndex("recordable");
            if (columnNum != -1) {
                channel.setRecordable(cursor.getInt(columnNum) == 1);
            }

            columnNum = cursor.getColumnIndex("replay_activation_date");
            if (columnNum != -1) {
                channel.setReplayActivationDate(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("is_hd");
            if (columnNum != -1) {
                channel.setHd(cursor.getInt(columnNum) == 1);
            }

            columnNum = cursor.getColumnIndex("iptv_available");
            if (columnNum != -1) {
                channel.setOnIPTVAvailable(cursor.getInt(columnNum) == 1);
            }

            columnNum = cursor.getColumnIndex("tablet_available");
            if (columnNum != -1) {
                channel.setOnTabletAvailable(cursor.getInt(columnNum) == 1);
            }

            // Without a sort_order column, the channel number falls back to the cursor position
            // counted from one. The row at position 0 gets number 1, and the row at position 4
            // gets number 5.
            columnNum = cursor.getColumnIndex("sort_order");
            if (columnNum != -1) {
                channel.setChannelNumber(cursor.getInt(columnNum));
            } else {
                channel.setChannelNumber(cursor.getPosition() + 1);
            }
        } else {
            channel = null;
        }

        return channel;
    }
}
