package com.alrimex.ch.tv.android.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.fragments.RecordingsFragment;
import com.alrimex.ch.tv.android.ui.fragments.TvGuideFragment;
import com.alrimex.ch.tv.android.ui.fragments.TvGuideTabletFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ChannelSyncPresenter;
import unnamed.ContactInformationFragment;
import unnamed.FavoritesPhoneFragment;
import unnamed.FavoritesTabletFragment;
import unnamed.HomeFragment;
import unnamed.MyDownloadsFragment;
import unnamed.PreferenceFragment;
import unnamed.ReplayActivationPhoneFragment;
import unnamed.ReplayActivationTabletFragment;
import unnamed.SessionManager;
import unnamed.SingleChannelGuideFragment;
import unnamed.SportCenterPhoneFragment;
import unnamed.SportCenterTabletFragment;
import unnamed.UserManagementFragment;

/** The main screen after sign-in: each drawer item opens its section, on a phone and on a tablet. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachDrawerItemOpensItsSectionOnAPhone() {
        assertEquals(HomeFragment.class, section());
        assertOpens(R.id.nav_single_channel_guide, SingleChannelGuideFragment.class);
        assertOpens(R.id.nav_recordings, RecordingsFragment.class);
        assertOpens(R.id.nav_favorites, FavoritesPhoneFragment.class);
        assertOpens(R.id.nav_sport_center, SportCenterPhoneFragment.class);
        assertOpens(R.id.nav_replay_activation, ReplayActivationPhoneFragment.class);
        assertOpens(R.id.nav_tv_guide, TvGuideFragment.class);
        assertOpens(R.id.nav_my_downloads, MyDownloadsFragment.class);
        assertOpens(R.id.nav_users, UserManagementFragment.class);
        assertOpens(R.id.nav_settings, PreferenceFragment.class);
        assertOpens(R.id.nav_contact, ContactInformationFragment.class);
        assertOpens(R.id.nav_home, HomeFragment.class);
    }

    @Test
    @Config(qualifiers = "sw720dp-land")
    public void aTabletOpensTheTabletSections() {
        assertOpens(R.id.nav_tv_guide, TvGuideTabletFragment.class);
        assertOpens(R.id.nav_single_channel_guide, SingleChannelGuideFragment.class);
        assertOpens(R.id.nav_favorites, FavoritesTabletFragment.class);
        assertOpens(R.id.nav_sport_center, SportCenterTabletFragment.class);
        assertOpens(R.id.nav_replay_activation, ReplayActivationTabletFragment.class);
        assertOpens(R.id.nav_settings, PreferenceFragment.class);
    }

    @Test
    public void contactWritesAMailAndDialsThePhone() {
        assertOpens(R.id.nav_contact, ContactInformationFragment.class);
        activity.findViewById(R.id.impressum_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(NetstreamApplication.dependencyFactory.getContactEmail(), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        activity.findViewById(R.id.impressum_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + NetstreamApplication.dependencyFactory.getContactPhone(), dial.getDataString());
    }

    @Test
    public void myDownloadsPutsItsToolbarOnTheScreen() {
        assertOpens(R.id.nav_my_downloads, MyDownloadsFragment.class);
        Toolbar toolbar = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.toolbarActionbar);
        activity.getSupportActionBar().setTitle("downloads");
        assertEquals("downloads", String.valueOf(toolbar.getTitle()));
        // The main screen's own bar hides: a section that brings its toolbar shows only that one.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    /** Back on the home screen leaves the main screen: the hidden mini player does not count as busy. */
    @Test
    public void backOnTheHomeScreenLeavesTheMainScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void assertOpens(int menuItemId, Class<?> section) {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(menuItemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(section, section());
    }

    private Class<?> section() {
        Object shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return (shown != null ? shown : activity.getFragmentManager().findFragmentById(R.id.content_frame)).getClass();
    }
}
