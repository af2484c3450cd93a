package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Channel;

import org.jetbrains.annotations.NotNull;

/**
 * Contract between {@link NowPlayingFragment} and its presenter.
 */
public interface StreamingNowPlayingContract {

    /**
     * Actions that {@link NowPlayingFragment} can take.
     */
    interface View extends NowPlayingView {

    }

    /**
     * For handling actions on {@link NowPlayingFragment}.
     */
    interface Presenter<V extends NowPlayingView> extends StreamingContract.DataReadyListener<StreamBroadcastWrapper>, MediatorPresenterBridge<V, MvpBaseState>, NowPlayingPresenter<V>, ScreenPresenter<V, MvpBaseState> {

        /**
         * Called when a channel in the now-playing list is tapped.
         */
        void onNowPlayingChannelClicked(@NotNull Channel channel);

        /**
         * Called with the fragment's root view once that view is created.
         */
        void resizeViewToFitBottomBar(@NotNull android.view.View mainView);

        /**
         * Called when recording content changes so the channel list can be reloaded.
         */
        void recordingContentChanged();
    }
}
