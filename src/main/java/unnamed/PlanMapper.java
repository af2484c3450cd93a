/*
 * Maps plans between cursor rows and ContentValues. Reading a plan also reads a Channel from the
 * same row through ChannelCursorMapper. It can also attach a list of recordings passed in by the
 * caller.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import android.content.ContentValues;
import android.database.Cursor;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;

public final class PlanMapper {

    static final String TAG = TagLogger.makeTag(PlanMapper.class);

    private PlanMapper() {
    }

    public static Plan readPlan(final Cursor cursor) {
        return readPlanWithRecordings(cursor, null);
    }

    /**
     * Only a positive plan id yields a plan; zero or a negative id gives null, whereas the
     * broadcast and recording readers accept zero. The channel is read unconditionally through
     * readChannel, so the plan always gets a Channel object, whose id may be negative.
     */
    @Nullable
    @Transactional
    public static Plan readPlanWithRecordings(final Cursor cursor, final List<Recording> recordings) {
        final Plan plan;
        final long id = DbHelper.getIdFromColumns(cursor, new String[]{"plan_id"});
        if (id > 0) {
            plan = new Plan();
            plan.setId(id);
            DbHelper.setExternalIdFromColumns(plan, cursor, "plan_external_id");
            int columnNum;

            // When this column is present, its value replaces the external id set from
            // plan_external_id just above, because this step runs later.
            columnNum = cursor.getColumnIndex("externalId");
            if (columnNum != -1) {
                plan.setExternalId(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("channel_external_id");
            if (columnNum != -1) {
                plan.setChannelExternalId(cursor.getString(columnNum));
            }

            columnNum = cursor.getColumnIndex("plan_name");
            if (columnNum != -1) {
                plan.setPlanName(cursor.getString(columnNum));
            }

            // A null list leaves the plan's recordings untouched instead of clearing them.
            if (recordings != null) {
                plan.setPlanRecordings(recordings);
            }

            final Channel channel = ChannelCursorMapper.readChannel(cursor);
            plan.setChannel(channel);
        } else {
            plan = null;
        }

        return plan;
    }

    public static ContentValues toContentValues(final Plan plan, final Long channelId) {
        final ContentValues values = new ContentValues();
        values.put("externalId", plan.getExternalId());
        values.put("plan_name", plan.getPlanName());
        // channel_id is put as given, with no positive check, so a null id is stored as null.
        values.put("channel_id", channelId);
        values.put("channel_external_id", plan.getChannelExternalId());
        return values;
    }
}
