/*
 * Stores and reads Plan rows through the app's ContentResolver. Reads go to the channel-plan URI
 * with the fixed COLUMNS projection and are mapped by PlanMapper.readPlan, while writes and
 * deletes go to the plans URI. Inserts find the channel row id from the plan's channel external
 * id, then link recordings that know only the plan's external id to the new plan row id. updateAll
 * first deletes stored plans missing from the given collection, along with their recordings, and
 * then bulk inserts the remaining new plans. Most write methods return 0 when the application
 * context is null.
 */
package unnamed;

import android.support.v4.util.SimpleArrayMap;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Plan;

import unnamed.ContentContract.ChannelColumns;
import unnamed.ContentContract.ChannelPlanColumns;
import unnamed.ContentContract.PlanColumns;
import unnamed.ContentContract.RecordingColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PlanDaoImpl extends BaseLegacyDaoImpl<Plan, Long> implements PlanDao {

	private static final String TAG = TagLogger.makeTag(PlanDaoImpl.class);

	/**
	 * This projection is shared by queryForIds and queryForId, so PlanMapper.readPlan can rely on
	 * these columns being present.
	 */
	private static final String[] COLUMNS = {
			"_id", "plan_external_id", "plan_name",
			"channel_id", "channel_external_id",
			"name", "language",
			"channel_type", "is_hd",
			"recordable", "tablet_available",
			"iptv_available", "replay_activation_date",
			"replay_available", "sort_order"
	};

	@Override
	public List<Plan> queryForIds(Long[] ids) {
		List<Plan> list = null;

		// The clause is built for ids.length values so that its placeholders line up with
		// selection_args, filled below with one string per id in the same order.
		final String selection = DbHelper.whereClause(null, ids.length, "_id");

		final String[] selection_args = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			selection_args[i] = String.valueOf(ids[i]);
		}

		final Context context = NetstreamApplication.getAppContext();
		final Cursor cursor = context.getContentResolver()
				                      .query(ChannelPlanColumns.CONTENT_URI, COLUMNS, selection, selection_args, null);

		// When the provider returns no cursor, the list stays null and an empty list is returned,
		// so callers never receive null.
		if (cursor != null) {
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				final Plan plan = PlanMapper.readPlan(cursor);
				list.add(plan);
			}
		}

		DbHelper.closeQuietly(cursor);

		return list == null ? new ArrayList<Plan>(0) : list;
	}


	@Override
	public Plan queryForId(Long id) {
		final Context context = NetstreamApplication.getAppContext();
		// Matches on the row _id, as queryForIds does. A null id throws when unboxed.
		final Cursor cursor = context.getContentResolver()
				                      .query(ChannelPlanColumns.CONTENT_URI, COLUMNS, "_id = ?",
						                      new String[]{Long.toString(id)}, null);

		Plan plan = null;
		// Only the first matching row is mapped; if there is no cursor or no row, null is
		// returned.
		if (cursor != null && cursor.moveToFirst()) {
			plan = PlanMapper.readPlan(cursor);

		}

		DbHelper.closeQuietly(cursor);
		return plan;
	}

	@Override
	public int insertAll(Collection data) {

		final Context context = NetstreamApplication.getAppContext();

		if (context == null) {
			return 0;
		}

		// The current time is passed as the start of the timing that bulkInsertPlans logs.
		return bulkInsertPlans(context.getContentResolver(), data, System.currentTimeMillis());
	}

	/**
	 * The result is the number of plans that were not stored yet, not the row count reported by
	 * bulkInsert. For example, with stored external ids 1, 2, 3 and given plans 2, 3, 4, plan 1
	 * and its recordings are deleted, plan 4 is inserted, and 1 is returned.
	 */
	@Override
	public int updateAll(Collection<Plan> plans) {
		final Context context = NetstreamApplication.getAppContext();

		if (context == null) {
			return 0;
		}

		final ContentResolver resolver = context.getContentResolver();

		// The filter runs first, so only plans that are absent from the database reach the bulk
		// insert.
		final Collection<Plan> filteredPlans = filterStalePlans(context, resolver, plans);
		bulkInsertPlans(resolver, filteredPlans, System.currentTimeMillis());
		return filteredPlans.size();
	}

	@Override
	public long insertForChannel(Plan plan, long channelId) {

		final Context context = NetstreamApplication.getAppContext();

		if (context == null) {
			return 0;
		}

		final ContentResolver resolver = context.getContentResolver();

		final long id = ContentUris.parseId(resolver.insert(PlanColumns.PLANS_URI, PlanMapper
				                                                                           .toContentValues(plan, channelId)));

		// The caller's plan carries its new row id, and that same id is written into the matching
		// recordings below.
		plan.setId(id);

		// link the recordings that only know the external id of this plan
		final String where = "plan_id IS NULL AND plan_external_id = ?";

		final String external_id = Long.toString(plan.getExternalId());
		final String[] selection = new String[]{external_id};
		final Cursor cursor = resolver.query(RecordingColumns.CONTENT_URI, new String[]{"_id"}, where, selection, null);

		// The update is issued only when at least one unlinked recording was found, but the update
		// itself matches every recording with this plan_external_id.
		if (cursor != null && cursor.getCount() > 0) {
			final ContentValues values = new ContentValues(1);
			values.put("plan_id", id);
			resolver.update(RecordingColumns.CONTENT_URI, values, "plan_external_id = ?", selection);
		}

		DbHelper.closeQuietly(cursor);

		return id;
	}

	@Override
	public long insert(Plan plan) {

		final Context context = NetstreamApplication.getAppContext();

		if (context == null) {
			return 0;
		}

		final ContentResolver resolver = context.getContentResolver();

		// -1 stays when no channel has the plan's channel external id, and then -1 is returned. A
		// null context returns 0 instead.
		long channelId = -1;
		final String externalId = plan.getChannelExternalId();
		final Cursor cursor = resolver.query(ChannelColumns.CONTENT_URI, new String[]{"_id"}, "externalId=?", new String[]{externalId}, null);

		if (cursor != null && cursor.moveToFirst()) {
			channelId = cursor.getLong(cursor.getColumnIndex("_id"));
		}

		DbHelper.closeQuietly(cursor);

		if (channelId > 0) {
			return insertForChannel(plan, channelId);
		}

		return -1;
	}

	@Override
	public int delete(Plan plan) {
		return deleteById(plan.getId());
	}

	@Override
	public int deleteById(Long id) {
		final Context context = NetstreamApplication.getAppContext();

		if (context != null) {
			// A null id throws when it is unboxed for Long.toString.
			return context.getContentResolver().delete(PlanColumns.PLANS_URI, "_id=?", new String[]{Long.toString(id)});
		}

		return 0;
	}

	@Override
	public int delete(Collection data) {

		final Context context = NetstreamApplication.getAppContext();

		int rowsUpdated = 0;

		if (context != null) {

			final String[] keys = new String[data.size()];
			int i = 0;
			// The collection is cast to List<Plan>, so any other Collection type throws
			// ClassCastException. The keys hold the plans' row ids in iteration order, matching
			// the placeholders built for keys.length.
			for (Plan plan : (List<Plan>) data) {
				keys[i++] = Long.toString(plan.getId());
			}

			final String where = DbHelper.inClause(keys.length, "_id");
			rowsUpdated = context.getContentResolver().delete(PlanColumns.PLANS_URI, where, keys);
		}

		return rowsUpdated;
	}

	@Override
	public int clearAll() {
		final Context context = NetstreamApplication.getAppContext();
		final ContentResolver resolver;

		if (context == null) {
			return 0;
		} else {
			resolver = context.getContentResolver();
		}

		// With no selection and no arguments, the provider is asked to delete every row of the
		// plans URI.
		int result = resolver.delete(PlanColumns.PLANS_URI, null, null);
		TagLogger.debug(TAG, "deleteAll# deleted " + result + " plans");

		return result;
	}

	@Override
	public int deleteByChannelIds(String[] channelIds) {

		final Context context = NetstreamApplication.getAppContext();

		if (context == null) {
			return 0;
		}

		// The channel ids are used directly as selection arguments against channel_id, one
		// placeholder each.
		final String where = DbHelper.inClause(channelIds.length, "channel_id");

		return context.getContentResolver().delete(PlanColumns.PLANS_URI, where, channelIds);
	}

	/**
	 * Only this class can call the constructor.
	 */
	private PlanDaoImpl() {
	}

	/**
	 * Requires data to be a List, because of the cast below. Returns 0 for null or empty data or a
	 * null context. All channel row ids are resolved with a single IN query on the channels'
	 * externalId, each plan is mapped with its channel id, and the provider's bulkInsert count is
	 * returned after the recordings have been linked.
	 */
	private int bulkInsertPlans(ContentResolver resolver, Collection<Plan> data, long start) {

		if (data == null || data.isEmpty()) {
			return 0;
		}

		final Context context = NetstreamApplication.getAppContext();

		if (context == null) {
			return 0;
		}

		final List<Plan> plansList = (List<Plan>) data;
		final int plansSize = plansList.size();
		String[] channelExternalIds = new String[plansSize];

		for (int i = 0; i < plansSize; i++) {
			channelExternalIds[i] = plansList.get(i).getChannelExternalId();
		}

		final String selectString = DbHelper.inClause(plansSize, "externalId");

		final SimpleArrayMap map = DbHelper.queryIdMap(context, ChannelColumns.CONTENT_URI, selectString, channelExternalIds);

		ContentValues[] values = new ContentValues[plansSize];
		for (int i = 0; i < plansSize; i++) {
			// The map value is null when no channel row has that external id, and it is passed on
			// to PlanMapper as is.
			values[i] = PlanMapper.toContentValues(plansList.get(i), (Long) map.get(channelExternalIds[i]));
		}

		final int result = resolver.bulkInsert(PlanColumns.PLANS_URI, values);

		final long stop = System.currentTimeMillis();
		// Logs the time between the caller's start value and the end of the bulk insert.
		TagLogger.error(TAG, " Plans DB: start [ms]: " + start + " stop [ms]: " + stop + " " + "insertingTime Plans [ms]: " + (stop - start));

		// This runs after the bulk insert so that the new plan rows already exist when recordings
		// are matched to them.
		updateRecordingPlanIds(context, resolver);

		return result;
	}

	/**
	 * Removes the stored plans missing in the given collection and the recordings pointing to them.
	 *
	 * @param context Context
	 * @param plans   Collection of relevant plans for the current user
	 * @return the plans of the collection that are not stored yet
	 */
	private Collection<Plan> filterStalePlans(Context context, ContentResolver resolver, Collection<Plan> plans) {

		// query complete plans id map
		final SimpleArrayMap<Long, Long> idMap = DbHelper.queryIdMap(context, PlanColumns.PLANS_URI);

		// remove configured plans from the map
		List<Plan> modifiedPlans = new ArrayList<>(plans);
		// The id map pairs each stored plan's external id with its row id. Removing a plan's
		// external id drops it from the result as already stored, so the map ends up holding only
		// stored plans absent from the given collection.
		for (Iterator<Plan> iterator = modifiedPlans.iterator(); iterator.hasNext(); ) {
			Plan plan = iterator.next();
			final Long deleted = idMap.remove(plan.getExternalId());

			if (deleted != null) {
				iterator.remove();
			}
		}

		// For example, stored external ids 1→10 and 2→20 with given plans 2 and 3 leave {1→10}:
		// row 10 and recordings with plan_id 10 are deleted, and plan 3 is returned.
		if (!idMap.isEmpty()) {
			// map has now only unassigned plans (old)
			final int plansToDelete = idMap.size();
			final String[] ids = new String[plansToDelete];

			for (int i = 0; i < plansToDelete; i++) {
				ids[i] = String.valueOf(idMap.valueAt(i));
			}

			final String where = DbHelper.inClause(plansToDelete, "_id");

			TagLogger.debug(TAG, "Filtered plans after update of plans: " + modifiedPlans + " ids to delete: " + Arrays.toString(ids));

			resolver.delete(PlanColumns.PLANS_URI, where, ids);
			// recordings to unassigned plans must also be deleted
			resolver.delete(RecordingColumns.CONTENT_URI, DbHelper.inClause(plansToDelete, "plan_id"), ids);
		}

		return modifiedPlans;
	}

	/**
	 * Assigns the plan ids to the recordings that only know the external id of their plan.
	 *
	 * @param context Context
	 */
	private void updateRecordingPlanIds(Context context, ContentResolver resolver) {

		// 1) get all stale recordings
		final String where = "plan_id IS NULL AND plan_external_id IS NOT NULL ";

		// These are recordings that have a plan external id but no plan row id yet.
		final Cursor recordingsWithWrongPlanIds = resolver.query(RecordingColumns.CONTENT_URI, new String[]{"_id", "plan_external_id"}, where, null, null);

		// With no such recordings, the cursor is closed and the plan id map is never queried.
		if (recordingsWithWrongPlanIds == null || recordingsWithWrongPlanIds.getCount() <= 0) {
			DbHelper.closeQuietly(recordingsWithWrongPlanIds);
			return;
		}

		// 2) query actual plans
		final SimpleArrayMap<Long, Long> plansMap = DbHelper.queryIdMap(context, PlanColumns.PLANS_URI);

		// 3) update all recordings found in 1) with plans from 2)
		final int recordingsStale = recordingsWithWrongPlanIds.getCount();
		final String[] recordingIds = new String[recordingsStale];
		final ContentValues[] cvs = new ContentValues[recordingsStale];

		for (int i = 0; recordingsWithWrongPlanIds.moveToNext(); i++) {
			// The map is looked up by plan external id. A plan not stored gives null, which goes
			// through DbHelper.positiveOrNull like any other value.
			final Long assignedPlanId = plansMap.get(recordingsWithWrongPlanIds.getLong(
					                                                                           recordingsWithWrongPlanIds.getColumnIndex(
							                                                                           "plan_external_id")));
			final long recordingId = recordingsWithWrongPlanIds.getLong(recordingsWithWrongPlanIds.getColumnIndex("_id"));

			// update recordings to fit user config
			cvs[i] = new ContentValues(1);
			cvs[i].put("plan_id", DbHelper.positiveOrNull(assignedPlanId));
			recordingIds[i] = Long.toString(recordingId);
		}

		// The update writes to the recordings table on the writable database directly, pairing
		// cvs[i] with recordingIds[i] through the _id=? clause.
		DbHelper.bulkUpdate(DatabaseHelper.getInstance().getWritableDatabase(), context, cvs, "recordings", "_id=?",
				recordingIds, new String[]{"plan_id"}, PlanColumns.PLAN_CHANNEL_RECORDINGS_URI);

		DbHelper.closeQuietly(recordingsWithWrongPlanIds);
	}
}
