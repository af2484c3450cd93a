/*
 * Forwards plan, recording, quota and storage operations to the PvrService instance obtained from
 * the stored Context on every call. Apart from the context nothing is kept, so calls have no
 * required order, and each ApiException from PvrService reaches the caller unchanged. Most methods
 * return the service's object directly, ensureStorage returns nothing, and the two archive methods
 * return the service's boolean.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Quota;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.PvrService;

import java.util.List;

public final class PvrNetworkServiceProviderImpl implements PvrNetworkServiceProvider {

	private final Context context;

	public PvrNetworkServiceProviderImpl(@NonNull final Context context) {
		super();
		this.context = context;
	}

	@NonNull
	@Override
	public List<Plan> getPlans(boolean isEnrichedWithEPG, boolean isRecordingSeries) throws ApiException {
		final List<Plan> plans = PvrService.getInstance(context).getPlans(
				isEnrichedWithEPG, isRecordingSeries
		);
		return plans;
	}

	@NonNull
	@Override
	public Quota getQuota() throws ApiException {
		final Quota quota = PvrService.getInstance(context).getQuota();
		return quota;
	}

	@NonNull
	@Override
	public List<Recording> getRecordings(boolean isEnrichedWithEPG, @NonNull SortingType sortingType, @NonNull States states, int limit) throws ApiException {
		// sortingType and states are turned into their getType() and getState() values before the
		// call. Both must therefore be non-null, or a NullPointerException is thrown before
		// PvrService is reached.
		final List<Recording> recordings = PvrService.getInstance(context).getRecordings(
				isEnrichedWithEPG, sortingType.getType(), states.getState(), limit
		);
		return recordings;
	}

	@Override
	public void ensureStorage(int expectedStorageMinutes) throws ApiException {
		// Nothing is returned, so the caller sees no result beyond whether an exception is thrown.
		PvrService.getInstance(context).ensureStorage(
				expectedStorageMinutes
		);
	}

	@NonNull
	@Override
	public Plan getPlan(long planId, boolean isEnrichedWithEPG) throws ApiException {
		final Plan plan = PvrService.getInstance(context).getPlan(
				planId, isEnrichedWithEPG
		);
		return plan;
	}

	@NonNull
	@Override
	public DeletedStatus deletePlan(long planId, boolean userWarned) throws ApiException {
		// userWarned is passed straight to PvrService, as in schedulePlan and archivePlans, and
		// nothing here checks or sets it.
		final DeletedStatus deletedStatus = PvrService.getInstance(context).deletePlan(
				planId, userWarned
		);
		return deletedStatus;
	}

	@NonNull
	@Override
	public Recording getRecording(long recordingId) throws ApiException {
		final Recording recording = PvrService.getInstance(context).getRecording(
				recordingId
		);
		return recording;
	}

	@NonNull
	@Override
	public DeletedStatus deleteRecording(long recordingId) throws ApiException {
		final DeletedStatus deletedStatus = PvrService.getInstance(context).deleteRecording(
				recordingId
		);
		return deletedStatus;
	}

	@NonNull
	@Override
	public Recording scheduleRecording(long broadcastId) throws ApiException {
		final Recording recording = PvrService.getInstance(context).scheduleRecording(
				broadcastId
		);
		return recording;
	}

	@NonNull
	@Override
	public Plan schedulePlan(long channelId, boolean isFullPlan, boolean userWarned) throws ApiException {
		final Plan plan = PvrService.getInstance(context).schedulePlan(
				channelId,
				isFullPlan, userWarned
		);
		return plan;
	}

	@Override
	public boolean archivePlans(long broadcastId, boolean userWarned) throws ApiException {
		// The boolean from PvrService is returned as is, with no DeletedStatus wrapper like the
		// one deletePlan returns.
		return PvrService.getInstance(context).archivePlans(broadcastId, userWarned);
	}

	@Override
	public boolean archiveRecording(long recordingId, boolean isArchived) throws ApiException {
		return PvrService.getInstance(context).archiveRecording(recordingId, isArchived);
	}
}
