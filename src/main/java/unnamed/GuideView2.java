package unnamed;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

/**
 * The guide screen contract: a channel and broadcast grid with zoom, time range, scroll position,
 * favorites and search state.
 */
public interface GuideView2 extends ChannelToFavoriteMediator, ChannelListener {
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
	void navigateTo(MvpPresenter presenter, Class<? extends MvpPresenter> presenterClass);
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
}
