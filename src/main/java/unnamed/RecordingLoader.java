package unnamed;

import android.app.LoaderManager;
import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Deletes the series plan of a broadcast's recording (DeletePlanLoader: DELETE /pvr/plans/{id},
 * then the plan's rows and recordings).
 */
public class RecordingLoader extends BroadcastActionLoader {

    public RecordingLoader(Context context, LoaderManager loaderManager, RecordingProgressHandler handler) {
        super(context, loaderManager, handler, 214);
    }

    @Override
    protected BaseAsyncLoader<?> createLoader(Context context, Broadcast broadcast) {
        return new DeletePlanLoader(context, broadcast);
    }

    @Override
    protected void onSuccess(Broadcast broadcast) {
        handler.onDeletePlanSuccess(broadcast);
    }

    @Override
    protected void onFailure(Exception exception, Broadcast broadcast) {
        handler.onDeletePlanFailure(exception instanceof PlanExceptionWrapper
                ? (PlanExceptionWrapper) exception : new PlanExceptionWrapper(exception, broadcast));
    }
}
