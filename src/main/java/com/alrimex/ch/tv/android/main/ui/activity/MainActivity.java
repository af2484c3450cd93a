package com.alrimex.ch.tv.android.main.ui.activity;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;
import com.alrimex.ch.tv.android.ui.activity.AbstractDrawerMvpActivity;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.*;

/**
 * The main screen, opened after sign-in: a navigation drawer (drawer_layout) beside the content
 * frame (content_frame) where the sections are shown, under the toolbar and the message bar.
 * A drawer item is mapped to its section by MainPresenterHelper, which also logs out. The
 * sections' presenters reach their mediators through MainScreenRouter; this screen is the
 * router's channels mediator (the screen-wide requests) and the home screen's mediator.
 */
public class MainActivity extends AbstractDrawerMvpActivity<MainScreenContract.View, MainScreenContract.State, MainScreenContract.Presenter>
        implements MainScreenContract.View, OnAttachPresenterCallback, NavigationView.OnNavigationItemSelectedListener,
        ChannelsContract.Mediator, HomeContract.Mediator, FavoritesListFragment.ItemSelectListener {

    private final MainPresenterHelper menuHelper = new MainPresenterHelper();
    private final MainScreenRouter router = new MainScreenRouter();
    private final List<BackPressedHandlingListener> backPressListeners = new ArrayList<>();
    /** The host of the tablet guide's details panel (BroadcastDetailsFragment beside the grid). */
    private final BroadcastPresenter detailsHost = new BroadcastPresenter();
    private MainPresenter navigator;
    private List<VoVodStore> vodStores = Collections.emptyList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        router.attachMediator(this, ChannelsContract.Mediator.class);
        router.attachMediator(this, HomeContract.Mediator.class);
        router.attachMediator(new TvGuideMediatorImpl(), TvGuideMediator.class);
        router.attachMediator(new PlayerMediatorImpl(), PlayerMediator.class);
        router.attachMediator(null, EpgMediator.class);
        router.attachMediator(new MiniPlayerBridge(), MiniPlayerContract.Listener.class);
        // A tap on the mini player reopens the player on its broadcast through this screen's navigator.
        router.attachPresenter(new EmptyBroadcastListPresenter() {
            @Override
            public void playBroadcast(Broadcast broadcast, int streamPosition, int streamType, long startTime) {
                getPresenter2().recordWatch(broadcast, streamPosition, streamType, startTime);
            }
        }, BroadcastListView.class);
        router.attachMediator(new RecordingsMediatorImpl(), RecordingsMediator.class);
        router.attachMediator(new FavoritesPhoneMediator(), FavoritesContract.Mediator.class);
        router.attachMediator(new MainFilterDrawerMediatorImpl(), MainFilterDrawerMediator.class);
        router.attachMediator(new SingleChannelGuideMediatorImpl(), SingleChannelGuideMediator.class);
        router.attachMediator(new ContactInformationMediatorImpl(), ContactInformationMediator.class);
        router.attachMediator(new PreferenceMediatorImpl(), PreferenceMediator.class);
        router.attachMediator(new ReplayActivationMediatorImpl(), ReplayActivationMediator.class);
        router.attachMediator(new SportCenterMediator(), SportCenterContract.Mediator.class);
        router.attachMediator(new BcdPhoneMediator(), BcdContract.PhoneMediator.class);
        router.attachMediator(new MyDownloadsMediator(), MyDownloadsContract.Mediator.class);
        router.attachMediator(new UserManagementMediatorImpl(), UserManagementMediator.class);
        router.attachMediator(new VodMainMediator(), VodMainContract.MainMediator.class);
        router.attachMediator(new RemoteMainMediatorImpl(), RemoteMainMediator.class);
        detailsHost.navigateScreen(new EmptyBroadcastView() {
            @Override
            public boolean isActive() {
                return !isFinishing();
            }

            /** As the phone's details screen: a short toast, and the panel closes. */
            @Override
            public void showError(Throwable throwable, boolean requestFailed) {
                android.widget.Toast.makeText(MainActivity.this, R.string.broadcast_details_load_error, android.widget.Toast.LENGTH_SHORT).show();
                new EpgTabletNavigatorHelper(MainActivity.this).closeBcd();
            }
        }, BcdActivityPresenter.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The offline banner moves the sections' frame; "container" is left to the sections' own
        // screens (sport center, VOD, remote), which their navigators look up in the activity.
        setContainerId(R.id.content_frame);
        initDrawer();
        ((NavigationView) findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(this);
        // The VOD stores (the vod_store table, filled from the server when empty) are drawer items under their ids.
        new VodStoresImportInteractorImpl(new VodNetworkServiceProviderImpl(this)).fetchVodStoresAsync(stores -> {
            vodStores = stores;
            for (VoVodStore store : stores) {
                ((NavigationView) findViewById(R.id.navigation_view)).getMenu().add(0, (int) store.getId(), 0, store.getName());
            }
            return Unit.INSTANCE;
        }, null);
        if (savedInstanceState == null) {
            selectDefaultMenuItem();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        closeNavigationDrawer();
        return selectSection(item.getItemId());
    }

    private boolean selectSection(int menuItemId) {
        return selectSection(menuItemId, menuItemId == R.id.nav_single_channel_guide ? defaultChannelArgs() : null);
    }

    /** From the drawer, the single-channel guide shows the default channel from now on. */
    private static Bundle defaultChannelArgs() {
        try {
            Channel channel = ((ChannelRepository) DaoManager.getDao(Channel.class)).getDefault();
            return channel == null ? null : channelArgs(channel, System.currentTimeMillis());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle channelArgs(Channel channel, long millis) {
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        args.putLong("millis", millis);
        return args;
    }

    private boolean selectSection(int menuItemId, Bundle args) {
        MainScreenPresenter screen = (MainScreenPresenter) getPresenter();
        Pair<Boolean, MainPresenterHelper.MenuItemSwitchParameterHolder> switchTo = menuHelper.selectMenuItem(
                menuItemId, args, vodStores, screen.getVisibleFragmentTag());
        if (switchTo.getFirst()) {
            MainPresenterHelper.MenuItemSwitchParameterHolder section = switchTo.getSecond();
            // The settings section is a support fragment, the others are framework fragments: the
            // one on show in the content frame is taken out of whichever manager holds it.
            android.support.v4.app.Fragment shownSupport = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            Fragment shown = getFragmentManager().findFragmentById(R.id.content_frame);
            if (shownSupport != null) {
                getSupportFragmentManager().beginTransaction().remove(shownSupport).commitNow();
            }
            if (shown != null) {
                getFragmentManager().beginTransaction().remove(shown).commitNow();
            }
            // The screen's own bar serves a section until the section injects its own toolbar.
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            setSupportActionBar(getToolbar());
            if (PreferenceFragment.class.getName().equals(section.getFragmentClass())) {
                getSupportFragmentManager().beginTransaction().add(R.id.content_frame,
                        android.support.v4.app.Fragment.instantiate(this, section.getFragmentClass(), section.getArgs()),
                        section.getFragmentTag()).commit();
            } else {
                getFragmentManager().beginTransaction().add(R.id.content_frame,
                        Fragment.instantiate(this, section.getFragmentClass(), section.getArgs()),
                        section.getFragmentTag()).commit();
            }
            screen.setVisibleFragmentTag(section.getFragmentTag());
        }
        return switchTo.getFirst();
    }

    /** The single-channel guide's channel chooser (request 20) answers here; the router hands it on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        router.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        for (BackPressedHandlingListener listener : new ArrayList<>(backPressListeners)) {
            if (listener.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void attachPresenter(Object presenter, Class<?> screen) {
        router.attachPresenter((MvpStatefulPresenter) presenter, (Class) screen);
    }

    @Override
    public <T extends ScreenPresenter> void routePresenter(T presenter, Class<? extends MvpStatefulPresenter> screen) {
        if (screen == DetailsPresenter.class) {
            detailsHost.navigateScreen(presenter, screen);
        } else {
            attachPresenter(presenter, screen);
        }
    }

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if (presenter instanceof MediatorPresenterBridge) {
            ((MediatorPresenterBridge) presenter).setMediator(this);
        }
    }

    @Override
    public void setRouter(Router router) {
    }

    @Override
    public MainScreenContract.State createViewState(Bundle savedInstanceState) {
        return new MainState("");
    }

    @Override
    public MainScreenContract.Presenter createPresenter() {
        return new MainScreenPresenter();
    }

    @Override
    public MainPresenter getPresenter2() {
        if (navigator == null) {
            navigator = new ActivityNavigator(this);
        }
        return navigator;
    }

    // region Channels and home mediator: the requests the sections make of the main screen

    @Override
    public void injectToolbar(Toolbar toolbar) {
        // A section that brings its toolbar shows only that one.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        // The toggle puts the drawer button on the section's toolbar and opens the drawer on a tap.
        new ActionBarDrawerToggle(this, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar, 0, 0).syncState();
    }

    @Override
    public void onError(Throwable throwable, boolean isUsageError) {
        showMessage(throwable.getMessage(), false);
    }

    @Override
    public void lockNavigationDrawer(boolean isLocked) {
        configureDrawer(isLocked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
    }

    @Override
    public void setMainMenuEnabled(boolean enabled) {
        lockNavigationDrawer(!enabled);
    }

    @Override
    public void lockFilterDrawer(boolean isLocked) {
        configureDrawer(isLocked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
    }

    @Override
    public String getCurrentVisibleFragmentTag() {
        return ((MainScreenPresenter) getPresenter()).getVisibleFragmentTag();
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return startSupportActionMode(callback);
    }

    @Override
    public void closeNavigationDrawer() {
        closeDrawer(GravityCompat.START);
    }

    @Override
    public void selectDefaultMenuItem() {
        selectSection(R.id.nav_home);
    }

    @Override
    public void closeFilterDrawer() {
        closeDrawer(GravityCompat.END);
    }

    @Override
    public void openFilterDrawer() {
        openDrawer(GravityCompat.END);
    }

    @Override
    public void setWindowBackground(Drawable drawable) {
        getWindow().setBackgroundDrawable(drawable);
    }

    @Override
    public boolean isDrawerOpen() {
        return ((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    @Override
    public void openSingleChannelGuide(Channel channel, long timeStamp) {
        selectSection(R.id.nav_single_channel_guide, channelArgs(channel, timeStamp));
    }

    @Override
    public void play(Broadcast broadcast, int position) {
        getPresenter2().openBroadcastAt(broadcast, position);
    }

    @Override
    public void playOnTv(Broadcast broadcast) {
        getPresenter2().showBroadcastDetail(broadcast, 0);
    }

    @Override
    public void startSingleChannelGuideSelectChannelActivity(long favId) {
        getPresenter2().loadBroadcast(favId);
    }

    @Override
    public void startExternalActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void registerComponentActivityCallbacks(ActivityCreatedListener activityCreatedListener) {
        addLifecycleListener(activityCreatedListener);
    }

    @Override
    public void unregisterComponentActivityCallbacks(ActivityCreatedListener activityCreatedListener) {
        removeLifecycleListener(activityCreatedListener);
    }

    @Override
    public void registerBackPressListener(BackPressedHandlingListener listener) {
        backPressListeners.add(listener);
    }

    @Override
    public void unregisterBackPressListener(BackPressedHandlingListener listener) {
        backPressListeners.remove(listener);
    }

    /** The mini player counts as busy while it shows but its player is not ready. */
    @Override
    public void addLoadable(Loadable loadable) {
        addBusyCheck(loadable);
    }

    @Override
    public void removeLoadable(Loadable loadable) {
        removeBusyCheck(loadable);
    }

    @Override
    public void addListener(NetworkConnectionHandler.ConnectionListener listener) {
        addNetworkListener(listener);
    }

    @Override
    public void removeListener(NetworkConnectionHandler.ConnectionListener listener) {
        removeNetworkListener(listener);
    }

    @Override
    public void addConnectionCallback(NetworkConnectionHandler.ConnectionListener callback) {
        addNetworkListener(callback);
    }

    @Override
    public void removeConnectionCallback(NetworkConnectionHandler.ConnectionListener callback) {
        removeNetworkListener(callback);
    }

    @Override
    public void openHighlights() {
        selectSection(R.id.nav_tv_guide);
    }

    @Override
    public void openRecordings() {
        selectSection(R.id.nav_recordings);
    }

    @Override
    public void openSportCenter() {
        selectSection(R.id.nav_sport_center);
    }

    @Override
    public void openStore(String storeId) {
        for (VoVodStore store : vodStores) {
            if (store.getExternalId().equals(storeId)) {
                selectSection((int) store.getId());
            }
        }
    }

    /** The store of this external id in the vod_store table, or null. */
    @Override
    public void getVodStoreById(String storeId, Function1<? super VoVodStore, Unit> callback) {
        try {
            new VodStoreDb().requestStoreById(storeId).subscribe(found -> callback.invoke(found.isPresent() ? found.get() : null));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    // A tablet's favourites section: the list tapped in its lists shows its channels beside them.
    @Override
    public void onItemSelected(long itemId) {
        ((FavoriteView) getFragmentManager().findFragmentByTag(FavoritesTabletFragment.FRAGMENT_TAG)).updateFavoritePreviewList(itemId);
    }

    // A new list named in the TV guide's channel dialog opens in the favourites editor with the
    // channel, which creates it on the server when saved.
    @Override
    public void onFavoriteChannelAdded(Favorite favorite, Channel channel) {
        new FavoritesNavigatorFactory().createNavigator(this, R.id.content_frame)
                .applyCommand(new FavoritesEditCommand("favorites_open_edit", new EditFavoritePayload(favorite, channel)));
    }

    // The main screen itself has no pager, tabs or details pane of its own, and its mini player
    // shows and hides by its own presenter: these requests of the sections have nothing to act on here.
    @Override public void setPosition(int position) { }
    @Override public void refresh() { }
    @Override public void pullToRefresh() { }
    @Override public void onFavoriteChannelRemoved(Favorite favorite, Channel channel) { }
    @Override public void closeBcd() { }
    @Override public void startStreamFromEpoch(long epoch) { }
    @Override public void setMiniPlayerVisibility(int visibility) { }
    @Override public void controlPageSwiping(boolean isEnabled) { }
    @Override public void recordingDeletionSuccessfulFromBcd(Broadcast broadcast) { }
    @Override public void changeTabsVisibility(int visibility) { }
    @Override public void setFullscreenViewId(int fullscreenViewId) { }

    // endregion
}
