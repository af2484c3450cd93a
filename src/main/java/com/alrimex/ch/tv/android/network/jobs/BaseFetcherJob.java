package com.alrimex.ch.tv.android.network.jobs;

import android.text.format.DateUtils;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;

import java.sql.SQLException;

import unnamed.ApiException;
import unnamed.JobSchedulerService;
import unnamed.JobsService;
import org.jetbrains.annotations.NotNull;
import com.google.android.gms.gcm.TaskParams;

import static unnamed.TagLogger.debug;
import static unnamed.TagLogger.error;
import static unnamed.TagLogger.makeLogTag;

/**
 * Work job for the background periodic sync with server.
 * The sync period is one day for this work job instances.
 */
public abstract class BaseFetcherJob extends GcmTaskService {

    public static final Companion Companion = new Companion();

    private static final String LOG_TAG = makeLogTag(BaseFetcherJob.class);

    /**
     * Null before onCreate and after onDestroy; restartPeriodicService relies on this to skip
     * scheduling outside the service lifetime.
     */
    private JobSchedulerService serviceScheduler;

    @Override public void onCreate() {
        super.onCreate();
        debug(LOG_TAG, "BaseFetcherJob onCreate#");
        serviceScheduler = new JobsService();
    }

    /**
     * Wrapper for the #onRun method.
     *
     * @return result of the work during the periodic run, {@link GcmNetworkManager#RESULT_FAILURE}
     * if the work threw
     */
    @Override public int onRunTask(@NotNull final TaskParams taskParams) {
        debug(LOG_TAG, "OnRun Task. BaseFetcherJob " + serviceScheduler);
        // Any Throwable from onRun, including Errors, is logged and reported as RESULT_FAILURE
        // instead of escaping the service.
        try {
            return onRun(taskParams);
        } catch (Throwable throwable) {
            error(LOG_TAG, " Exception during job scheduler :" + throwable);
            return GcmNetworkManager.RESULT_FAILURE;
        }
    }

    public abstract int onRun(@NotNull final TaskParams taskParams) throws SQLException, ApiException;

    @Override public void onDestroy() {
        // Cleared before the superclass teardown, so any later restart calls do nothing.
        serviceScheduler = null;
        super.onDestroy();
    }

    /**
     * Restart the job with the specified class, tag at specified trigger time.
     * Does nothing while no scheduler is available.
     * @param clazz to use while scheduling gcm
     * @param tag to set scheduling gcm
     * @param nextStart to set scheduling gcm
     */
    protected final void restartPeriodicService(@NotNull final Class<? extends GcmTaskService> clazz, @NotNull final String tag,
                                                final long nextStart) {
        if (null != serviceScheduler) {
            serviceScheduler.schedule(clazz, tag, nextStart);
        }
    }

    /**
     * Holds the log tag of the job
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Private, but reachable from BaseFetcherJob because it is a nested class; each subclass
         * declares its own Companion.
         */
        private String getLOG_TAG() {
            return BaseFetcherJob.LOG_TAG;
        }
    }

    /**
     * Helper which lets a sub job restart its periodic service.
     * Passing 0 as {@code startTimeMillis} schedules the next run one day from now ({@code DateUtils.DAY_IN_MILLIS}).
     */
    public static void restartPeriodicService(final BaseFetcherJob baseFetcherJob,
                                              final Class<? extends GcmTaskService> clazz, final String tag,
                                              final long startTimeMillis) {
        // Zero means one day from now: at 1,000,000 ms the next start is 1,000,000 + 86,400,000 =
        // 87,400,000. Any other value, even one in the past, is passed on unchanged.
        final long nextStart = startTimeMillis == 0L ? System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS : startTimeMillis;
        baseFetcherJob.restartPeriodicService(clazz, tag, nextStart);
    }

    /**
     * Default-argument bridge of {@link #restartPeriodicService(BaseFetcherJob, Class, String, long)}:
     * bit 4 of the mask gives {@code startTimeMillis} its default 0 (one day from now).
     */
    public static void restartPeriodicService$default(final BaseFetcherJob baseFetcherJob,
                                                      final Class<? extends GcmTaskService> clazz, final String tag,
                                                      long startTimeMillis, final int mask, final Object marker) {
        if ((mask & 4) != 0) {
            startTimeMillis = 0L;
        }
        restartPeriodicService(baseFetcherJob, clazz, tag, startTimeMillis);
    }

}
