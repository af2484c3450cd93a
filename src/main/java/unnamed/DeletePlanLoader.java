/*
 * Deletes one or more recording plans on the server, then removes the confirmed plans and their
 * recordings from the local database. The constructors reduce a single plan, a list, or a
 * broadcast's recording to a plan list plus an optional broadcast. deletePlans first makes sure
 * each plan has its recordings loaded. It then asks PvrService to delete each plan, collects the
 * plans the server reports as deleted, and deletes those rows locally. The broadcast is returned
 * on success or carried in a PlanExceptionWrapper, and a cancelled load still delivers it to
 * listeners.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.PvrService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;

public class DeletePlanLoader extends BaseAsyncLoader {
	private static final String TAG4 = TagLogger.makeTag(DeletePlanLoader.class);
	
	private final Broadcast broadcast;
	private final List<Plan> plans;
	
	public DeletePlanLoader(Context context, Plan plan) {
		this(context, Collections.singletonList(plan));
	}

    /**
     * Builds a Plan from the fields of the broadcast's recording, so a broadcast follows the same
     * path as any plan. The broadcast itself is kept as the result.
     */
    public DeletePlanLoader(Context context, Broadcast broadcast) {
        this(context, new Plan(
                broadcast.getRecording().getPlanId(),
                broadcast.getRecording().getPlanExternalId(),
                broadcast.getRecording().getTitle(),
                broadcast.getRecording().getChannelExternalId()
        ), broadcast);
    }

	/**
	 * No broadcast is kept here, so success returns null and a failure wrapper carries null.
	 */
	public DeletePlanLoader(Context context, List<Plan> plans) {
        this(context, plans, null);
    }

    private DeletePlanLoader(Context context, Plan plan, Broadcast broadcast) {
        this(context, Collections.singletonList(plan), broadcast);
    }

	private DeletePlanLoader(Context context, List<Plan> plans, Broadcast broadcast) {
		super(context);
		this.plans = plans;
        this.broadcast = broadcast;
	}

	@Override
	protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
		return deletePlans();
	}
	
	protected Broadcast deletePlans() throws SQLException, ApiException, PlanExceptionWrapper {
		PlanDao planDao = DaoManager.getDao(Plan.class);
		RecordingDao recordingDao = DaoManager.getDao(Recording.class);


		List<Plan> plansToDelete = new ArrayList<Plan>();
		List<Recording> recordingsToDelete = new ArrayList<Recording>();
		for (int i = 0; i < plans.size(); ++i) {
			Plan item = plans.get(i);
			// Recordings are loaded up front because, once the server confirms a plan is gone,
			// they are collected for local deletion.
			if (item.getPlanRecordings() == null || item.getPlanRecordings().isEmpty()) {
				item.setPlanRecordings(recordingDao.queryByPlanId(item.getId()));
			}
			TagLogger.debug(TAG4, " Recordings to delete from plan: " + item.getPlanRecordings());
		}

		// One try wraps the whole loop, so the first ApiException stops the remaining server
		// calls. Plans already confirmed are still deleted locally below.
		try {
			for (int i = 0; i < plans.size(); i++) {
				Plan item = plans.get(i);
				DeletedStatus result = PvrService.getInstance(getContext()).deletePlan(item.getExternalId(), false);
				if (result.isDeleted()) {
					recordingsToDelete.addAll(item.getPlanRecordings());
					plansToDelete.add(item);
				}
			}
		} catch (ApiException ex) {
			TagLogger.error(TAG4, "deletePlanLoader# " + ex.getMessage(), ex);
			exception = ex;
		}

		// This runs even after an API error, so local data matches what the server already
		// deleted.
		int plantToDeleteNumber = planDao.delete(plansToDelete);
		int recordingsToDeleteRow = recordingDao.delete(recordingsToDelete);
		TagLogger.error(TAG4, "plantToDeleteNumber: " + plantToDeleteNumber + " recordingsToDeleteRow: " + recordingsToDeleteRow);


		TagLogger.error(TAG4, "originalPlansToDelete: " + plans);
		TagLogger.error(TAG4, "plansToDelete: " + plansToDelete);
		TagLogger.error(TAG4, "recordingsToDelete: " + recordingsToDelete);

		// Only an API error whose direct cause is a Retrofit NETWORK error counts here; any other
		// API error leaves errorNetwork false.
		boolean errorNetwork = hasException() && isNetworkError((ApiException) exception);

		// Success needs at least one deleted plan and no network error. For example, two plans
		// where the first is confirmed and the second fails with a non-network API error still
		// return the broadcast.
		if (!errorNetwork && !plansToDelete.isEmpty()) {
			return broadcast;
		} else {
			if (!errorNetwork) {
				// When nothing was deleted and there was no network error, a plain Exception
				// replaces any stored non-network error.
				exception = new Exception();
			}
			throw new PlanExceptionWrapper(exception, broadcast);
		}
	}
	/**
	 * Looks only at the direct cause and returns true just for a RetrofitError of kind NETWORK.
	 */
	private boolean isNetworkError(ApiException ex) {
		Throwable cause = ex.getCause();
		if (cause instanceof RetrofitError) {
			RetrofitError error = (RetrofitError) cause;
			return error.getKind() == RetrofitError.Kind.NETWORK;
		}
		return false;
	}
	
	@Override
	public void onCanceled(@Nullable Object data) {
		deliverCanceled((Broadcast)data);
	}
	
	public void deliverCanceled(@Nullable Broadcast data) {
		super.onCanceled(data);
		// Deliver the results (if any) to any registered listeners.
		deliverResult(data);
	}
}
