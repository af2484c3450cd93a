package com.alrimex.ch.tv.android.feature.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.data.service.RecordingSyncService;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.manager.SyncDataManager;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.PvrService;
import com.alrimex.ch.tv.android.ui.activity.BroadcastDetailsActivity;
import com.alrimex.ch.tv.android.ui.activity.PlanEpisodesActivity;
import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.ui.activity.StartupActivity;
import com.alrimex.ch.tv.android.ui.fragments.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppConfigDefaults;
import unnamed.ContentContract;
import unnamed.GuideNodesSyncManager;
import unnamed.PlansFragment;
import unnamed.PlayerManager;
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
        TestBackend.start().awaitQuiet(300);
        app = RuntimeEnvironment.getApplication();
        app.getContentResolver().delete(ContentContract.RecordingColumns.CONTENT_URI, null, null);
        app.getContentResolver().delete(ContentContract.PlanColumns.CONTENT_URI, null, null);
        SyncDataManager.getInstance(app).stopAllSyncServices(app);
        // A plan an earlier test left at the stand-in would come with the sign-in's sync.
        TestBackend.signIn();
        TestBackend.deletePlans();
        SessionManager.getInstance().resetSilently();
        shadowOf(Looper.getMainLooper()).idle();
        signInOnTheLoginTab();
        // Tomorrow's guide and the next day's, as the EPG job fetches a day at a time: the list shows a recording with
        // its broadcast, and those scheduled below start up to five hours after this hour tomorrow.
        for (int day = 1; day <= 2; day++) {
            GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(
                    TimeUtils.startOfDayMillis(System.currentTimeMillis() + day * 86_400_000L));
        }
        // The stand-in's guide on ch-1 repeats a 6-hour cycle from the hour three days back: broadcast 1000000 + n
        // (96, 97: tomorrow at this hour; 98: the series City Lights), scheduled as the details screen does.
        new ScheduleRecordingLoader(app, broadcast(1_000_096)).loadInBackground();
        new ScheduleRecordingLoader(app, broadcast(1_000_097)).loadInBackground();
        new SchedulePlanLoader(app, broadcast(1_000_098)).loadInBackground();
        openRecordings();
    }

    /** The launcher's Login tab, then the sync services the sign-in started, run as the system runs them. */
    private void signInOnTheLoginTab() throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View login = null;
        for (Fragment f : startup.getFragmentManager().getFragments()) if (f instanceof LoginFragment) login = f.getView();
        ((EditText) login.findViewById(R.id.userName)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("password1");
        login.findViewById(R.id.emailSignInButton).performClick();
        TestViews.waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        runRecordingSyncs();
    }

    /** Runs the recording syncs the app started, as the system runs a started service. */
    private void runRecordingSyncs() {
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (!service.getComponent().getClassName().equals(RecordingSyncService.class.getName())) continue;
            int range = service.getBundleExtra("data").getInt(SyncDataManager.EXTRA_RESULT_CODE);
            Robolectric.buildService(RecordingSyncService.class, service).create().startCommand(0, 1);
            TestViews.waitFor(() -> !SyncDataManager.getInstance(app).isRunning(range));
        }
    }

    private void openRecordings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_recordings, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sign-in's sync brings the stand-in's recording from yesterday (The Long Road); with the two scheduled
     * here the list holds the stand-in's single recordings, not the plan's episodes, with title and time.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void afterSignInMyRecordingsListsTheStandInsRecordingsWithTitleAndTime() throws Exception {
        RecyclerView list = list(UserRecordingsFragment.class);
        draw(activity.getWindow().getDecorView(), "recordings-my");
        List<Recording> held = PvrService.getInstance(app).getRecordings(false, "asc", null, 0);
        held.removeIf(r -> r.getPlanExternalId() != 0);
        assertEquals(held.size(), list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < held.size(); i++) {
            View row = TestViews.row(list, i);
            shown.add(((TextView) row.findViewById(R.id.recycler_title)).getText() + " " + ((TextView) row.findViewById(R.id.recycler_time)).getText());
        }
        assertTrue(shown.contains(held.get(0).getTitle() + " " + TimeUtils.formatDateTime(held.get(0).getStart(), false)));
    }

    /**
     * The plan's episodes fill the quota, so a Late Show scheduled after them is kept over quota, and its card is
     * marked so, naming its broadcast and channel.
     */
    @Test
    public void aRecordingScheduledPastTheQuotaIsMarkedOverQuotaWithItsTitleAndChannel() throws Exception {
        new ScheduleRecordingLoader(app, broadcast(1_000_100)).loadInBackground();
        openRecordings();
        RecyclerView list = list(UserRecordingsFragment.class);
        assertEquals(4, list.getAdapter().getItemCount());
        int marked = 0;
        for (int i = 0; i < 4; i++) {
            View row = TestViews.row(list, i);
            TextView overQuota = row.findViewById(R.id.recycler_overlay_text);
            if (overQuota.getVisibility() == View.VISIBLE) {
                marked++;
                assertEquals(((TextView) row.findViewById(R.id.recycler_title)).getText() + " Alpha One", overQuota.getText().toString());
            }
        }
        int overQuota = rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NULL AND recording_state = 'OVER_QUOTA'");
        assertTrue(overQuota > 0);
        assertEquals(overQuota, marked);
    }

    @Test
    public void seriesPlansListTheScheduledPlan() throws Exception {
        assertEquals(1, listed(plansPage()));
    }

    /** Its episodes over quota are marked with the series and channel. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlanCardOpensThePlansEpisodes() throws Exception {
        RecyclerView plans = list(plansPage());
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanEpisodesActivity.class.getName(), intent.getComponent().getClassName());

        Activity episodes = Robolectric.buildActivity(PlanEpisodesActivity.class, intent).setup().get();
        RecyclerView list = list(episodes, RecordingsFragment2.class);
        draw(episodes.getWindow().getDecorView(), "recordings-plan-episodes");
        assertEquals(rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NOT NULL"),
                list.getAdapter().getItemCount());
        TextView overQuota = TestViews.row(list, 0).findViewById(R.id.recycler_overlay_text);
        assertEquals(View.VISIBLE, overQuota.getVisibility());
        assertEquals("City Lights Alpha One", overQuota.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlanSelectedAndDeletedInTheActionModeLeavesTheListWithItsEpisodes() throws Exception {
        RecyclerView plans = list(plansPage());
        deleteFirstCard(plans, () -> plans.getAdapter().getItemCount() == 0);
        draw(activity.getWindow().getDecorView(), "recordings-plans-after-delete");
        assertEquals(0, plans.getAdapter().getItemCount());
        // The emptied page shows its placeholder, not a spinner.
        View page = (View) plans.getParent().getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progressbar).getVisibility());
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

    /** A tap on the recorded row opens its details, whose play asks for the recording's stream; the player refuses it without its licence. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecordingTappedInMyRecordingsPlaysUpToThePlayersLicenceStop() throws Exception {
        TestViews.row(list(UserRecordingsFragment.class), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(BroadcastDetailsActivity.class.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        ActivityController<BroadcastDetailsActivity> details = Robolectric.buildActivity(BroadcastDetailsActivity.class, next).setup();
        TabLayout tabs = details.get().findViewById(R.id.tablayout);
        TestViews.awaitTicking(() -> tabs.getTabCount() > 0);
        TestBackend.start().streamRequests.clear();
        analytics(false);
        try {
            details.get().findViewById(R.id.button_play_on_tablet).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Robolectric.buildActivity(StreamingActivity.class, shadowOf(details.get()).getNextStartedActivity()).setup();
            TestViews.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "recordings-player-licence");
            long id = PvrService.getInstance(app).getRecordings(false, "asc", null, 1).get(0).getExternalId();
            assertEquals(List.of("GET /stream/npvr/" + id + " X-Drm-Device-Type:null"), TestBackend.start().streamRequests);
        } finally {
            details.pause().stop().destroy();
            PlayerManager.getInstance().destroy();
            analytics(true);
        }
    }

    /** The app's analytics switch, which also picks the Agama player, whose native library can't load here. */
    private static void analytics(boolean enabled) throws Exception {
        Field field = AppConfigDefaults.class.getDeclaredField("analyticsEnabled");
        field.setAccessible(true);
        field.setBoolean(null, enabled);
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
            List<Fragment> fragments = new ArrayList<>(in.getFragmentManager().getFragments());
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

    /** The screen as the device draws it, in target/NAME.png. */
    private static void draw(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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
