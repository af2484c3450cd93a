/*
 * Schedules a single recording for a broadcast on the server and inserts the returned recording
 * locally. The broadcast is returned on success or wrapped in a BroadcastExceptionWrapper on
 * failure, and a cancelled load still delivers it to listeners.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.PvrService;

import java.sql.SQLException;

public class ScheduleRecordingLoader extends BaseAsyncLoader {

	private final Broadcast broadcast;
	
	public ScheduleRecordingLoader(Context context, Broadcast broadcast) {
		super(context);
		this.broadcast = broadcast;
	}

	@Override
	protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
		return scheduleRecording2();
	}
	
	protected Broadcast scheduleRecording2() throws SQLException, BroadcastExceptionWrapper {

        Recording recordingSaved = null;
		
		try {
			recordingSaved = (PvrService.getInstance(getContext()).scheduleRecording(broadcast.getExternalId()));
		} catch (ApiException ex) {
			exception = ex;
		}
		
		boolean error = hasException();
		
		// The local insert runs only when the call succeeded and returned a recording.
		if (!error && recordingSaved != null) {
			RecordingDao dao = DaoManager.getDao(Recording.class);
			dao.insert(recordingSaved);
			
			return broadcast;
		} else {
			if (!error) {
				// A null recording without an API error is reported with a plain Exception.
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
