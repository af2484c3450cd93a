/*
 * Builds an SQLite query string that lists recording plans grouped by how far their recordings
 * have been played, joining subqueries with UNION ALL. Every helper appends to one shared
 * StringBuilder and returns it, so the nesting order of the calls is the order of the SQL text.
 * The configured watched percent and the recording offset minutes are read from
 * NetstreamApplication.dependencyFactory each time a statement is built, and are written into the
 * SQL as literals. The same selectionArgs list is passed down to every
 * RecordingQueryKt.appendWebChannelSelection call, in the order the text is written.
 */
package unnamed;

import android.text.TextUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.List;

/**
 * Stateless holder of static SQL builders; every method works only on the builder and arguments it
 * is given.
 */
public final class PlanSelectionQueryKt {
    /**
     * Builds the plan query as a UNION ALL of the selected parts, or returns null when both
     * upcoming and unwatched plans are requested.
     */
    public static final String createUnionStatement(boolean isUpcoming, boolean isWebOnly, boolean isUnWatched, List<String> selectionArgs) {
        // A single builder collects every UNION ALL part, so each helper must append in place and
        // return that same instance.
        StringBuilder sb = new StringBuilder();
        // Share of a recording that must have been played for it to count as watched
        float percent = ((float) NetstreamApplication.dependencyFactory.getConfiguredWatchedPercent()) / 100.0f;
        // The watched percent is already read from the configuration at this point, even when the
        // method then returns null.
        if (isUpcoming && isUnWatched) {
            return null;
        }
        // Each non-final part is wrapped in "SELECT * FROM (...)" because SQLite only allows ORDER
        // BY on the last part of a compound SELECT, and these parts end with their own ORDER BY.
        if (isUpcoming) {
            // For upcoming plans, the rows from appendUnWatchedSelection are unioned with plans
            // that have no recordings at all.
            StringBuilder builder = appendUnWatchedSelection(sb.append(" SELECT * FROM ("), isWebOnly, selectionArgs).append(")").append(" UNION ALL ");
            return appendProjection(builder, isWebOnly, selectionArgs).toString();
        } else if (isUnWatched) {
            // For unwatched plans, only appendUpcomingSelection is used, with no UNION and no
            // wrapping.
            return appendUpcomingSelection(sb, isWebOnly, selectionArgs, percent).toString();
        } else {
            // Part order: appendUpcomingSelection, appendWatchedSelection,
            // appendUnWatchedSelection, then appendProjection. Each part yields the same 16
            // columns in the same order, which UNION ALL needs.
            return appendProjection(appendUnWatchedSelection(appendWatchedSelection(appendUpcomingSelection(sb.append(" SELECT * FROM ("), isWebOnly, selectionArgs, percent).append(")").append(" UNION ALL ").append(" SELECT * FROM ("), isWebOnly, selectionArgs, percent).append(")").append(" UNION ALL ").append(" SELECT * FROM ("), isWebOnly, selectionArgs).append(")").append(" UNION ALL "), isWebOnly, selectionArgs).toString();
        }
    }

