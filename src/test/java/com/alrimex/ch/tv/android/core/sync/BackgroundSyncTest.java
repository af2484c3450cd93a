package com.alrimex.ch.tv.android.core.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.data.service.BookmarksSyncService;
import com.alrimex.ch.tv.android.data.service.RecordingSyncService;
import com.alrimex.ch.tv.android.manager.SyncDataManager;
import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.model.UserCapabilitiesInformation;
import com.alrimex.ch.tv.android.network.jobs.ChannelsFetcherJob;
import com.alrimex.ch.tv.android.network.jobs.EpgFetcherJob;
import com.alrimex.ch.tv.android.network.jobs.VodBookmarkSyncJob;
import com.alrimex.ch.tv.android.network.jobs.VodStoresNetworkImporterJob;
import com.alrimex.ch.tv.android.network.jobs.XmppInfoFetcherJob;
import com.alrimex.ch.tv.android.network.jobs.ZeusInfoFetcherJob;
import com.alrimex.ch.tv.android.service.BookmarkService;
import com.alrimex.ch.tv.android.service.UserService;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BookmarkDao;
import unnamed.ContentContract;
import unnamed.DaoManager;
import unnamed.DefaultSpecification;
import unnamed.JobSchedulerService;
import unnamed.JobsService;
import unnamed.PlatformServicesProviderImpl;
import unnamed.Preferences;
import unnamed.SessionManager;
import unnamed.SyncScheduler;
import unnamed.VodGenreDao;
import unnamed.VodGenreDbModel;
import unnamed.VodNetworkBookmarkSyncStrategy;
import unnamed.VodStore;
import unnamed.VodStoreDao;
import unnamed.ZeusInfoManager;

