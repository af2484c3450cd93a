package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The mini player of the main screens: the player view, its presenter, and the bridge between the
 * presenter and the hosting screen (Listener), which reaches the host through its router.
 */
public interface MiniPlayerContract {

    /**
     * A screen that can host the mini player.
     */
    interface Router extends unnamed.Router {
    }

    /**
     * The host screen as the bridge reaches it: its lifecycle listeners and busy checks.
     */
    interface View extends Router {
        void navigateFragment(unnamed.Mediator fragment, Class<? extends unnamed.Mediator> cls);

        void navigateScreen(MvpStatefulPresenter screen, Class<? extends MvpStatefulPresenter> cls);

        void registerListener(ActivityCreatedListener listener);

        void unregisterListener(ActivityCreatedListener listener);

        void addLoadable(@NonNull Loadable loadable);

        void removeLoadable(@NonNull Loadable loadable);
    }

    /**
     * A host screen with a drawer and back handling (the broadcast screens).
     */
    interface View2 extends Router {
        void attachMediator(unnamed.Mediator mediator, Class<? extends unnamed.Mediator> clazz);

        void attachPresenter(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> clazz);

        void registerComponentActivityCallbacks(ActivityCreatedListener callback);

        void unregisterComponentActivityCallbacks(ActivityCreatedListener callback);

        void registerBackPressListener(Loadable callback);

        void unregisterBackPressListener(Loadable callback);

        boolean isDrawerOpen();
    }

    /**
     * The bridge the mini player presenter talks to: opens the full player, closes the mini
     * player, and passes the lifecycle listeners and busy checks on to the host.
     */
    interface Listener extends unnamed.Mediator {
        void setNavigator(unnamed.Router router);

        void closeMiniPlayer();

        void playBroadcast(@NonNull Broadcast broadcast, int streamPosition, int streamType, long startTime);

        void registerListener(@NonNull ActivityCreatedListener listener);

        void unregisterListener(@NonNull ActivityCreatedListener listener);

        void addLoadable(@NonNull Loadable loadable);

        void removeLoadable(@NonNull Loadable loadable);
    }

    /**
     * The mini player view as its presenter drives it.
     */
    interface MiniPlayer extends MvpView {
        void bindPlayer(PlayerManager playerManager);

        void release();

        boolean isPlaying();

        boolean isReady();

        void clearPlayer();

        void showPlaying();

        void showPaused();

        void showBuffering();

        void setStreamTitle(String title);

        void setStopTimeOfAsset(@NonNull String time);

        void setStartTime(long startTime);

        void setProgressBasedOnTime(long start, long end);

        void setProgressPercentage(int value);

        void showChannelLogo(@NonNull String logoUrl);
    }

    /**
     * The presenter that plays a broadcast when the mini player asks for it (the bridge hands the
     * Listener's playBroadcast on to it); registered with the bridge under the BroadcastListView
     * token.
     */
    interface BroadcastPlayer<V extends MvpView, S extends MvpBaseState> extends ScreenPresenter<V, S> {
        void playBroadcast(@NonNull Broadcast broadcast, int streamPosition, int streamType, long startTime);
    }

    interface Presenter extends MvpLegacyPresenter<MiniPlayer>, Loadable {
        void setRouter(@NonNull unnamed.Mediator mediator);

        void openStream();

        void restorePlayback();

        boolean stopPlayback();

        boolean stopIfPlaying();
    }
}
