/*
 * Holds the column list used for provider broadcast queries and builds a raw SQL query that reads
 * a broadcast with its channel, recording and plan. The aliases in the query give it the same
 * column names as BROADCAST_PROJECTION, such as broadcast_id, channel_external_id and
 * recording_id, so cursors from either path can be read by the same mappers.
 */
package unnamed;

import android.text.TextUtils;

import kotlin.jvm.JvmField;

public final class BroadcastQuery {
    @JvmField
    public static final String[] BROADCAST_PROJECTION = {"broadcast_id", "start", "stop", "title", "broadcast_external_id", "series", "channel_id", "channel_external_id", "name", "recordable", "subscribed", "replay_activation_date", "replay_available", "iptv_available", "remote_recording_id", "recording_id", "recording_external_id", "plan_id", "plan_external_id", "full", "genre_id", "country", "production_year", "episode_season", "episode_current", "sort_order"};

    /**
     * Builds a query joining epg with its channel, recording and plan; the selection is applied to an epg column.
     */
    public static final String buildFullEpgQuery(String selection) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append(TextUtils.join(",", new String[]{"channels._id AS channel_id", "channels.externalId AS channel_external_id", "channels.replay_available", "channels.replay_activation_date", "channels.iptv_available", "channels.tablet_available", "channels.recordable", "channels.name", "channels.subscribed", "epg._id AS broadcast_id", "epg.externalId AS broadcast_external_id", "epg.title", "epg.long_text", "epg.country", "epg.production_year", "epg.duration", "epg.start", "epg.stop", "epg.series", "epg.full", "epg.genre_id", "epg.episode_season", "epg.episode_current", "channels.sort_order", "recordings._id AS recording_id", "recordings.externalId AS recording_external_id", "recordings.remote_recording_id", "recordings.recording_state", "plans._id AS plan_id", "plans.externalId AS plan_external_id"}));
        // Left outer joins keep epg rows that have no channel, recording or plan, and the joined
        // columns are then null. Only the first column of the selection gets the epg prefix, so
        // the selection must begin with an epg column.
        query.append(" FROM epg LEFT OUTER JOIN channels ON epg.channel_id = channels._id LEFT OUTER JOIN recordings ON epg._id = recordings.broadcast_id LEFT OUTER JOIN plans ON recordings.plan_id = plans._id WHERE epg.");
        query.append(selection);
        return query.toString();
    }
}
