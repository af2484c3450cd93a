package unnamed;

import android.app.LoaderManager;
import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Schedules the recording of one broadcast (ScheduleRecordingLoader: POST /pvr/schedule/{id}, then
 * the recordings table).
 */
public class ReplayLoader extends BroadcastActionLoader {

    public ReplayLoader(Context context, LoaderManager loaderManager, RecordingProgressHandler handler) {
        super(context, loaderManager, handler, 211);
    }

    @Override
    protected BaseAsyncLoader<?> createLoader(Context context, Broadcast broadcast) {
        return new ScheduleRecordingLoader(context, broadcast);
    }

    @Override
    protected void onSuccess(Broadcast broadcast) {
        handler.onScheduleSingleRecordingSuccess(broadcast);
    }

    @Override
    protected void onFailure(Exception exception, Broadcast broadcast) {
        handler.onScheduleSingleRecordingFailure(exception instanceof BroadcastExceptionWrapper
                ? (BroadcastExceptionWrapper) exception : new BroadcastExceptionWrapper(exception, broadcast));
    }
}
