package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.lang.ref.WeakReference;

/**
 * Base of the broadcast details presenters: loads the broadcast of the panel's arguments
 * ("asset-id", through BroadcastLoader: the epg row, completed from GET /epg/{id} when it isn't
 * full) and shows it; keeps the source the panel was opened from ("source") as the mode. A message
 * 2 on the handler loads the broadcast again.
 */
public abstract class BaseBroadcastPresenter<V extends BroadcastDetailsView> implements DetailsPresenter {

    private static final String logTag = TagLogger.makeTag(BaseBroadcastPresenter.class);
    private static final int broadcastLoaderId = 210;
    private static final int reloadMessage = 2;

    protected final Context context;
    protected final LoaderManager loaderManager;
    protected final int mode;
    protected final Handler handler;
    protected Broadcast broadcast;

    private Bundle arguments;
    private WeakReference<V> viewRef;
    private Object state;

    private final LoaderManager.LoaderCallbacks<Broadcast> broadcastCallbacks = new LoaderManager.LoaderCallbacks<Broadcast>() {
        @Override
        public Loader<Broadcast> onCreateLoader(int id, Bundle args) {
            return new BroadcastLoader(context, args.getLong("asset-id", -1L));
        }

        @Override
        public void onLoadFinished(Loader<Broadcast> loader, Broadcast data) {
            BaseAsyncLoader<Broadcast> broadcastLoader = (BaseAsyncLoader<Broadcast>) loader;
            if (broadcastLoader.hasException()) {
                TagLogger.error(logTag, "onLoadFinished# " + broadcastLoader.getException().getMessage(), broadcastLoader.getException());
                onError(broadcastLoader.getException());
            } else if (data != null) {
                showBroadcast(data);
            }
        }

        @Override
        public void onLoaderReset(Loader<Broadcast> loader) {
        }
    };

    protected BaseBroadcastPresenter(Context context, Bundle arguments, LoaderManager loaderManager) {
        this.context = context;
        this.arguments = arguments;
        this.loaderManager = loaderManager;
        this.mode = arguments != null ? arguments.getInt("source") : 0;
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == reloadMessage) {
                    reload();
                    return true;
                }
                return false;
            }
        });
    }

    public abstract void onError(Exception e);

    public abstract boolean onActionSelected(int action);

    public abstract void loadRecording();

    @Override
    public void attachView(Object view, Object state) {
        this.state = state;
        attachView((V) view);
    }

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        handler.removeMessages(reloadMessage);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public Object getState() {
        return state;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * Keeps the broadcast and hands it to the panel.
     */
    public void showBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
        if (isViewAttached()) {
            getView().hideProgress(false);
            getView().setData(broadcast);
        }
    }

    @Override
    public void loadData(Bundle arguments) {
        this.arguments = arguments;
        if (isViewAttached()) {
            getView().showProgress();
        }
        loaderManager.initLoader(broadcastLoaderId, arguments, broadcastCallbacks);
    }

    /**
     * Back in front: the recording may have changed meanwhile.
     */
    @Override
    public void resume() {
        loadRecording();
    }

    @Override
    public void pause() {
        // Nothing runs only while the panel is in front.
    }

    @Override
    public void handleAction(int action) {
        onActionSelected(action);
    }

    /**
     * The panel's back (phone) or close (tablet) button does what the back key does.
     */
    @Override
    public void onBackClicked() {
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    private void reload() {
        if (arguments != null) {
            loaderManager.restartLoader(broadcastLoaderId, arguments, broadcastCallbacks);
        }
    }
}
