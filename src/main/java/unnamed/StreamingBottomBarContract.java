package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The player's bottom bar: the seek bar and the buttons (play/pause, restart, play on TV, quick
 * zapper, favourites, now playing, minimize). The base types are what the live, VOD and
 * sport-center bottom bars share (BaseStreamingBottomBarFragment).
 */
public interface StreamingBottomBarContract {

    interface BaseView extends MvpView {
        void setProgress2(int progress);

        void setSecondaryProgress2(int progress);

        void initSeekBarWithProgress(int maxProgress, int secondaryProgress, int playServiceId, int productType);

        void enableShowTextInSeekBarPopup(boolean enable);

        void updateSeekBarPopupText(CharSequence text);

        void setPlayPauseBtnVisibility(boolean visible);

        void setPlayPauseBtnState(boolean state);

        void animatePlayPauseToPauseState();

        void animatePlayPauseToPlayState();

        void setPlayToTvBtnVisibility(boolean visible);

        void setQuickZapperBtnVisibility(boolean visible);

        void setRestartBtnVisibility(boolean visible);

        void setFavoritesBtnVisibility(boolean visible);

        void setNowPlayingBtnVisibility(boolean visible);

        void setMinimizeBtnVisibility(boolean visible);

        void resetBtnContainerVisibility();
    }

    /**
     * A bottom bar's presenter: the button codes and the player's position ticks.
     */
    interface BasePresenter<V extends MvpView> extends MediatorPresenterBridge<V, MvpBaseState>, MvpLegacyPresenter<V>, ScreenPresenter<V, MvpBaseState> {
        void handleButtonClick(int action);

        void onTime(int sec, long leftPos, long rightPos);
    }

    /**
     * The live bottom bar.
     */
    interface View extends BaseView {
        void updateSeekPopup(int progress, Broadcast broadcast);

        void setSeekPosition(int position);

        void setPlayingState(boolean playing);

        /**
         * Previous and next show only when there is a broadcast for them to play.
         */
        void setNeighbourBtnsVisibility(boolean previousVisible, boolean nextVisible);
    }

    interface Presenter extends BasePresenter<View>, StreamingContract.DataReadyListener<StreamBroadcastWrapper> {
        void bind(Object stream);

        void onViewStarted();

        void onViewStopped();

        void onViewResumed();

        void onSeekPreview(int previewProgress);

        void onSeekCompleted(int timeInSeconds);

        void updateProgressBounds(int progressTimeInSeconds, int endTime);

        void onPlaybackStarted();

        void onPlaybackStopped();

        void onBottomBarVisibilityChanged(boolean isVisible);

        boolean isWithinLimit(int progressTimeInSeconds, int endTime);
    }
}
