/*
 * Hosts the episode list of one plan, read from the "plan" intent extra, inside a drawer layout
 * with a toolbar titled with the plan name. createPresenter builds a PlanEpisodesPresenterImpl. It
 * registers it, a broadcast presenter, a mini-player bridge and a mediator in a
 * PlanEpisodesRouterImpl under their interface types. Pages add more objects through
 * routePresenter and registerPresenter. The app bar's scroll offset moves the shadow's top edge.
 * Back presses go to registered listeners newest first. Play, deletion and error callbacks close
 * any broadcast-details fragment.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.widget.Toast;

import butterknife.Bind;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.ui.fragments.BroadcastDetailsFragment;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;

import unnamed.BroadcastView;
import unnamed.BroadcastPresenter;
import unnamed.DeviceUtils;
import unnamed.MiniPlayerBridge;
import unnamed.MiniPlayerContract;
import unnamed.MvpStatefulPresenter;
import unnamed.NavigationPresenter;
import unnamed.PlanEpisodesActivityView;
import unnamed.PlanEpisodesMediator;
import unnamed.PlanEpisodesMediatorImpl;
import unnamed.PlanEpisodesPresenter;
import unnamed.PlanEpisodesPresenterImpl;
import unnamed.PlanEpisodesRouter;
import unnamed.PlanEpisodesRouterImpl;
import unnamed.PresenterRouter;
import unnamed.RecordingsFragment2;
import unnamed.ScreenPresenter;
import unnamed.TagLogger;
import unnamed.ViewUtils;
import android.support.v7.view.ActionMode;

/**
 * Presents the episodes of a plan in one screen.
 */
