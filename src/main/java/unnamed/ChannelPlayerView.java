package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

/**
 * Every override here has an empty body or returns a fixed value, so nothing passed to a setter is
 * kept or read back later.
 */
public class ChannelPlayerView extends MvpStatefulBasePresenter<PlayerView> implements TvGuidePresenter {

	@Override
	public void setPosition(long position) {

	}

	@Override
	public void release() {

	}

	@Override
	public void prepare() {

	}

	@Override
	public void restoreState(Bundle state) {

	}

	/**
	 * Always false, even after prepare, so callers waiting on preparation never see it complete
	 * here.
	 */
	@Override
	public boolean isPrepared() {
		return false;
	}

	@Override
	public void reset() {

	}

	@Override
	public void setBroadcasts(List<List<Broadcast>> broadcasts) {

	}

	@Override
	public void setChannelIndex(int channelIndex) {

	}

	@Override
	public void setSelectedIndex(int index) {

	}

	@Override
	public void setTimeOffset(long timeOffset) {

	}

	@Override
	public boolean isLive() {
		return false;
	}

	@Override
	public boolean isControlsVisible() {
		return false;
	}

	@Override
	public void setSpeed(float speed) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Ignores runnable, live and runCount, so the runnable is never run.
	 */
	@Override
	public void runDelayed(Runnable runnable, boolean live, int runCount) {

	}

	@Override
	public void onBufferingStart() {

	}

	@Override
	public void saveState(Bundle outState) {

	}

	@Override
	public void applyState(Bundle state) {

	}

	@Override
	public void setChannelNumber(int volume) {

	}

	@Override
	public void onAttach() {

	}

	@Override
	public void setPlaceholder(@Nullable Drawable placeholder) {

	}

	/**
	 * Always 0, so an index passed to setSelectedIndex or onPageSelected is not reflected here.
	 */
	@Override
	public int getCurrentIndex() {
		return 0;
	}

	@Override
	public void onPageSelected(int mCurrentIndex) {

	}

	@Override
	public void onBroadcastClicked(@NonNull View viewsl, @NonNull Broadcast broadcast, int currentIndex) {

	}

	@Override
	public void onBroadcastUpdated(Broadcast item) {

	}

	@Override
	public void onFavoriteChanged(@Nullable Favorite favorite, int channelId) {

	}

	@Override
	public void setFavoriteVisible(boolean visible) {

	}

	@Override
	public boolean isFavoriteShown() {
		return false;
	}

	@Override
	public void onPrepared(boolean b, Exception e) {

	}

	@Override
	public void setPlaying(boolean playing, int currentIndex) {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void setMessage(boolean visible, String messageRes) {

	}

	@Override
	public void onCompleted() {

	}

	@Override
	public int getVolume() {
		return 0;
	}

	/**
	 * Returns null for every index, so callers that display the title must handle null.
	 */
	@Override
	public String getTitle(int mCurrentIndex) {
		return null;
	}

	@Override
	public void onPlaybackPosition(int m) {

	}

	/**
	 * Duration and width are always 0, so anything dividing by them must guard against zero.
	 */
	@Override
	public int getDuration() {
		return 0;
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public boolean isEnded() {
		return false;
	}

	@Override
	public void attachRouter(@NonNull ScreenRouter router) {

	}

	@Override
	public void onHomeClick() {

	}

	@Override
	public void onDetach() {

	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void seekTo(float ratio, long maxPosition, int durationMs) {

	}

	@Override
	public void setProgressRatio(float ratio, int currentDuration) {

	}

	@Override
	public void setEnabled(boolean enabled) {

	}

	@Override
	public void onError(@NotNull Exception e) {

	}

	@Override
	public void onFavoriteChannel(@NotNull Favorite favorite, @NotNull Channel channel) {

	}

	@Override
	public void setToolbar(@NotNull Toolbar toolbar) {

	}

	@Override
	public void setShowing(boolean showing) {

	}

	@Override
	public void onStreamChanged(@NotNull String url, long position, boolean autoPlay) {

	}

	@Override
	public void onBroadcastReady(@NotNull Broadcast playbackBroadcast) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void setInteractive(boolean interactive) {

	}

	@Override
	public void onBroadcastPlay(@NotNull Broadcast playbackBroadcast) {

	}

	@Override
	public void onBroadcastEnd(@NotNull Broadcast playbackBroadcast) {

	}

	@Override
	public void onBroadcastPrepared(@NotNull Broadcast currentBroadcast) {

	}

	@Override
	public void onBroadcastRemoved(@NotNull Broadcast playbackBroadcast) {

	}

	@Override
	public void setVisible(boolean visible) {

	}

	@Override
	public boolean isSelected() {
		return false;
	}

	@Override
	public void setHighlighted(boolean highlighted) {

	}

	/**
	 * Always false, so callers never treat this as empty even though it holds no broadcasts.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

}
