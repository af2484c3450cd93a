package com.alrimex.ch.tv.android.feature.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static com.alrimex.ch.tv.android.TestViews.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import unnamed.ChannelRepository;
import unnamed.ChannelSyncPresenter;
import unnamed.DaoManager;
import unnamed.SessionManager;
import unnamed.TvEndpointImpl;

/** Replay activation on a phone, opened from the main screen's drawer, and the filter drawer's choice reaching it. */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivationTest {

    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        openReplayActivation();
    }

    private void openReplayActivation() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_replay_activation, 0);
        awaitTicking(() -> !rows().isEmpty());
    }

    @Test
    public void aTappedChannelIsActivatedForReplay() throws Exception {
        assertEquals(Boolean.FALSE, rows().get("Beta News"));
        row("Beta News").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(R.id.activate_channel_menu_item).performClick();
        awaitTicking(() -> Boolean.TRUE.equals(rows().get("Beta News")));
        assertEquals(Boolean.TRUE, rows().get("Beta News"));
        // The row's box is ticked as it is chosen; the activation is stored once the backend answers.
        ChannelRepository channels = DaoManager.getDao(Channel.class);
        waitFor(() -> channels.findByExternalIds(activity, List.of("ch-2")).get(0).getReplayActivationDate() > 0);
        TvEndpointImpl.getInstance(activity).setReplayAvailable("ch-2", false);
    }

    @Test
    public void theFilterDrawersHdChoiceFiltersTheList() {
        activity.findViewById(R.id.high_resolution_switch).performClick();
        awaitTicking(() -> !rows().containsKey("Beta News"));
        assertEquals(List.of("Alpha One"), List.copyOf(rows().keySet()));
    }

    @Test
    public void theDrawerKeepsTheReplayScreensOwnFiltersApartFromTheRecordings() {
        // The replay screen's filter code shows A–Z, which the recordings' code hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.azOrderingContainer).getVisibility());
        activity.findViewById(R.id.high_resolution_switch).performClick();
        awaitTicking(() -> !rows().containsKey("Beta News"));
        open(R.id.nav_recordings);
        assertEquals(View.GONE, activity.findViewById(R.id.azOrderingContainer).getVisibility());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.high_resolution_switch)).isChecked());
        open(R.id.nav_replay_activation);
        assertTrue(((SwitchCompat) activity.findViewById(R.id.high_resolution_switch)).isChecked());
    }

    @Test
    public void aShakeResetsTheFilters() {
        SensorManager sensors = (SensorManager) NetstreamApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        openReplayActivation();
        activity.findViewById(R.id.high_resolution_switch).performClick();
        awaitTicking(() -> !rows().containsKey("Beta News"));
        for (int i = 0; i < 8; i++) {
            SensorEvent shake = SensorEventBuilder.newBuilder(accelerometer, new float[] {20f, 20f, 0f}).setTimestamp(i * 50_000_000L).build();
            shadowOf(sensors).sendSensorEventToListeners(shake);
        }
        awaitTicking(() -> rows().containsKey("Beta News"));
        assertTrue(rows().containsKey("Beta News"));
    }

    private void open(int menuItemId) {
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(menuItemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row's channel name and whether its replay is on. */
    private Map<String, Boolean> rows() {
        RecyclerView list = activity.findViewById(R.id.contentView);
        Map<String, Boolean> rows = new LinkedHashMap<>();
        if (list == null) return rows;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.channelDescription)).getText().toString(), ((CheckBox) row.findViewById(R.id.checked)).isChecked());
        }
        return rows;
    }

    private View row(String name) {
        RecyclerView list = activity.findViewById(R.id.contentView);
        int i = List.copyOf(rows().keySet()).indexOf(name);
        return list.getChildAt(i);
    }
}
