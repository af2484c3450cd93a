/*
 * Builds SQLite SELECT text over the v_channel_recordings view for the recordings list, returning
 * the SQL and filling the caller's selectionArgs with the values for its ? placeholders in the
 * order they appear. createUnionStatement picks the upcoming or the unwatched sub-query builder,
 * or chains unwatched, watched and upcoming with UNION ALL. Each sub-query starts from
 * appendProjection's shared column list and gets its conditions from the public append*Selection
 * helpers and the caller's plan-selection function. The time windows and the watched share are
 * read from NetstreamApplication.dependencyFactory each time a statement is built.
 */
package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecordingQueryKt {

    /**
     * Builds the recordings query. Returns null when both upcoming and unwatched recordings are requested.
     *
     * @param appendPlanSelection applied to the selection of every sub-query
     */
    @Nullable
    public static final String createUnionStatement(boolean isUpcoming, boolean isWebOnly, boolean isUnWatched, @NotNull List<String> selectionArgs, @NotNull Function1<? super StringBuilder, StringBuilder> appendPlanSelection) {
        Intrinsics.checkParameterIsNotNull(selectionArgs, "selectionArgs");
        Intrinsics.checkParameterIsNotNull(appendPlanSelection, "appendPlanSelection");
        StringBuilder where = new StringBuilder();
        // The configured percent becomes a fraction, e.g. 90 / 100 = 0.9, which is written into
        // the SQL text as a literal rather than bound as an argument.
        float percent = ((float) NetstreamApplication.dependencyFactory.getConfiguredWatchedPercent()) / ((float) 100);
        String selection = null;
        // With both flags false, control reaches the full three-part union in the last branch.
        if (!isUpcoming || !isUnWatched) {
            if (isUpcoming) {
                selection = appendUpcomingSelection(where, isWebOnly, selectionArgs, appendPlanSelection).toString();
            } else if (isUnWatched) {
                selection = appendUnWatchedSelection(where, isWebOnly, selectionArgs, percent, appendPlanSelection).toString();
            } else {
                // The three sub-queries are chained in the order unwatched, watched, upcoming,
                // each wrapped in " SELECT DISTINCT * FROM (" ... ")" and joined by " UNION ALL ".
                // Each later builder receives the text built so far, and selectionArgs grows in
                // the same order, so placeholders and values stay aligned. The first wrapper is
                // written into where before appendUnWatchedSelection adds its own "SELECT ", so it
                // becomes part of the first operand handed to DbHelper.unionSelection.
                selection = appendUpcomingSelection(appendWatchedSelection(appendUnWatchedSelection(where.append(" SELECT DISTINCT * FROM (") , isWebOnly, selectionArgs, percent , appendPlanSelection ).append(")").append(" UNION ALL ").append(" SELECT DISTINCT * FROM (")  , isWebOnly , selectionArgs , percent , appendPlanSelection).append(")").append(" UNION ALL ").append(" SELECT DISTINCT * FROM (") , isWebOnly , selectionArgs , appendPlanSelection).append(")").toString();
            }
        }
        return selection;
    }

    @NotNull
    public static final StringBuilder appendWebChannelSelection(boolean isWebOnly, @NotNull List<String> selectionArgs, @NotNull StringBuilder where) {
        Intrinsics.checkParameterIsNotNull(selectionArgs, "selectionArgs");
        Intrinsics.checkParameterIsNotNull(where, "where");
        // Delegates with an empty alias, so the condition names tablet_available without a table
        // prefix.
        return appendWebChannelSelection(isWebOnly, selectionArgs, where, "");
    }

    @NotNull
    public static final StringBuilder appendWebChannelSelection(boolean isWebOnly, @NotNull List<String> selectionArgs, @NotNull StringBuilder where, @NotNull String tableAlias) {
        Intrinsics.checkParameterIsNotNull(selectionArgs, "selectionArgs");
        Intrinsics.checkParameterIsNotNull(where, "where");
        Intrinsics.checkParameterIsNotNull(tableAlias, "tableAlias");
        // Only web-only requests add the condition with the value "1". Otherwise where and
        // selectionArgs come back unchanged.
        if (isWebOnly) {
            SqlUtilsKt.appendConjunction(where);
            where.append(tableAlias + "tablet_available = ?");
            selectionArgs.add("1");
        }
        return where;
    }

    @NotNull
    public static final StringBuilder appendOverQuotaStateSelection(boolean isOverQuotaExcluded, @NotNull List<String> selectionArgs, @NotNull StringBuilder where) {
        Intrinsics.checkParameterIsNotNull(selectionArgs, "selectionArgs");
        Intrinsics.checkParameterIsNotNull(where, "where");
        // Every sub-query in this class passes true, binding the OVER_QUOTA state's toString
        // value. With false, nothing is appended or bound.
        if (isOverQuotaExcluded) {
            SqlUtilsKt.appendConjunction(where);
            where.append("recording_state != ?");
            selectionArgs.add(Recording.RecordingState.OVER_QUOTA.toString());
        }
        return where;
    }

    /**
     * Builds the watched sub-query, tagged watched = 1: recordings that started more than the
     * configured number of minutes ago and whose bookmark position reaches the percent share of
     * their length. Because the calls nest inside out, the text runs: projection, join, time
     * window, over-quota test, plan selection, web-channel test, percent test, asset_type test.
     * selectionArgs receives OVER_QUOTA, any plan values, "1" and "Broadcast" in that same order.
     */
    private static final StringBuilder appendWatchedSelection(StringBuilder where, boolean isWebOnly, List<String> selectionArgs, float percent, Function1<? super StringBuilder, StringBuilder> appendPlanSelection) {
        where.append("SELECT ");
        // Times are milliseconds, hence the division by 1000 here and in the unixepoch window.
        // Example: stop_time - start_time = 3,600,000 gives 3600 s, and 3600 * 0.9 = 3240, so a
        // bookmark at 3240 s or more counts as watched.
        StringBuilder selection = SqlUtilsKt.appendConjunction(SqlUtilsKt.appendConjunction(appendWebChannelSelection(isWebOnly, selectionArgs,
                appendPlanSelection.invoke(appendOverQuotaStateSelection(true, selectionArgs,
                appendProjection(where).append(", 1 AS watched").append(" FROM ").append("v_channel_recordings")
                .append(" LEFT OUTER JOIN ").append("bookmark").append(" ON ")
                .append("v_channel_recordings.broadcast_id").append("=").append("bookmark.asset_id")
                .append(" WHERE datetime(v_channel_recordings.start_time/1000, 'unixepoch') < datetime('now','-"
                + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') ")))))
                .append(" (v_channel_recordings.stop_time - v_channel_recordings.start_time)/1000 * " + percent
                + " <= bookmark.play_position_seconds")).append("bookmark.asset_type =? ");
        // Added after the text holding the last ? of this sub-query, so the value lines up with
        // it.
        selectionArgs.add("Broadcast");
        return selection.append(" ORDER BY v_channel_recordings.start_time DESC ");
    }

    // Unwatched: recordings without a bookmark, united with bookmarked ones played below the percent threshold
    private static final StringBuilder appendUnWatchedSelection(StringBuilder where, boolean isWebOnly, List<String> selectionArgs, float percent, Function1<? super StringBuilder, StringBuilder> appendPlanSelection) {
        where.append("SELECT ");
        // First half: bookmark.asset_id IS NULL keeps only the rows for which the LEFT OUTER JOIN
        // found no bookmark. It binds OVER_QUOTA, any plan values and "1", but no asset_type
        // value.
        StringBuilder withoutBookmark = SqlUtilsKt.appendConjunction(appendWebChannelSelection(isWebOnly, selectionArgs,
                appendPlanSelection.invoke(appendOverQuotaStateSelection(true, selectionArgs,
                appendProjection(where).append(", 0 AS watched").append(" FROM ").append("v_channel_recordings")
                .append(" LEFT OUTER JOIN ").append("bookmark").append(" ON ")
                .append("v_channel_recordings.broadcast_id").append("=").append("bookmark.asset_id")
                .append(" WHERE datetime(v_channel_recordings.start_time/1000, 'unixepoch') < datetime('now','-"
                + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') "))))).append("bookmark.asset_id IS NULL ");
        // Second half repeats the projection, join and filters on a fresh builder and keeps
        // bookmarked rows whose position is below the percent share, the complement of the watched
        // test's <=. With percent 0.9, a 3600 s recording stopped at 3000 s lands here.
        StringBuilder partlyWatched = SqlUtilsKt.appendConjunction(SqlUtilsKt.appendConjunction(appendWebChannelSelection(isWebOnly, selectionArgs,
                appendPlanSelection.invoke(appendOverQuotaStateSelection(true, selectionArgs,
                appendProjection(new StringBuilder().append("SELECT ")).append(", 0 AS watched").append(" FROM ")
                .append("v_channel_recordings").append(" LEFT OUTER JOIN ").append("bookmark").append(" ON ")
                .append("v_channel_recordings.broadcast_id").append("=").append("bookmark.asset_id")
                .append(" WHERE datetime(v_channel_recordings.start_time/1000, 'unixepoch') < datetime('now','-"
                + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') ")))))
                .append(" (v_channel_recordings.stop_time - v_channel_recordings.start_time)/1000 * " + percent
                + " > bookmark.play_position_seconds")).append("bookmark.asset_type =? ");
        // Across both halves the values run OVER_QUOTA, plan values, "1", then again OVER_QUOTA,
        // plan values, "1", "Broadcast", matching the text order given to unionSelection.
        selectionArgs.add("Broadcast");
        StringBuilder orderedPartlyWatched = partlyWatched.append(" ORDER BY v_channel_recordings.start_time DESC ");
        // Returns a new builder holding the combined text, so callers must use this return value;
        // the where builder passed in holds only the first half.
        return new StringBuilder(DbHelper.unionSelection(withoutBookmark.toString(), orderedPartlyWatched.toString()));
    }

    /**
     * Builds the upcoming sub-query, with watched = 0: recordings starting at or after now minus
     * the configured offset, with no bookmark join or over-quota test. Here the web-channel test
     * precedes the plan selection, and the ORDER BY is appended to whatever builder the plan
     * function returns.
     */
    private static final StringBuilder appendUpcomingSelection(StringBuilder where, boolean isWebOnly, List<String> selectionArgs, Function1<? super StringBuilder, StringBuilder> appendPlanSelection) {
        where.append("SELECT ");
        return appendPlanSelection.invoke(appendWebChannelSelection(isWebOnly, selectionArgs,
                appendProjection(where).append(", 0 AS watched").append(" FROM ").append("v_channel_recordings")
                .append(" WHERE datetime(start_time/1000, 'unixepoch') >= datetime('now','-"
                + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') ")))
                .append(" ORDER BY v_channel_recordings.start_time DESC ");
    }

    /**
     * Every sub-query uses this column list followed by one constant watched column, so the UNION
     * ALL operands match column for column. _id and broadcast_id are qualified with the view name
     * and aliased so the results keep those bare names.
     */
    private static final StringBuilder appendProjection(StringBuilder where) {
        where.append("v_channel_recordings._id AS _id");
        where.append(", ").append("title");
        where.append(", ").append("archived");
        where.append(", ").append("episode_current");
        where.append(", ").append("episode_title");
        where.append(", ").append("episode_season");
        where.append(", ").append("broadcast_external_id");
        where.append(", ").append("v_channel_recordings.broadcast_id AS broadcast_id");
        where.append(", ").append("channel_external_id");
        where.append(", ").append("is_hd");
        where.append(", ").append("channel_id");
        where.append(", ").append("iptv_available");
        where.append(", ").append("name");
        where.append(", ").append("tablet_available");
        where.append(", ").append("plan_external_id");
        where.append(", ").append("plan_id");
        where.append(", ").append("recording_external_id");
        where.append(", ").append("recording_id");
        where.append(", ").append("recording_state");
        where.append(", ").append("start_time");
        where.append(", ").append("stop_time");
        where.append(", ").append("remote_recording_id");
        where.append(", ").append("replay_available");
        where.append(", ").append("replay_activation_date");
        where.append(", ").append("archived");
        return where;
    }
}
