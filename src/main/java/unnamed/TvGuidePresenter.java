package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

/**
 * The phone TV guide's presenter: the selected day and its 30-minute pages, the guide nodes sync,
 * the toolbar's favourite list selector, the more-popup actions and the recording events. The
 * guide's mediator attaches itself through {@link #attachView(ScreenRouter)}.
 */
public interface TvGuidePresenter extends ScreenPresenter<PlayerView, MvpBaseState>, GuideNodesSyncListener,
        ChannelToFavoriteOperationState, CreateNewFavoriteFromChannelPresenter, FetchRecordingResultReceiver.Listener,
        ProgressListener, MorePopupOperationsHandlerCommunicator {

    void attachView(ScreenRouter router);

    @Override
    default void setHost(ScreenRouter router) {
        attachView(router);
    }

    void onPageSelected(int position);

    void onPageScrolled(int position);

    void onDateSelected(long newStart);

    void onSaveState(Bundle outState);

    void onRestoreState(Bundle savedState);

    void onStartLoading();

    void onStopLoading();

    void onViewCreated(Bundle bundle);

    boolean isLoadingNow();

    void reloadPages();

    void onDataChanged(List<List<Broadcast>> broadcasts);

    void onNodeSyncRequested(long startMillis);

    void onGuideNodesSyncSucceeded();

    void onGuideNodesSyncFailed();

    @Override
    default void onLoadingSucceeded() {
        onGuideNodesSyncSucceeded();
    }

    @Override
    default void onLoadingFailed() {
        onGuideNodesSyncFailed();
    }

    boolean isDateToday();

    boolean isCurrentDayOrLater();

    void setScrollY(int dy);

    void scrollToSavedPosition();

    void setBackground(Drawable bg);

    int getScrollY();

    void setScale(float scale);

    void showProgress();

    void hideProgress();

    void runOnPages(Runnable listener, boolean delayEnabled, int periodMillis);

    void reloadFavorites();

    void onScrollTimeChanged(float dx, long time, int startMillis);

    void onScrollOffsetChanged(float dy, int width);

    void scrollToPosition(int position);

    void showBroadcastDetail(Broadcast broadcast);

    void onDataChanged();

    void onBroadcastClicked(View itemView, Broadcast broadcast, int status);

    void loadBroadcastPage(Broadcast data);

    void setProgressVisible(boolean visible);

    void onSearchResult(String filterId, long toMillis, boolean alarmsEnabled);

    void onFavoriteChanged(Favorite info, int category);

    void setEmptyState(boolean loading);

    void showError(Exception e);

    void onFavoriteAdded(Favorite info, Channel channel);

    void onRecordClicked(Broadcast broadcast);

    void onReminderClicked(Broadcast broadcast);

    void onBroadcastRemoved(Broadcast broadcast);

    void onRecordingStarted(Broadcast broadcast);

    void subscribeToRecordingEvents(boolean register);

    void setLoadingVisible(boolean visible);

    boolean isFavoriteEnabled();

    void onRecordingFailed(boolean success, Exception e);

    void onRecordingChanged(boolean removedRecording, int id);

    void reloadGuide();

    void onNotification(boolean available, String type);

    void onPageReady();

    int getPageCount();

    String getPageTitle(int position);

    void setCurrentPage(int position);

    int getCurrentPage();

    int getPageWidth();

    boolean isPageVisible();

    void attachToolbar(Toolbar toolbar);

    void registerEventBus();

    void attachConnectionListener();

    void unregisterListeners();

    void onRecordingContentChanged();

    void setForceToCurrentTime(boolean force);

    boolean isForceToCurrentTime();

    void setLoadingFlag(boolean loadingDone);

    boolean isLoadingFlag();

    /** The guide timer's tick at each full minute. */
    void onTick(long currentTimeMillis);

    /** True while the toolbar's favourite list selector must not open or close. */
    boolean isSelectorLocked();

    /** Opens or closes the toolbar's favourite list selector. */
    void toggleSelector();

    /** The user moved to another page. */
    void onPageChanged();

    @Override
    default void channelToFavoriteSucceeded(boolean result) {
        setEmptyState(result);
    }

    @Override
    default void channelToFavoriteFailed(Exception e) {
        showError(e);
    }

    @Override
    default void createNewFavorite(Favorite favorite, Channel channel) {
        onFavoriteAdded(favorite, channel);
    }

    /** The guide's drag handle moved: dy of the width it may travel. */
    @Override
    default void onProgress(float dy, int width) {
        onScrollOffsetChanged(dy, width);
    }

    /** The drag handle settles: animate to dx over time ms, from startMillis. */
    @Override
    default void onProgressDetailed(float dx, long time, int startMillis) {
        onScrollTimeChanged(dx, time, startMillis);
    }

    @Override
    default void showBroadcastData(Broadcast broadcast) {
        loadBroadcastPage(broadcast);
    }

    @Override
    default void showError() {
        showError(new Exception());
    }

    @Override
    default void onReplayActivated(String channelExtId, long playbackStartTimestamp, boolean isSeriesActivation) {
        onSearchResult(channelExtId, playbackStartTimestamp, isSeriesActivation);
    }

    @Override
    default void onRecordingScheduled(Broadcast broadcast) {
        onRecordingStarted(broadcast);
    }

    @Override
    default void onPlansScheduled(Broadcast broadcast) {
        onRecordingStarted(broadcast);
    }

    @Override
    default void onRecordingDeleted(Broadcast broadcast) {
        onBroadcastRemoved(broadcast);
    }

    @Override
    default void onPlanDeleted(Broadcast broadcast) {
        onBroadcastRemoved(broadcast);
    }

    @Override
    default void showProgress(boolean show) {
        setProgressVisible(show);
    }

    @Override
    default void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    @Override
    default void loadRecording() {
        onRecordingContentChanged();
    }
}
