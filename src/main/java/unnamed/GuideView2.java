package unnamed;

import android.support.annotation.NonNull;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.List;

/**
 * The guide screen contract: a channel and broadcast grid with zoom, time range, scroll position,
 * favorites and search state.
 */
public interface GuideView2 extends ChannelToFavoriteMediator, NowPlayingChannelsFragment.ChannelListener {
	void addBroadcast(Broadcast broadcast);
	void setScrollPosition(int scrollPosition);
	void showBroadcast(Broadcast broadcast);
	/**
	 * Arguments go in this order: action, animate flag, delay.
	 */
	void postDelayed(Runnable action, boolean animate, int delay);
	void setRefreshing(boolean refreshing);
	void updateFavorite(Favorite favorite, Channel channel);
	void setNavigationEnabled(boolean navigationEnabled);
	void selectBroadcast(Broadcast broadcast);
	String getChannelName(int position);
	void setLoading(boolean isLoading, String loadingText);
	void selectChannel(@NonNull Channel channel);
	void setStartTime(long startTime);
	/**
	 * restoreState and saveState use the same Bundle that the Android lifecycle passes around.
	 */
	void restoreState(Bundle savedInstanceState);
	void saveState(Bundle outState);
	boolean isLoading();
	void setZoom(float zoom);
	void setRangeEnd(long rangeEnd);
	void scrollToChannel(String logicalChannelId, long startTime, boolean animate);
	/**
	 * Takes channelCount as a long, while setChannelCount takes an int.
	 */
	void setChannelData(String[] ids, String[] names, long channelCount);
	void navigateTo(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> presenterClass);
	int getSelectedPosition();
	void showError(Exception exception);
	void removeBroadcast(Broadcast broadcast);
	void clearSelection();
	void setSearchVisible(boolean showSearchMenuItem);
	void setZoomLevel(int zoomLevel);
	int getFirstVisible();
	void onStop();
	void onPause();
	int getScrollPosition();
	boolean hasFavorites();
	int getZoomLevel();
	boolean isSearching();
	void onResume();
	void setColumnWidth(int columnWidth);
	void setPosition(int position);
	void setRangeStart(long rangeStart);
	void setChannelCount(int channelCount);
	void setTimeOffset(int offset);
	void release();
	void setFavoritesOnly(boolean favoritesOnly);
	void setFirstVisible(int position);
	void setRowHeight(int rowHeight);
	void setTime(long time);
	void onBroadcastClick(@NonNull View v, @NonNull Broadcast broadcast, int broadcastPosition);
	/**
	 * Takes one list of broadcasts per entry of the outer list.
	 */
	void setBroadcasts(List<List<Broadcast>> broadcasts);

	/*
	 * The phone guide's mediator as TvGuidePresenter2 and BroadcastListPresenter reach it.
	 */
	boolean isReady();
	void scrollToTime(long millis);
	void refreshPages();
	void loadNodes(long startMillis);
	void scrollToY(int y);
	void setBackground(Drawable background);
	void setScale(float scale);
	void scrollToRow(int position);
	void showDetail(Broadcast broadcast);
	void searchResult(String filterId, long toMillis, boolean alarmsEnabled);
	void showFavorite(Favorite favorite, Channel channel);
	void recordBroadcast(Broadcast broadcast);
	void remindBroadcast(Broadcast broadcast);
	void showRecording(Broadcast broadcast);
	boolean isFavoriteEnabled();
	void reloadContent();
	void handleNotification(boolean available, String type);
	void onPageReady();
	int getPageCount();
	String getTitle(int position);
	void setPage(int position);
	int getCurrentPageIndex();
	int getPageWidthValue();
	boolean isPageVisibleValue();
	void attachToolbar(Toolbar toolbar);
	void addConnectionListener(NetworkConnectionHandler.ConnectionListener listener);
	void removeConnectionListener(NetworkConnectionHandler.ConnectionListener listener);
	void hideProgress();
	void showChannel(Channel channel);
	void toggleSelector();
	void onTimeElapsed(long time);
	void registerContract(MvpStatefulPresenter presenter, Class<?> contract);
	void setProgress(int value);
	Bundle getFilterBundle();
	boolean hasFilter();
	boolean isSyncing();
	void updateBroadcast(Broadcast broadcast);
	void handleBroadcastClick(View view, Broadcast broadcast, int position);
	void setInteractive(boolean interactive);
	int getCurrentPosition();
	// What the calendar (CalendarPresenter) and time-line (TimeLinePresenter) ask of the guide.
	void setTopPadding(int topPadding);
	void setHeight(int height);
	void resetView();
	void setDate(long millis);
	void setLoading(boolean isLoading);
	void setCalendarVisible(boolean visible);
	void setBusy(boolean busy);
	void selectBroadcast(int position);
	void scrollTimeLineTo(int centerX);
}
