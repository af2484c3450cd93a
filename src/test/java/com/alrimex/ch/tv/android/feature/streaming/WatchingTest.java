package com.alrimex.ch.tv.android.feature.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Button;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.data.service.BookmarksSyncService;
import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.feature.streaming.widgets.quickzapper.ui.StreamingQuickZapperFragment;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.service.BookmarkService;
import com.alrimex.ch.tv.android.service.PvrService;
import com.alrimex.ch.tv.android.service.UserService;

import backend.BackendServer;

import org.junit.After;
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
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigDefaults;
import unnamed.BroadcastDao;
import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.DaoManager;
import unnamed.EpgPhoneNavigatorHelper;
import unnamed.EpgOpenPlayerNavigatorParams;
import unnamed.FavoriteDao;
import unnamed.FavoritesSyncPresenter;
import unnamed.ExtendedPlayerWrapper;
import unnamed.GuideNodesSyncManager;
import unnamed.PlayerManager;
import unnamed.RecordingDao;
import unnamed.Preferences;
import unnamed.SessionManager;
import unnamed.TimeUtils;
import unnamed.TvEndpointImpl;
import unnamed.VideoPlayer;
import unnamed.ZeusInfoManager;

/**
 * Watching on the stand-ins (ch-1 subscribed, replay active; ch-2 subscribed, no replay; ch-4 not subscribed):
 * the player screen opened from a broadcast's details or the guide asks the backend stand-in for the stream and
 * hands it to the player, which refuses to open: the app ships no player licence (assets player/voVidDec.dat).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchingTest {

    private Application app;
    private ActivityController<StreamingActivity> streaming;
    private ActivityController<MainActivity> main;
    private List<Object> serverBookmarks;
    private VideoPlayer player;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        serverBookmarks = new ArrayList<>(bookmarksOnServer());
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn();
        SessionManager.getInstance().setCapabilities(UserService.getInstance(app).capabilities());
        new ChannelSyncPresenter().syncChannels();
        new ZeusInfoManager().fetchZeusInfo();
        // Today's guide and yesterday's, which holds the ended broadcasts and the one before now just after midnight.
        for (long day : new long[]{0, -86_400_000L}) {
            GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(
                    TimeUtils.startOfDayMillis(System.currentTimeMillis() + day));
        }
        analytics(false);
        TestBackend.start().streamRequests.clear();
        // The player the screen's video fragment plays on; it makes one only while PlayerManager holds none.
        player = new VideoPlayer(app);
        PlayerManager.getInstance().setPlayer(new ExtendedPlayerWrapper(player));
    }

    @After
    public void releasePlayer() throws Exception {
        TestViews.closeDetails();
        endMainScreen();
        PlayerManager.getInstance().destroy();
        analytics(true);
        // The bookmarks and recordings the tests made, here and on the stand-in, are dropped again.
        app.getContentResolver().delete(ContentContract.BookmarkColumns.CONTENT_URI, null, null);
        app.getContentResolver().delete(ContentContract.RecordingColumns.CONTENT_URI, null, null);
        bookmarksOnServer().clear();
        bookmarksOnServer().addAll(serverBookmarks);
    }

    @Test
    public void aLiveChannelFromTheDetailsAsksItsStreamWhichThePlayerRefusesWithoutLicenceAndAnUnsubscribedOneGetsTheShop() throws Exception {
        long now = System.currentTimeMillis();
        StreamingActivity live = openFromDetails(broadcast("ch-2", "start <= " + now + " AND stop > " + now));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(List.of("GET /stream/tv/ch-2 X-Drm-Device-Type:WEB_ANDROID"), TestBackend.start().streamRequests);
        assertTrue(((String) field(player, "engine", "url")).contains("/media/live/ch-2/"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.generic_playback_error), message.getText().toString());
        assertTrue(PlayerManager.getInstance().isPlayerNull());
        assertNull(live.findViewById(R.id.pip_container));
        live.finish();

        TestBackend.start().streamRequests.clear();
        StreamingActivity unsubscribed = openFromGuide(broadcast("ch-4", "start <= " + now + " AND stop > " + now));
        waitFor(() -> unsubscribed.findViewById(R.id.pip_container) != null);
        assertNotNull(unsubscribed.findViewById(R.id.pip_container));
        assertEquals(List.of(), TestBackend.start().streamRequests);
    }

    @Test
    public void anEndedBroadcastAsksItsCatchupStreamAndStartsAtItsServerBookmark() throws Exception {
        long now = System.currentTimeMillis();
        Broadcast ended = broadcast("ch-1", "stop < " + (now - 3_600_000L) + " AND start > " + (now - 86_400_000L));
        app.getContentResolver().delete(ContentContract.BookmarkColumns.CONTENT_URI, null, null);
        Bookmark bookmark = new Bookmark("Broadcast", String.valueOf(ended.getExternalId()), ended.getId());
        bookmark.setPlayPositionSeconds(600);
        BookmarkService.getInstance(app).sendBookmark(bookmark);

        openFromGuide(ended);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(List.of("GET /stream/catchup/" + ended.getExternalId() + " X-Drm-Device-Type:null"), TestBackend.start().streamRequests);
        assertTrue(((String) field(player, "engine", "url")).contains("/media/catchup/" + ended.getExternalId() + "/"));
        assertEquals(600 + (int) TimeUtils.getPastWindowSeconds(), field(player, "pendingSeekPosition"));
    }

    @Test
    public void leavingAReplayThePlayerNeverOpenedSavesNoBookmarkAndStartsTheBookmarkSync() throws Exception {
        long now = System.currentTimeMillis();
        Broadcast ended = broadcast("ch-1", "stop < " + (now - 7_200_000L) + " AND start > " + (now - 86_400_000L));
        String id = String.valueOf(ended.getExternalId());
        app.getContentResolver().delete(ContentContract.BookmarkColumns.CONTENT_URI, null, null);
        Bookmark bookmark = new Bookmark("Broadcast", id, ended.getId());
        bookmark.setPlayPositionSeconds(900);
        BookmarkService.getInstance(app).sendBookmark(bookmark);
        openFromGuide(ended);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(app).clearStartedServices();

        streaming.pause();
        // With no start time (the player never started) the bookmark is not saved; the sync still starts.
        boolean[] sync = new boolean[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                sync[0] |= next.getComponent().getClassName().equals(BookmarksSyncService.class.getName());
            }
            return sync[0];
        });
        assertEquals(0, bookmarkRows(id));
        assertEquals(900, serverBookmark(id));
    }

    @Test
    public void aRecordedBroadcastAsksItsNpvrStreamWhichThePlayerRefuses() throws Exception {
        Broadcast recorded = recorded();
        assertEquals(6, recorded.getStreamType());
        long id = recorded.getRecording().getExternalId();

        openFromGuide(recorded);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(List.of("GET /stream/npvr/" + id + " X-Drm-Device-Type:null"), TestBackend.start().streamRequests);
        assertTrue(((String) field(player, "engine", "url")).contains("/media/npvr/" + id + "/"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePlayerShowsItsBarsOverTheVideoAndTheRefusalsOkClosesIt() throws Exception {
        long now = System.currentTimeMillis();
        Broadcast onAir = broadcast("ch-2", "start <= " + now + " AND stop > " + now);
        StreamingActivity live = openFromGuide(onAir);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The bars come and go in an animation and hide after a while; a tap on the video brings them back.
        View top = live.findViewById(R.id.topBar);
        View bottom = live.findViewById(R.id.bottomBar);
        waitFor(() -> top.getVisibility() != View.VISIBLE || top.getAlpha() == 1 && top.getTranslationY() == 0 && bottom.getTranslationY() == 0);
        if (top.getVisibility() != View.VISIBLE) {
            View video = live.findViewById(R.id.container_streaming_gestures);
            long t = SystemClock.uptimeMillis();
            video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 150, 0));
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 150, 0));
        }
        waitFor(() -> top.getVisibility() == View.VISIBLE && top.getAlpha() == 1 && top.getTranslationY() == 0 && bottom.getTranslationY() == 0);
        View screen = draw(live.getWindow().getDecorView(), "target/player.png");
        assertEquals(0, top.getTop());
        assertEquals(live.findViewById(R.id.contentView).getHeight(), bottom.getBottom());
        assertTrue(top.getHeight() + bottom.getHeight() < screen.getHeight() / 2);
        assertEquals(onAir.getTitle(), ((TextView) live.findViewById(R.id.asset_title)).getText().toString());

        Button ok = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.button_ok), ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.isFinishing());
    }

    @Test
    public void previousPlaysTheBroadcastBeforeAndNextStaysHiddenWhileTheOneAfterIsToCome() throws Exception {
        long now = System.currentTimeMillis();
        Broadcast onAir = broadcast("ch-1", "start <= " + now + " AND stop > " + now);
        StreamingActivity live = openFromGuide(onAir);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, live.findViewById(R.id.btnNext).getVisibility());
        View previous = live.findViewById(R.id.btnPrevious);
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        Intent played = shadowOf(live).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(onAir.getStart(), ((Broadcast) played.getParcelableExtra("broadcast")).getStop());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void minimiseAndBackCloseThePlayerIntoTheMainScreensMiniPlayerWhoseTapReopensIt() throws Exception {
        Broadcast recorded = recorded();
        refused(recorded).findViewById(R.id.btnMinimize).performClick();
        View mini = miniPlayerAfterLeaving();
        assertEquals(recorded.getTitle(), ((TextView) mini.findViewById(R.id.stream_title)).getText().toString());

        long now = System.currentTimeMillis();
        Broadcast ended = broadcast("ch-1", "stop < " + (now - 3_600_000L) + " AND start > " + (now - 86_400_000L));
        refused(ended).onBackPressed();
        mini = miniPlayerAfterLeaving();
        draw(main.get().getWindow().getDecorView(), "target/main-mini-player.png");
        assertEquals(ended.getTitle(), ((TextView) mini.findViewById(R.id.stream_title)).getText().toString());

        // A tap reopens the player on the mini player's broadcast.
        mini.findViewById(R.id.stream_surface_on_screen).performClick();
        Intent reopened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(ended.getExternalId(), ((Broadcast) reopened.getParcelableExtra("broadcast")).getExternalId());
    }

    /** The player opened from the guide, once it has asked the stream and the player has refused it. */
    private StreamingActivity refused(Broadcast broadcast) {
        int shown = ShadowDialog.getShownDialogs().size();
        StreamingActivity watching = openFromGuide(broadcast);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown);
        return watching;
    }

    /** The player closes (its stop threw while the bottom bar had no stream) and the main screen under it comes back. */
    private View miniPlayerAfterLeaving() {
        waitFor(() -> streaming.get().isFinishing());
        main.pause().stop();
        streaming.pause().stop().destroy();
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View mini = main.get().findViewById(R.id.miniPlayer);
        assertEquals(View.VISIBLE, mini.getVisibility());
        return mini;
    }

    @Test
    public void theTopBarsButtonsRecordAndDeleteTheBroadcastOnAirShowItsDetailsAndTheChannels() throws Exception {
        // Within the recording quota, whatever plans earlier tests scheduled.
        TestBackend.deletePlans();
        long now = System.currentTimeMillis();
        Broadcast onAir = broadcast("ch-1", "start <= " + now + " AND stop > " + now);
        StreamingActivity live = openFromGuide(onAir);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View rec = live.findViewById(R.id.streaming_rec);
        assertEquals(View.VISIBLE, rec.getVisibility());
        assertFalse(rec.isSelected());

        rec.performClick();
        waitFor(rec::isSelected);
        assertTrue(recordedOnServer(onAir));
        rec.performClick();
        waitFor(() -> !rec.isSelected());
        assertFalse(recordedOnServer(onAir));

        live.findViewById(R.id.streaming_info).performClick();
        waitFor(() -> live.findViewById(R.id.bcd).getVisibility() == View.VISIBLE);
        live.findViewById(R.id.quick_zapper_btn).performClick();
        waitFor(() -> live.findViewById(R.id.container_streaming_quick_zapper).getVisibility() == View.VISIBLE);
    }

    private boolean recordedOnServer(Broadcast broadcast) throws Exception {
        for (Recording recording : PvrService.getInstance(app).getRecordings(true, null, null, 0)) {
            if (recording.getBroadcastExternalId() == broadcast.getExternalId()) return true;
        }
        return false;
    }

    /** Lays the screen out at the display's size and writes its picture. */
    private static View draw(View root, String path) throws Exception {
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return root;
    }

    @Test
    public void theBottomBarsZapperListsTheChannelsAndATapPlaysAnotherOneLive() throws Exception {
        long now = System.currentTimeMillis();
        StreamingActivity live = openFromGuide(broadcast("ch-2", "start <= " + now + " AND stop > " + now));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        live.findViewById(R.id.btnQuickZapper).performClick();
        View zapper = live.findViewById(R.id.container_streaming_quick_zapper);
        waitFor(() -> zapper.getVisibility() == View.VISIBLE);
        RecyclerView channels = (RecyclerView) live.getFragmentManager().findFragmentByTag(StreamingQuickZapperFragment.simpleName).getView();
        waitFor(() -> channels.getAdapter().getItemCount() > 1);
        // Laid out here as on a screen (the list sits in a panel that was hidden until now), from its first row.
        channels.scrollToPosition(0);
        channels.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 320, 2000);
        channels.getChildAt(0).performClick();

        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ch-1", ((Broadcast) next.getParcelableExtra("broadcast")).getChannelExternalId());
    }

    @Test
    public void theTopBarsAudioButtonOpensTheDialogWithTheTracksThePlayerHas() throws Exception {
        long now = System.currentTimeMillis();
        StreamingActivity live = openFromGuide(broadcast("ch-2", "start <= " + now + " AND stop > " + now));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The refused player was let go; the dialog asks it, handed back to PlayerManager: it opened nothing.
        PlayerManager.getInstance().setPlayer(new ExtendedPlayerWrapper(player));
        live.findViewById(R.id.streaming_btn_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) live.getFragmentManager().findFragmentByTag("audio_language_dialog_tag");
        RecyclerView tracks = dialog.getDialog().findViewById(R.id.contentView);
        waitFor(() -> tracks.getAdapter() != null);
        assertEquals(0, tracks.getAdapter().getItemCount());
    }

    @Test
    public void aListChosenInThePlayersFavouritesDialogBecomesTheActiveList() throws Exception {
        TvEndpointImpl server = TvEndpointImpl.getInstance(app);
        Favorite zap = server.createFavoritesList("Zap", "ch-2");
        Preferences.setLong("favorites.sync.time", -1L);
        FavoritesSyncPresenter sync = new FavoritesSyncPresenter();
        sync.setCallback(null);
        sync.syncFavorites(SessionManager.getInstance().getAccessToken());
        waitFor(() -> Preferences.getLong("favorites.sync.time") > 0);
        Preferences.setLong("favorite.list.id", -1L);
        long now = System.currentTimeMillis();
        StreamingActivity live = openFromGuide(broadcast("ch-2", "start <= " + now + " AND stop > " + now));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // The bottom bar's favourites button (StreamingBottomBarPresenter action 8).
        live.findViewById(R.id.btnFavorites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lists = ShadowDialog.getLatestDialog().findViewById(R.id.contentView);
        waitFor(() -> row(lists, "Zap") != null);
        row(lists, "Zap").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Zap", ((FavoriteDao) DaoManager.getDao(Favorite.class)).queryForId(Preferences.getFavoriteListId()).getName());
        Preferences.setLong("favorite.list.id", -1L);
        server.removeFavoritesList(zap.getExternalId());
    }

    private static View row(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.favorite_menu_title)).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private int bookmarkRows(String assetId) {
        try (Cursor c = app.getContentResolver().query(ContentContract.BookmarkColumns.CONTENT_URI, null,
                ContentContract.BookmarkColumns.ASSET_EXTERNAL_ID + " = ?", new String[]{assetId}, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    private int serverBookmark(String assetId) {
        try {
            return BookmarkService.getInstance(app).getBookmark("Broadcast", assetId, 1).get(0).getPlayPositionSeconds();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The details screen's play (BroadcastDetailPresenter action 0 → BcdNavigator → EpgNavigatorHelper). */
    private StreamingActivity openFromDetails(Broadcast broadcast) throws Exception {
        Activity details = TestViews.openDetailsOnPhone(broadcast);
        details.findViewById(R.id.button_play_on_tablet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return start(shadowOf(details).getNextStartedActivity());
    }

    /** The main screen the player was opened from ends with it: its sections would go on asking the stand-in. */
    private void endMainScreen() {
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** What the guide's navigators start for a broadcast. */
    private StreamingActivity openFromGuide(Broadcast broadcast) {
        endMainScreen();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return start(new EpgPhoneNavigatorHelper(main.get()).createPlayerActivityIntent(
                new EpgOpenPlayerNavigatorParams(broadcast, 0, 0, 0L, System.currentTimeMillis())));
    }

    private StreamingActivity start(Intent intent) {
        assertEquals(StreamingActivity.class.getName(), intent.getComponent().getClassName());
        streaming = Robolectric.buildActivity(StreamingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return streaming.get();
    }

    /** The stand-in's recording on ch-1, a day back, stored as the recordings sync does, on its broadcast from that day's guide. */
    private Broadcast recorded() throws Exception {
        Recording recording = PvrService.getInstance(app).getRecordings(true, null, null, 10).get(0);
        GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(
                TimeUtils.startOfDayMillis(recording.getStart()));
        ((RecordingDao) DaoManager.getDao(Recording.class)).insert(recording);
        Broadcast recorded = broadcast("ch-1", "start = " + recording.getStart());
        recorded.setRecording(recording);
        return recorded;
    }

    /** The channel's broadcast in the synced guide that matches the condition. */
    private Broadcast broadcast(String channel, String where) throws Exception {
        try (Cursor c = app.getContentResolver().query(ContentContract.EpgColumns.CONTENT_URI, new String[]{"externalId"},
                where, null, null)) {
            while (c.moveToNext()) {
                Broadcast b = ((BroadcastDao) DaoManager.getDao(Broadcast.class)).findByExternalId(c.getLong(0));
                if (channel.equals(b.getChannelExternalId())) return b;
            }
        }
        throw new AssertionError("no broadcast on " + channel + " where " + where);
    }

    /**
     * The app's analytics switch, which also picks the Agama player; that one loads a native library that can't
     * load here, so the tests take the switch's other path, the plain player.
     */
    private static void analytics(boolean enabled) throws Exception {
        Field field = AppConfigDefaults.class.getDeclaredField("analyticsEnabled");
        field.setAccessible(true);
        field.setBoolean(null, enabled);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> bookmarksOnServer() throws Exception {
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field bookmarks = store.getType().getDeclaredField("bookmarks");
        bookmarks.setAccessible(true);
        return (List<Object>) bookmarks.get(store.get(TestBackend.start()));
    }

    /** A field of the app's player, or of the fields it holds. */
    private static Object field(Object of, String... names) {
        try {
            for (String name : names) {
                Field f = of.getClass().getDeclaredField(name);
                f.setAccessible(true);
                of = f.get(of);
            }
            return of;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
