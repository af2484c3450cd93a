/*
 * Stands in as a StreamingView with no screen behind it. Every callback and command is accepted
 * and ignored, and the few query methods return fixed answers. It keeps no fields, so any number
 * of calls in any order leave it unchanged. Those fixed answers are: playback is blocked, the
 * selected audio description index is 0, and the list of audio descriptions is empty.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Favorite;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A no-op implementation of the StreamingView interface.
 */
public class EmptyView implements StreamingContract.StreamingView {

    /**
     * Ignores control sync requests, since there are no controls to update.
     */
    @Override
    public void syncControls() {
    }

    /**
     * Reports blocked on every call. A caller that tests this before starting playback will see
     * playback as refused.
     */
    @Override
    public boolean isPlaybackBlocked() {
        return true;
    }

    /**
     * Keeps no reference to the presenter or its class, so registering here holds nothing alive.
     */
    @Override
    public void registerPresenter(MvpStatefulPresenter presenter, Class presenterClass) {
    }

    /**
     * Stream callbacks such as this one, onStreamSwitched and onStreamStopped drop the wrapper
     * without reading it.
     */
    @Override
    public void onStreamReady(@NonNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void onStreamSwitched(@NotNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void showFavorite(@NonNull Favorite favorite) {
    }

    @Override
    public void showError(@NonNull Throwable throwable, boolean fatal) {
    }

    @Override
    public void showMessage(@NonNull String text, boolean visible) {
    }

    @Override
    public void onBarsHidden() {
    }

    @Override
    public void adjustBottomMargin(@NonNull View view) {
    }

    @Override
    public void onBarsShown() {
    }

    @Override
    public void releasePlayback() {
    }

    /**
     * The error state is ignored, and no retry or message follows from this view.
     */
    @Override
    public void onPlaybackError(int state) {
    }

    @Override
    public void bindStream(@NonNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void onReplay() {
    }

    @Override
    public void onResumeStream() {
    }

    @Override
    public void onPlayerPauseAction() {
    }

    /**
     * Progress ticks are discarded, so the position and duration values need not be valid here.
     */
    @Override
    public void onActivityTick(int progress, long position, long duration) {
    }

    /**
     * Nothing to release, as the view owns no resources.
     */
    @Override
    public void close() {
    }

    @Override
    public void setLoading(boolean visible) {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showMessageRes(@StringRes int resource, boolean visible) {
    }

    @Override
    public void setStreamType(int streamType) {
    }

    @Override
    public void onStreamStopped(@NonNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void showBroadcast(@NonNull Broadcast broadcast) {
    }

    @Override
    public void setCastMode(boolean selected) {
    }

    @Override
    public void onTransactionStart() {
    }

    @Override
    public void onTransactionEnd() {
    }

    @Override
    public void setFullscreen(boolean available) {
    }

    @Override
    public void onFavoriteChanged() {
    }

    @Override
    public void stopPlayback() {
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void showControls() {
    }

    @Override
    public void showPaywall() {
    }

    @Override
    public void onRecordingStart() {
    }

    @Override
    public void startPlayback() {
    }

    /**
     * Returns index 0 while getAudioDescriptions returns an empty list. A caller must check the
     * list size before indexing with this value.
     */
    @Override
    public int getSelectedAudioDescriptionIndex() {
        return 0;
    }

    @Override
    public void onScreenOff() {
    }

    /**
     * Builds a new empty ArrayList on each call, so a caller may modify the returned list without
     * affecting later results.
     */
    @NotNull
    @Override
    public List<String> getAudioDescriptions() {
        return new ArrayList<>();
    }

    @Override
    public void setMuted(boolean visible) {
    }

    @Override
    public void hideBarsTimer() {
    }

    @Override
    public void onBroadcastChanged(@NonNull Broadcast broadcast) {
    }

    @Override
    public void onLeaveBackground() {
    }

    @Override
    public void onDetailsVisibilityChanged() {
    }

    @Override
    public void changeVolume(boolean up) {
    }

    @Override
    public void rewind(boolean rewind) {
    }

    @Override
    public void changeAudioLanguage(int newValue) {
    }

    @Override
    public void restartStream() {
    }

    @Override
    public void togglePlayback() {
    }

    @Override
    public void minimize() {
    }

    @Override
    public void openFullscreen() {
    }

    @Override
    public void showIndicator(int iconRes, boolean visible) {
    }

    @Override
    public void updateWrapper(@NotNull StreamBroadcastWrapper wrapper) {
    }

    @Override
    public void onNowPlayingClicked() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onPlayerBusy() {
    }

    @Override
    public void onFavoriteClicked() {
    }

    @Override
    public void onQuickZapperClicked() {
    }

    /**
     * Seek requests are dropped, as the view tracks no playback position.
     */
    @Override
    public void seekTo(int positionSeconds) {
    }

    @Override
    public void onBottomBarVisibilityChanged(boolean visible) {
    }
}