/** Background sync: the GCM jobs and the sync services, started the way the app starts them, fill the database. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn();
        // What the startup screen fetches before it starts the syncs: capabilities and the bookmark host's login.
        SessionManager.getInstance().setCapabilities(UserService.getInstance(app).capabilities());
        new ZeusInfoManager().fetchZeusInfo();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        // The sync manager and the database outlive a test here: forget the services an earlier test's startup
        // left "running" and empty the tables, as ending a session does.
        SyncDataManager.getInstance(app).stopAllSyncServices(app);
        app.getContentResolver().delete(ContentContract.CONTENT_URI, null, null);
    }

    @Test
    public void theChannelsJobFillsTheChannels() {
        runNightlyJob(ChannelsFetcherJob.class, ChannelsFetcherJob.TAG);
        assertTrue(count(ContentContract.ChannelColumns.CONTENT_URI) > 0);
    }

    /** The guide is stored by the time the job reports success (the day's request was only queued before). */
    @Test
    public void theEpgJobFillsTheGuideForADay() {
        runNightlyJob(ChannelsFetcherJob.class, ChannelsFetcherJob.TAG);
        runNightlyJob(EpgFetcherJob.class, EpgFetcherJob.TAG);
        assertTrue(count(ContentContract.EpgColumns.CONTENT_URI) > 0);
    }

    /** The guide's days move on a day later: the next run drops the broadcasts that ended before its first day. */
    @Test
    public void aDayLaterTheEpgJobDropsTheBroadcastsBeforeTheGuide() {
        runNightlyJob(ChannelsFetcherJob.class, ChannelsFetcherJob.TAG);
        runNightlyJob(EpgFetcherJob.class, EpgFetcherJob.TAG);
        long weekAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7);
        ContentValues old = new ContentValues();
        old.put("externalId", 990001L);
        old.put("title", "Last week");
        old.put("start", weekAgo);
        old.put("stop", weekAgo + TimeUnit.HOURS.toMillis(1));
        app.getContentResolver().insert(ContentContract.EpgColumns.CONTENT_URI, old);
        Preferences.setLong("last_guide_nodes_sync", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));

        runNightlyJob(EpgFetcherJob.class, EpgFetcherJob.TAG);
        try (Cursor cursor = app.getContentResolver().query(ContentContract.EpgColumns.CONTENT_URI, null, "externalId = ?",
                new String[] {"990001"}, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertTrue(count(ContentContract.EpgColumns.CONTENT_URI) > 0);
    }

    @Test
    public void theXmppJobFillsTheDevice() {
        runNightlyJob(XmppInfoFetcherJob.class, XmppInfoFetcherJob.getTag());
        assertEquals(1, count(ContentContract.DeviceColumns.CONTENT_URI));
    }

    @Test
    public void theZeusJobStoresTheConfiguration() {
        Preferences.getPrefs().edit().remove("zeus.user.name").apply();
        runNightlyJob(ZeusInfoFetcherJob.class, ZeusInfoFetcherJob.getTag());
        assertEquals("zeus-cust-1001", Preferences.getString("zeus.user.name"));
    }

    /** Nothing schedules the VOD import but the job itself, when the system asks it to set up its tasks again. */
    @Test
    public void theVodStoresJobFillsStoresAndGenres() throws Exception {
        Robolectric.buildService(VodStoresNetworkImporterJob.class).create().get().onInitializeTasks();
        runPending(VodStoresNetworkImporterJob.class, 1800);
        assertTrue(((VodStoreDao) DaoManager.getDao(VodStore.class)).queryAll(new DefaultSpecification()).size() > 0);
        assertTrue(((VodGenreDao) DaoManager.getDao(VodGenreDbModel.class)).queryAll(new DefaultSpecification()).size() > 0);
    }

    /** The player's bookmark strategy schedules the job; sent bookmarks leave the table. Nothing to send is a success. */
    @Test
    public void theVodBookmarkJobSendsTheUnsyncedBookmarks() throws Exception {
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, Robolectric.buildService(VodBookmarkSyncJob.class).create().get()
                .onRunTask(new TaskParams(VodBookmarkSyncJob.TAG, new Bundle())));
        ((BookmarkDao) DaoManager.getDao(Bookmark.class)).insert(bookmark(Bookmark.TYPE_VOD, "vod-sync-1", 42));

        new VodNetworkBookmarkSyncStrategy(new PlatformServicesProviderImpl(app), null, 2, null).sync();
        runPending(VodBookmarkSyncJob.class, 5);

        assertEquals(0, count(ContentContract.BookmarkColumns.CONTENT_URI));
        assertEquals(42, BookmarkService.getInstance(app).getBookmark("VOD", "vod-sync-1", 1).get(0).getPlayPositionSeconds());
        assertNull(pending(VodBookmarkSyncJob.class));
    }

    /**
     * Recordings as the startup starts them: the user's capabilities give a recording quota, so the stand-in's
     * recording is fetched; the service hands over to the bookmark sync.
     */
    @Test
    public void theRecordingSyncFetchesForAUserWithARecordingQuotaAndStartsTheBookmarkSync() throws Exception {
        new PlatformServicesProviderImpl(app).configure(RecordingSyncService.SYNC_RECORDINGS, 15);
        assertEquals(100501, runStartedService(RecordingSyncService.class, 15));
        assertTrue(count(ContentContract.RecordingColumns.CONTENT_URI) > 0);
        assertEquals(BookmarksSyncService.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
    }

    /** Capabilities without a recording quota: the recording feature is off for the user, nothing is fetched. */
    @Test
    public void theRecordingSyncFetchesNothingWithoutARecordingQuota() throws Exception {
        SessionManager.getInstance().setCapabilities(new UserCapabilitiesInformation(10080, 50, 0, 43200, 5));
        try {
            new PlatformServicesProviderImpl(app).configure(RecordingSyncService.SYNC_RECORDINGS, 15);
            assertEquals(100501, runStartedService(RecordingSyncService.class, 15));
            assertEquals(0, count(ContentContract.RecordingColumns.CONTENT_URI));
        } finally {
            SessionManager.getInstance().setCapabilities(UserService.getInstance(app).capabilities());
        }
    }

    /** A full bookmark sync stores the stand-in's bookmarks and keeps a local one whose send was refused. */
    @Test
    public void theBookmarkSyncFillsBookmarksAndKeepsOneThatFailedToSend() throws Exception {
        BookmarkService.getInstance(app).sendBookmark(bookmark(Bookmark.TYPE_BROADCAST, "bc-sync-1", 300));
        ((BookmarkDao) DaoManager.getDao(Bookmark.class)).insert(bookmark(Bookmark.TYPE_BROADCAST, "", 7));

        SyncScheduler.scheduleBookmarksSync(app);
        assertEquals(100501, runStartedService(BookmarksSyncService.class, 17));

        assertEquals(2, count(ContentContract.BookmarkColumns.CONTENT_URI));
        assertEquals(300, ((BookmarkDao) DaoManager.getDao(Bookmark.class))
                .queryByExternalIdAndType("bc-sync-1", Bookmark.TYPE_BROADCAST).getPlayPositionSeconds());
        assertEquals(1, ((BookmarkDao) DaoManager.getDao(Bookmark.class)).queryBySyncState(false).size());
    }

    /** When the account goes (log out, refused token), the jobs the app scheduled are cancelled. */
    @Test
    public void endingTheSessionCancelsTheJobs() {
        JobSchedulerService.restartPeriodicService(new JobsService(), ChannelsFetcherJob.class, ChannelsFetcherJob.TAG);
        JobSchedulerService.restartPeriodicService(new JobsService(), XmppInfoFetcherJob.class, XmppInfoFetcherJob.getTag());
        JobSchedulerService.restartPeriodicService(new JobsService(), EpgFetcherJob.class, EpgFetcherJob.TAG);
        SessionManager.getInstance().onAccountRemoved();
        assertTrue(GcmNetworkManager.getInstance(app).getPendingTasks().isEmpty());
    }

    /** As StartupPresenterImpl.startJob: scheduled in tonight's 30-minute window, run, and scheduled for the next night. */
    private void runNightlyJob(Class<? extends GcmTaskService> job, String tag) {
        JobSchedulerService.restartPeriodicService(new JobsService(), job, tag);
        Task ran = runPending(job, 1800);
        assertNotSame(ran, pending(job));
        assertNotNull(pending(job));
    }

    private Task runPending(Class<? extends GcmTaskService> job, long windowSeconds) {
        OneoffTask task = (OneoffTask) pending(job);
        assertEquals(windowSeconds, task.getWindowEnd() - task.getWindowStart());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(task.getWindowStart()));
        return task;
    }

    private Task pending(Class<?> job) {
        for (Task task : GcmNetworkManager.getInstance(app).getPendingTasks()) {
            if (task.getServiceName().equals(job.getName())) return task;
        }
        return null;
    }

    /** Runs the service the app last started, as the system would, and gives the result it reported. */
    private int runStartedService(Class<? extends Service> service, int range) throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger result = new AtomicInteger();
        SyncDataManager.getInstance(app).addListener((action, r) -> {
            if (action != 100500) {
                result.set(action);
                done.countDown();
            }
        }, range);
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        return result.get();
    }

    private static Bookmark bookmark(String type, String asset, int seconds) {
        Bookmark bookmark = new Bookmark(type, asset, 0);
        bookmark.setPlayPositionSeconds(seconds);
        bookmark.setMode(Bookmark.MODE_EXACTLY);
        bookmark.setTimestamp(System.currentTimeMillis());
        return bookmark;
    }

    private int count(Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
