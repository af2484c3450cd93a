package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's channels part: the screen itself (drawers, toolbar, tabs, mini player,
 * playback and the channel list), which MainScreenRouter passes most screen-wide requests to.
 */
public interface ChannelsContract {

    /**
     * Uses the full name because a bare Mediator here would mean this nested interface itself.
     */
    interface Mediator extends unnamed.Mediator, RouterMediatorBridge {
        void setPosition(int position);

        void refresh();

        void onFavoriteChannelAdded(Favorite favorite, Channel channel);

        void onFavoriteChannelRemoved(Favorite favorite, Channel channel);

        void openSingleChannelGuide(Channel channel, long timeStamp);

        void closeBcd();

        void injectToolbar(Toolbar toolbar);

        void onError(Throwable throwable, boolean isUsageError);

        void playOnTv(Broadcast broadcast);

        void lockNavigationDrawer(boolean isLocked);

        String getCurrentVisibleFragmentTag();

        ActionMode startActionMode(ActionMode.Callback callback);

        void startStreamFromEpoch(long epoch);

        void getVodStoreById(String storeId, Function1<? super VoVodStore, Unit> callback);

        void pullToRefresh();

        void setMiniPlayerVisibility(int visibility);

        void closeNavigationDrawer();

        void selectDefaultMenuItem();

        void lockFilterDrawer(boolean isLocked);

        void controlPageSwiping(boolean isEnabled);

        void closeFilterDrawer();

        void openFilterDrawer();

        void setWindowBackground(Drawable drawable);

        boolean isDrawerOpen();

        void play(Broadcast broadcast, int position);

        void recordingDeletionSuccessfulFromBcd(Broadcast broadcast);

        void registerComponentActivityCallbacks(ActivityCreatedListener activityCreatedListener);

        void addLoadable(Loadable loadable);

        void removeLoadable(Loadable loadable);

        void unregisterComponentActivityCallbacks(ActivityCreatedListener activityCreatedListener);

        void registerBackPressListener(BackPressedHandlingListener listener);

        void unregisterBackPressListener(BackPressedHandlingListener listener);

        void addListener(NetworkConnectionHandler.ConnectionListener listener);

        void removeListener(NetworkConnectionHandler.ConnectionListener listener);

        void startExternalActivity(Intent intent);

        void changeTabsVisibility(int visibility);

        void startSingleChannelGuideSelectChannelActivity(long favId);

        void setMainMenuEnabled(boolean enabled);

        void setFullscreenViewId(int fullscreenViewId);
    }
}
