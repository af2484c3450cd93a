/*
 * Implements the streaming view contract with methods that do nothing.
 * StreamingPresenterHub.bindControlsView binds it when the registered controls view is null, so
 * the hub can keep forwarding screen events without null checks. Every method returns at once and
 * ignores its arguments; the only value it produces is false from isPlaybackBlocked.
 */
package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Favorite;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import org.jetbrains.annotations.NotNull;

public class EmptyStreamingView extends MvpLegacyBasePresenter<StreamingContract.StreamingPresenterView> implements StreamingContract.StreamingViewContract {
    /**
     * The hub passes itself here right after binding; dropping it means this object never calls
     * back into the hub, so each forwarded event stops here instead of being relayed to the player
     * or bars.
     */
    @Override
    public void setMediator(final Mediator mediator) {
    }

    @Override
    public void showFavorite(@NonNull final Favorite favorite) {

    }

    @Override
    public void selectFavoriteList(final long favoriteListId) {
    }

    @Override
    public void setMuted(final boolean isMuted) {
    }

    /**
     * Message, error and message-resource calls all drop their text and finishActivity flag: no
     * dialog is shown and the activity is not finished, even when the hub passes true.
     */
    @Override
    public void showMessage(@NonNull final String message, final boolean finishActivity) {
    }

    @Override
    public void showError(@NonNull final String error, final boolean finishActivity) {
    }

    @Override
    public void onEnterBackground() {

    }

    @Override
    public void onLeaveBackground() {
    }

    @Override
    public void onBroadcastChanged(final Broadcast broadcast) {
    }

    @Override
    public void onTransactionStart() {
    }

    @Override
    public void onShowTrack() {

    }

    @Override
    public void showPlaybackControls() {

    }

    @Override
    public void showMessageRes(@StringRes final int messageRes, final boolean finishActivity) {
    }

    @Override
    public void onTransactionEnd() {
    }

    @Override
    public void setCastMode(final boolean castMode) {
    }

    @Override
    public void onPlayerResume() {
    }

    @Override
    public void showBroadcastDetail() {
    }

    @Override
    public void onReplay() {
    }

    @Override
    public void onScreenOff() {
    }

    @Override
    public void onStartRecording() {
    }

    @Override
    public void stopPlayback() {
        
    }

    @Override
    public void setPosition(long position) {
    }

    @Override
    public void onSeek(int left, int top, boolean reset) {

    }

    @Override
    public void setLoading(boolean streamHasBeenShown) {
    }

    /**
     * The play-next state and wrapper are dropped, so no play-next dialog appears.
     */
    @Override
    public void onStreamChanged(int state, @NotNull StreamBroadcastWrapper streamBroadcast) {

    }

    @Override
    public void setStreamType(int streamType) {
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onStopPlayback() {
    }

    @Override
    public void onResumeStream() {
    }

    @Override
    public void onHideBars() {
    }

    /**
     * The hub hands each tick to the bars presenter before calling this, so the bars keep updating
     * while tick-driven play-next handling does nothing.
     */
    @Override
    public void onActivityTick(int type, long time) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onStopRecordingFlow() {
    }

    @Override
    public void onPauseStream() {
    }

    @Override
    public void onBroadcastSelected(@NonNull final Broadcast broadcast) {

    }

    @Override
    public void playBroadcast(final Broadcast broadcast) {
    }

    @Override
    public void onStopRecording() {
    }

    /**
     * Reporting false means the hub's syncControls tells the top bar that playback is not blocked
     * whenever this object is bound.
     */
    @Override
    public boolean isPlaybackBlocked() {
        return false;
    }

    @Override
    public void showBroadcast(@NonNull final Broadcast broadcast) {

    }

    @Override
    public void showPaywall() {
    }

    @Override
    public void hideBarsTimer() {
    }

    @Override
    public void onRecordingStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void loadRecording() {
    }

    @Override
    public void closeBroadcastDetails() {
    }

    @Override
    public void toggleNowPlaying() {
    }

    @Override
    public void toggleQuickZapper() {
    }

    @Override
    public void showFavoritesDialog() {
    }
}
