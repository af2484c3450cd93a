package com.alrimex.ch.tv.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.ui.views.guide.GuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.SessionManager;

/** The TV guide grid on a tablet, on the stand-in's channels and a day of its broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp-land")
public class TvGuideTabletTest {

    @Test
    public void theGuideShowsTheChannelsAndFetchesTheDaysBroadcasts() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_tv_guide, 0);

        for (int i = 0; i < 100 && rows(ContentContract.EpgColumns.CONTENT_URI) == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        GuideView guide = activity.findViewById(R.id.guide_view);
        assertEquals(rows(ContentContract.ChannelColumns.CONTENT_URI), guide.getChannelIds().size());
        assertTrue(rows(ContentContract.EpgColumns.CONTENT_URI) > 0);
    }

    private static int rows(android.net.Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
