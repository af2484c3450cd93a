package com.alrimex.ch.tv.android.ui.fragments;

import static com.alrimex.ch.tv.android.TestViews.openDetailsOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.service.UserService;
import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.ui.views.guide.GuideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import unnamed.BroadcastDao;
import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.DaoManager;
import unnamed.GuideNodesSyncManager;
import unnamed.SessionManager;
import unnamed.TimeUtils;

/**
 * A broadcast's details, opened from the tablet guide and from the phone's main screen, on the stand-in's guide
 * (ch-1 subscribed and recordable, its replay active; ch-4 not subscribed), and the record action taken there.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastDetailsTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn();
        SessionManager.getInstance().setCapabilities(UserService.getInstance(app).capabilities());
        new ChannelSyncPresenter().syncChannels();
        // Yesterday's and tomorrow's guide, as the EPG job fetches a day.
        for (long day : new long[]{-86_400_000L, 86_400_000L}) {
            GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(
                    TimeUtils.startOfDayMillis(System.currentTimeMillis() + day));
        }
    }

    @After
    public void closeDetails() {
        TestViews.closeDetails();
    }

    /** A broadcast tapped in the grid shows its details in the panel beside the grid; their Play opens the player. */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBroadcastTappedInTheTabletGuideShowsItsDetailsBesideTheGuideAndPlays() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_tv_guide, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // A tablet's screen: the grid draws through a software layer no larger than the screen allows.
        int width = 1280;
        int height = 720;
        GuideView grid = activity.findViewById(R.id.guide_view);
        // Today's broadcasts fetched and handed to the grid, its progress gone.
        long today = TimeUtils.startOfDayMillis(System.currentTimeMillis());
        waitFor(() -> rows(ContentContract.EpgColumns.CONTENT_URI, "start >= " + today + " AND start < " + (today + 86_400_000L)) > 0
                && activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Drawn, the grid asks for the hours it reaches beyond what it holds (after midnight, today's first hours past
        // yesterday's evening); they are fetched before the tap.
        TestViews.drawPng(screen, width, height, "tvguide-tablet");
        android.app.Fragment guide = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        waitFor(() -> guide.getLoaderManager().getLoader(101) == null);
        TestViews.drawPng(screen, width, height, "tvguide-tablet");

        // A tap on the first channel's row in the middle of the grid's time area, where the guide shows now: the broadcast on air.
        float x = width / 2f + 10;
        float y = app.getResources().getDimensionPixelSize(R.dimen.guide_view_header_height) + GuideView.rowHeight / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> activity.findViewById(R.id.fragment_details_asset_title) != null
                && ((TextView) activity.findViewById(R.id.fragment_details_asset_title)).getText().length() > 0
                && activity.findViewById(R.id.button_play_on_tablet) != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestViews.drawPng(screen, width, height, "tvguide-tablet-details");
        // The panel shows at the end of the screen, the grid on beside it.
        View title = activity.findViewById(R.id.fragment_details_asset_title);
        int[] at = new int[2];
        title.getLocationOnScreen(at);
        assertTrue(title.isShown() && grid.isShown() && at[0] >= width / 2);

        View play = activity.findViewById(R.id.button_play_on_tablet);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StreamingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop().destroy();
    }

    @Test
    public void recordOnThePhoneDetailsSchedulesTheRecordingAndDeleteRemovesIt() throws Exception {
        Broadcast show = broadcast("ch-1", "Wild Planet", "start > " + System.currentTimeMillis());
        Activity details = openDetailsOnPhone(show);
        app.getContentResolver().delete(ContentContract.RecordingColumns.CONTENT_URI, null, null);

        details.findViewById(R.id.button_record_to_cloud).performClick();
        waitFor(() -> rows(ContentContract.RecordingColumns.CONTENT_URI, null) > 0);
        assertEquals(1, rows(ContentContract.RecordingColumns.CONTENT_URI, null));
        waitFor(() -> details.findViewById(R.id.button_delete_record) != null);

        // Now scheduled, the same button deletes it (DELETE /pvr/recordings/{id}), which leaves the stand-in as it was.
        details.findViewById(R.id.button_delete_record).performClick();
        waitFor(() -> rows(ContentContract.RecordingColumns.CONTENT_URI, null) == 0);
    }

    @Test
    public void recordOnASeriesEpisodeSchedulesTheSeriesPlanAndDeleteRemovesThePlanWithItsEpisodes() throws Exception {
        app.getContentResolver().delete(ContentContract.RecordingColumns.CONTENT_URI, null, null);
        app.getContentResolver().delete(ContentContract.PlanColumns.CONTENT_URI, null, null);
        Activity details = openDetailsOnPhone(broadcast("ch-1", "City Lights", "start > " + System.currentTimeMillis()));

        // POST /pvr/schedule/plan/{id}: the plan records the coming episodes; those past the quota are kept over quota.
        details.findViewById(R.id.button_record_to_cloud).performClick();
        waitFor(() -> rows(ContentContract.PlanColumns.CONTENT_URI, null) == 1);
        waitFor(() -> details.findViewById(R.id.button_delete_record) != null);
        assertTrue(rows(ContentContract.RecordingColumns.CONTENT_URI, "plan_id IS NOT NULL AND recording_state = 'OVER_QUOTA'") > 0);

        // The loader removes the plan's row first and its episodes after it, so both are waited for.
        details.findViewById(R.id.button_delete_record).performClick();
        waitFor(() -> rows(ContentContract.PlanColumns.CONTENT_URI, null) == 0
                && rows(ContentContract.RecordingColumns.CONTENT_URI, null) == 0);
    }

    /** The guide sync stores broadcasts without their details, so the details screen fetches them (GET /epg/{id}). */
    @Test
    public void theDetailsOfASyncedBroadcastAreFetchedWithItsCastAndCrew() throws Exception {
        TabLayout tabs = openDetailsOnPhone(broadcast("ch-1", "The Long Road", "start > " + System.currentTimeMillis()))
                .findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.tab_cast_and_crew), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void recordingAnEndedBroadcastIsRefusedWithTheBackendsReasonAndANonSubscriberGetsTheShopInstead() throws Exception {
        Activity details = openDetailsOnPhone(broadcast("ch-1", "Wild Planet", "stop < " + System.currentTimeMillis()));
        details.findViewById(R.id.button_record_to_cloud).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The broadcast is over", ShadowToast.getTextOfLatestToast());

        Activity notSubscribed = openDetailsOnPhone(broadcast("ch-4", "Little Explorers", "start > " + System.currentTimeMillis()));
        assertNotNull(notSubscribed.findViewById(R.id.button_buy));
        assertEquals(null, notSubscribed.findViewById(R.id.button_record_to_cloud));
    }

    /** A broadcast of the channel with the title in the synced guide. */
    private Broadcast broadcast(String channel, String title, String where) throws Exception {
        try (Cursor c = app.getContentResolver().query(ContentContract.EpgColumns.CONTENT_URI, new String[]{"externalId"},
                "title = ? AND " + where, new String[]{title}, null)) {
            assertTrue(c.moveToFirst());
            Broadcast b = dao().findByExternalId(c.getLong(0));
            assertEquals(channel, b.getChannelExternalId());
            return b;
        }
    }

    private static BroadcastDao dao() throws Exception {
        return DaoManager.getDao(Broadcast.class);
    }

    private int rows(android.net.Uri uri, String selection) {
        try (Cursor c = app.getContentResolver().query(uri, null, selection, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
