/*
 * View contract for the main screen. It adds tab, toolbar, drawer, favorite, channel, connection,
 * loading, fullscreen and lifecycle calls to the broadcast-callback and mini-player view
 * contracts.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.List;

public interface MainView2 extends BroadcastCallback, MiniPlayerContract.View {

	/**
	 * May return null, so callers must check the result before using the action mode.
	 */
	@Nullable
	ActionMode startActionMode(ActionMode.Callback callback);

	void setSelectedTab(int live);

	void onActivityResult(int requestCode, int requestPlay, Intent data);

	void setChannelId(long channelId);

	void handleIntent(@NonNull Intent intent);

	void setBackground(@Nullable Drawable drawable);

	void setToolbar(Toolbar toolbar);

	void playChannel(@NotNull Channel originalChannel, long currentTimeMillis);

	void onFavoriteChannel(Favorite favorite, Channel channel);

	void openFilterDrawer(VoFilterDrawerBundle drawerBundle, int offset);

	void addConnectionListener(NetworkConnectionHandler.ConnectionListener broadcastsPresenter);

	@Override
	void addLoadable(@NonNull Loadable loadable);

	void setFavoriteId(Long favoriteId);

	/**
	 * The callback is a Kotlin Function1, so a Java implementation must return Unit.INSTANCE from
	 * invoke.
	 */
	void loadVodStore(@NonNull String id, @NonNull Function1<? super VoVodStore, Unit> callback);

	void setFavorites(@NonNull List<Favorite> favorites);

	void setLoading(boolean b);

	void setMessage(boolean visible, String message);

	void updateChannels(String[] currentData, String[] currentIndexedData, long l);

	boolean isFavorite(Favorite item);

	Favorite toggleFavorite(Favorite item);

	void setPageIndex(int i);

	void onFavoriteRemoved(Favorite favorite, Channel channel);

	void removeConnectionListener(NetworkConnectionHandler.ConnectionListener broadcastsPresenter);

	@Override
	void removeLoadable(@NonNull Loadable loadable);

	void setRefreshing(boolean refreshing);

	void hideKeyboard();

	void setTitleResource(int title);

	void setSwipeEnabled(boolean swipeEnabled);

	void setOffset(int pageIndex);

	void setFullscreen(boolean fullscreen);

	boolean isFullscreen();

	boolean isConnected();

	/**
	 * Returns a Bundle built by the view instead of filling one supplied by the caller.
	 */
	Bundle saveState();

	void showDrawer();

	String getTitle();

	void hideDrawer();

	void refresh();

	String getSubtitle();

	void showLoading();

	void hideLoading();

	void onResume();

	void onPause();

	Favorite getFavorite();

	boolean isEmpty();
}
