package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen as its section mediators reach it (MainScreenRouter): the mediators register
 * here, and the screen-wide requests of one section are passed on to the mediator that serves them.
 */
public interface MainRouter extends Router, ScreenRouter, MiniPlayerContract.View {

    void attachMediator(Mediator mediator, Class<? extends Mediator> clazz);

    void attachPresenter(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> clazz);

    void setPosition(int position);

    void seekTo(Long time);

    void refresh();

    void onFragmentVisibilityChanged(boolean visible, String tag);

    boolean isFilterDrawerOpen();

    void onFilterApplied(VoFilterDrawerBundle filter, int dialogId);

    void onFavoriteChannelAdded(Favorite favorite, Channel channel);

    void onFavoriteChannelRemoved(Favorite favorite, Channel channel);

    void openSingleChannelGuide(Channel channel, long timeStamp);

    boolean isFilterAttached();

    Bundle getFilterBundle();

    void closeBcd();

    void injectToolbar(Toolbar toolbar);

    void onError(Throwable throwable, boolean isUsageError);

    void playOnTv(Broadcast broadcast);

    String getRecordingsPageTag();

    void lockNavigationDrawer(boolean isLocked);

    String getCurrentVisibleFragmentTag();

    void resetFilterDrawer();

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

    void closeMiniPlayer();

    void registerComponentActivityCallbacks(ActivityCreatedListener activityCreatedListener);

    void unregisterComponentActivityCallbacks(ActivityCreatedListener activityCreatedListener);

    void registerBackPressListener(BackPressedHandlingListener listener);

    void unregisterBackPressListener(BackPressedHandlingListener listener);

    void addListener(NetworkConnectionHandler.ConnectionListener listener);

    void removeListener(NetworkConnectionHandler.ConnectionListener listener);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void startExternalActivity(Intent intent);

    void navigationMenuItemClick(int id);

    void lockDrawers(boolean lock);

    void sendReplayActivationModifiedEvent(String[] channelNames, String[] broadcasterNames, long status);

    void changeTabsVisibility(int visibility);

    void startSingleChannelGuideSelectChannelActivity(long favId);

    void setMainMenuEnabled(boolean enabled);

    /**
     * @param replace true when the guides show channel names instead of logos
     */
    void replaceChannelLogoWithName(boolean replace);

    /**
     * The view that covers the whole screen while it shows (the screen's messages go over it).
     */
    void setFullscreenViewId(int fullscreenViewId);

    void setVodStores(List<Favorite> stores);

    Favorite getFavoriteFromPreviewScreen();

    boolean isShowDeleteFavoriteDialog(Favorite subChannel);

    boolean isTablet3();

    Favorite getFirstNotCurrent(Favorite subChannel);
}
