/*
 * Shows a paged TV guide in which each page covers a 30-minute span, driven by a presenter that
 * the fragment calls for paging, loading and state, and that calls back through the PlayerView
 * methods. onAttach takes the activity as a PresenterRouter. onActivityCreated registers the
 * presenter, builds the toolbar, gesture handler and pager listener, and starts loading once the
 * time line is attached; onResume and onPause install or remove the navigator and start or stop
 * loading. The current screen state lives only in view visibilities: pager with time line, empty
 * view with a message, or progress view, and isPlaying and isLive read those back. animateTimeline
 * detaches the app bar offset listener for each time line slide, and only showShadowAction
 * attaches it again.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;
import com.alrimex.ch.tv.android.ui.views.SwipableViewPager;
import com.alrimex.ch.tv.android.ui.views.TvGuideCalendarView;
import com.alrimex.ch.tv.android.ui.views.TvGuideTimeLineView;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;

import org.jetbrains.annotations.Nullable;
import android.support.annotation.NonNull;
import unnamed.BcdRepositoryImpl;
import unnamed.PlatformContextOperationsProviderImpl;
import unnamed.SystemManagementContextProviderImpl;
import unnamed.TabInfo;
import unnamed.MorePopupOperationsPresenter;
import unnamed.TabsPagerAdapter;
import unnamed.ProgramUpdater;
import unnamed.EpgPhoneNavigator;
import unnamed.FavoriteNetworkServiceProviderImpl;
import unnamed.TvGuidePageFragment;
import unnamed.ScrollThresholdListener;
import unnamed.GestureScrollHandler;
import unnamed.ScreenPresenter;
import unnamed.PresenterRouter;
import unnamed.TvGuidePresenter;
import unnamed.TvGuidePresenter2;
import unnamed.PlayerView;
import unnamed.TagLogger;
import unnamed.MvpFragment;
import unnamed.ViewAnimations;
import unnamed.ViewUtils;
import unnamed.ContextHelper;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpBaseState;
import ru.terrakok.cicerone.Navigator;
import android.support.v4.view.ViewCompat;

/**
 * @see TvGuidePresenter
 */
public class TvGuideFragment extends MvpFragment<PlayerView, MvpBaseState, TvGuidePresenter> implements View.OnClickListener, PlayerView {

    private static final String TAG = TagLogger.makeTag(TvGuideFragment.class);

    /**
     * Sent to presenter.onNotification as this screen's identifier, with false in
     * onActivityCreated and true in onDestroyView.
     */
    public static final String CLASS_NAME = TvGuideFragment.class.getName();

    /**
     * Every view field is set by the view binder's bind and nulled by its unbind, so they are
     * usable only while the view is bound.
     */
    @Bind(R.id.calendar_view) TvGuideCalendarView calendarView;
    @Bind(R.id.timeline_container) View timelineContainer;
    @Bind(R.id.time_line_header) TvGuideTimeLineView timeLine;
    @Bind(R.id.view_pager) SwipableViewPager viewPager;
    @Bind(R.id.left_now_tag) ImageView leftTag;
    /**
     * Pixel distance by which a now tag is offset when it animates in or out of view.
     */
    @BindDimen(R.dimen.tag_width) int nowTagWidth;
    @Bind(R.id.right_now_tag) ImageView rightTag;

    @Bind(R.id.empty_view) View emptyView;

    @Bind(R.id.empty_tv_guide_header_text) TextView emptyDescription;
    @Bind(R.id.epg_progress) View progress;

    /**
     * App bar elevation used while the bar is not scrolled; in updateLayout a positive value also
     * selects the single-height shadow offset.
     */
    @BindDimen(R.dimen.epg_default_elevation) int targetElevation;

