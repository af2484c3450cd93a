package unnamed;

import android.app.LoaderManager;
import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Deletes the recording of one broadcast (DeleteRecordingLoader: DELETE /pvr/recordings/{id}, then
 * the recordings table).
 */
public class SingleRecordingDeleteLoader extends BroadcastActionLoader {

    public SingleRecordingDeleteLoader(Context context, LoaderManager loaderManager, RecordingProgressHandler handler) {
        super(context, loaderManager, handler, 213);
    }

    @Override
    protected BaseAsyncLoader<?> createLoader(Context context, Broadcast broadcast) {
        return new DeleteRecordingLoader(context, broadcast);
    }

    @Override
    protected void onSuccess(Broadcast broadcast) {
        handler.onDeleteRecordingSuccess(broadcast);
    }

    @Override
    protected void onFailure(Exception exception, Broadcast broadcast) {
        handler.onDeleteRecordingFailure(exception instanceof RecordingExceptionWrapper
                ? (RecordingExceptionWrapper) exception : new RecordingExceptionWrapper(exception, broadcast));
    }
}
