/*
 * Fetches one day of mini EPG data in the background, choosing the day from the local guide table.
 * A run first syncs the guide DAO, then looks up the next pending node from the current time. It
 * requests the start of that node's day, or of today when nothing is pending, and blocks until the
 * request returns. The job is first scheduled in onInitializeTasks, only with credentials. After
 * each run that does not throw, it reschedules itself one day ahead.
 */
package com.alrimex.ch.tv.android.network.jobs;

import com.google.android.gms.gcm.GcmNetworkManager;

import java.sql.SQLException;
import java.util.Date;

import com.google.android.gms.gcm.TaskParams;
import unnamed.ApiException;
import unnamed.SessionManager;
import unnamed.DaoManager;
import unnamed.GuideViewNodeDao;
import unnamed.GuideNode;
import unnamed.GuideNodesSyncManager;
import unnamed.TimeUtils;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;

import static unnamed.TagLogger.debug;
import static unnamed.TagLogger.makeLogTag;

/**
 * Work job for the background periodic sync of users epg with server.
 */
public final class EpgFetcherJob extends BaseFetcherJob {

    public static final Companion Companion = new Companion();
    private static final String LOG_TAG = makeLogTag(EpgFetcherJob.class);

    @JvmField
    @NotNull
    public static final String TAG = makeLogTag(EpgFetcherJob.class);

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
        debug(Companion.getLOG_TAG(), "EpgFetcherJob onInitializeTasks#");

        if (SessionManager.getInstance().hasCredentials()) {
            restartPeriodicService(this, EpgFetcherJob.class, TAG, 0);
        }
    }

    @Override
    public int onRun(@NotNull final TaskParams taskParams) throws SQLException, ApiException {
        final GuideViewNodeDao guideViewNodeDao = DaoManager.getDao(GuideNode.class);
        guideViewNodeDao.sync();
        final GuideNode nextPending = guideViewNodeDao.findNextPending(System.currentTimeMillis());
        // Example: if the next pending node starts tomorrow at 20:00, startTime is that moment and
        // the request below covers tomorrow. With no pending node, today is fetched.
        final long startTime = nextPending == null ? System.currentTimeMillis() : nextPending.getStartTime();
        debug(Companion.getLOG_TAG(), "onRun# Epg fetcher job. Date before job: " + new Date(startTime));
        final long startOfDay = TimeUtils.startOfDayMillis(startTime);
        // The call is synchronous, so the reschedule below runs only after the fetch returned
        // without throwing.
        GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(startOfDay);
        debug(Companion.getLOG_TAG(), "onRun# Epg fetcher job. Date after job: " + startOfDay);
        // Passing 0 books the next run for the current time plus DateUtils.DAY_IN_MILLIS.
        restartPeriodicService(this, EpgFetcherJob.class, TAG, 0);
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * Holds the log tag of the job
     */
    public static final class Companion {
        private Companion() {
        }

        private String getLOG_TAG() {
            return EpgFetcherJob.LOG_TAG;
        }
    }

}
