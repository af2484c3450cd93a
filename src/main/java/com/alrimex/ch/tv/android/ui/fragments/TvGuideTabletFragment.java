/*
 * Shows the tablet TV programme guide: a GuideView grid under a toolbar with a date label, with a
 * presenter for channel dialogs, favourites and filters. Channels come from loader 100 (a
 * PixelChannelGridLoader built from the presenter's filter bundle), and broadcast ranges come from
 * loader 101 (a BroadcastInTheRangeLoader). The guide asks for ranges through onLoadRequested, and
 * those requests are queued so that one broadcast load runs at a time. Results are pushed back
 * into the GuideView, and the progress, empty and guide views are crossfaded once the queue
 * drains. A TickTimer scrolls the grid one minute per minute while the current-time line is
 * visible, and the date label opens a date picker or jumps to now.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;
import com.alrimex.ch.tv.android.ui.views.guide.GuideView;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;
import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.BroadcastInTheRangeLoader;
import unnamed.BroadcastInTheRangeLoaderResult;
import unnamed.PlatformContextOperationsProviderImpl;
import unnamed.BcdRepositoryImpl;
import unnamed.SystemManagementContextProviderImpl;
import unnamed.PixelChannelGridLoader;
import unnamed.ProgramUpdater;
import unnamed.RecordingContentObserverListener;
import unnamed.TvGuideTabletPresenterImpl;
import unnamed.EpgTabletNavigator;
import unnamed.TabletGuideProgramView;
import unnamed.AppNavigationRouter;
import unnamed.NavigationRouterImpl;
import unnamed.TickTimer;
import unnamed.FavoriteNetworkServiceProviderImpl;
import unnamed.FavoriteDialogs;
import unnamed.ChannelListProvider;
import unnamed.ScreenPresenter;
import unnamed.PresenterRouter;
import unnamed.TagLogger;
import unnamed.TimeUtils;
import unnamed.LoaderUtils;
import unnamed.BaseMvpFragment;
import unnamed.MvpBaseState;
import unnamed.NavigationRouter;
import unnamed.ViewUtils;
import unnamed.ContextHelper;
import unnamed.MvpStatefulPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;
import ru.terrakok.cicerone.Navigator;
import android.support.v4.view.ViewCompat;
import android.view.ContextThemeWrapper;

/**
 * Fragment holding the view for the EPG guide and its header area.
 *
 * @see GuideView
 */
