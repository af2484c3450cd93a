package com.alrimex.ch.tv.android.feature.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.service.PvrService;
import com.alrimex.ch.tv.android.service.UserService;
import com.alrimex.ch.tv.android.ui.activity.PlanEpisodesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.GuideNodesSyncManager;
import unnamed.PlansFragment;
import unnamed.RecordingsFragment2;
import unnamed.ScheduleRecordingLoader;
import unnamed.SchedulePlanLoader;
import unnamed.SessionManager;
import unnamed.TimeUtils;
import unnamed.UserRecordingsFragment;

/** The recordings section from the main screen's drawer, on recordings and a series plan scheduled at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    private Application app;
    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn();
        SessionManager.getInstance().setCapabilities(UserService.getInstance(app).capabilities());
        new ChannelSyncPresenter().syncChannels();
        app.getContentResolver().delete(ContentContract.RecordingColumns.CONTENT_URI, null, null);
        app.getContentResolver().delete(ContentContract.PlanColumns.CONTENT_URI, null, null);
        // Tomorrow's guide, as the EPG job fetches a day: the list shows a recording with its broadcast.
        GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(
                TimeUtils.startOfDayMillis(System.currentTimeMillis() + 86_400_000L));
        // The stand-in's guide on ch-1 repeats a 6-hour cycle from the hour three days back: broadcast 1000000 + n
        // (96, 97: tomorrow at this hour; 98: the series City Lights). The recording feature switch is off in this
        // build, so the sync fetches nothing; the recordings come as the details screen schedules them.
        new ScheduleRecordingLoader(app, broadcast(1_000_096)).loadInBackground();
        new ScheduleRecordingLoader(app, broadcast(1_000_097)).loadInBackground();
        new SchedulePlanLoader(app, broadcast(1_000_098)).loadInBackground();
        openRecordings();
    }

    private void openRecordings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_recordings, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myRecordingsListsTheSingleRecordingsNotThePlansEpisodes() throws Exception {
        assertEquals(2, listed(UserRecordingsFragment.class));
    }

    /** The plan's episodes fill the quota, so a Late Show scheduled after them is kept over quota, and its card is marked so. */
    @Test
    public void aRecordingScheduledPastTheQuotaIsMarkedOverQuota() throws Exception {
        new ScheduleRecordingLoader(app, broadcast(1_000_100)).loadInBackground();
        openRecordings();
        RecyclerView list = list(UserRecordingsFragment.class);
        assertEquals(3, list.getAdapter().getItemCount());
        int marked = 0;
        for (int i = 0; i < 3; i++) {
            View overQuota = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recycler_overlay_text);
            if (overQuota.getVisibility() == View.VISIBLE) marked++;
        }
        int overQuota = rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NULL AND recording_state = 'OVER_QUOTA'");
        assertTrue(overQuota > 0);
        assertEquals(overQuota, marked);
    }

    @Test
    public void seriesPlansListTheScheduledPlan() throws Exception {
        assertEquals(1, listed(plansPage()));
    }

    @Test
    public void aPlanCardOpensThePlansEpisodes() throws Exception {
        RecyclerView plans = list(plansPage());
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanEpisodesActivity.class.getName(), intent.getComponent().getClassName());

        Activity episodes = Robolectric.buildActivity(PlanEpisodesActivity.class, intent).setup().get();
        assertEquals(rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NOT NULL"),
                list(episodes, RecordingsFragment2.class).getAdapter().getItemCount());
    }

    @Test
    public void aPlanSelectedAndDeletedInTheActionModeIsDeletedWithItsEpisodes() throws Exception {
        deleteFirstCard(list(plansPage()), () -> rows(ContentContract.PlanColumns.CONTENT_URI, null) == 0);
        assertEquals(0, rows(ContentContract.PlanColumns.CONTENT_URI, null));
        assertEquals(0, rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NOT NULL"));
    }

    /** Only what the server deleted goes locally: a plan it no longer has (PLAN_NOT_FOUND) stays with its episodes. */
    @Test
    public void aPlanTheServerRefusesToDeleteStaysWithItsEpisodes() throws Exception {
        RecyclerView plans = list(plansPage());
        int episodes = rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NOT NULL");
        try (Cursor c = app.getContentResolver().query(ContentContract.PlanColumns.CONTENT_URI, new String[]{"externalId"}, null, null, null)) {
            c.moveToFirst();
            PvrService.getInstance(app).deletePlan(c.getLong(0), false);
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) plans.getParent();
        deleteFirstCard(plans, () -> !refresh.isRefreshing());
        assertEquals(1, rows(ContentContract.PlanColumns.CONTENT_URI, null));
        assertEquals(episodes, rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NOT NULL"));
    }

    /** Long press, the action mode's delete, then the confirmation's positive button. */
    private void deleteFirstCard(RecyclerView list, BooleanSupplier done) throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        actionItem(activity.getWindow().getDecorView(), R.id.main_action_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Class<PlansFragment> plansPage() {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return PlansFragment.class;
    }

    private int listed(Class<? extends Fragment> page) throws Exception {
        return list(activity, page).getAdapter().getItemCount();
    }

    private RecyclerView list(Class<? extends Fragment> page) throws Exception {
        return list(activity, page);
    }

    /** The page's list once its loader delivered rows (the recordings section's pages, or the activity's own). */
    private static RecyclerView list(Activity in, Class<? extends Fragment> page) throws Exception {
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Fragment recordings = in.getFragmentManager().findFragmentById(R.id.content_frame);
            java.util.List<Fragment> fragments = new java.util.ArrayList<>(in.getFragmentManager().getFragments());
            if (recordings != null) fragments.addAll(recordings.getChildFragmentManager().getFragments());
            for (Fragment f : fragments) {
                if (page.isInstance(f) && f.getView() != null) list = f.getView().findViewById(R.id.contentView);
            }
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
        }
        return list;
    }

    /** The action mode's menu item as the action bar shows it. */
    private static View actionItem(View view, int itemId) {
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == itemId) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = actionItem(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int rows(Uri uri, String selection) {
        try (Cursor c = app.getContentResolver().query(uri, null, selection, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    private static Broadcast broadcast(long id) {
        Broadcast broadcast = new Broadcast();
        broadcast.setExternalId(id);
        return broadcast;
    }
}
