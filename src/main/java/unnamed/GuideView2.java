/*
 * Declares the operations a TV guide host offers, on top of a channel-to-favorite mediator and the
 * channel listener of NowPlayingChannelsFragment. They cover scrolling by position, row, time and
 * offset; paging; busy and loading states; broadcast, recording, reminder and channel actions;
 * saved state; network listeners; filters and the date. The interface sets no call order, and both
 * parent types' methods also belong to it.
 */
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
 * The phone TV guide's mediator (TvGuideMediatorImpl): the guide's presenter, its 30-minute pages,
 * the calendar and the time-line reach each other and the main screen through it.
 */
public interface GuideView2 extends ChannelToFavoriteMediator, NowPlayingChannelsFragment.ChannelListener {
	void recordBroadcast(Broadcast broadcast);
	void scrollToY(int scrollPosition);
	void showDetail(Broadcast broadcast);
	void postDelayed(Runnable action, boolean animate, int delay);
	void setBusy(boolean refreshing);
	void showFavorite(Favorite favorite, Channel channel);
	void setInteractive(boolean navigationEnabled);
	void showRecording(Broadcast broadcast);
	String getTitle(int position);
	void handleNotification(boolean isLoading, String loadingText);
	void showChannel(@NonNull Channel channel);
	void setStartTime(long startTime);
	/**
	 * restoreState and saveState take an Android Bundle, the platform's container for instance
	 * state across recreation.
	 */
	void restoreState(Bundle savedInstanceState);
	void saveState(Bundle outState);
	boolean isSyncing();
	void setScale(float zoom);
	void scrollToTime(long rangeEnd);
	void searchResult(String logicalChannelId, long startTime, boolean animate);
	/**
	 * Takes channelCount as a long, while setProgress takes an int.
	 */
	void setChannelData(String[] ids, String[] names, long channelCount);
	/**
	 * Takes an unbounded Class, unlike ScreenRouter.navigateScreen, which limits the screen to
	 * MvpStatefulPresenter subtypes.
	 */
	void registerContract(MvpStatefulPresenter presenter, Class<?> presenterClass);
	int getPageWidthValue();
	void showError(Exception exception);
	void updateBroadcast(Broadcast broadcast);
	void hideProgress();
	void setCalendarVisible(boolean showSearchMenuItem);
	void scrollToRow(int zoomLevel);
	int getCurrentPageIndex();
	void reloadContent();
	void onPageReady();
	int getCurrentPosition();
	boolean isFavoriteEnabled();
	int getPageCount();
	boolean isPageVisibleValue();
	void refreshPages();
	void setTopPadding(int columnWidth);
	void setPosition(int position);
	void loadNodes(long rangeStart);
	void setProgress(int channelCount);
	void scrollTimeLineTo(int offset);
	void resetView();
	void setLoading(boolean favoritesOnly);
	void setPage(int position);
	void setHeight(int rowHeight);
	void onTimeElapsed(long time);
	void handleBroadcastClick(@NonNull View v, @NonNull Broadcast broadcast, int broadcastPosition);
	void setBroadcasts(List<List<Broadcast>> broadcasts);

	/*
	 * The phone guide's mediator as TvGuidePresenter2, BroadcastListPresenter, CalendarPresenter and TimeLinePresenter reach it.
	 */
	boolean isReady();
	void setBackground(Drawable background);
	void remindBroadcast(Broadcast broadcast);
	void attachToolbar(Toolbar toolbar);
	/**
	 * Network connection listeners are added and removed in pairs.
	 */
	void addConnectionListener(NetworkConnectionHandler.ConnectionListener listener);
	void removeConnectionListener(NetworkConnectionHandler.ConnectionListener listener);
	void toggleSelector();
	Bundle getFilterBundle();
	boolean hasFilter();
	void setDate(long millis);
	void selectBroadcast(int position);
}
