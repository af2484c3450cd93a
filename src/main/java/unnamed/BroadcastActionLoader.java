package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Runs one recording action on a broadcast (schedule or delete, of a recording or of a series plan)
 * in a loader of the screen's loader manager, and reports the outcome to the screen's
 * RecordingProgressHandler: the broadcast on success, or the loader's exception (the action's
 * exception wrapper) on failure. Each start runs the action anew.
 */
public abstract class BroadcastActionLoader implements LoaderManager.LoaderCallbacks<Object> {

    private final Context context;
    private final LoaderManager loaderManager;
    protected final RecordingProgressHandler handler;
    private final int loaderId;
    private Broadcast broadcast;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected BroadcastActionLoader(Context context, LoaderManager loaderManager,
                                    RecordingProgressHandler handler, int loaderId) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.handler = handler;
        this.loaderId = loaderId;
    }

    /**
     * Starts the action for the broadcast.
     */
    public void start(Broadcast broadcast) {
        this.broadcast = broadcast;
        loaderManager.restartLoader(loaderId, null, this);
    }

    protected abstract BaseAsyncLoader<?> createLoader(Context context, Broadcast broadcast);

    protected abstract void onSuccess(Broadcast broadcast);

    protected abstract void onFailure(Exception exception, Broadcast broadcast);

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return (Loader<Object>) (Loader<?>) createLoader(context, broadcast);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // Delivered once: the loader is dropped (after this callback returns) so a configuration
        // change does not report the same result again.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaderManager.destroyLoader(loaderId);
            }
        });
        BaseAsyncLoader<?> actionLoader = (BaseAsyncLoader<?>) loader;
        if (actionLoader.hasException()) {
            onFailure(actionLoader.getException(), broadcast);
        } else {
            onSuccess((Broadcast) data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
