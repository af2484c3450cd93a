package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The player's top bar: the base types the live, VOD and sport-center top bars share, and the live
 * one (StreamingTopBarFragment, StreamingTopBarPresenter).
 */
public interface StreamingTopBarContract {

    /**
     * A top bar showing the data of its player (M) and the audio-language button.
     */
    interface BaseView<M> extends MvpView {
        void invalidateWithNewData(M data);

        void hideAudioBtn();

        void showAudioBtn();
    }

    /**
     * A top bar's presenter: its buttons' actions and the start of the video.
     */
    interface BasePresenter<V extends MvpView> extends MediatorPresenterBridge<V, MvpBaseState>, MvpLegacyPresenter<V>, ScreenPresenter<V, MvpBaseState> {
        void handleButtonClick(int action);

        void videoStarted();
    }

    /**
     * The live top bar: channel logo, titles, stream type and the recording button.
     */
    interface View extends BaseView<StreamingTopBarState> {
        void toggleRecordingSelected();

        void onStreamTypeChanged(boolean isDVR, int streamType);

        void toggleComplexView();

        void updateInfoText(boolean infoIsVisible);
    }

    interface Presenter extends BasePresenter<View>, StreamingContract.DataReadyListener<StreamBroadcastWrapper> {
        void loadAudioLanguages();

        void updateStreamState(boolean paused);

        void onPlaybackStateChanged(boolean isPlaying);

        void onLoadingFinished();

        void onRecordingChanged(@NotNull Broadcast broadcast);

        void onRecordingUpdated(@NotNull Broadcast broadcast);

        void onRestartRequested(@Nullable Broadcast broadcast);

        void onRestartFromBeginning(@Nullable Broadcast broadcast);

        void onOpenFullscreen();

        void onMarkerEvent(@NotNull BroadcastExceptionWrapper marker);

        void onMarkerEventDone(@NotNull BroadcastExceptionWrapper broadcast);

        void onBookmarkEvent(@NotNull RecordingExceptionWrapper bookmark);

        void onRestartEvent(@NotNull PlanExceptionWrapper recordPlan);

        void onBroadcastChanged(@NotNull Broadcast broadcast);
    }
}
