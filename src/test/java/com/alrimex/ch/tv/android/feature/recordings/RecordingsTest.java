package com.alrimex.ch.tv.android.feature.recordings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.service.UserService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.GuideNodesSyncManager;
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
        // Tomorrow's guide, as the EPG job fetches a day: the list shows a recording with its broadcast.
        GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(
                TimeUtils.startOfDayMillis(System.currentTimeMillis() + 86_400_000L));
        // The stand-in's guide on ch-1 repeats a 6-hour cycle from the hour three days back: broadcast 1000000 + n
        // (96, 97: tomorrow at this hour; 98: the series City Lights). The recording feature switch is off in this
        // build, so the sync fetches nothing; the recordings come as the details screen schedules them.
        new ScheduleRecordingLoader(app, broadcast(1_000_096)).loadInBackground();
        new ScheduleRecordingLoader(app, broadcast(1_000_097)).loadInBackground();
        new SchedulePlanLoader(app, broadcast(1_000_098)).loadInBackground();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_recordings, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myRecordingsListsTheSingleRecordingsNotThePlansEpisodes() throws Exception {
        assertEquals(2, listed(UserRecordingsFragment.class));
    }

    private int listed(Class<? extends Fragment> page) throws Exception {
        Fragment recordings = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : recordings.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f)) list = f.getView().findViewById(R.id.contentView);
            }
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
        }
        return list.getAdapter().getItemCount();
    }

    private static Broadcast broadcast(long id) {
        Broadcast broadcast = new Broadcast();
        broadcast.setExternalId(id);
        return broadcast;
    }
}
