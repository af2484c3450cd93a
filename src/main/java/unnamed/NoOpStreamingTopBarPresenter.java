package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stands in for the top bar presenter while none is registered with the hub.
 */
public class NoOpStreamingTopBarPresenter extends MvpLegacyBasePresenter<StreamingTopBarContract.View>
        implements StreamingTopBarContract.Presenter {

    /**
     * Registered with the player's hub, which drives it through setMediator; no screen router.
     */
    @Override
    public void setHost(ScreenRouter router) {
    }

    @Override
    public void setMediator(Mediator mediator) {
    }

    @Override
    public void setData(@NotNull StreamBroadcastWrapper data) {
    }

    @Override
    public void handleButtonClick(int action) {
    }

    @Override
    public void videoStarted() {
    }

    @Override
    public void loadAudioLanguages() {
    }

    @Override
    public void updateStreamState(boolean paused) {
    }

    @Override
    public void onPlaybackStateChanged(boolean isPlaying) {
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void onRecordingChanged(@NotNull Broadcast broadcast) {
    }

    @Override
    public void onRecordingUpdated(@NotNull Broadcast broadcast) {
    }

    @Override
    public void onRestartRequested(@Nullable Broadcast broadcast) {
    }

    @Override
    public void onRestartFromBeginning(@Nullable Broadcast broadcast) {
    }

    @Override
    public void onOpenFullscreen() {
    }

    @Override
    public void onMarkerEvent(@NotNull BroadcastExceptionWrapper marker) {
    }

    @Override
    public void onMarkerEventDone(@NotNull BroadcastExceptionWrapper broadcast) {
    }

    @Override
    public void onBookmarkEvent(@NotNull RecordingExceptionWrapper bookmark) {
    }

    @Override
    public void onRestartEvent(@NotNull PlanExceptionWrapper recordPlan) {
    }

    @Override
    public void onBroadcastChanged(@NotNull Broadcast broadcast) {
    }
}
