/*
 * Keeps the user's channel list in step with the server in the background, rescheduling itself one
 * day ahead each time. Scheduling first happens in onInitializeTasks, and only when the session
 * has credentials. Each run then syncs channels and books the next run through the base class's
 * static helper, where 0 means now plus one day.
 */
package com.alrimex.ch.tv.android.network.jobs;

import com.google.android.gms.gcm.GcmNetworkManager;

import java.sql.SQLException;

import unnamed.ApiException;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import unnamed.SessionManager;
import unnamed.ChannelSyncPresenter;
import com.google.android.gms.gcm.TaskParams;

import static unnamed.TagLogger.debug;
import static unnamed.TagLogger.makeLogTag;

/**
 * Work job for the background periodic sync of users channels with server.
 */
public final class ChannelsFetcherJob extends BaseFetcherJob {

    public static final Companion Companion = new Companion();
    private static final String LOG_TAG = makeLogTag(ChannelsFetcherJob.class);

    @JvmField
    @NotNull
    public static final String TAG = makeLogTag(ChannelsFetcherJob.class);

    private final ChannelSyncPresenter fetcher = new ChannelSyncPresenter();

    /**
     * GcmTaskService calls this when its scheduled tasks were cleared, such as after an app
     * update, so the job books itself again here.
     */
    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
        debug(Companion.getLOG_TAG(), "ChannelsFetcherJob onInitializeTasks#");

        if (SessionManager.getInstance().hasCredentials()) {
            restartPeriodicService(this, ChannelsFetcherJob.class, TAG, 0);
        }
    }

    @Override
    public int onRun(@NotNull final TaskParams taskParams) throws SQLException, ApiException {
        fetcher.syncChannels();
        // Reached only when syncChannels returned; if it throws, onRunTask reports failure and no
        // new run is booked here.
        restartPeriodicService(this, ChannelsFetcherJob.class, TAG, 0);
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * Holds the log tag of the job
     */
    public static final class Companion {
        private Companion() {
        }

        private String getLOG_TAG() {
            return ChannelsFetcherJob.LOG_TAG;
        }
    }

}