public class PlanEpisodesActivity extends AbstractDrawerMvpActivity
        implements PlanEpisodesActivityView,
        PresenterRouter {

    private static final String logTag = TagLogger.makeTag(PlanEpisodesActivity.class);

    @Bind(R.id.plan_episodes_activity)
    DrawerLayout drawerLayout;
    @Bind(R.id.browse_drawer_content_fragment_overlay)
    DrawShadowFrameLayout shadow;
    @Bind(R.id.plan_episodes_appbar)
    AppBarLayout appBar;

    /**
     * Set by readPlanExtra in onCreate; setupToolbar and addEpisodesFragment read it afterwards.
     */
    private Plan plan;
    /**
     * Registry shared by getContainerId, routePresenter and registerPresenter; each registration
     * pairs an object with the type it is looked up by.
     */
    private final PlanEpisodesRouter injectors = new PlanEpisodesRouterImpl();
    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
            // Example: an app bar 200 px high scrolled up by 80 (offset -80) puts the shadow's top
            // at 120.
            ViewUtils.setShadowTopOffset(shadow, verticalOffset + layout.getHeight());
        }
    };

    /*
        --------
        Lifecycle
        --------
    */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_episodes_browse);
        DeviceUtils.setPreferredOrientation(this);

        // Handle activity extras
        readPlanExtra();

        // Order matters: the plan extra must be read first because setupToolbar and
        // addEpisodesFragment both use plan.
        setupToolbar();
        addEpisodesFragment();

        // Added here and removed in onDestroy, so the app bar does not keep calling into a
        // destroyed activity.
        appBar.addOnOffsetChangedListener(offsetChangedListener);
    }

    @Override
    protected void onDestroy() {
        appBar.removeOnOffsetChangedListener(offsetChangedListener);
        super.onDestroy();
    }

    @NonNull
    public PlanEpisodesPresenter getContainerId() {
        PlanEpisodesPresenterImpl presenter = new PlanEpisodesPresenterImpl();

        // The three modules are registered first, then the presenter itself under two types.
        injectors.registerModule(new BroadcastPresenter(), BroadcastView.class);
        injectors.registerModule(new MiniPlayerBridge(), MiniPlayerContract.Listener.class);
        injectors.registerModule(new PlanEpisodesMediatorImpl(), PlanEpisodesMediator.class);

        // Inject all interested views that request dependencies
        routePresenter(presenter, PlanEpisodesPresenter.class);
        // The same presenter instance is also registered under NavigationPresenter, so lookups by
        // either type reach it.
        routePresenter(presenter, NavigationPresenter.class);

        return presenter;
    }

    @Override
    @NonNull
    public MvpStatefulPresenter createPresenter() {
        return getContainerId();
    }

    /*
        --------------------------------
        PresenterRouter implementation
        --------------------------------
    */

    @Override
    public <T extends ScreenPresenter> void routePresenter(final T devicePresenter, Class<? extends MvpStatefulPresenter> clazz) {
        injectors.registerModule(devicePresenter, clazz);
    }

    /*
     --------------------------------
     PlanEpisodesActivityView implementation
     --------------------------------
     */

    @Override
    public void playOnTv(@NotNull Broadcast broadcast, int seconds) {
        // seconds is passed on as startAt, with 0 for both the channel id and the event id.
        playOnTvAt(broadcast, 0, seconds, 0);
    }

    @Override
    public void play(@NonNull final Broadcast broadcast) {
        // Hands the broadcast to the presenter's recordProgress with both numeric arguments 0.
        getPresenter2().recordProgress(broadcast, 0, 0);
    }

    @Override
    public void playOnTvAt(@NonNull final Broadcast broadcast, final int channelId, final int startAt, final long eventId) {
        // Any open details fragment is closed first; for a broadcast without a channel nothing
        // more happens.
        closeBroadcastDetails();
        if (broadcast.getChannel() != null) {
            getPresenter2().showBroadcastDetail(broadcast, startAt);
        }
    }

    @Override
    public void onLoadingBcdInfoErrorOccurred(@Nullable Throwable error, boolean apiError) {
        // The same short toast appears whatever the error and apiError values are.
        Toast.makeText(this, getResources().getString(R.string.error_loading_details), Toast.LENGTH_SHORT).show();
        closeBroadcastDetails();
    }

    @Override
    @Nullable
    public ActionMode startActionMode(@NotNull final ActionMode.Callback callback) {
        // Routes to the support action mode so callers get the v7 ActionMode type.
        return startSupportActionMode(callback);
    }

    @Override
    public void recordingDeletionSuccessfulFromBcd(@NotNull Broadcast broadcast) {
        closeBroadcastDetails();
    }

    @Override
    public void toggleFilterDrawer() {
        // The filter drawer sits at the END edge; isDrawerVisible is also true while it is partly
        // open, so a toggle during a slide closes it.
        if (drawerLayout.isDrawerVisible(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public void closeFilterDrawer() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    /*
        --------------------------------
        Private helpers
        --------------------------------
    */

    private void setupToolbar() {
        initDrawer();
        // getSupportActionBar must return non-null here, since ab is used without a check.
        ActionBar ab = getSupportActionBar();
        syncDrawerState();
        ab.setTitle(plan.getPlanName());
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        configureDrawer(1, GravityCompat.START);
    }

    private void addEpisodesFragment() {
        final FragmentManager fm = getFragmentManager();
        // The fragment is looked up by tag first, so a recreated activity reuses the restored
        // fragment instead of adding a second one.
        RecordingsFragment2 frag = (RecordingsFragment2) fm.findFragmentByTag(RecordingsFragment2.CLASS_NAME);
        if (frag == null) {
            frag = RecordingsFragment2.newInstance(plan);
            fm.beginTransaction()
                    .add(R.id.fragment_container, frag, RecordingsFragment2.CLASS_NAME)
                    .commit();
        }
    }

    private void readPlanExtra() {
        final Intent intent = getIntent();
        // A missing extra throws at once; if the extra is present but null, plan stays null and
        // setupToolbar fails on getPlanName.
        if (!intent.hasExtra("plan")) {
            throw new IllegalArgumentException("No plan has been provided!");
        }
        plan = intent.getParcelableExtra("plan");
    }

    /**
     * Removes the broadcast details fragment if it is shown.
     *
     * @return true if the broadcast details were shown, false otherwise.
     */
    @Override
    public boolean closeBroadcastDetails() {
        // Remove the broadcast details dialog if any
        final FragmentManager fm = getFragmentManager();
        Fragment frag = fm.findFragmentByTag(BroadcastDetailsFragment.TAG);
        if (frag == null) {
            return false;
        }
        // commit is asynchronous, so the fragment can still be found by tag until the transaction
        // runs.
        fm.beginTransaction()
                .remove(frag).commit();
        return true;
    }


    /* Back handling of the episodes' modules, as in BroadcastDetailsActivity */

    private final java.util.List<unnamed.BackPressedHandlingListener> backPressListeners = new java.util.ArrayList<>();

    @Override
    public void registerBackPressListener(@NotNull unnamed.BackPressedHandlingListener listener) {
        // Duplicate registrations are ignored, so each listener is asked at most once per back
        // press.
        if (!backPressListeners.contains(listener)) {
            backPressListeners.add(listener);
        }
    }

    @Override
    public void unregisterBackPressListener(@NotNull unnamed.BackPressedHandlingListener listener) {
        backPressListeners.remove(listener);
    }

    @Override
    public void onBackPressed() {
        // Walks from the newest listener to the oldest; the first that returns true consumes the
        // press, and the default back behaviour runs only if none does. Example: with A then B
        // registered, B is asked first.
        for (int i = backPressListeners.size() - 1; i >= 0; i--) {
            if (backPressListeners.get(i).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * The pages register their presenters here; they go to the episodes' modules as they are.
     */
    @Override
    public void registerPresenter(Object presenter, Class<?> screen) {
        // Unlike routePresenter, this accepts any object and any class.
        injectors.registerModule(presenter, screen);
    }
}
