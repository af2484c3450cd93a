package unnamed;

import android.support.v4.util.SimpleArrayMap;

import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * DAO for recordings keyed by Long row id. Besides the inherited operations it offers batch
 * lookups returning lists or maps keyed by recording id, and batch updates.
 */
public interface RecordingDao extends LegacyDao<Recording, Long> {

	/**
	 * Get the recordings with the given ids.
	 *
	 * @param ids The ids of the asset
	 * @return recordings with the given ids
	 */
	List<Recording> queryForIds(Long[] ids);

	/**
	 * Get the recording with the given id.
	 *
	 * @param id The id of the asset
	 * @return The asset object with the specified id, or <code>null</code> if no asset with this id
	 * exists in the database.
	 */
	Recording queryById(long id);


	/**
	 * Get the recording with the given id's.
	 * Mainly the provider assets.
	 *
	 * @param recordingId the id of the recording in the database
	 * @param assetId     the id of the asset, the recording is assigned to
	 * @return The recording for the asset
	 */
	Recording queryByKeys(long recordingId, long assetId);

	/**
	 * Get the recordings with the given ids.
	 *
	 * @return A list of recordings found in the database
	 */
	List<Recording> queryByIds(long[] recordingIds);

	/**
	 * Get all recordings with the state.
	 *
	 * @return A map of recordingIds and RecordingStates found in the database
	 */
	SimpleArrayMap<Long, Recording.RecordingState> queryStateMap();

	/**
	 * Get all recordings with the given plan id.
	 *
	 * @param planId The id of the plan the recordings is assigned to.
	 * @return List of recordings for the plan.
	 */
	List<Recording> queryByPlanId(long planId);

	/**
	 * Get all recordings with given ids as mapping id: recording
	 *
	 * @param ids The list of recordings ids to be fetched.
	 * @return The map with recordings.
	 */
	SimpleArrayMap<Long, Recording> queryMapByIdArray(long[] ids);

	/**
	 * Get all recordings with given ids as mapping id: recording
	 *
	 * @param ids The list of recordings ids to be fetched.
	 * @return The map with recordings.
	 */
	Map<Long, Recording> queryMapByIds(List<Long> ids);

	/**
	 * Variant taking the ids as strings; the result map is still keyed by Long.
	 */
	Map<Long, Recording> queryMapByStringIds(List<String> ids);

	/**
	 * Returns the ids as a primitive long array rather than a list.
	 */
	long[] queryAllIds();

	/**
	 * Get all recordings with given ids as mapping id: recording
	 *
	 * @param ids The list of recordings ids to be fetched.
	 * @return The map with recordings.
	 */
	Map<Long, Recording> queryMapByIdsInRange(List<Long> ids, long start, long limit);

	/**
	 * Insert a recording in a plan.
	 *
	 * @param recording The new recording that will be inserted into the database.
	 * @return the recording from the database
	 */
	@Nullable
	Recording insertAndReturn(Recording recording);

	/**
	 * Insert or update all.
	 *
	 * @param recordings list of assets that will be inserted or updated into the database or deleted
	 *                   depending if it has been enabled or disabled.
	 * @param ids        a list of ids that should be deleted
	 * @return The number of plans and recordings updated in the database.
	 */
	int updateWithIds(Collection<Recording> recordings, List<Long> ids);

	/**
	 * Update a recording in a plan.
	 *
	 * @param recording the recording that will be used to update an existing database item with.
	 * @return the recording from the database
	 */
	@Nullable
	Recording updateAndReturn(Recording recording);

	/**
	 * Delete the recording for a plan.
	 *
	 * @param ids ids of the recordings to be deleted
	 * @return The number of recordings updated in the database.
	 */
	int deleteByStringIds(String[] ids);

	/**
	 * Same signature as the inherited delete(Collection<T>) with T bound to Recording; redeclaring
	 * it adds no new contract.
	 */
	@Override
	int delete(Collection<Recording> data);

	/**
	 * Insert a recording for a plan.
	 *
	 * @param data the list of recordings will be inserted into the database.
	 * @return The number of recordings updated in the database.
	 */
	int updateAll(Collection<Recording> data);

	/**
	 * Delete all data.
	 *
	 * @return The number of recordings updated in the database.
	 */
	int clearAll();
}
