package unnamed;

import android.support.annotation.NonNull;

/**
 * Drives a list's loading for the how-to-watch flow: the first load, a re-show of restored data,
 * and a normal load later; while registered it reloads when the how-to-watch data changes (e.g.
 * after an event was rented).
 */
public final class HowToWatchHelperImpl implements HowToWatchContract.Helper {
    private final ContentObserverPlatformWrapper observer;
    private final HowToWatchContract.Callback callback;
    private HowToWatchContract.LoadingState loadingState = HowToWatchContract.LoadingState.INIT;
    private boolean registered;

    public HowToWatchHelperImpl(@NonNull ContentObserverPlatformWrapper observer, @NonNull HowToWatchContract.Callback callback) {
        this.observer = observer;
        this.callback = callback;
    }

    /** The next load is a first load again. */
    @Override
    public void forceReload() {
        loadingState = HowToWatchContract.LoadingState.INIT;
    }

    @NonNull
    @Override
    public HowToWatchContract.State getHowToWatchState() {
        return new HowToWatchState(loadingState);
    }

    @Override
    public void loadData() {
        HowToWatchContract.LoadingState state = loadingState;
        loadingState = HowToWatchContract.LoadingState.DEFAULT;
        switch (state) {
            case INIT:
                callback.onInit();
                break;
            case RELOAD:
                callback.onReload();
                break;
            default:
                callback.onDefault();
                break;
        }
    }

    /** Starts watching the how-to-watch data and loads. */
    @Override
    public void registerForUpdates() {
        if (!registered) {
            registered = true;
            observer.registerObserver(AppConstants.HOW_TO_WATCH_URI, this);
        }
        loadData();
    }

    /** Restored data that was loaded before is shown again without a new request. */
    @Override
    public void restoreState(@NonNull HowToWatchContract.State state) {
        loadingState = state.getLoadingState() == HowToWatchContract.LoadingState.INIT
                ? HowToWatchContract.LoadingState.INIT : HowToWatchContract.LoadingState.RELOAD;
    }

    @Override
    public void unregisterFromUpdates() {
        if (registered) {
            registered = false;
            observer.unregisterObserver(AppConstants.HOW_TO_WATCH_URI, this);
        }
    }

    @Override
    public void update(Observer o, Object arg) {
        loadData();
    }
}