    private static final StringBuilder appendUpcomingSelection(StringBuilder where, boolean isMobileAvailable, List<String> selectionArgs, float percent) {
        // Joins per-plan finished-episode counts to a count of recordings that are either
        // bookmarked below the threshold (" > ") or have no bookmark, and keeps a plan only when
        // the two counts match. Example: five finished episodes, three with no bookmark and two
        // stopped early, gives 5=5 and the plan is kept; one episode played past the threshold
        // gives 4≠5 and the plan is dropped.
        return SqlUtilsKt.appendConjunction(SqlUtilsKt.appendConjunction(RecordingQueryKt.appendWebChannelSelection(isMobileAvailable, selectionArgs, SqlUtilsKt.appendConjunction(appendChannelRecordingProjection(appendBookmarkSelection(appendPlanRecordingProjection(appendEpisodesCountSelection(where, isMobileAvailable, selectionArgs).append(" INNER JOIN ").append("(SELECT "), 0, "COUNT(*) AS ", null).append(" FROM (SELECT "), isMobileAvailable, selectionArgs, percent, " > ", "v_channel_recordings.plan_id").append(" UNION ALL ").append("SELECT "), "v_channel_recordings.plan_id").append(" FROM v_channel_recordings").append(" LEFT OUTER JOIN bookmark ON v_channel_recordings.broadcast_id = bookmark.asset_id").append(" WHERE datetime(stop_time/1000, 'unixepoch') <= datetime('now','-" + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') ")).append("v_channel_recordings.plan_id IS NOT NULL "))).append("bookmark.asset_id IS NULL )").append(" GROUP BY plan_id ORDER BY start_time DESC)").append(" ON watched_plan_id=plan_id")).append("number_of_episodes=number_of_unwatched_episodes").append(" ORDER BY start_time DESC ");
    }

    private static final StringBuilder appendWatchedSelection(StringBuilder where, boolean isMobileAvailable, List<String> selectionArgs, float percent) {
        // Keeps plans that have at least one finished recording whose bookmark reaches the
        // threshold (" <= "), and marks them "1 AS watched". The inner GROUP BY gives one
        // plan_id_to_compare row per plan, so the join brings back every finished recording of
        // those plans.
        return RecordingQueryKt.appendWebChannelSelection(isMobileAvailable, selectionArgs, SqlUtilsKt.appendConjunction(appendBookmarkSelection(appendPlanRecordingProjection(appendEpisodesCountSelection(where, isMobileAvailable, selectionArgs).append(" INNER JOIN ").append("(SELECT "), 1, "COUNT(*) AS ", null).append(" FROM (SELECT * FROM v_channel_recordings").append(" INNER JOIN ").append("(SELECT "), isMobileAvailable, selectionArgs, percent, " <= ", "v_channel_recordings.plan_id AS plan_id_to_compare ").append(" GROUP BY plan_id ORDER BY start_time DESC)").append(" ON v_channel_recordings.plan_id=plan_id_to_compare")).append(" datetime(v_channel_recordings.stop_time/1000, 'unixepoch') <= datetime('now','-" + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') "), "v_channel_recordings.").append(" GROUP BY plan_id ORDER BY start_time DESC)").append(" GROUP BY plan_id ORDER BY start_time DESC)").append(" ON plan_id=watched_plan_id ORDER BY start_time DESC");
    }

    /**
     * Writes number_of_episodes as 0 so these rows line up with the counted columns of the other
     * parts.
     */
    private static final StringBuilder appendUnWatchedSelection(StringBuilder where, boolean isMobileAvailable, List<String> selectionArgs) {
        where.append("SELECT ").append("plan_id AS watched_plan_id, ").append("plan_name, ").append("0 AS number_of_episodes, ");
        // Selects plans that have a recording stopping after now minus the offset, and excludes
        // any plan that already has a finished recording. GROUP BY plan_id gives one row per plan,
        // and watched and the unwatched count are both written as 0.
        return RecordingQueryKt.appendWebChannelSelection(isMobileAvailable, selectionArgs, appendPlanRecordingProjection(SqlUtilsKt.appendConjunction(RecordingQueryKt.appendWebChannelSelection(isMobileAvailable, selectionArgs, appendPlanRecordingProjection(appendPlanRecordingProjection(where, 0, " 0 AS ", null).append(" FROM (SELECT MIN(recordings.start_time),"), -1, null, "recordings.").append(", plans.plan_name").append(" FROM plans").append(" INNER JOIN recordings ON plans._id = plan_id").append(" INNER JOIN channels ON plans.channel_id = channels._id").append(" WHERE datetime(stop_time/1000,  'unixepoch') >= datetime('now','-" + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') "))).append("(plan_id NOT IN (SELECT plan_id").append(" FROM (SELECT "), -1, null, "recordings.").append(" FROM plans").append(" INNER JOIN recordings ON plans._id = plan_id").append(" INNER JOIN channels ON plans.channel_id = channels._id").append(" WHERE datetime(stop_time/1000,  'unixepoch') <= datetime('now','-" + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') ")).append(" GROUP BY " + "plan_id").append(" ORDER BY " + "start_time").append(" DESC)))").append(" GROUP BY " + "plan_id").append(" ORDER BY " + "start_time").append(" DESC)").append(" ORDER BY " + "start_time").append(" DESC");
    }

    /**
     * Plans with no recording rows survive the LEFT OUTER JOIN only through the
     * "recordings.plan_id IS NULL" filter, and every count and flag column is filled with 0.
     */
    private static final StringBuilder appendProjection(StringBuilder where, boolean isMobileAvailable, List<String> selectionArgs) {
        where.append("SELECT ").append("plan_id AS watched_plan_id").append(",").append("plans.plan_name").append(",").append("0 AS number_of_episodes").append(",").append("plans._id AS plan_id").append(",").append("broadcast_external_id").append(",").append("broadcast_id").append(",").append("title").append(",").append("start_time").append(",").append("stop_time").append(",").append("plans.externalId AS plan_external_id").append(", ").append("plan_id").append(", ").append("plans.channel_external_id AS channel_external_id").append(", ").append("plans.channel_id AS channel_id").append(", ").append("tablet_available").append(", ").append("0 AS watched").append(", ").append("0 AS number_of_unwatched_episodes").append(" ").append(" FROM plans").append(" LEFT OUTER JOIN recordings ON plans._id = plan_id").append(" INNER JOIN channels ON plans.channel_id = channels._id").append(" WHERE recordings.plan_id IS NULL ");
        // This part has no ORDER BY because it is always the last member of the UNION ALL.
        return RecordingQueryKt.appendWebChannelSelection(isMobileAvailable, selectionArgs, where);
    }

    /**
     * Appends the recording columns; a negative isWatched omits the watched column and an
     * empty countClosure omits the unwatched episode count.
     */
    private static final StringBuilder appendPlanRecordingProjection(StringBuilder where, int isWatched, String countClosure, String tableAlias) {
        // The alias only qualifies _id, channel_external_id and channel_id. The other columns stay
        // unqualified, so the caller's FROM clause must make them unambiguous.
        appendTableAlias(where, tableAlias);
        where.append("_id").append(", ").append("broadcast_external_id").append(", ").append("broadcast_id").append(", ").append("title").append(", ").append("start_time").append(", ").append("stop_time").append(", ").append("plan_external_id").append(", ").append("plan_id").append(", ");
        appendTableAlias(where, tableAlias);
        where.append("channel_external_id").append(", ");
        appendTableAlias(where, tableAlias);
        where.append("channel_id").append(", ").append("tablet_available");
        // Callers pass 0 or 1 to write a constant flag, for example ", 1 AS watched";
        // appendUnWatchedSelection passes -1 inside its inner subqueries.
        if (isWatched > -1) {
            where.append(", ").append(String.valueOf(isWatched) + " AS watched");
        }
        // TextUtils.isEmpty is also true for null, so null skips the column as well. "COUNT(*) AS
        // " yields ", COUNT(*) AS number_of_unwatched_episodes ".
        if (!TextUtils.isEmpty(countClosure)) {
            where.append(", ").append(countClosure + "number_of_unwatched_episodes").append(" ");
        }
        return where;
    }

    private static final void appendTableAlias(StringBuilder where, String tableAlias) {
        // A null alias writes the bare column names.
        if (tableAlias != null) {
            where.append(tableAlias);
        }
    }

    /**
     * The plan column is supplied by the caller, so the same list can expose plan_id either
     * plainly or renamed as plan_id_to_compare.
     */
    private static final StringBuilder appendChannelRecordingProjection(StringBuilder where, String planColumn) {
        where.append("v_channel_recordings._id").append(", ").append("v_channel_recordings.broadcast_external_id").append(", ").append("v_channel_recordings.broadcast_id").append(", ").append("v_channel_recordings.title").append(", ").append("v_channel_recordings.start_time").append(", ").append("v_channel_recordings.stop_time").append(", ").append("v_channel_recordings.plan_external_id").append(", ").append(planColumn).append(", ").append("v_channel_recordings.channel_external_id").append(", ").append("v_channel_recordings.channel_id").append(", ").append("v_channel_recordings.tablet_available").append(" ");
        return where;
    }

    /**
     * Counts each plan's recordings that stopped at least the offset minutes ago, and exposes the
     * plan id as watched_plan_id for the caller's join. Example: a plan with four finished and one
     * running recording yields number_of_episodes 4.
     */
    private static final StringBuilder appendEpisodesCountSelection(StringBuilder where, boolean isMobileAvailable, List<String> selectionArgs) {
        where.append("SELECT * FROM ( SELECT ").append("plans._id AS watched_plan_id").append(", plans.plan_name").append(", COUNT(*) AS number_of_episodes").append(" FROM plans INNER JOIN recordings ON plans._id=recordings.plan_id").append(" INNER JOIN channels ON plans.channel_id = channels._id").append(" WHERE datetime(stop_time/1000, 'unixepoch') <= datetime('now','-" + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') ");
        // The closing parenthesis ends the subquery that starts with "SELECT * FROM (".
        return RecordingQueryKt.appendWebChannelSelection(isMobileAvailable, selectionArgs, where).append(" GROUP BY recordings.plan_id ORDER BY start_time DESC)");
    }

    /**
     * Compares the watched share of each recording (duration * percent) with the bookmarked
     * play position using the given comparison operator.
     */
    private static final StringBuilder appendBookmarkSelection(StringBuilder where, boolean isMobileAvailable, List<String> selectionArgs, float percent, String closure, String planColumn) {
        // The duration in milliseconds is divided by 1000 to match play_position_seconds. Example:
        // a 3600-second recording at percent 0.9 gives 3240, and with " <= " it counts only if the
        // bookmark is at 3240 seconds or later. Each extra condition is written without its own
        // connector after an SqlUtilsKt.appendConjunction call.
        return SqlUtilsKt.appendConjunction(SqlUtilsKt.appendConjunction(RecordingQueryKt.appendWebChannelSelection(isMobileAvailable, selectionArgs, SqlUtilsKt.appendConjunction(appendChannelRecordingProjection(where, planColumn).append(" FROM v_channel_recordings").append(" LEFT OUTER JOIN bookmark ON v_channel_recordings.broadcast_id = bookmark.asset_id").append(" WHERE datetime(stop_time/1000, 'unixepoch') <= datetime('now','-" + NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() + " MINUTES') ")).append("v_channel_recordings.plan_id IS NOT NULL "))).append(" (v_channel_recordings.stop_time - v_channel_recordings.start_time)/1000 * " + percent + closure + "bookmark.play_position_seconds")).append("bookmark.asset_type='Broadcast'");
    }
}
