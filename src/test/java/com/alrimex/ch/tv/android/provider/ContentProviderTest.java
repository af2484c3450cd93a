package com.alrimex.ch.tv.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.model.XmppConnectionInformation;
import com.alrimex.ch.tv.android.ui.activity.StartupActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.*;
import unnamed.ContentContract.*;

/**
 * The content provider (authority com.alrimex.tbw) on data the app's own startup sync and sync
 * classes bring from the backend stand-in, read through a ContentResolver as the screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProviderTest {

    private Application app;
    private ContentResolver resolver;

    @Before
    public void signInAndSync() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        TestBackend.signIn();
        // The test's own call: one favourite list on the stand-in, made once a run.
        if (TvEndpointImpl.getInstance(app).getUsersFavoritesList().isEmpty()) {
            TvEndpointImpl.getInstance(app).createFavoritesList("Evening", "ch-2,ch-1");
        }
        // The database outlives a test here: empty it as ending a session does. Then the startup
        // sync (channels, then favourites); its recordings sync stays off, as the app's
        // configuration switches the recording feature off.
        resolver.delete(ContentContract.CONTENT_URI, null, null);
        Robolectric.buildActivity(StartupActivity.class).setup();
        awaitFavouritesSync();
        long now = System.currentTimeMillis();
        ((BroadcastDao) DaoManager.getDao(Broadcast.class)).insertAll(
                EpgEndpointImpl.getInstance(app).getEPG(now - 3600000L, now + 3600000L, "ch-1,ch-2", 500, 0, false));
    }

    @Test
    public void channelsAndTheirGuideAnswerByIdAndByChannel() {
        assertEquals(4, count(ChannelColumns.CONTENT_URI, null));
        long epgId = first(EpgColumns.CONTENT_URI, "_id", null);
        long channelId = first(ChannelColumns.CONTENT_URI, "_id", "externalId=?", "ch-1");
        assertEquals(1, count(Uri.withAppendedPath(EpgColumns.CONTENT_URI, String.valueOf(epgId)), null));
        int ofChannel = count(Uri.withAppendedPath(EpgColumns.CONTENT_URI, "channel/" + channelId), null);
        assertTrue(ofChannel > 0);
        assertEquals(ofChannel, count(ChannelEpgColumns.CONTENT_URI, "channel_external_id=?", "ch-1"));
        assertEquals(2, count(NowPlayingColumns.NOW_PLAYING_URI, "channel_external_id IN (?, ?)", "ch-1", "ch-2"));
        assertTrue(count(GuideViewNodesColumns.NODES_URI, null) > 0);
    }

    @Test
    public void aFavouriteAndItsChannelsAnswerByIdWithTheCallersSelection() {
        long externalId = first(FavoritesColumns.CONTENT_URI, "externalId", "name=?", "Evening");
        long favoriteId = first(FavoritesColumns.CONTENT_URI, "_id", "name=?", "Evening");
        // The id in the URI binds the first placeholder, the caller's arguments the rest.
        assertEquals(1, count(Uri.withAppendedPath(FavoritesColumns.CONTENT_URI, String.valueOf(externalId)), "name=?", "Evening"));
        assertEquals(2, count(Uri.withAppendedPath(ChannelsFavoritesColumns.CONTENT_URI, String.valueOf(favoriteId)), null));
        Uri inFavorite = Uri.withAppendedPath(ChannelsInFavoriteColumns.CONTENT_URI, String.valueOf(favoriteId));
        assertEquals(1, count(inFavorite, "channel_external_id=?", "ch-1"));
    }

    @Test
    public void aFavouritesSyncKeepsTheSelectedListUnderItsNewLocalId() throws Exception {
        long externalId = first(FavoritesColumns.CONTENT_URI, "externalId", "name=?", "Evening");
        Preferences.setLong("favorite.list.id", first(FavoritesColumns.CONTENT_URI, "_id", "name=?", "Evening"));
        FavoritesSyncPresenter sync = new FavoritesSyncPresenter();
        sync.setCallback(null);
        Preferences.setLong("favorites.sync.time", -1L);
        sync.syncFavorites(SessionManager.getInstance().getAccessToken());
        awaitFavouritesSync();
        assertEquals(first(FavoritesColumns.CONTENT_URI, "_id", "externalId=?", String.valueOf(externalId)), Preferences.getFavoriteListId());
    }

    @Test
    public void recordingsAndPlansAnswerInTheRecordingListsAndARecordingTheServerDropsLeaves() throws Exception {
        PvrNetworkServiceProviderImpl pvr = new PvrNetworkServiceProviderImpl(app);
        TestBackend.deletePlans(); // the test's own plan, alone whatever ran before
        pvr.schedulePlan(first(ChannelEpgColumns.CONTENT_URI, "broadcast_external_id", "channel_external_id=? AND start>?",
                "ch-2", String.valueOf(System.currentTimeMillis())), false, true);
        // What the recordings sync does with the stand-in's plans and recordings.
        Set<Uri> notified = observe(ChannelRecordingColumns.PLAN_EPISODES_URI, RecordingColumns.CONTENT_URI);
        List<Plan> plans = pvr.getPlans(false, false);
        ((PlanDao) DaoManager.getDao(Plan.class)).updateAll(plans);
        RecordingDao recordings = DaoManager.getDao(Recording.class);
        List<Recording> server = pvr.getRecordings(true, PvrNetworkServiceProvider.SortingType.ASC, PvrNetworkServiceProvider.States.DEFAULT, 0);
        recordings.updateAll(new ArrayList<>(server));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notified.contains(ChannelRecordingColumns.PLAN_EPISODES_URI));

        assertEquals(server.size(), count(RecordingColumns.CONTENT_URI, null));
        Recording single = server.get(0);
        assertEquals(0, single.getPlanExternalId());
        assertEquals(1, count(Uri.withAppendedPath(RecordingColumns.CONTENT_URI, String.valueOf(single.getExternalId())), null));
        assertEquals(plans.size(), count(ChannelPlanColumns.CONTENT_URI, null));
        assertEquals(1, count(Uri.withAppendedPath(PlanColumns.PLANS_URI, String.valueOf(plans.get(0).getExternalId())), null));
        long planId = first(PlanColumns.PLANS_URI, "_id", null);
        // The statements the user recordings, plan episodes and plans pages send as selection.
        // Single recordings earlier tests made stay at the stand-in.
        long singles = server.stream().filter(recording -> recording.getPlanExternalId() == 0).count();
        assertEquals(singles, countStatement(ChannelRecordingColumns.CHANNEL_RECORDINGS_URI, args -> RecordingQueryKt.createUnionStatement(false, false, false,
                args, where -> SqlUtilsKt.appendConjunction(where).append("plan_id IS NULL "))));
        assertEquals(server.size() - singles, countStatement(ChannelRecordingColumns.PLAN_EPISODES_URI, args -> RecordingQueryKt.createUnionStatement(false, false, false,
                args, where -> SqlUtilsKt.appendConjunction(where).append("plan_id = " + planId + " "))));
        assertEquals(plans.size(), countStatement(PlanColumns.PLAN_CHANNEL_RECORDINGS_URI, args -> PlanSelectionQueryKt.createUnionStatement(false, false, false, args)));

        notified.clear();
        resolver.delete(PlanColumns.PLANS_URI, "_id=?", new String[]{"-1"});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notified.contains(RecordingColumns.CONTENT_URI));
        recordings.updateAll(new ArrayList<>(server.subList(1, server.size())));
        assertEquals(0, count(RecordingColumns.CONTENT_URI, "externalId=?", String.valueOf(single.getExternalId())));
    }

    @Test
    public void theDeviceIsStoredAndAnsweredUnderItsOwnUri() throws Exception {
        XmppConnectionInformationDao devices = DaoManager.getDao(XmppConnectionInformation.class);
        devices.insert(RemoteEndpointImpl.getInstance(app).getXmppConnectionInfo());
        XmppConnectionInformation device = devices.queryForId(null);
        assertEquals("xmpp.local", device.getXmppDomain());
        ContentValues values = new ContentValues();
        values.put("mac", device.getDeviceMac());
        assertEquals("device", resolver.insert(DeviceColumns.CONTENT_URI, values).getPathSegments().get(0));
    }

    @Test
    public void vodStoresSelectionsContentsAndTheSportCenterInfoAreStoredAndReadBack() {
        VodNetworkServiceProviderImpl vod = new VodNetworkServiceProviderImpl(app);
        var store = new VodStoresServer(vod).requestListOfStores().getData().get(0);
        assertEquals("store-1", store.getExternalId());
        PlatformContextOperationsProvider platform = new PlatformContextOperationsProvider() {
            public void notifyObserversByUri(Uri uri) { resolver.notifyChange(uri, null); }
            public void openChromeTabsFromUrl(String url) { }
        };
        var selections = new VodSelectionsServer(vod, new VodSelectionNetworkMapper(), platform)
                .requestSelections(store.getId(), store.getExternalId()).getData();
        assertEquals("sel-new", selections.get(0).getExternalId());
        var contents = new VodSelectionContentServer(vod).requestSelectionContent(0, 10,
                selections.get(0).getId(), "sel-new", store.getId(), store.getExternalId()).getData();
        assertEquals(4, contents.size());
        assertEquals("Sport Center", new SportCenterInfoServer(new SportCenterProviderImpl(app)).requestSportCenterInfo().getData().getName());
    }

    /** Waits for the favourites sync to store its time, the last thing it does. */
    private static void awaitFavouritesSync() throws InterruptedException {
        for (int i = 0; i < 200 && Preferences.getLong("favorites.sync.time") <= 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Set<Uri> observe(Uri... uris) {
        Set<Uri> notified = new HashSet<>();
        for (Uri uri : uris) {
            resolver.registerContentObserver(uri, false, new ContentObserver(null) {
                @Override public void onChange(boolean selfChange) { notified.add(uri); }
            });
        }
        return notified;
    }

    private int countStatement(Uri uri, Function<List<String>, String> statement) {
        List<String> args = new ArrayList<>();
        String sql = statement.apply(args);
        return count(uri, sql, args.toArray(new String[0]));
    }

    private int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = resolver.query(uri, null, selection, args, null)) {
            return cursor.getCount();
        }
    }

    private long first(Uri uri, String column, String selection, String... args) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, selection, args, null)) {
            assertTrue(uri + " is empty", cursor.moveToFirst());
            return cursor.getLong(0);
        }
    }
}
