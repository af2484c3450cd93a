package com.alrimex.ch.tv.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.alrimex.ch.tv.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void launcherShowsPairingAndLoginTabs() {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.start_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.pairing_title), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.login_title), tabs.getTabAt(1).getText());
    }
}
