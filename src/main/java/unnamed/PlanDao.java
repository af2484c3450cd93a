package unnamed;

import com.alrimex.ch.tv.android.model.Plan;

import java.util.Collection;
import java.util.List;

/**
 * DAO for plans keyed by their Long row id. Channel ids arrive as strings because the
 * implementation passes them straight through as selection arguments.
 */
public interface PlanDao extends LegacyDao<Plan, Long> {

	/**
	 * Get the plans with the given ids.
	 *
	 * @param ids The ids of the plans
	 * @return plans with the given ids
	 */
	List<Plan> queryForIds(Long[] ids);

	/**
	 * Insert the plans that are not stored yet.
	 * Stored plans missing in the collection are removed
	 *
	 * @param plans the list of plans that should be in the database.
	 * @return The number of new plans.
	 */
	int updateAll(Collection<Plan> plans);

	/**
	 * Insert a plan in a channel.
	 *
	 * @param plan      the new plan that will be inserted into the database.
	 * @param channelId The _id of the channel in Android assigned to the specified plan
	 * @return The row id of the inserted plan.
	 */
	long insertForChannel(Plan plan, long channelId);

	/**
	 * Delete the plans of channels.
	 *
	 * @param channelIds ids of the channels.
	 * @return The number of plans deleted from the database.
	 */
	int deleteByChannelIds(String[] channelIds);

	/**
	 * Delete all plans from the database.
	 *
	 * @return the number of rows deleted from the database.
	 */
	int clearAll();
}
