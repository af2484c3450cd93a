/*
 * Schedules a recording plan for a broadcast on the server and stores the returned plan and its
 * recordings locally. The broadcast is the result on success and travels in a
 * BroadcastExceptionWrapper on failure. A cancelled load still delivers it to listeners.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.PvrService;

import java.sql.SQLException;

public class SchedulePlanLoader extends BaseAsyncLoader {

	private final Broadcast broadcast;
	
	public SchedulePlanLoader(Context context, Broadcast broadcast) {
		super(context);
		this.broadcast = broadcast;
	}

	@Override
	protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
		return schedulePlan2();
	}
	
	protected Broadcast schedulePlan2() throws SQLException, BroadcastExceptionWrapper {
		RecordingDao recordingDao = DaoManager.getDao(Recording.class);
		Plan planSaved = null;
		
		try {
			planSaved = PvrService.getInstance(getContext()).schedulePlan(broadcast.getExternalId(), true, true);
		} catch (ApiException ex) {
			exception = ex;
		}
		
		boolean error = hasException();
		
		// The local inserts run only after the server returned a plan, so a failed call writes
		// nothing.
		if (!error && planSaved != null) {
			PlanDao planDao = DaoManager.getDao(Plan.class);			
			planDao.insert(planSaved);
			recordingDao.insertAll(planSaved.getPlanRecordings());
			return broadcast;
		} else {
			if (!error) {
				// A null plan without an API error still counts as a failure and is reported with
				// a plain Exception.
				exception = new Exception();
			}
			throw new BroadcastExceptionWrapper(exception, broadcast);
		}
    }	
	
	@Override
	public void onCanceled(Object data) {
		deliverCanceled((Broadcast)data);
	}
	
	public void deliverCanceled(Broadcast data) {
		super.onCanceled(data);
		// Deliver the results (if any) to any registered listeners.
		deliverResult(data);
	}
}
