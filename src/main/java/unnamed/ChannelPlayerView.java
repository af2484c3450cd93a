/*
 * Implements TvGuidePresenter on a PlayerView presenter base in which every void method returns at
 * once and every query returns 0, false or null. No field is declared, so nothing passed in is
 * kept and setters have no effect on their matching getters. Callers see a guide with no pages, no
 * loading, no saved state and no selector lock.
 */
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

public class ChannelPlayerView extends MvpLegacyBasePresenter<PlayerView> implements TvGuidePresenter {

	@Override
	public void onDateSelected(long position) {

	}

	@Override
	public void onStartLoading() {

	}

	@Override
	public void onStopLoading() {

	}

	/**
	 * State is neither restored here nor written in onSaveState, so a Bundle round trip keeps
	 * nothing from this presenter.
	 */
	@Override
	public void onRestoreState(Bundle state) {

	}

	@Override
	public boolean isLoadingNow() {
		return false;
	}

	@Override
	public void reloadPages() {

	}

	/**
	 * Overloaded with the no-argument onDataChanged. Both ignore the change, including the
	 * broadcast lists passed here.
	 */
	@Override
	public void onDataChanged(List<List<Broadcast>> broadcasts) {

	}

	@Override
	public void onPageScrolled(int channelIndex) {

	}

	/**
	 * Stores nothing; getScrollY returns 0 whatever index was set.
	 */
	@Override
	public void setScrollY(int index) {

	}

	@Override
	public void onNodeSyncRequested(long timeOffset) {

	}

	/**
	 * Both date checks return false, so callers see a date that is neither today nor any later
	 * day.
	 */
	@Override
	public boolean isDateToday() {
		return false;
	}

	@Override
	public boolean isCurrentDayOrLater() {
		return false;
	}

	@Override
	public void setScale(float speed) {

	}

	@Override
	public void onGuideNodesSyncSucceeded() {

	}

	@Override
	public void onGuideNodesSyncFailed() {

	}

	/**
	 * The runnable is never run, whatever the values of live and runCount.
	 */
	@Override
	public void runOnPages(Runnable runnable, boolean live, int runCount) {

	}

	@Override
	public void scrollToSavedPosition() {

	}

	@Override
	public void onSaveState(Bundle outState) {

	}

	@Override
	public void onViewCreated(Bundle state) {

	}

	@Override
	public void scrollToPosition(int volume) {

	}

	@Override
	public void showProgress() {

	}

	@Override
	public void setBackground(@Nullable Drawable placeholder) {

	}

	@Override
	public int getScrollY() {
		return 0;
	}

	@Override
	public void onPageSelected(int mCurrentIndex) {

	}

	/**
	 * This and the detail and favorite calls below accept their arguments and drop them; no
	 * broadcast or view is retained.
	 */
	@Override
	public void onBroadcastClicked(@NonNull View viewsl, @NonNull Broadcast broadcast, int currentIndex) {

	}

	@Override
	public void showBroadcastDetail(Broadcast item) {

	}

	@Override
	public void onFavoriteChanged(@Nullable Favorite favorite, int channelId) {

	}

	@Override
	public void setProgressVisible(boolean visible) {

	}

	@Override
	public boolean isFavoriteEnabled() {
		return false;
	}

	@Override
	public void onRecordingFailed(boolean b, Exception e) {

	}

	@Override
	public void onRecordingChanged(boolean playing, int currentIndex) {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void onNotification(boolean visible, String messageRes) {

	}

	@Override
	public void reloadFavorites() {

	}

	/**
	 * Page queries report zero pages, a current page of 0 and a null title for any index.
	 */
	@Override
	public int getPageCount() {
		return 0;
	}

	@Override
	public String getPageTitle(int mCurrentIndex) {
		return null;
	}

	@Override
	public void setCurrentPage(int m) {

	}

	@Override
	public int getCurrentPage() {
		return 0;
	}

	@Override
	public int getPageWidth() {
		return 0;
	}

	@Override
	public boolean isPageVisible() {
		return false;
	}

	/**
	 * The router is not stored.
	 */
	@Override
	public void attachView(@NonNull ScreenRouter router) {

	}

	@Override
	public void onDataChanged() {

	}

	@Override
	public void reloadGuide() {

	}

	@Override
	public void onPageReady() {

	}

	@Override
	public void registerEventBus() {

	}

	@Override
	public void attachConnectionListener() {

	}

	@Override
	public void onScrollTimeChanged(float ratio, long maxPosition, int durationMs) {

	}

	@Override
	public void onScrollOffsetChanged(float ratio, int currentDuration) {

	}

	@Override
	public void setEmptyState(boolean enabled) {

	}

	@Override
	public void showError(@NotNull Exception e) {

	}

	@Override
	public void onFavoriteAdded(@NotNull Favorite favorite, @NotNull Channel channel) {

	}

	@Override
	public void attachToolbar(@NotNull Toolbar toolbar) {

	}

	@Override
	public void subscribeToRecordingEvents(boolean showing) {

	}

	@Override
	public void onSearchResult(@NotNull String url, long position, boolean autoPlay) {

	}

	@Override
	public void loadBroadcastPage(@NotNull Broadcast playbackBroadcast) {

	}

	@Override
	public void unregisterListeners() {

	}

	@Override
	public void onRecordingContentChanged() {

	}

	@Override
	public void setLoadingVisible(boolean interactive) {

	}

	@Override
	public void onRecordClicked(@NotNull Broadcast playbackBroadcast) {

	}

	@Override
	public void onReminderClicked(@NotNull Broadcast playbackBroadcast) {

	}

	@Override
	public void onRecordingStarted(@NotNull Broadcast currentBroadcast) {

	}

	@Override
	public void onBroadcastRemoved(@NotNull Broadcast playbackBroadcast) {

	}

	/**
	 * Paired with isForceToCurrentTime, which still returns false after
	 * setForceToCurrentTime(true).
	 */
	@Override
	public void setForceToCurrentTime(boolean visible) {

	}

	@Override
	public boolean isForceToCurrentTime() {
		return false;
	}

	/**
	 * The loading flag works the same way: isLoadingFlag stays false after any setLoadingFlag
	 * call.
	 */
	@Override
	public void setLoadingFlag(boolean highlighted) {

	}

	@Override
	public boolean isLoadingFlag() {
		return false;
	}

	/**
	 * Clock ticks are ignored, so nothing here updates as time passes.
	 */
	@Override
	public void onTick(long currentTimeMillis) {

	}

	/**
	 * Always returns false, and toggleSelector changes nothing, so the selector never reads as
	 * locked.
	 */
	@Override
	public boolean isSelectorLocked() {
		return false;
	}

	@Override
	public void toggleSelector() {

	}

	@Override
	public void onPageChanged() {

	}
}
