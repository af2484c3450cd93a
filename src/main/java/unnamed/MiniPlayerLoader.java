package unnamed;

import android.app.LoaderManager;
import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Schedules the recording of a broadcast's series (SchedulePlanLoader: POST
 * /pvr/schedule/plan/{id}, then the plans and recordings tables).
 */
public class MiniPlayerLoader extends BroadcastActionLoader {

    public MiniPlayerLoader(Context context, LoaderManager loaderManager, RecordingProgressHandler handler) {
        super(context, loaderManager, handler, 212);
    }

    @Override
    protected BaseAsyncLoader<?> createLoader(Context context, Broadcast broadcast) {
        return new SchedulePlanLoader(context, broadcast);
    }

    @Override
    protected void onSuccess(Broadcast broadcast) {
        handler.onSchedulePlansSuccess(broadcast);
    }

    @Override
    protected void onFailure(Exception exception, Broadcast broadcast) {
        handler.onSchedulePlansFailure(exception instanceof BroadcastExceptionWrapper
                ? (BroadcastExceptionWrapper) exception : new BroadcastExceptionWrapper(exception, broadcast));
    }
}