public class TvGuideTabletFragment extends BaseMvpFragment<TabletGuideProgramView, MvpBaseState, RecordingContentObserverListener> implements LoaderManager.LoaderCallbacks,
        View.OnClickListener,
        View.OnLongClickListener,
        TabletGuideProgramView,
        GuideView.ClickCallback,
        GuideView.DataLoadingCallback,
        TickTimer.TickListener {

    private static final String logTag = TagLogger.makeTag(TvGuideTabletFragment.class);
    public static final String className = TvGuideTabletFragment.class.getName();
    /**
     * Repeat period of the refresh timer in milliseconds; 60000 ms is one minute, matching the
     * one-minute scroll done in onTick.
     */
    private static final long REFRESH_TIMEOUT = 60000;
    private TickTimer refreshTimer;
    private PresenterRouter parentListener;
    private GestureDetector gestureDetector;
    /**
     * Wall-clock time of the last onPause, saved in the instance state under guide_pause_time;
     * zero means no pause is known, which disables the jump back to now in onResume.
     */
    private long lastPauseTime;
    /**
     * Set to true once a broadcast load ends with the queue drained and data present, or when the
     * guide reports no channels; it is reset to false whenever a new range is requested. While it
     * is false, loadGuideData may start a fresh load and onDataReset shows the loading state.
     */
    private boolean dataAlreadyLoaded = false;
    /**
     * Set when channel results start a broadcast load or when the guide resets without loaded
     * data, and cleared by invalidateProgress once the broadcast queue drains.
     */
    private boolean channelsPending = false;
    /**
     * Last current-time line visibility reported by the guide, used to restart the timer on resume.
     */
    private boolean nowLineVisible = false;

    /**
     * Pending broadcast range requests, held as loader argument bundles. The head is the request
     * whose loader 101 is running, so a new request starts the loader only when the queue was
     * empty, and each finished load removes the head before the next load starts from the new
     * head.
     */
    private Queue<Bundle> taskQueue = new ConcurrentLinkedQueue<>();
    /**
     * Options menu kept from onCreateOptionsMenu; setMenuItemVisible dereferences it, so calling
     * that earlier throws a NullPointerException.
     */
    private Menu menu;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.guide_view)
    GuideView mGuideView;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.date_time_text_view)
    TextView mDateTime;
    @Bind(R.id.epg_empty)
    View mEmptyView;

    /**
     * Navigator set on the session provider in onResume and removed again in onPause.
     */
    private Navigator guideObserver;
    /**
     * Runs the view updates of onTimeScrolled through runChecked.
     */
    private NavigationRouter taskExecutor;

    /**
     * Gestures on the date label: a double tap jumps the guide to the current time and a confirmed
     * single tap opens the date picker.
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    scrollToNow();
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: " + " open DatePicker ");
                    // The label text is parsed back with the same pattern used to format it, so
                    // the picker opens on the day currently shown; a picked date scrolls the guide
                    // to that time with visible set.
                    FavoriteDialogs.showDatePicker(context, TimeUtils.parseTime(mDateTime.getText().toString(), "EEEE dd.MM.yyyy"),
                            new FavoriteDialogs.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(long timeInMillis) {
                            Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: "
                                    + " selected Date: " + (new Date(timeInMillis)).toString());
                            onTimeScrolled(timeInMillis, true);
                        }
                    });
                    return super.onSingleTapConfirmed(e);
                }
            };

    @Override
    public RecordingContentObserverListener createPresenter() {
        return createGuidePresenter();
    }

    // Container Activity must implement this interface
    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // If the activity is not a PresenterRouter the cast throws, the error is logged and
        // parentListener stays null, which onActivityCreated checks before routing the presenter.
        try {
            parentListener = (PresenterRouter) parentActivity;
        } catch (Exception e) {
            TagLogger.error(logTag, "onAttach#" + e.getMessage(), e);
        }
    }




    @Override
    protected int getLayoutRes() {
        return R.layout.tv_guide_tablet_fragment;
    }

    /**
     * Inflates the layout using the fragment's own theme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a clone of the inflater wrapped in ThemeNotShifted applies that style
        // to this layout only; the view is not attached here because the fragment framework adds
        // it to the container.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.ThemeNotShifted))
                .inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.guideObserver = new EpgTabletNavigator(getActivity(), R.id.login_container);

        taskExecutor = new NavigationRouterImpl(new SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().getUserSession());

        if (parentListener != null) {
            parentListener.routePresenter((ScreenPresenter) presenter, RecordingContentObserverListener.class);
        }

        toolbar.setTitle(getString(R.string.tv));
        presenter.injectToolbar(toolbar);
        presenter.setMiniPlayerVisibility(View.VISIBLE);

        presenter.setFragmentVisible(false);
        presenter.registerConnectivityCallback();

        // Restores the pause time written by onSaveInstanceState, so the five-minute jump in
        // onResume also works after the fragment is recreated.
        if (savedInstanceState != null) {
            lastPauseTime = savedInstanceState.getLong("guide_pause_time", 0L);
        }
        mGuideView.setOnClickCallback(this);
        mGuideView.setOnDataLoadingCallback(this);
        mDateTime.setText(TimeUtils.formatWithPattern(System.currentTimeMillis(), "EEEE dd.MM.yyyy"));
        gestureDetector = new GestureDetector(context, gestureListener);
        // Every touch on the date label goes to the gesture detector, and the detector's result
        // becomes the touch result; long presses go to onLongClick, which also scrolls to now.
        mDateTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        mDateTime.setOnLongClickListener(this);
        // The fragment is not resumed yet at this point, so updateProgressVisibility ignores this
        // call.
        setProgressVisible(false);

        DrawShadowFrameLayout drawShadowFrameLayout = ButterKnife.findById(rootView, R.id.main_content);
        ViewUtils.setShadowTopOffset(drawShadowFrameLayout, ViewUtils.getActionBarHeight(context));
        // The timer is only created here; it is started from onNowVisibilityChanged.
        refreshTimer = new TickTimer(this);

        // Guide data is loaded here only when the filter drawer is attached; otherwise this step
        // starts no load.
        if (presenter.isFilterDrawerViewAttachedToWindow())
            loadGuideData();

        // Notify about used menu
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        presenter.setFragmentVisible(true);
        mGuideView = null;
        mEmptyView = null;
        mProgressBar = null;
        // The timer is stopped before it is dropped so no further ticks are scheduled; onTick also
        // checks mGuideView, which is null from here on.
        refreshTimer.stop();
        refreshTimer = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("guide_pause_time", lastPauseTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the resumed fragment's navigator is installed; onPause removes it.
        NetstreamApplication.getInstance().getSessionProvider().setNavigator(guideObserver);
        // If the now line was visible before the pause, the refresh timer that onPause stopped is
        // started again.
        if (nowLineVisible) {
            onNowVisibilityChanged(true);
        }
        // Jump back to the current time after a pause of five minutes or more
        if (lastPauseTime > 0 && (System.currentTimeMillis() - lastPauseTime) >= 300000L) {
            scrollToNow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
        // Recorded for the five-minute check in onResume and for onSaveInstanceState.
        lastPauseTime = System.currentTimeMillis();
        refreshTimer.stop();
    }

    /**
     * Builds the presenter from its repositories and services, with a ProgramUpdater bound to the
     * main thread's Looper.
     */
    public RecordingContentObserverListener createGuidePresenter() {
        return new TvGuideTabletPresenterImpl(getFragmentManager(), new PlatformContextOperationsProviderImpl(context),
                new BcdRepositoryImpl(context),
                new FavoriteNetworkServiceProviderImpl(context),
                new ProgramUpdater(context, new Handler(Looper.getMainLooper())),
                new SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().getUserSession());
    }

    private void scrollToNow() {
        final Calendar calendar = Calendar.getInstance();
        final Display display = ViewUtils.getWindowManager(context).getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        final int screenWidth = point.x;
        // Subtracts from now the minutes spanned by half of the screen width left after
        // GuideView.leftColumnWidth. For example, a width of 1280 px, a column of 200 px and 4 px
        // per minute give -((1080 / 2) / 4) = -135 minutes; integer division drops any remainder.
        final int fiveMinutes = -(((screenWidth - GuideView.leftColumnWidth) / 2) / TimeUtils.PIXELS_PER_MINUTE);
        calendar.add(Calendar.MINUTE, fiveMinutes);
        // Takes the same path as a picked date, with visible set so that the guide's base time
        // moves.
        onTimeScrolled(calendar.getTimeInMillis(), true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_tv, menu);
        // findItem returns null when the inflated menu has no such item, and the tint is skipped
        // in that case.
        final MenuItem menuItem = menu.findItem(R.id.hidden_menu_item);
        if (menuItem != null) {
            // Tint the hidden item with the window background color
            ViewUtils.applyThemeColorFilter(context, menuItem.getIcon(), android.R.attr.windowBackground);
        }

        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.replace_logo_menu: {
                presenter.replaceChannelLogoWithName();
                return true;
            }
            default:
                // If we got here, the user's action was not recognized.
                return false;
        }
    }

    @Override
    public void loadChannels(@NonNull Bundle filterBundle) {
        // Hide the empty view during channels loading
        setProgressVisible(false);
        // restartLoader discards any earlier channel load, so the new filter bundle is always the
        // one used.
        getLoaderManager().restartLoader(100, filterBundle, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        Loader loader;
        switch (id) {
            case 100:
                // Without arguments the channel loader gets no country, favorite id -1 and every
                // flag false; the same defaults apply to keys missing from the bundle.
                String countryCode = null;
                long favoriteId = -1;
                boolean replay = false;
                boolean webOnly = false;
                boolean resolution = false;
                if (args != null) {
                    countryCode = args.getString("country_code", null);
                    favoriteId = args.getLong("favorite_id", -1);
                    replay = args.getBoolean("replay_channel", false);
                    webOnly = args.getBoolean("web_channel", false);
                    resolution = args.getBoolean("high_resolution", false);
                }
                TagLogger.debug(logTag, "onCreateLoader# Start loading channels!");
                loader = new PixelChannelGridLoader(context, countryCode, webOnly, replay,
                        resolution, favoriteId);
                break;
            case 101:
                TagLogger.debug(logTag, "onCreateLoader# Start loading broadcasts!");
                // The range loader reads its keys without defaults, so it needs the bundle built
                // in onLoadRequested, and a null args would throw here.
                loader = new BroadcastInTheRangeLoader(context,
                        args.getLong("start_time"),
                        args.getLong("end_time"),
                        new ChannelListProvider(args.<Channel>getParcelableArrayList("channel_external_list")),
                        args.getInt("adding_data_state"));
                break;
            default:
                // Only ids 100 and 101 are handled; any other id throws.
                throw new IllegalStateException("No loader id: " + id + " is found to handle!");
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        switch (loader.getId()) {
            case 100:
                final List<Channel> channels = (List<Channel>) data;
                // Channels are handed to the guide even when the list is null or empty.
                mGuideView.setChannelsToGuide(channels);

                // Let's load epgs now also
                if (channels == null || channels.isEmpty()) {
                    TagLogger.debug(logTag, "onLoadFinished# CHANNELS_LOADER_ID channels are either null or empty, showing an empty view...");
                    // With no channels the loader is left in place and the empty view is shown at
                    // once; no broadcast load follows.
                    updateProgressVisibility(true, true);
                } else {

                    // Destroy the channels loader once we're done
                    getLoaderManager().destroyLoader(loader.getId());

                    TagLogger.debug(logTag, "onLoadFinished# CHANNELS_LOADER_ID channels.size() = " + channels.size() +
                            ", adding channels to the guide view...");

                    mGuideView.loadEpgForScrolledDay();
                    channelsPending = true;
                }
                break;
            case 101:
                final BroadcastInTheRangeLoaderResult broadcastLoadResult = (BroadcastInTheRangeLoaderResult) data;
                final int currentState = broadcastLoadResult.getState();
                TagLogger.debug(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID state = " + currentState);
                final Map<Long, List<Broadcast>> broadcasts = broadcastLoadResult.getBroadcastsByChannel();
                TagLogger.debug(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID broadcasts = " + broadcasts);
                // A result counts as empty only when it has no broadcasts and its state is 3 or 0;
                // an empty map with any other state is still passed to the guide.
                final boolean isEmpty = broadcasts.isEmpty() && (currentState == 3 ||
                        currentState == 0);
                TagLogger.debug(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID empty = " + isEmpty);
                if (!isEmpty) {
                    mGuideView.onBroadcastsLoaded(broadcasts, broadcastLoadResult.getRecordings(), currentState);
                }

                // Destroy the epgs loader once we're done with the tasks queue
                taskQueue.poll();
                TagLogger.debug(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID mTaskQueue.size() = " + taskQueue.size());
                if (taskQueue.isEmpty()) {
                    TagLogger.warn(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID mTaskQueue is empty, showing the screen " +
                            "depending on the data presence...");
                    invalidateProgress();
                    // Only the last result of a queue run decides dataAlreadyLoaded; earlier
                    // results in the same run do not.
                    dataAlreadyLoaded = !isEmpty;
                    TagLogger.debug(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID guide view should be " + (!isEmpty));
                    if (!isEmpty) {
                        mGuideView.invalidate();
                    }
                    // Shows either the empty view or the guide, depending on whether the last
                    // result was empty.
                    updateProgressVisibility(true, isEmpty);
                    TagLogger.debug(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID the tasks queue is empty, " +
                            "destroying the epgs loader...");
                    getLoaderManager().destroyLoader(loader.getId());
                } else {
                    TagLogger.debug(logTag, "onLoadFinished# GUIDE_BROADCASTS_LOADER_ID we still have tasks in the queue, " +
                            "restarting the epgs loader...");
                    // The head of the queue stays as the running task until it finishes
                    android.os.Bundle bundle = taskQueue.peek();
                    getLoaderManager().restartLoader(101, bundle, this);
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public String getClassName() {
        return className;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_time_text_view:
                Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: " + " open DatePicker ");
                // Same date-picker flow as a confirmed single tap on the label.
                FavoriteDialogs.showDatePicker(context, TimeUtils.parseTime(mDateTime.getText().toString(), "EEEE dd.MM.yyyy"),
                        new FavoriteDialogs.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(long timeInMillis) {
                        Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: " + " selected Date: " + (new Date(timeInMillis)).toString());
                        onTimeScrolled(timeInMillis, true);
                    }
                });
                break;
            default:
                // We do not handle other clicks here
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.date_time_text_view:
                scrollToNow();
                break;
            default:
                // We do not handle other clicks here
                break;
        }
        // The long press is always reported as consumed, including for views this method does not
        // handle.
        return true;
    }

    @Override
    public void onDataReset() {
        Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " toggleProgressVisibility ");
        // Once data has been loaded, a reset leaves the view as it is; otherwise channelsPending
        // is set and the loading state is shown.
        if (!dataAlreadyLoaded) {
            channelsPending = true;
            setProgressVisible(false);
        }
    }

    @Override
    public void onChannelClick(Channel channel) {
        Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: "
                + " ChannelId: " +channel.getExternalId());
        presenter.openChannelDialog(channel);
    }

    @Override
    public boolean onBroadcastClick(Broadcast broadcast) {
        Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: "
                + " broadcastId " + broadcast.getId()
                + " broadcastType " + broadcast.getType());
        presenter.openBcd(broadcast);
        return false;
    }

    @Override
    public void onNowVisibilityChanged(boolean visible) {
        // The visibility is remembered so that onResume can restart the timer after onPause has
        // stopped it.
        nowLineVisible = visible;
        if (visible) {
            // Starts the timer with the time left to the next minute and the one-minute period.
            refreshTimer.start(TimeUtils.millisToNextMinute(), TvGuideTabletFragment.REFRESH_TIMEOUT);
        } else {
            refreshTimer.stop();
        }
    }

    @Override
    public void onTimeScrolled(final long time, final boolean visible) {
        // The view updates are wrapped in a Function0 and run only through the task executor's
        // runChecked.
        taskExecutor.runChecked(new Function0() {
            @Override
            public Object invoke() {
                return updateViews();
            }

            public Unit updateViews() {
                if (mDateTime != null) {
                    mDateTime.setText(TimeUtils.formatWithPattern(time, "EEEE dd.MM.yyyy"));
                }

                if (visible) {
                    // With visible set, any day other than today shows the loading state before
                    // the base time changes; with visible false, only the date label is updated.
                    if (!DateUtils.isToday(time)) setProgressVisible(false);
                    mGuideView.setBaseTime(time, true);
                }

                return null;
            }

        }).execute();

    }

    @Override
    public void onTick() {
        // getActivity returns null once the fragment is detached, and ticks that arrive then are
        // dropped.
        final Activity parentActivity = getActivity();
        if (parentActivity != null) {
            // The scroll is posted to the UI thread because views may only be changed there.
            parentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Might be null if this still was not re-attached
                    if (mGuideView != null) {
                        // Each tick scrolls the grid by one minute's worth of pixels, keeping the
                        // grid in step with the clock.
                        mGuideView.scrollBy(TimeUtils.PIXELS_PER_MINUTE, 0);
                        ViewCompat.postInvalidateOnAnimation(mGuideView);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadRequested(final long rangeStart, final long rangeEnd, final int state,
            final List<Channel> channels) {
        TagLogger.debug(logTag, "onLoadBroadcasts# Loading epg data from guide view call! Channels: " + channels);

        // Do not allocate the resources if the channels are loading currently
        if (isChannelsLoading(getLoaderManager())) return;

        // With no channels there is nothing to load, so the guide is marked loaded and the empty
        // view is shown.
        if (channels.isEmpty()) {
            TagLogger.debug(logTag, "onLoadBroadcasts# Channels is empty!");
            dataAlreadyLoaded = true;
            updateProgressVisibility(true, true);
            return;
        }

        TagLogger.debug(logTag, "onLoadBroadcasts# was called with date. Start: " + new Date(rangeStart) + " End: " + new Date(rangeEnd) + " state: " + state);
        // A new range is pending, so the data is no longer treated as loaded until the queue
        // drains.
        dataAlreadyLoaded = false;
        // The bundle's keys are the ones onCreateLoader reads for id 101. The cast requires the
        // guide to pass an ArrayList; any other list throws a ClassCastException.
        final android.os.Bundle args = new android.os.Bundle(4);
        args.putLong("start_time", rangeStart);
        args.putLong("end_time", rangeEnd);
        args.putInt("adding_data_state", state);
        args.putParcelableArrayList("channel_external_list", (ArrayList<Channel>) channels);
        // A non-empty queue means loader 101 is already running and onLoadFinished will start the
        // next request, so the loader is started only when the queue is empty. The request is
        // appended in both cases, so with an empty queue it becomes the head served by the loader
        // just started; three quick calls, for example, start one load and leave two bundles
        // waiting.
        if (taskQueue.isEmpty()) {
            getLoaderManager().restartLoader(101, args, this);
        }
        taskQueue.offer(args);

    }

    @Override
    public void reloadGuideData() {
        loadGuideData();
    }

    @Override
    public void showFavoriteStateToast(boolean added) {
        Toast.makeText(context, getString(added ? R.string.toast_added_to_favorite : R
                .string.toast_removed_favorite), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(@NonNull Exception e) {
        ((AbstractBaseMvpActivity) getActivity()).showError(e, false);
    }

    @Override
    public void showFavoritesLimitReached() {
        Toast.makeText(context, getString(R.string.toast_my_app_max_favorite_list), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void clearFocus() {
        ViewUtils.hideKeyboard(getActivity().getCurrentFocus(), context);
    }

    @Override
    public void setMenuItemVisible(boolean visible) {
        menu.findItem(R.id.hidden_menu_item).setVisible(visible);
    }

    @Override
    public void setReplayActivation(@NonNull String channelId, long time) {
        mGuideView.setReplayActivationByChannelId(channelId, time);
    }

    @Override
    public void setEpgLoading(boolean isLoading) {
        mGuideView.setHighlightEnabled(isLoading);
    }

    @NonNull
    @Override
    public List<Long> getVisibleChannelIds() {
        return mGuideView.getChannelIds();
    }

    @Override
    public long getPrependLoadedTime() {
        return mGuideView.getPreviousPrependEpgLoadedTime();
    }

    @Override
    public long getAppendLoadedTime() {
        return mGuideView.getPreviousAppendEpgLoadedTime();
    }

    @Override
    public void setRecordings(@NonNull Map<Long, Recording> recordings) {
        mGuideView.setRecordings(recordings);
    }

    /**
     * Just a shortcut for {@code GuideView#hasChannels()} method.
     *
     * @return guide view channels existence flag.
     */
    private boolean isChannelsLoaded() {
        return mGuideView.hasChannels();
    }

    /**
     * A single point of triggering the channels loading flow: either restarting the channels loader or loading the
     * epgs for scrolled data using {@code GuideView#loadEpgForScrolledDay} method.
     */
    private void loadGuideData() {

        // The channels are not loaded while the filter panel is not attached.
        final boolean isFilterViewAttached = presenter.isFilterDrawerViewAttachedToWindow();

        TagLogger.debug(logTag, "loadGuideData# isChannelsLoaded(): " + isChannelsLoaded()
                + " mDataAlreadyLoaded:" + dataAlreadyLoaded + " filter attached: " + isFilterViewAttached);
        final LoaderManager manager = getLoaderManager();
        // Do not allocate the resources if the channels are loading currently
        if (isChannelsLoading(manager)) return;

        // Without channels, the channel loader starts only when the filter drawer is attached.
        // With channels, the scrolled day's broadcasts are requested only when no range load is
        // active and the data is not marked loaded.
        if (!isChannelsLoaded()) {
            if (isFilterViewAttached) {
                setProgressVisible(false);
                // The presenter's filter bundle supplies the keys that onCreateLoader reads for id
                // 100.
                manager.restartLoader(100,
                        presenter.getFilterBundle(), this);
            }
        } else if (!LoaderUtils.isLoaderActive(manager.getLoader(101))
                && !dataAlreadyLoaded) {
            setProgressVisible(false);
            mGuideView.loadEpgForScrolledDay();
        }
    }

    /**
     * Method checks the state of channels loading.
     *
     * @param manager the manager which is used to get the currently active loader.
     * @return the state of channels loading.
     */
    private boolean isChannelsLoading(LoaderManager manager) {
        return LoaderUtils.isLoaderActive(manager.getLoader(100));
    }

    /**
     * Updates the visibility of the views for a non-empty state.
     *
     * @param show flag showing what we have to do for the UI.
     */

    private void setProgressVisible(boolean show) {
        updateProgressVisibility(show, false);
    }

    private void updateProgressVisibility(boolean wasSelected, boolean isEmpty) {
        // Nothing changes unless the fragment is both resumed and visible, so calls made during
        // setup or while paused are ignored.
        if (isResumed() && isVisible()) {
            Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: "
                    + " toggleProgressVisibility " + " wasSelected: " + wasSelected );
            TagLogger.debug(logTag, "toggleProgressVisibility# shown: " + wasSelected + " empty: " + isEmpty);
            if (wasSelected) {
                // The empty text depends on whether a filter is applied.
                final TextView textView = (TextView) rootView.findViewById(R.id.empty_view);
                textView.setText(presenter.isFilterApplied() ? R.string.empty_filtered_epg : R.string.err_no_programs);
                // With wasSelected true, the progress bar is crossfaded against either the empty
                // view or the guide; with false, all three views are passed to crossfadeViews with
                // false.
                ViewUtils.crossfadeViews(context, true, mProgressBar, isEmpty ? mEmptyView : mGuideView);
            } else {
                ViewUtils.crossfadeViews(context, false, mProgressBar, mGuideView, mEmptyView);
            }
        }
    }

    /**
     * Resets the flag of the pending channels loading started from the guide view call.
     */
    private void invalidateProgress() {
        TagLogger.debug(logTag, "invalidateProgress#");
        if (channelsPending) {
            channelsPending = false;
        }

    }
}
