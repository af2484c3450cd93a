/*
 * Deletes recordings on the server one at a time and removes the ones the server confirms from the
 * local database. The broadcast constructor wraps the broadcast's single recording and keeps the
 * broadcast as the result; the list constructor leaves it null. A failure ends in a
 * RecordingExceptionWrapper that carries the error and the broadcast.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.PvrService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeleteRecordingLoader extends BaseAsyncLoader {
	
	private static final String TAG5 = TagLogger.makeTag(DeleteRecordingLoader.class);
	private final List<Recording> recordings;
    private final Broadcast broadcast;
	
	public DeleteRecordingLoader(Context context, Broadcast broadcast) {
		this(context, Collections.singletonList(broadcast.getRecording()), broadcast);
	}

	public DeleteRecordingLoader(Context context, List<Recording> recordings) {
        this(context, recordings, null);
	}

    private DeleteRecordingLoader(Context context, List<Recording> recordings, Broadcast broadcast) {
        super(context);
        this.recordings = recordings;
        this.broadcast = broadcast;
    }
	
	@Override
	protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
		return deleteRecordings();
	}
	
	protected Broadcast deleteRecordings() throws SQLException, RecordingExceptionWrapper {
		List<Recording> recordingsToDelete = new ArrayList<Recording>();
		
		RecordingDao recordingDao = DaoManager.getDao(Recording.class);
		
		final int itemsCount = recordings.size();
		for (int i = 0; i < itemsCount; ++i) {
			Recording recording = recordings.get(i);
			// Each recording has its own try, so one failed call does not stop the rest. exception
			// ends up holding the last ApiException.
			try {
				DeletedStatus result = PvrService.getInstance(getContext()).deleteRecording(recording.getExternalId());
				if (result.isDeleted()) {
					recordingsToDelete.add(recording);    			
				}
			} catch (ApiException ex) {
				TagLogger.error(TAG5, "deleteRecordingOnNetwork# " + ex.getMessage(), ex);
				exception = ex;
			}
		}
		
		recordingDao.delete(recordingsToDelete);

		// Any stored API error counts here except RECORDING_NOT_FOUND, for which shouldRetry
		// returns false.
		boolean errorNetwork = (hasException() && shouldRetry((ApiException)exception));
		
		// Three recordings where one call reports RECORDING_NOT_FOUND and two are deleted return
		// the broadcast. If all three fail that way, nothing is deleted and the wrapper carries a
		// plain Exception.
		if (!errorNetwork && !recordingsToDelete.isEmpty()) {
            return broadcast;
		} else {
			if (!errorNetwork) {
				exception = new Exception();
			}			
			throw new RecordingExceptionWrapper(exception, broadcast);
		}
	}

	private boolean shouldRetry(ApiException ex) {
		if ( ex != null && ex.getServerError()== ErrorCode.RECORDING_NOT_FOUND) {
			return false;
		}
		return true;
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
