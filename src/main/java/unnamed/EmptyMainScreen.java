/*
 * Implements every MainRouter method as a no-op. Each void method has an empty body, the boolean
 * queries return false, the object queries return null, and getCurrentVisibleFragmentTag returns
 * an empty string. It keeps no state, so nothing attached, registered or requested through it is
 * ever stored, forwarded or answered, and the order of calls does not matter.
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

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.List;

public class EmptyMainScreen implements MainRouter {
    /**
     * Unlike MainScreenRouter, no field keeps the mediator and setRouter is never called on it, so
     * the mediator gets no router from here.
     */
    @Override
    public void attachMediator(Mediator mediator, Class<? extends Mediator> clazz) {

    }

    /**
     * The presenter is not registered with any mediator, so presenters attached here never become
     * reachable through this router.
     */
    @Override
    public void attachPresenter(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> clazz) {

    }

    /**
     * Does nothing, whereas in MainScreenRouter this same call registers the presenter.
     */
    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {

    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void seekTo(Long time) {

    }

    @Override
    public void closeMiniPlayer() {

    }

    /**
     * Activity callbacks are not stored, and neither are the listeners passed to registerListener,
     * so none is ever called and unregistering has nothing to remove.
     */
    @Override
    public void registerComponentActivityCallbacks(ActivityCreatedListener callback) {

    }

    @Override
    public void unregisterComponentActivityCallbacks(ActivityCreatedListener callback) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible, String dialogTag) {

    }

    /**
     * Reports the navigation drawer as closed. isFilterDrawerOpen and isFilterAttached do the same
     * for the filter drawer.
     */
    @Override
    public boolean isDrawerOpen() {
        return false;
    }

    @Override
    public void play(Broadcast broadcast, int position) {

    }

    @Override
    public void recordingDeletionSuccessfulFromBcd(Broadcast broadcast) {

    }

    @Override
    public boolean isFilterDrawerOpen() {
        return false;
    }

    @Override
    public void openSingleChannelGuide(@NonNull Channel channel, long startTime) {

    }

    /**
     * The error is swallowed: neither the throwable nor the usage flag is passed anywhere.
     */
    @Override
    public void onError(Throwable throwable, boolean isUsageError) {

    }

    @Override
    public void playOnTv(Broadcast broadcast) {

    }

    @Override
    public void lockNavigationDrawer(boolean isLocked) {

    }

    @Override
    public void closeBcd() {

    }

    @Override
    public void injectToolbar(Toolbar toolbar) {

    }

    @Override
    public void lockFilterDrawer(boolean isLocked) {

    }

    @Override
    public void controlPageSwiping(boolean isEnabled) {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {

    }

    @Override
    public void closeNavigationDrawer() {

    }

    @Override
    public void onFilterApplied(VoFilterDrawerBundle bundle, int type) {

    }

    @Override
    public void onFavoriteChannelAdded(Favorite favorite, Channel channel) {

    }

    @Override
    public void onFavoriteChannelRemoved(Favorite favorite, Channel channel) {

    }

    @Override
    public void selectDefaultMenuItem() {

    }

    @Override
    public boolean isFilterAttached() {
        return false;
    }

    /**
     * Returns null, so any caller that uses the tag must handle a missing value.
     */
    @Override
    public String getRecordingsPageTag() {
        return null;
    }

    @NonNull
    @Override
    public String getCurrentVisibleFragmentTag() {
        return "";
    }

    @Override
    public void resetFilterDrawer() {

    }

    @Nullable
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    /**
     * Back-press listeners are not kept, so they never receive a back press.
     */
    @Override
    public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {

    }

    @Override
    public void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener) {

    }

    /**
     * Network connection listeners are dropped, so they never hear of connection changes.
     */
    @Override
    public void addListener(NetworkConnectionHandler.ConnectionListener listener) {

    }

    @Override
    public void removeListener(NetworkConnectionHandler.ConnectionListener listener) {

    }

    /**
     * Every activity result is ignored, whatever its request and result codes.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void startExternalActivity(@NotNull Intent intent) {

    }

    @Override
    public void navigationMenuItemClick(int id) {

    }

    @Override
    public void lockDrawers(boolean lock) {

    }

    @Override
    public void setWindowBackground(@Nullable Drawable drawable) {

    }

    @Override
    public void sendReplayActivationModifiedEvent(String[] channelNames,
                                                  String[] broadcasterNames,
                                                  long status) {

    }

    @Override
    public void startStreamFromEpoch(long epoch) {

    }

    @Override
    public void changeTabsVisibility(int visibility) {

    }

    /**
     * The callback is never invoked, so a caller waiting on it for a VoVodStore gets no reply at
     * all, not even null.
     */
    @Override
    public void getVodStoreById(@NotNull String id,
                                @NotNull Function1<? super VoVodStore, Unit> callback) {

    }

    @Override
    public void setVodStores(@NotNull List<Favorite> stores) {

    }

    /**
     * Returns null, whereas MainScreenRouter returns the bundle from the filter drawer mediator.
     */
    @Override
    public Bundle getFilterBundle() {
        return null;
    }

    @Override
    public Favorite getFavoriteFromPreviewScreen() {
        return null;
    }

    /**
     * Returning false means no delete confirmation is ever asked for.
     */
    @Override
    public boolean isShowDeleteFavoriteDialog(Favorite subChannel) {
        return false;
    }

    /**
     * Returns false, whereas MainScreenRouter answers this from the favourites mediator's
     * preview-screen change state.
     */
    @Override
    public boolean isTablet3() {
        return false;
    }

    /**
     * Returns null, so callers get no other favourite to fall back to.
     */
    @Override
    public Favorite getFirstNotCurrent(Favorite subChannel) {
        return null;
    }

    @Override
    public void openFilterDrawer() {

    }

    @Override
    public void closeFilterDrawer() {

    }

    @Override
    public void startSingleChannelGuideSelectChannelActivity(long favId) {

    }

    @Override
    public void setMainMenuEnabled(boolean enabled) {

    }

    @Override
    public void replaceChannelLogoWithName(boolean replace) {

    }

    @Override
    public void setFullscreenViewId(int fullscreenViewId) {

    }

    @Override
    public void navigateFragment(Mediator fragment, Class<? extends Mediator> cls) {
    }

    @Override
    public void registerListener(ActivityCreatedListener listener) {
    }

    @Override
    public void unregisterListener(ActivityCreatedListener listener) {
    }

    /**
     * Loadables are neither tracked nor removed, because no collection holds them.
     */
    @Override
    public void addLoadable(@NonNull Loadable loadable) {
    }

    @Override
    public void removeLoadable(@NonNull Loadable loadable) {
    }
}
