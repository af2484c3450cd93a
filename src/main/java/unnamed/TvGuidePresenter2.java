package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.Date;
import java.util.List;

/**
 * A {@link TvGuidePresenter} implementation that provides callbacks to
 * the {@link GuideView2} screens.
 *
 */
public class TvGuidePresenter2 extends MvpLegacyBasePresenter<PlayerView>
        implements BroadcastLookupListener, TvGuidePresenter {

    /**
     * These Bundle keys are shared by onSaveState, onRestoreState and onViewCreated. Renaming them
     * makes saved state read back as defaults: 0 for scroll and false for the force flag.
     */
    private static final String SCROLL_Y_KEY = "internal_scroll_y";
    private static final String FORCE_TO_CURRENT_TIME_KEY = "force_to_current_time_millis";

    private static final String TAG = TagLogger.makeTag(TvGuidePresenter2.class);

    /**
     * The {@link GuideView2} associated with this presenter.
     */
    private GuideView2 view;

    /**
     * Start time of the selected day.
     */
    private long startMillis;

    /**
     * Event handler to update the UI periodically.
     */
    private final PlaybackCallbacks2 refreshHandler;

    /**
     * Looks up {@link Broadcast} items by id.
     */
    private final BroadcastLookupInteractor favoriteRecorder = new BroadcastLookupImpl();

    /**
     * Dialog for adding a channel to a favorite.
     */
    private final AddChannelToFavoriteDialogInteractor channelPager;

    /**
     * Favorite manager.
     */
    private final AddChannelToFavoriteInteractor favoritesManager;

    /**
     * Formats a unix time as a calendar-day title.
     */
    private final CalendarDayFormatterInteractorImpl timeFormatter;

    /**
     * Requests the guide nodes sync.
     */
    private final GuideNodesSyncManager guideSyncManager;

    /**
     * Session State.
     */
    private int scrollY;

    /**
     * Runs the view updates of favorites and guide content.
     */
    private final NavigationRouter dataLoader;

    /**
     * Dialog display for creating new favorite.
     */
    private final CreateNewFavoriteFromChannelDialogInteractor recordingManager;

    /**
     * EventBus registrar for components with no explicit view lifecycle.
     */
    private final MorePopupOperationsHandler eventBusRegistrar;

    /**
     * Popup interactor.
     */
    private final MorePopupInteractor pageAdapter;

    /**
     * Loading done?
     */
    private boolean loadingFlag;

    /**
     * Source of recording events.
     */
    private final FetchRecordingResultReceiver recordingEventSource;

    /**
     * Network connectivity listener.
     */
    private NetworkConnectionHandler.ConnectionListener connectionListener =
            new NetworkConnectionHandler.NoOpConnectionListener() {
                // Reloads the guide when connectivity returns. It only does so when the pages are
                // ready, a view is attached, and the player is neither playing nor live.
                @Override
                public void onConnected() {
                    super.onConnected();
                    TagLogger.debug(TAG, "onNetworkConnected# calling loadEpgPerDay... ");

                    // ignore if pages are not yet loaded
                    if (view != null && view.isReady() && isViewAttached()) {
                        PlayerView playerView = getView();
                        if (!playerView.isPlaying() && !playerView.isLive()) {
                            playerView.showControls();
                            loadEpgPerDay();
                        }
                    }
                }
            };

    /**
     * Determines if view must scroll to the current time.
     */
    private boolean forceToCurrentTime = true;

    /**
     * Constructor for injecting dependencies.
     *
     * @param fragmentManager      the fragment manager used for dialogs
     * @param backendService       the backend service provider
     * @param resources            the {@link PlatformResourcesProvider} for bridged methods
     * @param contextOperations    the context operations provider
     * @param systemManager        the system context provider
     * @param factory              the app Navigation router
     * @param eventBusRegistrar    EventBus registrar delegate
     * @param recordingEventSource source of recording events
     */
    public TvGuidePresenter2(final FragmentManager fragmentManager,
                             final FavoriteNetworkServiceProvider backendService,
                             final PlatformResourcesProvider resources,
                             final PlatformContextOperationsProvider contextOperations,
                             final SystemManagementContextProvider systemManager,
                             final AppNavigationRouter factory,
                             final MorePopupOperationsHandler eventBusRegistrar,
                             final FetchRecordingResultReceiver recordingEventSource) {
        dataLoader = new NavigationRouterImpl(systemManager, factory);
        timeFormatter = new CalendarDayFormatterInteractorImpl(resources);
        guideSyncManager = GuideNodesSyncManager.getInstance();

        refreshHandler = new TvGuideTimer(Looper.getMainLooper());
        refreshHandler.setListener(this);

        channelPager = new AddChannelToFavoriteDialogInteractorImpl(fragmentManager, resources);
        channelPager.registerPresenter(new AddChannelToFavoriteDialogCallback());

        favoritesManager = new AddChannelToFavoriteInteractorImpl(backendService);
        favoritesManager.registerPresenter(this);

        recordingManager = new CreateNewFavoriteFromChannelDialogInteractorImpl(resources, fragmentManager);
        recordingManager.registerPresenter(this);

        this.eventBusRegistrar = eventBusRegistrar;
        this.eventBusRegistrar.setCommunicator(this);

        pageAdapter = new MorePopupInteractorImpl(resources);
        // The popup controller gets the same channelPager as this presenter, so favorite dialogs
        // opened from the popup report to the same interactor.
        pageAdapter.registerPresenter(createPageController(fragmentManager, contextOperations, resources,
                systemManager, factory, eventBusRegistrar, channelPager));

        this.recordingEventSource = recordingEventSource;
        this.recordingEventSource.setListener(this);
        // Recording events start switched off; subscribeToRecordingEvents(true) turns them on.
        this.recordingEventSource.stop();

        // broadcast lookup listener
        favoriteRecorder.onResult(this);
    }

    @Override
    public void attachView(@NotNull ScreenRouter viewRouter) {
        // The router passed here must be a GuideView2, or the cast throws ClassCastException. This
        // field is separate from the view returned by getView().
        this.view = (GuideView2) viewRouter;
    }

    @Override
    public void onPageSelected(int position) {
        if (isViewAttached()) {
            getView().setVolume(position);
        }
    }

    @Override
    public void onPageScrolled(int position) {
        if (isViewAttached()) {
            getView().setBrightness(position);
        }
    }

    /**
     * Callback for when a new date is selected by the user.
     */
    @Override
    public void onDateSelected(final long newStart) {
        // Computed before startMillis is overwritten, so re-selecting the same day gives false.
        final boolean isNewDaySelected = newStart != startMillis;

        // new start time
        startMillis = newStart;

        // stop UI updates until page has been refreshed
        refreshHandler.stop();
        refreshHandler.cancel();

        // update date
        if (isViewAttached()) {
            getView().playUrl(newStart, isNewDaySelected,
                    timeFormatter.formatTitleCorrespondsToCalendarDay(newStart));
        }

        // dismiss the popup (if any)
        pageAdapter.dismissPopup();
        TagLogger.debug(TAG, "dateSelected# isNewDaySelected: " + isNewDaySelected);

        // trigger data load for the selected day
        loadEpgPerDay();

        // start UI updates if today is selected
        scrollToNowIfToday();
    }

    /**
     * attachView must have set the view before this runs, because the view's state is saved too.
     */
    @Override
    public void onSaveState(Bundle outState) {
        // save the scroll Y position
        outState.putInt(SCROLL_Y_KEY, scrollY);

        // including the forceToCurrentTime flag
        outState.putBoolean(FORCE_TO_CURRENT_TIME_KEY, forceToCurrentTime);

        // save view state
        view.saveState(outState);
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        // Only the scroll position is read here, and a missing key yields 0. The force flag is
        // read later, in onViewCreated.
        scrollY = savedState.getInt(SCROLL_Y_KEY);
    }

    @Override
    public void onStartLoading() {
        // Periodic updates only run for today. Any other day stops them rather than pausing them.
        if (!DateUtils.isToday(startMillis)) {
            refreshHandler.stop();
        } else {
            // UI updates for the rest of the guide
            refreshHandler.resume();
        }
    }

    @Override
    public void onStopLoading() {
        refreshHandler.pause();
    }

    /**
     * Called when the view state is created
     *
     * @param bundle        The Bundle that is used for restoring last saved state.
     */
    @Override
    public void onViewCreated(Bundle bundle) {
        // get the previous restored state
        forceToCurrentTime = bundle != null ? bundle.getBoolean(FORCE_TO_CURRENT_TIME_KEY)
                : forceToCurrentTime;

        // only if we are forcing to current time
        if (forceToCurrentTime) {
            // scroll to current day start time
            view.scrollToTime(TimeUtils.startOfDayMillis(System.currentTimeMillis()));
        } else {// check if there's saved instance state... otherwise scroll to current start time
            // Reached when the flag is false, which includes a bundle lacking the key, since
            // getBoolean then returns false. Without a bundle, a start time above 0 wins.
            // Otherwise the view restores from the bundle, which is null here when startMillis is
            // 0 or less.
            if (bundle == null && startMillis > 0) {
                view.scrollToTime(startMillis);
            } else {
                view.restoreState(bundle);
            }

            // after restoring state, see if we can force to time again.
            forceToCurrentTime = true;
        }
    }

    @Override
    public boolean isLoadingNow() {
        // False whenever no view is attached.
        return isViewAttached() && getView().isPlaying();
    }

    @Override
    public void reloadPages() {
        view.refreshPages();
    }

    @Override
    public void onDataChanged(List<List<Broadcast>> broadcasts) {
        // A negative position means no popup needs refreshing. A position at or beyond
        // broadcasts.size() throws IndexOutOfBoundsException.
        int position = pageAdapter.getRequiredPositionToInvalidatePopup();
        TagLogger.debug(TAG, "onLoadDataToPageFinished# position = " + position +
                ", data.size = " + (broadcasts != null ? broadcasts.size() : "null"));

        if (broadcasts != null && !broadcasts.isEmpty() && position >= 0) {
            List<Broadcast> broadcastList = broadcasts.get(position);
            if (broadcastList != null && !broadcastList.isEmpty()) {
                // Only the first broadcast of that row refreshes the popup content.
                loadBroadcastPage(broadcastList.get(0));
            }
        }
    }

    @Override
    public void onNodeSyncRequested(long startMillis) {
        view.loadNodes(startMillis);
    }

    /**
     * Triggered by {@link GuideNodesSyncManager} when sync has been completed.
     */
    @Override
    public void onGuideNodesSyncSucceeded() {
        TagLogger.debug(TAG, "guideNodesSyncSucceeded# " +
                "for mStart = " + new Date(startMillis));

        // Once data is ready, then update the view for current page
        if (isViewAttached()) {
            getView().setPosition(startMillis);
        }

        // start UI updates if today is selected
        scrollToNowIfToday();
    }

    @Override
    public void onGuideNodesSyncFailed() {
        TagLogger.debug(TAG, "guideNodesSyncFailed# " +
                "for mStart = " + new Date(startMillis));

        if (isViewAttached()) {
            getView().hideControls();
        }

        // stop the updates for current UI page
        refreshHandler.stop();

        // loading done!
        setLoadingFlag(false);
    }

    /**
     * Returns true if the selected display date equals the current calendar day.
     */
    @Override
    public boolean isDateToday() {
        // DateUtils.isToday compares against the current day in the device time zone.
        return DateUtils.isToday(startMillis);
    }

    /**
     * Returns true if the selected start time is not in the past.
     */
    @Override
    public boolean isCurrentDayOrLater() {
        // Compares against the current instant, so any start already passed gives false, even one
        // earlier today.
        return System.currentTimeMillis() <= startMillis;
    }

    @Override
    public void setScrollY(int dy) {
        scrollY = dy;
    }

    @Override
    public void scrollToSavedPosition() {
        view.scrollToY(scrollY);
    }

    @Override
    public void setBackground(@Nullable Drawable bg) {
        view.setBackground(bg);
    }

    @Override
    public int getScrollY() {
        return scrollY;
    }

    @Override
    public void setScale(float scale) {
        view.setScale(scale);
    }

    @Override
    public void showProgress() {
        if (isViewAttached()) {
            getView().enterFullscreen();
        }
    }

    @Override
    public void hideProgress() {
        if (isViewAttached()) {
            getView().exitFullscreen();
        }
    }

    @Override
    public void runOnPages(Runnable listener, boolean delayEnabled, int periodMillis) {
        if (isViewAttached()) {
            getView().runDelayed(listener, delayEnabled, periodMillis);
        }
    }

    @Override
    public void reloadFavorites() {
        dataLoader.runChecked(new Function0<Unit>() {

            @Override
            public Unit invoke() {
                view.setStartTime(startMillis);
                return null;
            }
        }).execute();
    }

    @Override
    public void onScrollTimeChanged(float dx, long time, int startMillis) {
        if (isViewAttached()) {
            getView().seekTo(dx, time, startMillis);
        }
    }

    @Override
    public void onScrollOffsetChanged(float dy, int width) {
        if (isViewAttached()) {
            getView().setProgressRatio(dy, width);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        view.scrollToRow(position);
    }

    @Override
    public void showBroadcastDetail(@NotNull Broadcast broadcast) {
        view.showDetail(broadcast);
    }

    @Override
    public void onDataChanged() {
        if (isViewAttached()) {
            getView().onBack();
        }
    }

    @Override
    public void onBroadcastClicked(@NonNull View itemView, @NonNull Broadcast broadcast, int status) {
        // Passes the same 127 as loadBroadcastPage; keep the two in step.
        pageAdapter.showMorePopup(itemView, broadcast, status, 127);
    }

    @Override
    public void loadBroadcastPage(Broadcast data) {
        pageAdapter.invalidatePopupContent(data, 127);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (isViewAttached()) {
            getView().setMuted(visible);
        }
    }

    @Override
    public void onSearchResult(@NotNull String filterId, long toMillis, boolean alarmsEnabled) {
        // The popup is dismissed before the view shows the search result.
        pageAdapter.dismissPopup();
        view.searchResult(filterId, toMillis, alarmsEnabled);
    }

    /**
     * Called when user adds an item to an existing favorite or selects a new name
     * for a favorite that does not exist and needs to be created before the channel
     * can be added to any favorite list.
     *
     * @param info     the chosen favorite, {@code null} if a new favorite is to be created.
     * @param category compared against the favorites limit before a new favorite is created.
     */
    @Override
    public void onFavoriteChanged(@Nullable Favorite info, int category) {
        // get the channel behind the operation
        Channel channel = channelPager.getChannel();

        // save required data
        channelPager.onFavoriteChanged(info);

        // The channel was read before channelPager.onFavoriteChanged(info) ran. With no channel,
        // that call still happens, but nothing else does.
        if (channel != null) {
            if (info == null) {
                // Example: with a limit of 10, category 9 opens the creation dialog and category
                // 10 shows the limit message.
                boolean belowLimit = category < NetstreamApplication.dependencyFactory.getMaxFavorites();
                if (belowLimit) {
                    recordingManager.showDialogNewFavoriteCreation(channel);
                } else if (isViewAttached()) {
                    getView().showFavoritesLimitReached();
                }
            } else {
                favoritesManager.addChannelToFavorite(channel.getExternalId(), info.getId());
            }
        }
    }

    @Override
    public void setEmptyState(boolean loading) {
        if (isViewAttached()) {
            getView().channelToFavoriteSucceeded(loading);
        }
    }

    @Override
    public void showError(@NotNull Exception e) {
        if (isViewAttached()) {
            getView().channelToFavoriteFailed(e);
        }
    }

    @Override
    public void onFavoriteAdded(@NotNull Favorite info, @NotNull Channel channel) {
        if (isViewAttached()) {
            getView().resume();
        }
        view.showFavorite(info, channel);
    }

    @Override
    public void onRecordClicked(@NotNull Broadcast broadcast) {
        view.recordBroadcast(broadcast);
    }

    @Override
    public void onReminderClicked(@Nullable Broadcast broadcast) {
        view.remindBroadcast(broadcast);
    }

    @Override
    public void onBroadcastRemoved(@NotNull Broadcast broadcast) {
        // Removal starts a fresh lookup by id. The result comes back through the
        // BroadcastLookupListener set in the constructor.
        favoriteRecorder.lookupForBroadcastAsync(broadcast.getId());
    }

    @Override
    public void onRecordingStarted(@Nullable Broadcast broadcast) {
        view.showRecording(broadcast);
    }

    @Override
    public void onBroadcastLoaded(@NotNull Broadcast broadcast) {
        view.showRecording(broadcast);
    }

    @Override
    public void subscribeToRecordingEvents(boolean register) {
        TagLogger.debug(TAG, "subscribeToRecordingOperationEvent# register: " + register);
        if (register) {
            recordingEventSource.start();
        } else {
            recordingEventSource.stop();
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (isViewAttached()) {
            getView().setLocked(visible);
        }
    }

    @Override
    public boolean isFavoriteEnabled() {
        return view.isFavoriteEnabled();
    }

    @Override
    public void onRecordingFailed(boolean success, Exception e) {
        if (isViewAttached()) {
            getView().onPrepared(success, e);
        }
        // Failure or not, the loading flag is cleared.
        setLoadingFlag(false);
    }

    @Override
    public void onRecordingChanged(boolean removedRecording, int id) {
        if (isViewAttached()) {
            getView().setPlaying(removedRecording, id);
        }
        // The loading flag is cleared after every recording change.
        setLoadingFlag(false);
    }

    @Override
    public void reloadGuide() {
        dataLoader.runChecked(new Function0<Unit>() {

            @Override
            public Unit invoke() {
                view.reloadContent();
                return null;
            }
        }).execute();
    }

    @Override
    public void onNotification(boolean available, String type) {
        view.handleNotification(available, type);
    }

    @Override
    public void onPageReady() {
        view.onPageReady();
    }

    @Override
    public int getPageCount() {
        return view.getPageCount();
    }

    @Override
    public String getPageTitle(int position) {
        return view.getTitle(position);
    }

    @Override
    public void setCurrentPage(int position) {
        view.setPage(position);
    }

    @Override
    public int getCurrentPage() {
        return view.getCurrentPageIndex();
    }

    @Override
    public int getPageWidth() {
        return view.getPageWidthValue();
    }

    @Override
    public boolean isPageVisible() {
        return view.isPageVisibleValue();
    }

    @Override
    public void attachToolbar(@NotNull Toolbar toolbar) {
        view.attachToolbar(toolbar);
    }

    @Override
    public void registerEventBus() {
        guideSyncManager.addListener(this);
    }

    @Override
    public void attachConnectionListener() {
        view.addConnectionListener(connectionListener);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base class unbinds first, then the timer stops so that no periodic updates keep
        // running.
        super.detachView(retainInstance);
        refreshHandler.stop();
        eventBusRegistrar.detach();
    }

    /**
     * Unregister listeners.
     */
    @Override
    public void unregisterListeners() {
        recordingEventSource.stop();
        // Removes the listener added in registerEventBus, ending sync callbacks to this presenter.
        guideSyncManager.removeListener(this);

        // De-register network connectivity listener
        view.removeConnectionListener(connectionListener);

        // De-register EventBus subscribers
        eventBusRegistrar.reset();
    }

    @Override
    public void onRecordingContentChanged() {
        TagLogger.debug(TAG, "onRecordingContentChanged# start reloading data in pages!");
        reloadPages();
    }

    @Override
    public void setForceToCurrentTime(boolean newForceToday) {
        TagLogger.error(TAG, "forceToCurrentTimeMillis# " +
                "force = " + newForceToday + " from ");
        forceToCurrentTime = newForceToday;
    }

    @Override
    public boolean isForceToCurrentTime() {
        return forceToCurrentTime;
    }

    @Override
    public void setLoadingFlag(boolean loadingDone) {
        loadingFlag = loadingDone;
    }

    @Override
    public boolean isLoadingFlag() {
        return loadingFlag;
    }

    /**
     * Load epg data for each page.
     */
    private void loadEpgPerDay() {
        // Fetches new data when playing or not live. Otherwise it only re-renders the pages and
        // re-applies the current page index.
        PlayerView playerView = getView();
        if (isViewAttached() && (playerView.isPlaying() || !playerView.isLive())) {
            TagLogger.debug(TAG, "loadEpgPerDay# Request node sync per day!");
            requestNodeSyncPerDay();
        } else {
            TagLogger.debug(TAG, "loadEpgPerDay# Request to update data in pages!");
            reloadPages();
            setCurrentPage(getCurrentPage());
        }
    }

    /**
     * Starts the periodic UI updates when today is selected.
     */
    private void scrollToNowIfToday() {
        // Only ever starts the timer. On other days it stays as onDateSelected or onStartLoading
        // left it.
        if (DateUtils.isToday(startMillis)) {
            refreshHandler.start();
        }
    }

    private void requestNodeSyncPerDay() {
        // Requests one day of data from startMillis. The outcome arrives in
        // onGuideNodesSyncSucceeded or onGuideNodesSyncFailed while the registerEventBus listener
        // is in place.
        guideSyncManager.requestMiniEpgDataForOneDayFromStartAsync(startMillis);
    }

    /**
     * Builds the popup's page controller, with overrides that act on this presenter's view before
     * the default handling.
     */
    private MorePopupOperationListener createPageController(
            FragmentManager fragmentManager,
            PlatformContextOperationsProvider factory,
            PlatformResourcesProvider resources,
            SystemManagementContextProvider systemProvider,
            AppNavigationRouter router,
            MorePopupOperationsHandler eventBusRegistrar,
            AddChannelToFavoriteDialogInteractor channelPager) {

        DialogStyleConfig dialogStyle = new DialogStyleConfigImpl();

        HowToWatchDialogHelperImpl dialogHelper =
                new HowToWatchDialogHelperImpl(fragmentManager, factory, resources, dialogStyle);

        return new BroadcastPageControllerImpl(dialogHelper, eventBusRegistrar, channelPager,
                new NavigationRouterImpl(systemProvider, router)) {

            @Override
            public void onRecordClicked(@NotNull Broadcast broadcast) {
                // Clearing the flag makes the next onViewCreated restore the saved position
                // instead of jumping to today, unless a saved bundle sets the flag again.
                setForceToCurrentTime(false);
                // Progress is hidden before the base handler runs.
                view.hideProgress();
                super.onRecordClicked(broadcast);
            }

            @Override
            public void onReminderClicked(@NotNull Broadcast broadcast) {
                view.hideProgress();
                super.onReminderClicked(broadcast);
            }

            @Override
            public void onChannelSelected(@NonNull final Channel channel) {
                // Shows the channel through the base controller's execute rather than calling the
                // view directly.
                super.execute(new Function0() {

                    @Override
                    public Unit invoke() {
                        view.showChannel(channel);
                        return null;
                    }
                });
            }
        };
    }

    @Override
    public void onTick(long currentTimeMillis) {
        // Each minute the pages move on and the "now" tags follow the current page.
        view.onTimeElapsed(currentTimeMillis);
        if (isViewAttached()) {
            getView().setBrightness(getCurrentPage());
        }
    }

    @Override
    public boolean isSelectorLocked() {
        // The selector stays put while the guide is syncing.
        return isLoadingNow();
    }

    @Override
    public void toggleSelector() {
        view.toggleSelector();
    }

    @Override
    public void onPageChanged() {
        // Every page shows the same vertical position.
        scrollToSavedPosition();
    }

    @Override
    public String toString() {
        return "TvGuidePresenterImpl{" +
                "start=" + new Date(startMillis) +
                '}';
    }
}
