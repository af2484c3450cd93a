/*
 * Connects the main screen's sections. attachMediator stores each section mediator in its own
 * field, chosen by an exact match on the class key, and gives the mediator this router through
 * setRouter (setNavigator for the mini player listener). attachPresenter then forwards a presenter
 * to whichever stored mediator owns its class key. The owning mediator must therefore be attached
 * first; otherwise its field is null and the call throws NullPointerException. Most other
 * MainRouter calls delegate to the channels mediator, while filter, recordings, favourites,
 * player, mini player and single channel guide calls go to their own mediators.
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

public class MainScreenRouter implements MainRouter {

    /**
     * Log tag used by the debug line in onFilterApplied.
     */
    private static final String TAG = TagLogger.makeTag(MainScreenRouter.class);

    /**
     * Each mediator field stays null until attachMediator receives its class key. Field names do
     * not follow the types they hold: for example, filterPresenter holds the RecordingsMediator
     * and settingsPresenter the MainFilterDrawerMediator. The bind methods below show which type
     * each field takes.
     */
    private TvGuideMediator mainPresenter;
    private ChannelsContract.Mediator channelPresenter;
    private EpgMediator guidePresenter;
    private RemoteMainMediator searchPresenter;
    private RecordingsMediator filterPresenter;
    private MainBcdMediator vodPresenter;
    private MiniPlayerContract.Listener favoritePresenter;
    private PlayerMediator broadcastPresenter;
    private FavoritesContract.Mediator recordPresenter;
    private MainFilterDrawerMediator settingsPresenter;
    private SingleChannelGuideMediator intentHandler;
    private ContactInformationMediator navPresenter;
    private ReplayActivationMediator drawerView;
    private PreferenceMediator playerPresenter;
    private VodMainContract.MainMediator loginPresenter;
    private SportCenterContract.Mediator timelinePresenter;
    private HomeContract.Mediator dialogPresenter;
    private BcdContract.PhoneMediator reminderPresenter;
    private MyDownloadsContract.Mediator tvPresenter;
    private UserManagementMediator usersPresenter;

    /**
     * Class keys are compared with ==, so only the exact key class matches. A subclass or
     * implementation class given as the key falls through every branch, and the mediator is
     * silently dropped. Example: attachMediator(m, EpgMediator.class) stores m in guidePresenter,
     * or a DefaultEpgMediator if m is null, and then sets this router on it.
     */
    @Override
    public void attachMediator(Mediator mediator, Class<? extends Mediator> clazz) {
        if (clazz == TvGuideMediator.class) {
            bindMainPresenter(mediator);
        } else if (clazz == ChannelsContract.Mediator.class) {
            bindChannelPresenter(mediator);
        } else if (clazz == EpgMediator.class) {
            bindGuidePresenter(mediator);
        } else if (clazz == RemoteMainMediator.class) {
            bindSearchPresenter(mediator);
        } else if (clazz == RecordingsMediator.class) {
            bindFilterPresenter(mediator);
        } else if (clazz == MainBcdMediator.class) {
            bindVodPresenter(mediator);
        } else if (clazz == MiniPlayerContract.Listener.class) {
            bindFavoritePresenter(mediator);
        } else if (clazz == PlayerMediator.class) {
            bindBroadcastPresenter(mediator);
        } else if (clazz == FavoritesContract.Mediator.class) {
            bindRecordPresenter(mediator);
        } else if (clazz == MainFilterDrawerMediator.class) {
            bindSettingsPresenter(mediator);
        } else if (clazz == SingleChannelGuideMediator.class) {
            bindIntentHandler(mediator);
        } else if (clazz == ContactInformationMediator.class) {
            bindNavPresenter(mediator);
        } else if (clazz == PreferenceMediator.class) {
            bindPlayerPresenter(mediator);
        } else if (clazz == ReplayActivationMediator.class) {
            bindDrawerView(mediator);
        } else if (clazz == VodMainContract.MainMediator.class) {
            bindLoginPresenter(mediator);
        } else if (clazz == SportCenterContract.Mediator.class) {
            bindTimelinePresenter(mediator);
        } else if (clazz == HomeContract.Mediator.class) {
            bindDialogPresenter(mediator);
        } else if (clazz == BcdContract.PhoneMediator.class) {
            bindReminderPresenter(mediator);
        } else if (clazz == MyDownloadsContract.Mediator.class) {
            bindTvPresenter(mediator);
        } else if (clazz == UserManagementMediator.class) {
            bindUsersPresenter(mediator);
        }
    }

    /**
     * Several presenter keys can share one mediator. For example, TvGuidePresenter.class and
     * PlayerController2.class both go to the TvGuideMediator in mainPresenter, while
     * EpgPresenter.class goes to guidePresenter. The key is passed on along with the presenter. An
     * unmatched key is ignored, and a matched key whose mediator was never attached throws
     * NullPointerException.
     */
    @Override
    public void attachPresenter(MvpStatefulPresenter presenter, Class clazz) {
        if (clazz == TvGuidePresenter.class
            || clazz == BroadcastListContract.class
            || clazz == ChannelListController.class
            || clazz == PlayerController2.class
            || clazz == FavoritesDialogPresenter.class
            || clazz == RecordingContentObserverListener.class) {
            mainPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == MainPresenter.class) {
            channelPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == EpgPresenter.class) {
            guidePresenter.registerPresenter(presenter, clazz);
        } else if (clazz == ChannelTabContract.class) {
            searchPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == RecordingsPresenter.class
                || clazz == PlanEpisodesPagePresenter.class
                || clazz == UserRecordingsPagePresenter.class
                || clazz == PlansPagePresenter.class) {
            filterPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == MainBcdPresenter.class) {
            vodPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == MiniPlayerContract.Presenter.class
                   || clazz == BroadcastListView.class) {
            // The mini player listener receives both the MiniPlayerContract.Presenter key and the
            // BroadcastListView key.
            favoritePresenter.registerPresenter(presenter, clazz);
        } else if (clazz == FavoritesPresenter.class) {
            broadcastPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == FavoritesContract.PreviewPresenter.class
                || clazz == FavoritesContract.OverviewPhonePresenter.class
                || clazz == FavoritesContract.PreviewScreenPresenter.class
                || clazz == FavoritesContract.EditScreenPresenter.class
                || clazz == FavoritesContract.PhoneViewPresenter.class || clazz == FavoritesContract.SearchPresenter.class
                || clazz == FavoritesContract.EditPresenter.class
                || clazz == FilterDrawerPresenter.class) {
            recordPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == MainFilterDrawerPresenter.class) {
            settingsPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == SingleChannelGuidePresenter.class
                || clazz == SingleChannelGuidePagePresenter.class
                || clazz == SingleChannelGuideTimeLinePresenter.class) {
            intentHandler.registerPresenter(presenter, clazz);
        } else if (clazz == ContactInformationPresenter.class) {
            navPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == PreferencePresenter.class) {
            playerPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == ReplayActivationPresenter.class) {
            drawerView.registerPresenter(presenter, clazz);
        } else if (clazz == VodMainContract.Presenter.class
                || clazz == VodOverviewContract.Presenter.class
                || clazz == VodMoviesContract.Presenter.class
                || clazz == VodSingleSectionContract.Presenter.class
                || clazz == SeriesContract.SeriesPresenter.class
                || clazz == VodMyMoviesContract.Presenter.class) {
            loginPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == BcdContract.Presenter.class
                   || clazz == BcdSimilarContract.Presenter.class) {
            reminderPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == SportCenterContract.Presenter.class
                || clazz == SportCenterBcdContract.BcdPhonePresenter.class
                || clazz == SportCenterContract.AllEventsPhonePresenter.class
                || clazz == SportCenterContract.AllEventsTabletPresenter.class
                || clazz == SportCenterContract.MyEventsPhonePresenter.class
                || clazz == SportCenterContract.MyEventsTabletPresenter.class
                || clazz == SportCenterContract.SportOverviewPhonePresenter.class
                || clazz == SportCenterContract.SportOverviewTabletPresenter.class) {
            timelinePresenter.registerPresenter(presenter, clazz);
        } else if (clazz == HomeContract.Presenter.class
                || clazz == HomeEpgsContract.Presenter.class
                || clazz == HomeVodContract.Presenter.class
                || clazz == HomeSportCenterContract.Presenter.class) {
            dialogPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == MyDownloadsContract.Presenter.class) {
            tvPresenter.registerPresenter(presenter, clazz);
        } else if (clazz == UserManagementPresenter.class) {
            usersPresenter.registerPresenter(presenter, clazz);
        }
    }

    /**
     * Here navigation only registers the presenter, with the screen class used as the lookup key
     * in attachPresenter.
     */
    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
        attachPresenter(presenter, screen);
    }

    /**
     * The mini player's bridge reaches the main screen through this router, as the sections do.
     */
    @Override
    public void navigateFragment(Mediator fragment, Class<? extends Mediator> cls) {
        attachMediator(fragment, cls);
    }

    /**
     * Same as registerComponentActivityCallbacks, so the listener ends up with the channels
     * mediator.
     */
    @Override
    public void registerListener(ActivityCreatedListener listener) {
        registerComponentActivityCallbacks(listener);
    }

    @Override
    public void unregisterListener(ActivityCreatedListener listener) {
        unregisterComponentActivityCallbacks(listener);
    }

    /**
     * channelPresenter is null only before its attachMediator call, because a null mediator is
     * replaced there by DefaultChannelsMediator.
     */
    @Override
    public void addLoadable(@NonNull Loadable loadable) {
        channelPresenter.addLoadable(loadable);
    }

    @Override
    public void removeLoadable(@NonNull Loadable loadable) {
        channelPresenter.removeLoadable(loadable);
    }

    /**
     * There is no null check: a null mediator makes setRouter throw NullPointerException. A
     * mediator whose real type differs from the key fails the cast with ClassCastException. The
     * other binds without a default behave the same way.
     */
    private void bindMainPresenter(Mediator mediator) {
        mainPresenter = (TvGuideMediator) mediator;
        mainPresenter.setRouter(this);
    }

    /**
     * A null mediator is replaced by DefaultChannelsMediator, so the many calls below that
     * delegate to channelPresenter still have a target once the channels key has been attached.
     */
    private void bindChannelPresenter(Mediator mediator) {
        channelPresenter = mediator != null
                ? (ChannelsContract.Mediator) mediator : new DefaultChannelsMediator();
        channelPresenter.setRouter(this);
    }

    private void bindGuidePresenter(Mediator mediator) {
        guidePresenter = mediator != null
                ? (EpgMediator) mediator : new DefaultEpgMediator();
        guidePresenter.setRouter(this);
    }

    private void bindSearchPresenter(Mediator mediator) {
        searchPresenter = (RemoteMainMediator) mediator;
        searchPresenter.setRouter(this);
    }

    private void bindFilterPresenter(Mediator mediator) {
        filterPresenter = mediator != null
                ? (RecordingsMediator) mediator : new DefaultRecordingsMediator();
        filterPresenter.setRouter(this);
    }

    private void bindVodPresenter(Mediator mediator) {
        vodPresenter = (MainBcdMediator) mediator;
        vodPresenter.setRouter(this);
    }

    /**
     * The mini player listener receives the router through setNavigator rather than setRouter. A
     * null mediator becomes an EmptyMiniPlayerListener.
     */
    private void bindFavoritePresenter(Mediator mediator) {
        favoritePresenter = mediator != null
                ? (MiniPlayerContract.Listener) mediator : new EmptyMiniPlayerListener();
        favoritePresenter.setNavigator(this);
    }

    private void bindBroadcastPresenter(Mediator mediator) {
        broadcastPresenter = (PlayerMediator) mediator;
        broadcastPresenter.setRouter(this);
    }

    private void bindRecordPresenter(Mediator mediator) {
        recordPresenter = (FavoritesContract.Mediator) mediator;
        recordPresenter.setRouter(this);
    }

    private void bindSettingsPresenter(Mediator mediator) {
        settingsPresenter = (MainFilterDrawerMediator) mediator;
        settingsPresenter.setRouter(this);
    }

    private void bindIntentHandler(Mediator mediator) {
        intentHandler = (SingleChannelGuideMediator) mediator;
        intentHandler.setRouter(this);
    }

    private void bindNavPresenter(Mediator mediator) {
        navPresenter = (ContactInformationMediator) mediator;
        navPresenter.setRouter(this);
    }

    private void bindDrawerView(Mediator mediator) {
        drawerView = (ReplayActivationMediator) mediator;
        drawerView.setRouter(this);
    }

    private void bindPlayerPresenter(Mediator mediator) {
        playerPresenter = (PreferenceMediator) mediator;
        playerPresenter.setRouter(this);
    }

    private void bindLoginPresenter(Mediator mediator) {
        loginPresenter = (VodMainContract.MainMediator) mediator;
        loginPresenter.setRouter(this);
    }

    private void bindTimelinePresenter(Mediator mediator) {
        timelinePresenter = (SportCenterContract.Mediator) mediator;
        timelinePresenter.setRouter(this);
    }

    private void bindDialogPresenter(Mediator mediator) {
        dialogPresenter = (HomeContract.Mediator) mediator;
        dialogPresenter.setRouter(this);
    }

    private void bindReminderPresenter(Mediator mediator) {
        reminderPresenter = (BcdContract.PhoneMediator) mediator;
        reminderPresenter.setRouter(this);
    }

    private void bindTvPresenter(Mediator mediator) {
        tvPresenter = (MyDownloadsContract.Mediator) mediator;
        tvPresenter.setRouter(this);
    }

    private void bindUsersPresenter(Mediator mediator) {
        usersPresenter = (UserManagementMediator) mediator;
        usersPresenter.setRouter(this);
    }

    @Override
    public void setPosition(int position) {
        channelPresenter.setPosition(position);
    }

    /**
     * Seeking is the only router call this class sends to the PlayerMediator.
     */
    @Override
    public void seekTo(Long time) {
        broadcastPresenter.seekTo(time);
    }

    @Override
    public void refresh() {
        channelPresenter.refresh();
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible, @NotNull String tag) {
        settingsPresenter.onFragmentVisibilityChanged(visible, tag);
    }

    /**
     * The answer comes from the filter drawer mediator's applied-filter state. isFilterAttached
     * below is the call that asks about the drawer view.
     */
    @Override
    public boolean isFilterDrawerOpen() {
        return settingsPresenter.isFilterApplied();
    }

    @Override
    public void onFilterApplied(@NotNull VoFilterDrawerBundle filter, int dialogId) {
        TagLogger.debug(TAG, "onFilterApplied# filter = " + filter + ", filterState = " + dialogId);
        // route the filter to the mediator that owns the given filter state
        switch (dialogId) {
            // Values 2 and 3 share the recordings branch. Any value other than 1, 2, 3 or 5
            // matches no case, so the filter is only logged above and then dropped.
            case 1:
                mainPresenter.onFilterApplied(filter);
                break;
            case 2:
            case 3:
                filterPresenter.onFilterApplied(filter);
                break;
            case 5:
                drawerView.onFilterApplied(filter);
                break;
        }
    }

    @Override
    public void onFavoriteChannelAdded(@NotNull Favorite favorite, @NotNull Channel channel) {
        channelPresenter.onFavoriteChannelAdded(favorite, channel);
    }

    @Override
    public void onFavoriteChannelRemoved(@NotNull Favorite favorite, @NotNull Channel channel) {
        channelPresenter.onFavoriteChannelRemoved(favorite, channel);
    }

    @Override
    public void openSingleChannelGuide(@NonNull Channel channel, long timeStamp) {
        channelPresenter.openSingleChannelGuide(channel, timeStamp);
    }

    @Override
    public boolean isFilterAttached() {
        return settingsPresenter.isFilterDrawerViewAttachedToWindow();
    }

    /**
     * The bundle comes from the filter drawer mediator held in settingsPresenter, which has no
     * default and must be attached first.
     */
    @NotNull
    @Override
    public Bundle getFilterBundle() {
        return settingsPresenter.getFilterBundle();
    }

    @Override
    public void closeBcd() {
        channelPresenter.closeBcd();
    }

    @Override
    public void injectToolbar(@NotNull Toolbar toolbar) {
        channelPresenter.injectToolbar(toolbar);
    }

    /**
     * Errors from any section are reported through the channels mediator.
     */
    @Override
    public void onError(Throwable throwable, boolean isUsageError) {
        channelPresenter.onError(throwable, isUsageError);
    }

    @Override
    public void playOnTv(Broadcast broadcast) {
        channelPresenter.playOnTv(broadcast);
    }

    /**
     * Asked of the recordings mediator, which is a DefaultRecordingsMediator when null was
     * attached.
     */
    @NotNull
    @Override
    public String getRecordingsPageTag() {
        return filterPresenter.getRecordingsPageTag();
    }

    @Override
    public void lockNavigationDrawer(boolean isLocked) {
        channelPresenter.lockNavigationDrawer(isLocked);
    }

    @NotNull
    @Override
    public String getCurrentVisibleFragmentTag() {
        return channelPresenter.getCurrentVisibleFragmentTag();
    }

    @Override
    public void resetFilterDrawer() {
        settingsPresenter.resetFilterDrawer();
    }

    @Nullable
    @Override
    public ActionMode startActionMode(@NotNull ActionMode.Callback callback) {
        return channelPresenter.startActionMode(callback);
    }

    @Override
    public void startStreamFromEpoch(long epoch) {
        channelPresenter.startStreamFromEpoch(epoch);
    }

    @Override
    public void getVodStoreById(@NotNull String storeId, @NotNull Function1<? super VoVodStore, Unit> callback) {
        channelPresenter.getVodStoreById(storeId, callback);
    }

    @Override
    public void pullToRefresh() {
        channelPresenter.pullToRefresh();
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        channelPresenter.setMiniPlayerVisibility(visibility);
    }

    @Override
    public void closeNavigationDrawer() {
        channelPresenter.closeNavigationDrawer();
    }

    @Override
    public void selectDefaultMenuItem() {
        channelPresenter.selectDefaultMenuItem();
    }

    @Override
    public void lockFilterDrawer(boolean isLocked) {
        channelPresenter.lockFilterDrawer(isLocked);
    }

    @Override
    public void controlPageSwiping(boolean isEnabled) {
        channelPresenter.controlPageSwiping(isEnabled);
    }

    @Override
    public void closeFilterDrawer() {
        channelPresenter.closeFilterDrawer();
    }

    @Override
    public void openFilterDrawer() {
        channelPresenter.openFilterDrawer();
    }

    @Override
    public void setWindowBackground(@Nullable Drawable drawable) {
        channelPresenter.setWindowBackground(drawable);
    }

    @Override
    public boolean isDrawerOpen() {
        return channelPresenter.isDrawerOpen();
    }

    @Override
    public void play(Broadcast broadcast, int position) {
        channelPresenter.play(broadcast, position);
    }

    @Override
    public void recordingDeletionSuccessfulFromBcd(Broadcast broadcast) {
        channelPresenter.recordingDeletionSuccessfulFromBcd(broadcast);
    }

    /**
     * Handled by the mini player listener, which is an EmptyMiniPlayerListener when null was
     * attached.
     */
    @Override
    public void closeMiniPlayer() {
        favoritePresenter.closeMiniPlayer();
    }

    @Override
    public void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener activityCreatedListener) {
        channelPresenter.registerComponentActivityCallbacks(activityCreatedListener);
    }

    @Override
    public void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener activityCreatedListener) {
        channelPresenter.unregisterComponentActivityCallbacks(activityCreatedListener);
    }

    /**
     * Back-press listeners are registered with the channels mediator, so they need the channels
     * key to be attached first.
     */
    @Override
    public void registerBackPressListener(@NotNull @NonNull BackPressedHandlingListener listener) {
        channelPresenter.registerBackPressListener(listener);
    }

    @Override
    public void unregisterBackPressListener(@NotNull @NonNull BackPressedHandlingListener listener) {
        channelPresenter.unregisterBackPressListener(listener);
    }

    @Override
    public void addListener(NetworkConnectionHandler.ConnectionListener listener) {
        channelPresenter.addListener(listener);
    }

    @Override
    public void removeListener(NetworkConnectionHandler.ConnectionListener listener) {
        channelPresenter.removeListener(listener);
    }

    /**
     * Only the single channel guide mediator is offered the result. Whether or not it consumes the
     * result, the method ends there, and intentHandler must already be attached.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (intentHandler.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
    }

    @Override
    public void startExternalActivity(@NotNull Intent intent) {
        channelPresenter.startExternalActivity(intent);
    }

    /**
     * Only menu id 21 is handled, by passing a back press to the VodMainContract.MainMediator.
     * Every other id is ignored.
     */
    @Override
    public void navigationMenuItemClick(int id) {
        if (id == 21)
        {
            loginPresenter.onBackPressed();
        }
    }

    /**
     * Goes to the TV guide mediator, not to the channels mediator that handles
     * lockNavigationDrawer and lockFilterDrawer.
     */
    @Override
    public void lockDrawers(boolean lock) {
        mainPresenter.lockDrawers(lock);
    }

    @Override
    public void sendReplayActivationModifiedEvent(@NotNull String[] channelNames,
                                                  @NotNull String[] broadcasterNames,
                                                  long status) {
        // Forwards only when the TV guide mediator also implements MainViewProvider. Otherwise,
        // including before it is attached, the event is dropped.
        if (mainPresenter != null && mainPresenter instanceof MainViewProvider) {
            ((MainViewProvider) mainPresenter).sendReplayActivationModifiedEvent(channelNames,
                broadcasterNames,
                status);
        }
    }

    @Override
    public void startSingleChannelGuideSelectChannelActivity(long favId) {
        channelPresenter.startSingleChannelGuideSelectChannelActivity(favId);
    }

    @Override
    public void replaceChannelLogoWithName(boolean replace) {
        // The TV guide redraws its channels; without a guide mediator the stored setting is read
        // when the guide opens.
        if (mainPresenter != null) {
            mainPresenter.replaceChannelLogoWithName(replace);
        }
    }

    @Override
    public void setMainMenuEnabled(boolean enabled) {
        channelPresenter.setMainMenuEnabled(enabled);
    }

    @Override
    public void setFullscreenViewId(int fullscreenViewId) {
        channelPresenter.setFullscreenViewId(fullscreenViewId);
    }

    @Override
    public void changeTabsVisibility(int visibility) {
        channelPresenter.changeTabsVisibility(visibility);
    }

    /**
     * The stores list reaches the filter drawer mediator as a favourites update.
     */
    @Override
    public void setVodStores(@NotNull List<Favorite> stores) {
        settingsPresenter.onFavoritesUpdate(stores);
    }

    /**
     * This and the next three favourite queries go to FavoritesContract.Mediator, which has no
     * default, so it must be attached before any of them is called.
     */
    @Override
    public Favorite getFavoriteFromPreviewScreen() {
        return recordPresenter.getFavoriteFromPreviewScreen();
    }

    @Override
    public boolean isShowDeleteFavoriteDialog(Favorite subChannel) {
        return recordPresenter.isShowDeleteFavoriteDialog(subChannel);
    }

    /**
     * Returns whether favourites changed on the preview screen, as the favourites mediator reports
     * it.
     */
    @Override
    public boolean isTablet3() {
        return recordPresenter.isChangedOnPreviewScreen();
    }

    @Override
    public Favorite getFirstNotCurrent(Favorite subChannel) {
        return recordPresenter.getFirstNotCurrent(subChannel);
    }
}
