package com.alrimex.ch.tv.android.ui.fragments;

import static com.alrimex.ch.tv.android.TestViews.openDetailsOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.service.UserService;
import com.alrimex.ch.tv.android.ui.activity.RemoteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import unnamed.AlertDialogFragment;
import unnamed.AppConfigDefaults;
import unnamed.BroadcastDao;
import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.DaoManager;
import unnamed.EpgOpenPlayerNavigatorParams;
import unnamed.EpgPhoneNavigatorHelper;
import unnamed.GuideNodesSyncManager;
import unnamed.NowPlayingChannelsFragment;
import unnamed.PlayerManager;
import unnamed.SessionManager;
import unnamed.TimeUtils;
import unnamed.XmppInfoPresenter;

/**
 * The remote control for the set-top box, opened from the drawer and from a broadcast's details ("play on TV"), with
 * the connection info synced from the stand-in (GET /remote/connectionInfo). Robolectric's WebView runs no script, so
 * the page (assets/remote) is played here by calling its callbacks on the fragment's JavaScript interface, and the
 * app's calls into the page are read from the WebView. The screens are drawn to target/remote-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteControlTest {

    private static final String BOX_MAC = "55:44:33:22:11";

    private Application app;
    private ActivityController<RemoteActivity> remoteScreen;
    private RemoteActivity remote;
    private WebView web;
    private RemoteFragment.JavascriptBridge page;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn();
        SessionManager.getInstance().setCapabilities(UserService.getInstance(app).capabilities());
        new ChannelSyncPresenter().syncChannels();
        GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(
                TimeUtils.startOfDayMillis(System.currentTimeMillis()));
        new XmppInfoPresenter().syncXmppInfo();
    }

    private void openTheRemoteFromTheDetails() throws Exception {
        Activity details = openDetailsOnPhone(onAir("ch-1"));
        details.findViewById(R.id.button_play_on_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), intent.getComponent().getClassName());

        remoteScreen = Robolectric.buildActivity(RemoteActivity.class, intent).setup();
        remote = remoteScreen.get();
        web = remote.findViewById(R.id.web_view);
        waitFor(() -> "file:///android_asset/remote/index.html".equals(shadowOf(web).getLastLoadedUrl()));
        page = (RemoteFragment.JavascriptBridge) shadowOf(web).getJavascriptInterface("Android");
    }

    @After
    public void closeDetails() {
        TestViews.closeDetails();
    }

    @Test
    public void theRemoteFromTheDrawerListsTheSyncedChannelsAndPlaysThePickedOneOnTheBox() throws Exception {
        fromTheDrawer("phone");
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h720dp-land")
    public void theRemoteFromATabletsDrawerListsTheSyncedChannelsAndPlaysThePickedOneOnTheBox() throws Exception {
        fromTheDrawer("tablet");
    }

    private void fromTheDrawer(String device) throws Exception {
        // Gamma Sport keeps only its running broadcast in the local guide, as at the end of a synced day.
        app.getContentResolver().delete(ContentContract.EpgColumns.CONTENT_URI, "start > ? AND channel_id = (SELECT _id FROM channels WHERE externalId = ?)",
                new String[]{String.valueOf(System.currentTimeMillis()), "ch-3"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestViews.tapDrawerItem(main, R.string.drawer_item_remote);
        WebView web = main.findViewById(R.id.web_view);
        waitFor(() -> "file:///android_asset/remote/index.html".equals(shadowOf(web).getLastLoadedUrl()));
        TestViews.draw(main, "remote-drawer-" + device);
        RemoteFragment.JavascriptBridge page = (RemoteFragment.JavascriptBridge) shadowOf(web).getJavascriptInterface("Android");
        boxOnline(page);
        // From the drawer no broadcast is handed over: nothing plays until a channel is picked.
        assertEquals("xmppClient.getDeviceState();void(0)", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("xmppClient.sendCommandPlayChannel(\"ch-4\");void(0)", pickChannel(main, web, 3, "remote-channels-drawer-" + device));
    }

    /**
     * Taps the toolbar's channels item and scrolls the picker down through all four synced channels, each row showing its
     * current and next broadcast; draws the screen and taps the row; returns the command the page was given.
     */
    private static String pickChannel(Activity screen, WebView web, int row, String png) throws Exception {
        screen.findViewById(R.id.channels).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NowPlayingChannelsFragment picker = (NowPlayingChannelsFragment) screen.getFragmentManager().findFragmentByTag(NowPlayingChannelsFragment.CLASS_NAME);
        RecyclerView list = picker.getView().findViewById(R.id.contentView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            View shown = TestViews.row(list, i);
            assertTrue(((TextView) shown.findViewById(R.id.channel_broadcast_title)).length() > 0);
            assertTrue(((TextView) shown.findViewById(R.id.channel_broadcast_next_title)).getText().toString()
                    .matches(screen.getString(R.string.next_label) + " \\S.*"));
        }
        View picked = TestViews.row(list, row);
        TestViews.draw(screen, png);
        picked.performClick();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void theRemoteConnectsWithTheSyncedInfoPlaysTheBroadcastsChannelOnTheBoxAndSendsATapAsOk() throws Exception {
        openTheRemoteFromTheDetails();
        // A first-time user sees the hint pages over the remote.
        assertEquals(View.VISIBLE, remote.findViewById(R.id.pager).getVisibility());
        assertEquals(remote.getString(R.string.a_canalmove5) + " 1 / 7",
                ((TextView) remote.findViewById(R.id.id_onboarding_page_text)).getText() + " "
                        + ((TextView) remote.findViewById(R.id.id_onboarding_page_number_of_pages)).getText());

        page.onXmppClientInitialized();
        shadowOf(Looper.getMainLooper()).idle();
        String connect = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(connect, connect.startsWith("xmppClient.connect(\"") && connect.endsWith("\",\"" + BOX_MAC
                + "\",\"cust-1001\",\"xmpp-secret\",\"xmpp.local\",\"" + TestBackend.start().baseUrl() + "/http-bind\");void(0)"));

        page.onConnectedToXmppServer();
        page.onStbOnline();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xmppClient.getDeviceState();void(0)", shadowOf(web).getLastEvaluatedJavascript());

        page.onDeviceStateReceived(false, "STB", BOX_MAC);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xmppClient.sendCommandPlayChannel(\"ch-1\");void(0)", shadowOf(web).getLastEvaluatedJavascript());

        tap(page.fragmentRef.get().getView());
        assertEquals("xmppClient.sendGenericKey(\"KEY_OK\");void(0)", shadowOf(web).getLastEvaluatedJavascript());

        // The toolbar's channels item shows the channel picker; a channel picked there plays on the box.
        TestViews.draw(remote, "remote-details");
        assertEquals("xmppClient.sendCommandPlayChannel(\"ch-2\");void(0)", pickChannel(remote, web, 1, "remote-channels-details"));
    }

    @Test
    public void aKeyBeforeTheBoxIsOnlineIsHeldBackAnotherBoxsStateIsIgnoredAndABoxInStandbyIsWokenFirst() throws Exception {
        openTheRemoteFromTheDetails();
        page.onXmppClientInitialized();
        shadowOf(Looper.getMainLooper()).idle();
        String connect = shadowOf(web).getLastEvaluatedJavascript();

        page.onConnectedToXmppServer();
        tap(page.fragmentRef.get().getView());
        assertEquals(connect, shadowOf(web).getLastEvaluatedJavascript());
        assertNotNull(page.fragmentRef.get().getFragmentManager().findFragmentByTag("try_again_dialog_tag"));

        page.onStbOnline();
        shadowOf(Looper.getMainLooper()).idle();
        page.onDeviceStateReceived(true, "STB", "00:11:22:33:44");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xmppClient.getDeviceState();void(0)", shadowOf(web).getLastEvaluatedJavascript());

        page.onDeviceStateReceived(true, "STB", BOX_MAC);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xmppClient.sendCommandStandby(true);void(0)", shadowOf(web).getLastEvaluatedJavascript());
        page.onDeviceStateReceived(false, "STB", BOX_MAC);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xmppClient.sendCommandPlayChannel(\"ch-1\");void(0)", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void theChannelsItemAfterTheRemoteWasLeftAndOpenedAgainStillPlaysOnTheBox() throws Exception {
        openTheRemoteFromTheDetails();
        boxOnline(page);
        // Home, then back: the page reports its client once, when it loads, not again on resume.
        remoteScreen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xmppClient.sendCommandPlayChannel(\"ch-2\");void(0)", pickChannel(remote, web, 1, "remote-channels-resumed"));
    }

    @Test
    public void aFailedConnectionOffersToTryAgainWhichConnectsAgain() throws Exception {
        openTheRemoteFromTheDetails();
        page.onXmppClientInitialized();
        shadowOf(Looper.getMainLooper()).idle();
        String connect = shadowOf(web).getLastEvaluatedJavascript();

        page.onConnectionErrorThrown("not-authorized");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment retry = (AlertDialogFragment) page.fragmentRef.get().getFragmentManager().findFragmentByTag("try_again_dialog_tag");
        AlertDialog dialog = (AlertDialog) retry.getDialog();
        assertEquals(app.getString(R.string.try_again), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        web.evaluateJavascript("", null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(connect, shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void thePlayersPlayToTvStopsTheStreamAndOpensTheRemoteWhichPlaysTheChannelOnTheBox() throws Exception {
        // The analytics switch also picks the Agama player, whose native library can't load here.
        Field analytics = AppConfigDefaults.class.getDeclaredField("analyticsEnabled");
        analytics.setAccessible(true);
        analytics.setBoolean(null, false);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Activity player = Robolectric.buildActivity(StreamingActivity.class, new EpgPhoneNavigatorHelper(main)
                    .createPlayerActivityIntent(new EpgOpenPlayerNavigatorParams(onAir("ch-2"), 0, 0, 0L, System.currentTimeMillis())))
                    .setup().get();
            // The stream is asked for; the player refuses it (no licence) and shows its error.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && player.findViewById(R.id.btnPlayToTV) != null);
            assertEquals(View.VISIBLE, player.findViewById(R.id.btnPlayToTV).getVisibility());
            player.findViewById(R.id.btnPlayToTV).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(player.isFinishing());
            Intent intent = shadowOf(player).getNextStartedActivity();
            assertEquals(RemoteActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(0, intent.getIntExtra("start_from_second", -1));
            RemoteActivity fromPlayer = Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
            WebView web = fromPlayer.findViewById(R.id.web_view);
            waitFor(() -> shadowOf(web).getJavascriptInterface("Android") != null);
            RemoteFragment.JavascriptBridge page = (RemoteFragment.JavascriptBridge) shadowOf(web).getJavascriptInterface("Android");
            boxOnline(page);
            assertEquals("xmppClient.sendCommandPlayChannel(\"ch-2\");void(0)", shadowOf(web).getLastEvaluatedJavascript());
        } finally {
            PlayerManager.getInstance().destroy();
            analytics.setBoolean(null, true);
        }
    }

    /** A short tap on the remote's surface, as its touch listener gets it. */
    private static void tap(View surface) {
        long t = SystemClock.uptimeMillis();
        View.OnTouchListener listener = shadowOf(surface).getOnTouchListener();
        listener.onTouch(surface, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        listener.onTouch(surface, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The broadcast on air now on the channel, from the synced guide. */
    private Broadcast onAir(String channel) throws Exception {
        long now = System.currentTimeMillis();
        BroadcastDao dao = DaoManager.getDao(Broadcast.class);
        try (Cursor c = app.getContentResolver().query(ContentContract.EpgColumns.CONTENT_URI, new String[]{"externalId"},
                "start <= ? AND stop > ?", new String[]{String.valueOf(now), String.valueOf(now)}, null)) {
            while (c.moveToNext()) {
                Broadcast b = dao.findByExternalId(c.getLong(0));
                if (channel.equals(b.getChannelExternalId())) return b;
            }
        }
        throw new AssertionError("Nothing on air on " + channel);
    }

    /** The page connects and finds the box online, on standby off. */
    private static void boxOnline(RemoteFragment.JavascriptBridge page) {
        page.onXmppClientInitialized();
        page.onConnectedToXmppServer();
        page.onStbOnline();
        page.onDeviceStateReceived(false, "STB", BOX_MAC);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
