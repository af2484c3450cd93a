/*
 * Maps guide sync records between cursor rows and ContentValues. Each record holds a time range, a
 * sync state and two lists of channel external ids. The id lists are stored as comma-joined text
 * and split back into lists on read.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncInfoMapper {

    /**
     * Returns null when DbHelper.getIdFromColumns gives a negative id. A missing start_date or
     * end_date column defaults to 0, because GuideNode needs both times in its constructor before
     * any other field is set.
     */
    public static GuideNode readSyncInfo(final Cursor cursor) {
        final long id = DbHelper.getIdFromColumns(cursor, new String[0]);
        final GuideNode guideNode;
        if (id < 0) {
            guideNode = null;
        } else {
            final long startTime;
            final long endTime;
            int columnNum;
            columnNum = cursor.getColumnIndex("start_date");
            if (columnNum != -1) {
                startTime = cursor.getLong(columnNum);
            } else {
                startTime = 0;
            }
            columnNum = cursor.getColumnIndex("end_date");
            if (columnNum != -1) {
                endTime = cursor.getLong(columnNum);
            } else {
                endTime = 0;
            }
            guideNode = new GuideNode(startTime, endTime);
            guideNode.setId(id);
            columnNum = cursor.getColumnIndex("synced_state");
            if (columnNum != -1) {
                // valueOf throws when the stored state text is null or matches no SyncedState
                // constant.
                guideNode.setState(GuideNode.SyncedState.valueOf(cursor.getString(columnNum)));
            }
            columnNum = cursor.getColumnIndex("init_channel_ext_ids");
            if (columnNum != -1) {
                guideNode.setInitChannelExtIds(readIdList(cursor, columnNum));
            }
            columnNum = cursor.getColumnIndex("pending_channel_ext_ids");
            if (columnNum != -1) {
                guideNode.setPendingChannelExtIds(readIdList(cursor, columnNum));
            }
        }
        return guideNode;
    }

    public static ContentValues toContentValues(final GuideNode guideNode) {
        final ContentValues values = new ContentValues();
        values.put("start_date", guideNode.getStartTime());
        values.put("end_date", guideNode.getEndTime());
        values.put("synced_state", guideNode.getState().toString());
        // The lists are joined with commas, so ids a and b are stored as "a,b" and readIdList
        // splits them back into the same two ids.
        values.put("init_channel_ext_ids", TextUtils.join(",",guideNode.getInitChannelExtIds()));
        values.put("pending_channel_ext_ids", TextUtils.join(",",guideNode.getPendingChannelExtIds()));
        return values;
    }

    /**
     * An SQL NULL column gives Collections.emptyList, which cannot be modified. Otherwise the text
     * is split on commas into a new, modifiable ArrayList.
     */
    private static List<String> readIdList(final Cursor cursor, final int columnNum) {
        final List<String> pendingIds;
        if (cursor.isNull(columnNum)) {
            pendingIds = Collections.emptyList();
        } else {
            final String idsStr = cursor.getString(columnNum);
            final String[] idsArr = TextUtils.split(idsStr, ",");
            pendingIds = new ArrayList<>(idsArr.length);
            Collections.addAll(pendingIds, idsArr);
        }
        return pendingIds;
    }
}