    @Bind(R.id.draggable_view) View draggableView;
    @Bind(R.id.shadow_dom) DrawShadowFrameLayout shadow;

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.epg_app_bar) AppBarLayout appBar;

    /**
     * Read from the theme in onActivityCreated. Hiding the time line means translating it up by
     * this amount, and shadow offsets are one or two multiples of it.
     */
    private int actionBarHeight;

    /**
     * Null means no guide pages are built. setupAdapter sets it. onStop clears it when the
     * presenter forces current time, and playUrl clears it when it switches to the progress state.
     * playUrl reuses it to restore the pager, and isLive requires it to be non-null.
     */
    private TabsPagerAdapter pagerAdapter;

    /**
     * Created in onActivityCreated and set as the draggable view's touch listener; runDelayed
     * changes its threshold.
     */
    private ScrollThresholdListener touchListener;

    /**
     * True from onActivityCreated until the next onStart, so that first start does not load the
     * guide a second time.
     */
    private boolean loadPending;

    /**
     * Stays null if the attached activity is not a PresenterRouter, in which case
     * onActivityCreated skips registration.
     */
    private PresenterRouter callbacks;

    /**
     * Null until onCreateOptionsMenu runs.
     */
    private Menu optionsMenu;

    /**
     * Created in onActivityCreated; it is installed on the session provider only between onResume
     * and onPause.
     */
    private Navigator networkReceiver;

    /**
     * Start action for every time line slide, so the shadow is hidden while the time line moves.
     */
    private final Runnable hideShadowAction = new Runnable() {
        @Override
        public void run() {
            ViewUtils.setShadowVisible(shadow, false, false);
        }
    };

    /**
     * End action for slides that reveal guide content. App bar elevation is 0 only when the pager
     * is not in the progress state and the guide is live; otherwise it is targetElevation. It also
     * restores the offset listener that animateTimeline removed.
     */
    private final Runnable showShadowAction = new Runnable() {
        @Override
        public void run() {
            updateLayout(View.VISIBLE, isPlaying() || !isLive() ? targetElevation : 0);
            ViewUtils.setShadowVisible(shadow, true, false);
            if (appBar != null) {
                appBar.addOnOffsetChangedListener(offsetChangedListener);
            }
        }
    };

    /**
     * Tells the presenter the new page first, so updateNowTag reads presenter values that already
     * reflect the selected page.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            presenter.setCurrentPage(position);
            presenter.onPageChanged();
            updateNowTag(position);
        }


    };

    /**
     * The shadow's top offset follows the app bar's collapse. verticalOffset runs from 0 down to
     * minus the scroll range.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
            final int visibility = timelineContainer != null ? timelineContainer.getVisibility() : View.GONE;
            // Example with a scroll range of 56 and an offset of -20: with the time line visible
            // and no progress shown the offset is 56*2-20 = 92, otherwise it is 56-20 = 36.
            ViewUtils.setShadowTopOffset(shadow, visibility == View.VISIBLE && !isPlaying() ?
                    layout.getTotalScrollRange() * 2 + verticalOffset : layout.getTotalScrollRange() + verticalOffset);
        }
    };

    /**
     * Builds a new presenter through createPresenter on every call.
     */
    @Override
    public TvGuidePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.epg_activity;
    }

    /**
     * Handles the two bound now tags and the selector views added in setupToolbar. A tag click
     * reloads favorites. A selector click toggles the selector unless the presenter reports it
     * locked. Any other id is ignored.
     */
    @Override
    @OnClick({R.id.left_now_tag, R.id.right_now_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_now_tag:
            case R.id.right_now_tag:
                presenter.reloadFavorites();
                break;
            case R.id.action_more:
            case R.id.action_dropdown:
                if (!presenter.isSelectorLocked()) {
                    presenter.toggleSelector();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A failed cast is only logged; callbacks then stays null.
        try {
            callbacks = (PresenterRouter) activity;
        } catch (Exception e) {
            TagLogger.error(TAG, "onAttach#" + e.getMessage(), e);
        }
    }

    /**
     * The ProgramUpdater gets a Handler on the main looper, so work it posts runs on the UI
     * thread. The providers are built from the fragment's context.
     */
    public TvGuidePresenter createPresenter() {
        return new TvGuidePresenter2(getFragmentManager(),
                new FavoriteNetworkServiceProviderImpl(context),
                new BcdRepositoryImpl(context),
                new PlatformContextOperationsProviderImpl(context),
                new SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().getUserSession(),
                new MorePopupOperationsPresenter(context, getFragmentManager(), getLoaderManager()),
                new ProgramUpdater(context, new Handler(Looper.getMainLooper())));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is registered with the hosting activity under the TvGuidePresenter class.
        if (callbacks != null) {
            callbacks.registerPresenter((ScreenPresenter) presenter, TvGuidePresenter.class);
        }

        networkReceiver = new EpgPhoneNavigator(getActivity());

        // The event bus and connection listener are attached before saved state is restored and
        // before loading starts.
        presenter.registerEventBus();
        presenter.attachConnectionListener();
        if (savedInstanceState != null) {
            presenter.onRestoreState(savedInstanceState);
        }

        actionBarHeight = ViewUtils.getActionBarHeight(context);
        // When no pages exist yet, the time line starts hidden one action bar height above its
        // place, and the shadow sits just below the action bar.
        if (pagerAdapter == null) {
            ViewUtils.setShadowTopOffset(shadow, actionBarHeight);
            timelineContainer.setTranslationY(-actionBarHeight);
        }

        // The empty title makes room for the selector view that setupToolbar adds to the toolbar.
        toolbar.setTitle("");
        presenter.attachToolbar(toolbar);

        presenter.scrollToPosition(0);
        presenter.onNotification(false, CLASS_NAME);

        setupToolbar(toolbar);

        // The pager listener is added here and removed in onDestroyView.
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Drag gestures on the draggable view are reported to the presenter.
        touchListener = new GestureScrollHandler(context);
        touchListener.onResult(presenter);
        draggableView.setOnTouchListener(touchListener);

        // Set before loadGuide so that the onStart following this call does not trigger a second
        // load.
        loadPending = true;

        loadGuide(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called, and with it for optionsMenu to be set.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tv_guide_menu, menu);
        optionsMenu = menu;

        // The mute item is tinted with the theme's windowBackground colour.
        MenuItem mute = menu.findItem(R.id.action_mute);
        if (mute != null) {
            ContextHelper.tintMenuItem(mute, android.R.attr.windowBackground);
        }

        // The fullscreen item starts disabled while the progress view is shown.
        if (isPlaying()) {
            setLocked(false);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the fullscreen item is handled here; any other item returns false so the host can
        // handle it.
        boolean handled = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.action_fullscreen:
                presenter.onPageReady();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved state is written only when a presenter exists.
        if (presenter != null) {
            presenter.onSaveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Running animations are cancelled after notifying the presenter. A cancelled
        // ViewPropertyAnimator skips its end action, so showShadowAction and similar actions
        // cannot run on a torn-down view.
        presenter.onNotification(true, CLASS_NAME);

        timelineContainer.animate().cancel();
        viewPager.animate().cancel();
        calendarView.animate().cancel();

        // Both listeners are detached so they no longer reference the destroyed views.
        appBar.removeOnOffsetChangedListener(offsetChangedListener);

        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the presenter's listeners once the fragment leaves its activity.
        if (presenter != null) {
            presenter.unregisterListeners();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // On later starts, the guide reloads from the current time when the presenter asks for it.
        // Otherwise the flag is only re-armed, so the next start reloads.
        if (!loadPending) {
            if (presenter.isForceToCurrentTime()) {
                loadGuide((Bundle) null);
            } else {
                presenter.setForceToCurrentTime(true);
            }
        }
        loadPending = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the adapter means the next start rebuilds the pages, because isLive and playUrl
        // treat a null adapter as having no content.
        if (presenter.isForceToCurrentTime()) {
            pagerAdapter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The navigator is active only while the fragment is resumed; onPause removes it.
        NetstreamApplication.getInstance().getSessionProvider().setNavigator(networkReceiver);
        presenter.onStartLoading();

    }

    /**
     * Loading starts only once the time line is attached to a window, which the guide pages rely
     * on.
     */
    private void loadGuide(final Bundle savedInstanceState) {
        TagLogger.debug(TAG, "Start loading data in tv guide fragment!!! TimeLine is " +
                "attached: " + timeLine.isAttachedToWindow());
        if (timeLine.isAttachedToWindow()) {
            TagLogger.debug(TAG, "onActivityCreated# Start loading guide!");
            presenter.onViewCreated(savedInstanceState);
        } else {
            // The deferred listener calls onViewCreated on attach and removes itself the next time
            // the time line detaches, so it fires at most once.
            timeLine.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            TagLogger.debug(TAG, "onViewAttachedToWindow# Start loading " +
                                    "guide! isResumed:" + isResumed() + " isVisible:" + isVisible());
                            presenter.onViewCreated(savedInstanceState);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            v.removeOnAttachStateChangeListener(this);
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume in the same order: first the navigator, then loading.
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
        presenter.onStopLoading();
    }

    /**
     * Setups the view pager adapter displaying all the fragments for given day.
     * Each 30 mins an extra fragment is added to adapter.
     */

    private void setupAdapter(final long currentTime) {
        // One page per presenter page count, each covering 30 minutes from currentTime. Example:
        // page 2 spans currentTime+3,600,000 to currentTime+5,400,000 milliseconds.
        int pageCount = presenter.getPageCount();
        TabInfo info[] = new TabInfo[pageCount];
        for (int i = 0; i < pageCount; i++) {
            long startTime = i * 30 * 60000L + currentTime;
            Bundle args = new Bundle(2);
            long stopTime = startTime + 1800000L;
            args.putLong("page_start_time", startTime);
            args.putLong("page_stop_time", stopTime);
            info[i] = new TabInfo(presenter.getPageTitle(i), TvGuidePageFragment.class.getName(), args);
        }

        // Page fragments are children of this fragment, so they follow its lifecycle.
        pagerAdapter = new TabsPagerAdapter(context, getChildFragmentManager(), info);
        viewPager.setAdapter(pagerAdapter);

        // Pages are reloaded only after the new adapter is attached.
        presenter.reloadPages();
    }

    /**
     * Switches to the empty state. isEmpty true shows the empty-guide message and disables
     * fullscreen; false shows the no-favourites message.
     */
    private void showEmptyView(boolean isEmpty) {
        TagLogger.warn(TAG, "showEmptyView#");
        if (isEmpty) {
            setLocked(false);
        }
        // Nothing happens while the empty view is already visible, so repeated calls do not
        // restart the animations.
        if (emptyView.getVisibility() != View.VISIBLE) {
            final String header;
            if (isEmpty) {
                header = getString(R.string.tv_guide_empty_text);
            } else {
                header = getString(R.string.empty_guide_no_favourites_error);
            }

            emptyDescription.setText(header);
            ViewUtils.setVisibilityIfChanged(viewPager, View.GONE);

            ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, emptyView);
            // The time line slides up out of view. Afterwards it is hidden, the shadow is shown
            // and the app bar is expanded, and the offset listener stays detached.
            animateTimeline(-actionBarHeight, hideShadowAction, new Runnable() {
                @Override
                public void run() {
                    updateLayout(View.GONE, targetElevation);
                    ViewUtils.setShadowVisible(shadow, true, false);
                    if (appBar != null) {
                        appBar.setExpanded(true, true);
                    }
                }
            });
            // Swiping stays off while there are no pages to show.
            viewPager.setSwipeEnabled(false);
        }
    }

    /**
     * Returns from the empty state to the guide and enables fullscreen. The visibility changes run
     * only when the empty view is not already gone.
     */
    private void restoreContent() {
        setLocked(true);
        // The message is reset to the no-favourites text for the next time the empty view appears.
        if (emptyView.getVisibility() != View.GONE) {
            emptyDescription.setText(getString(R.string.empty_guide_no_favourites_error));
            ViewUtils.setVisibilityIfChanged(viewPager, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(emptyView, View.GONE);
            ViewUtils.setVisibilityIfChanged(timelineContainer, View.VISIBLE);
            animateTimeline(0, hideShadowAction, showShadowAction);
            viewPager.setSwipeEnabled(true);
        }
    }

    /**
     * Updates the tags only after the time line has been laid out; before that it does nothing.
     */
    private void updateNowTag(int position) {
        if (timeLine.isLaidOut()) {
            // Index of the page holding the current time; a negative value on today leaves the
            // tags unchanged.
            final int nowPageIndex = presenter.getPageWidth();
            // On any other day, one flag is set from isCurrentDayOrLater and the other flag is its
            // opposite.
            if (!presenter.isDateToday()) {
                boolean showLeft = presenter.isCurrentDayOrLater();
                boolean showRight = !showLeft;
                animateTags(leftTag, rightTag, showLeft, showRight, -nowTagWidth, nowTagWidth);
            } else if (nowPageIndex >= 0) {
                // Example with the current time on page 4: at position 6 only the left flag is
                // set, at position 2 only the right flag, and at position 4 neither.
                if (!presenter.isPageVisible()) {
                    animateTags(leftTag, rightTag, false, false, -nowTagWidth, nowTagWidth);
                } else if (position > nowPageIndex) {
                    animateTags(leftTag, rightTag, true, false, nowTagWidth, nowTagWidth);
                } else if (position < nowPageIndex) {
                    animateTags(leftTag, rightTag, false, true, -nowTagWidth, -nowTagWidth);
                } else {
                    animateTags(leftTag, rightTag, false, false, -nowTagWidth, nowTagWidth);
                }
            }
        }
    }

    /**
     * Each view is first set to GONE when its flag is true and to VISIBLE otherwise. Its
     * visibility is then animated towards the flag, offset horizontally by the given amount.
     */
    private void animateTags(View leftView, View rightView, boolean showLeftTag, boolean showRightTag, int leftTagNewX, int rightTagNewX) {
        leftView.setVisibility(showLeftTag ? View.GONE : View.VISIBLE);
        rightView.setVisibility(showRightTag ? View.GONE : View.VISIBLE);

        ViewAnimations.animateVisibilityWithOffset(leftView, showLeftTag, ViewAnimations.decelerateInterpolator, null, false, true, leftTagNewX, true);
        ViewAnimations.animateVisibilityWithOffset(rightView, showRightTag, ViewAnimations.decelerateInterpolator, null, false, true, rightTagNewX, true);
    }

    /**
     * Moves the pager to pos only when that is a different page and an adapter exists.
     */
    @Override
    public void setVolume(int pos) {
        TagLogger.debug(TAG, "timeSelected# adapter= " + viewPager.getAdapter() + " current item: " + viewPager.getCurrentItem() + " pos: " + pos);
        if (viewPager.getCurrentItem() != pos && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(pos);
        }
    }

    @Override
    public void setBrightness(int pageIndex) {
        // move both tags out of sight
        ViewAnimations.translate(leftTag, -leftTag.getWidth(), false);
        ViewAnimations.translate(rightTag, rightTag.getWidth(), false);

        // A negative index leaves both tags out of sight.
        if (pageIndex >= 0) {
            // update the tags for the given page
            updateNowTag(pageIndex);
        }
    }

    /**
     * Shows the guide when not playing and pages are already built. Otherwise it switches to the
     * progress state and drops the adapter, so the pages must be rebuilt later. Both paths set the
     * toolbar title to name.
     */
    @Override
    public void playUrl(long cid, final boolean isPlaying, String name) {
        if (!isPlaying && pagerAdapter != null) {
            ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 0L, viewPager);
            ViewUtils.setVisibilityIfChanged(progress, View.GONE);

            animateTimeline(0, hideShadowAction, showShadowAction);
            // The kept adapter is attached again, so the existing pages return without calling
            // setupAdapter.
            viewPager.setAdapter(pagerAdapter);
        } else {
            viewPager.setSwipeEnabled(false);
            ViewAnimations.setVisibilityAnimatedWithDuration(View.GONE, 0L, viewPager, emptyView);
            ViewUtils.setVisibilityIfChanged(progress, View.VISIBLE);

            // The slide still ends with showShadowAction, which shows the time line container
            // again and restores the offset listener.
            animateTimeline(-actionBarHeight, hideShadowAction, showShadowAction);
            pagerAdapter = null;
        }
        setToolbarTitle(name);
    }

    /**
     * Updates view pager and timeline views with specific time.
     *
     * @param seconds start time of the first page, in millis
     */
    @Override
    public void setPosition(final long seconds) {
        // The pager becomes visible before pages are built. After the new adapter is set, the
        // presenter's current page is applied again. A visible calendar slides back to its resting
        // position over 300 ms.
        TagLogger.debug(TAG, "onLoadEpgPerDayFinished# Start instantiating fragments! ");
        ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 0L, viewPager);
        ViewUtils.setVisibilityIfChanged(progress, View.GONE);
        ViewUtils.setVisibilityIfChanged(timelineContainer, View.VISIBLE);

        animateTimeline(0, hideShadowAction, showShadowAction);

        setupAdapter(seconds);

        viewPager.setSwipeEnabled(true);
        presenter.setCurrentPage(presenter.getCurrentPage());

        if (calendarView.getVisibility() == View.VISIBLE) {
            calendarView.animate()
                    .translationY(0)
                    .setDuration(300L)
                    .withLayer();
        }
    }

    /**
     * The running time line animation is cancelled first, so its end action cannot show the time
     * line again after this hides it.
     */
    @Override
    public void hideControls() {
        timelineContainer.animate().cancel();
        updateLayout(View.GONE, targetElevation);
        ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, emptyView);
        ViewUtils.setVisibilityIfChanged(progress, View.GONE);
    }

    /**
     * Shows the empty state with the message chosen by isGuide.
     */
    @Override
    public void onPrepared(boolean isGuide, Exception error) {
        showEmptyView(isGuide);
    }

    @Override
    public void setPlaying(boolean isGuide, int result) {
        // A result of 0 shows the empty state; any other value restores the guide content.
        boolean success = result == 0;
        if (success) {
            showEmptyView(isGuide);
        } else {
            restoreContent();
        }
    }

    /**
     * True only in the progress state, when neither the pager nor the empty view is visible. It is
     * false while viewPager is null, before binding or after unbinding.
     */
    @Override
    public boolean isPlaying() {
        boolean result = false;
        if (viewPager != null) {
            TagLogger.debug(TAG, "isEpgSyncInProgress# viewPager: " + viewPager.getVisibility()
                    + " emptyView= " + emptyView.getVisibility());
            result = viewPager.getVisibility() != View.VISIBLE && emptyView.getVisibility() != View.VISIBLE;
        }
        return result;
    }

    @Override
    public boolean isLive() {
        TagLogger.debug(TAG, "isTvGuideDataLoadedCorrectly# emptyView: "
                + emptyView.getVisibility() + " mPagerAdapter= " + pagerAdapter);
        // Live means pages are built and the empty view is not showing.
        return emptyView.getVisibility() != View.VISIBLE && pagerAdapter != null;
    }

    /**
     * Switches to the progress state: the empty view and pager are hidden at once and progress is
     * shown.
     */
    @Override
    public void showControls() {
        ViewAnimations.setVisibilityAnimatedWithDuration(View.GONE, 0L, emptyView, viewPager);
        ViewUtils.setVisibilityIfChanged(progress, View.VISIBLE);
    }

    @Override
    public void onBack() {
        Toast.makeText(context, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the draggable view and makes the pager visible and swipeable.
     */
    @Override
    public void enterFullscreen() {
        draggableView.setVisibility(View.GONE);
        viewPager.setSwipeEnabled(true);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the draggable view and turns off pager swiping.
     */
    @Override
    public void exitFullscreen() {
        draggableView.setVisibility(View.VISIBLE);
        viewPager.setSwipeEnabled(false);
    }

    /**
     * Showing animates the pager in and turns the arrow to 0 degrees. Hiding first sets the
     * gesture threshold to duration, then animates the pager out and turns the arrow to 180
     * degrees.
     */
    @Override
    public void runDelayed(Runnable task, boolean show, int duration) {
        if (show) {
            ViewAnimations.playVisibilityAnimation(viewPager, true, ViewAnimations.decelerateInterpolator, task,
                    true, false, duration, false, 300L);
        } else {
            touchListener.setThreshold(duration);
            ViewAnimations.playVisibilityAnimation(viewPager, false, ViewAnimations.decelerateInterpolator,
                    task, true, false, duration, false, 300L);
        }
        rotateArrow((show ? 0 : 180), 300L);
    }

    @Override
    public void seekTo(final float y, long duration, final int targetY) {
        // The final position is targetY offset by y. Example: targetY 400 and y -100 give 300,
        // which the presenter receives as its scale when the animation ends.
        final float translation = targetY + y;
        viewPager.animate()
                .translationY(translation)
                .setDuration(duration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        presenter.setScale(translation);
                    }
                })
                .withLayer();
        rotateArrow(computeRotation(y, targetY), duration);
    }

    /**
     * Same placement as seekTo, but applied at once with no animation and no end action.
     */
    @Override
    public void setProgressRatio(float ratio, int targetY) {
        viewPager.setTranslationY(targetY + ratio);
        rotateArrow(computeRotation(ratio, targetY), 0);
    }

    /**
     * Expects onCreateOptionsMenu to have run. The mute item is visible exactly when isMuted is
     * true.
     */
    @Override
    public void setMuted(boolean isMuted) {
        final MenuItem item = optionsMenu.findItem(R.id.action_mute);
        item.setVisible(isMuted);
    }

    /**
     * The flag chooses between the success and failure messages.
     */
    @Override
    public void channelToFavoriteSucceeded(boolean isFavoriteUpdate) {
        Toast.makeText(context, getString(isFavoriteUpdate ? R.string.favorite_update_succesful : R.string.favorite_update_unsuccessful), Toast.LENGTH_LONG).show();
    }

    /**
     * The error is shown by the hosting activity, which must be an AbstractBaseMvpActivity.
     */
    @Override
    public void channelToFavoriteFailed(@NonNull Exception error) {
        ((AbstractBaseMvpActivity) getActivity()).showError(error, false);
    }

    /**
     * Shown when the favourites list has reached its limit.
     */
    public void showFavoritesLimitReached() {
        Toast.makeText(context, getString(R.string.toast_my_app_max_favorite_list), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the parental control message.
     */
    @Override
    public void pause() {
        Toast.makeText(context, getString(R.string.error_parental_control_enabled), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the keyboard for whichever view currently holds focus.
     */
    @Override
    public void resume() {
        ViewUtils.hideKeyboard(getActivity().getCurrentFocus(), context);
    }

    /**
     * Enables the fullscreen item exactly when the argument is true. Before the menu exists this
     * does nothing, and the item is only touched when its state differs.
     */
    @Override
    public void setLocked(boolean isPlayingExternalApp) {
        if (optionsMenu != null) {
            final MenuItem fullScreenBtn = optionsMenu.findItem(R.id.action_fullscreen);
            if (fullScreenBtn.isEnabled() != isPlayingExternalApp) {
                fullScreenBtn.setEnabled(isPlayingExternalApp);
            }
        }
    }

    private void setupToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            // The selector view is inflated against the toolbar for its layout parameters, then
            // added to it explicitly.
            final View view = LayoutInflater.from(context).inflate(R.layout.view_network_selector, toolbar, false);
            view.findViewById(R.id.action_more).setOnClickListener(this);
            final ImageView downArrow = (ImageView) view.findViewById(R.id.action_dropdown);
            downArrow.setOnClickListener(this);
            // The dropdown arrow is tinted from the theme's windowBackground, with a colour state
            // list as fallback.
            ViewCompat.setBackgroundTintList(downArrow, ViewUtils.getThemeColorStateList(context, android.R.attr.windowBackground, R.color.network_selector_color_state_list));
            // The selector's root view, its action_more view and its dropdown all send clicks to
            // onClick.
            view.setOnClickListener(this);
            toolbar.addView(view);
        }
    }

    private void setToolbarTitle(String title) {
        if (toolbar != null) {
            // The action_more view in the selector doubles as the title text.
            TextView epgName = (TextView) ButterKnife.findById(toolbar, R.id.action_more);
            epgName.setText(title);
        }
    }

    /**
     * Animates the rotation when duration is positive and sets it directly otherwise. It does
     * nothing if the arrow is not in the toolbar.
     */
    private void rotateArrow(float value, long duration) {
        final View downArrow = toolbar.findViewById(R.id.action_dropdown);
        if (downArrow != null) {
            if (duration > 0) {
                downArrow.animate()
                        .rotation(value)
                        .setDuration(duration);
            } else {
                downArrow.setRotation(value);
            }
        }
    }

    private float computeRotation(float y, int targetY) {
        // Example: targetY 400 with y 100 gives 180-180/4 = 135 degrees, y 200 gives 90, and y 400
        // gives 0. When y is 0 the ratio is infinite, so the result is 180.
        return Math.min(180 - 180 / Math.abs(targetY / y), 180);
    }

    /**
     * Sets the time line visibility, the app bar elevation and the shadow offset together. A
     * negative app bar top means the bar is scrolled.
     */
    private void updateLayout(int arrowsVisibility, float elevation) {
        if (appBar != null && timelineContainer != null) {
            ViewUtils.setVisibilityIfChanged(timelineContainer, arrowsVisibility);
            //When scrolled the elevation is 0
            final int offset = appBar.getTop();
            boolean scrolled = offset < 0;
            // A scrolled bar gets elevation 0 so that it casts no shadow.
            ViewCompat.setElevation(appBar, scrolled ? 0 : elevation);

            int defaultOffset = actionBarHeight;
            // Example with actionBarHeight 56: when the bar top is -20 and the scroll range is 56,
            // the value is 112-20 = 92; when the bar is fully collapsed or not scrolled, it is 56.
            int value = scrolled && Math.abs(offset) != appBar.getTotalScrollRange() ? actionBarHeight * 2 + offset : defaultOffset;
            // The double-height offset is used only when the time line is visible, the bar is not
            // scrolled and elevation is not positive.
            ViewUtils.setShadowTopOffset(shadow, arrowsVisibility == View.VISIBLE && !scrolled && !(elevation > 0) ? actionBarHeight * 2 : value);
        }
    }

    /**
     * The offset listener is detached before each 300 ms slide so that offset changes do not move
     * the shadow during it. Only an end action can attach it again.
     */
    private void animateTimeline(float translationY, Runnable startAction, Runnable endAction) {
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(offsetChangedListener);
        }

        timelineContainer.animate()
                .translationY(translationY)
                .setDuration(300L)
                .withLayer()
                .withEndAction(endAction)
                .withStartAction(startAction);
    }
}
