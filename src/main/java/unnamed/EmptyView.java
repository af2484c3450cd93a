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

    @Override
    public void showLoading() {
    }

    /**
     * Reports enabled, so callers that check this before acting are not blocked by the placeholder
     * view.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onTypedEvent(MvpPresenter presenter, Class<? extends MvpPresenter> presenterClass) {
    }

    @Override
    public void onWrapperLoaded(@NonNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void onWrapperChanged(@NotNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void onFavoriteChanged(@NonNull Favorite favorite) {
    }

    @Override
    public void onError(@NonNull Throwable throwable, boolean fatal) {
    }

    @Override
    public void onStringFlag(@NonNull String text, boolean visible) {
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void onViewAttached(@NonNull View view) {
    }

    @Override
    public void showChannelInfo() {
    }

    @Override
    public void hideChannelInfo() {
    }

    @Override
    public void setPlaybackState(int state) {
    }

    @Override
    public void onWrapperUpdated(@NonNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void showReplayInfo() {
    }

    @Override
    public void hideReplayInfo() {
    }

    @Override
    public void showPlayNextDialog() {
    }

    @Override
    public void onProgressChanged(int progress, long position, long duration) {
    }

    @Override
    public void closePlayer() {
    }

    @Override
    public void setControlsVisible(boolean visible) {
    }

    @Override
    public void setVolume(int volume) {
    }

    @Override
    public void hideStreamError() {
    }

    @Override
    public void onResourceFlag(@StringRes int resource, boolean visible) {
    }

    @Override
    public void setStreamType(int streamType) {
    }

    @Override
    public void onWrapperSelected(@NonNull StreamBroadcastWrapper broadcastWrapper) {
    }

    @Override
    public void onBroadcastSelected(@NonNull Broadcast broadcast) {
    }

    @Override
    public void setFavoriteSelected(boolean selected) {
    }

    @Override
    public void showLiveIndicator() {
    }

    @Override
    public void hideLiveIndicator() {
    }

    @Override
    public void setRecordingAvailable(boolean available) {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void stopPlayback() {
    }

    @Override
    public void pausePlayback() {
    }

    @Override
    public void showControls() {
    }

    @Override
    public void showStreamError() {
    }

    @Override
    public void resumePlayback() {
    }

    @Override
    public void startPlayback() {
    }

    /**
     * Always position 0, because no player exists behind this view.
     */
    @Override
    public int getPlayerPosition() {
        return 0;
    }

    @Override
    public void showRecordingNotAvailable() {
    }

    /**
     * A new list on every call, so callers may change it without affecting later calls.
     */
    @NotNull
    @Override
    public List<String> getEmptyList() {
        return new ArrayList<>();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onBroadcastChanged(@NonNull Broadcast broadcast) {
    }
}
