/*
 * Background service that refreshes local plans and recordings from the PVR backend, dispatched on
 * the command and flags in the start bundle. Each sync path clears its table when SessionManager
 * reports a maximum of zero recordings. Otherwise it fetches only when the recording feature is
 * active and either the stored sync time is not recent by TimeUtils.isRecent with 21600000 ms (six
 * hours) or the request is forced. A completed write stores the current time as the new sync time,
 * and syncRecordings ends by scheduling the bookmark sync unless stopped.
 */
package com.alrimex.ch.tv.android.data.service;

import android.content.Context;
import android.os.Bundle;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.PvrService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.DaoManager;
import unnamed.PlanDao;
import unnamed.Preferences;
import unnamed.PvrNetworkServiceProvider;
import unnamed.PvrNetworkServiceProviderImpl;
import unnamed.RecordingDao;
import unnamed.SessionManager;
import unnamed.SyncScheduler;
import unnamed.TagLogger;
import unnamed.TimeUtils;

/**
 *  The sync service is responsible for synchronizing local data storage on client with the data on the server
 */
public class RecordingSyncService extends WakefulIntentService {
    private static final String TAG = TagLogger.makeTag(RecordingSyncService.class);

    /**
     * Boolean extras passed to getPlans; EXTRA_SYNC_WITH_RECS also makes syncPlans store the
     * recordings embedded in the plans.
     */
    public static final String EXTRA_SYNC_WITH_RECS = "sync_with_recs";
    public static final String EXTRA_SYNC_WITH_EPG = "sync_with_epg";

    /**
     * Values for EXTRA_SYNC_COMMAND; SYNC_ALL runs the plan sync and then the recording sync.
     */
    public static final int SYNC_RECORDINGS = 10;
    public static final int SYNC_PLANS = 20;
    public static final int SYNC_ALL = 30;
    public static final int SYNC_ITEM_LIMIT = 100;
    private static final String CLASS_NAME = RecordingSyncService.class.getName();


    public RecordingSyncService() {
        super(CLASS_NAME);
    }

    @Override
    protected void doWakefulWork(final Bundle intent) throws ApiException, SQLException {
        if (!isStopped()) {
            TagLogger.debug("TAG", "doWakefulWork# RecordingSyncService stopped:" + isStopped());
            int command = intent.getInt(EXTRA_SYNC_COMMAND, NO_COMMAND);
            final boolean force = intent.getBoolean(EXTRA_SYNC_FORCE_COMMAND, false);
            final boolean syncWithRecs = intent.getBoolean(EXTRA_SYNC_WITH_RECS, false);
            final boolean syncWithEpg = intent.getBoolean(EXTRA_SYNC_WITH_EPG, false);
            Context context = getApplicationContext();
            switch (command) {
                case SYNC_RECORDINGS:
                    syncRecordings(context, force);
                    break;
                case SYNC_PLANS:
                    syncPlans(force, syncWithRecs, syncWithEpg);
                    break;
                // Plans go first, so with sync_with_recs the plan recordings are written before
                // the full recording list from the server.
                case SYNC_ALL:
                    syncPlans(force, syncWithRecs, syncWithEpg);
                    syncRecordings(context, force);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    String getServiceName() {
        return CLASS_NAME;
    }

    /**
     * Reads its timestamp from pvr.sync.time through Preferences.getLong, separate from the plans
     * timestamp, so each sync is throttled on its own.
     */
    private void syncRecordings(Context context, final boolean forceSync) throws ApiException, SQLException {
        final long lastSyncTime = Preferences.getLong("pvr.sync.time");
        final RecordingDao recordingsDao = (RecordingDao) DaoManager.getDao(Recording.class);

        TagLogger.debug(TAG, "syncRecordings# AuthenticationManager.getInstance().getNpvrQuotaMinutes() = "
                + SessionManager.getInstance().getMaxRecordings());
        TagLogger.debug(TAG, "syncRecordings# NetstreamApplication.CONFIG.isRecordingFeatureActive() = " +
                NetstreamApplication.dependencyFactory.isRecordingFeatureActive());
        TagLogger.debug(TAG, "syncRecordings# TimeUtils.isUpToDate(Constants.DEFAULT_TTL_PVR_SYNC, lastSync) = "
                + TimeUtils.isRecent(21600000L, lastSyncTime));
        TagLogger.debug(TAG, "syncRecordings# force = " + forceSync);

        // A zero maximum clears the stored recordings without contacting the server, and the
        // bookmark sync below is still scheduled.
        if (SessionManager.getInstance().getMaxRecordings() == 0) {
            TagLogger.debug(TAG, "syncRecordings# according to the user capabilities npvrQuotaMinutes = 0 so the recording feature should be disabled...");
            if(!isStopped()) {
                recordingsDao.clearAll();
            } else {
                return;
            }
        } else if (NetstreamApplication.dependencyFactory.isRecordingFeatureActive() &&
                (!TimeUtils.isRecent(21600000L, lastSyncTime) || forceSync)) {
            TagLogger.debug(TAG, "syncRecordings# request the recordings...");
            // The request runs before the stop check, so a stop during the request discards its
            // result and leaves pvr.sync.time unchanged, and the next run fetches again.
            List<Recording> recordings =
                    new PvrNetworkServiceProviderImpl(getApplicationContext()).getRecordings(true,
                            PvrNetworkServiceProvider.SortingType.ASC,
                            PvrNetworkServiceProvider.States.DEFAULT, 0);

            if (!isStopped()) {
                TagLogger.debug(TAG, "syncRecordings# CALL METHOD TO INSERT RECORDINGS DATA...");
                recordingsDao.updateAll(recordings);
                TagLogger.debug(TAG, "syncRecordings# INSERTION FINISHED ON DAO LAYER...");
                // Written only after updateAll returns; if it throws SQLException, the time is not
                // advanced and the next run retries.
                Preferences.setLong("pvr.sync.time", System.currentTimeMillis());
            } else {
                return;
            }
        }

        // Reached after a clear, after a fetch, or when the fetch was skipped as recent, so every
        // recording sync that is not stopped schedules a bookmark sync.
        if (!isStopped()) {
            TagLogger.debug(TAG, "syncRecordings# RecordingSyncService: " + this + " starting bookmark sync service...");
            SyncScheduler.scheduleBookmarksSync(context);
        }
    }

    /**
     * Uses the same gating as syncRecordings, but reads plans.sync.time with -1 when it is absent
     * and schedules no bookmark sync.
     */
    private void syncPlans(final boolean forceSync, final boolean syncWithRecs, final boolean syncWithEpg) throws ApiException, SQLException {
        final long lastSyncTime = Preferences.getPrefs().getLong("plans.sync.time", -1);
        final PlanDao planDao = (PlanDao) DaoManager.getDao(Plan.class);

        if (SessionManager.getInstance().getMaxRecordings() == 0) {
            if (!isStopped()) {
                planDao.clearAll();
            } else {
                return;
            }
        } else if (NetstreamApplication.dependencyFactory.isRecordingFeatureActive()
                && (!TimeUtils.isRecent(21600000L, lastSyncTime) || forceSync)) {
            if (!isStopped()) {
                List<Plan> plans = PvrService.getInstance(getApplicationContext()).getPlans(syncWithRecs, syncWithEpg);
                if (!isStopped()) {
                    planDao.updateAll(plans);
                    if (syncWithRecs) {
                        List<Recording> recordings = new ArrayList();
                        int plansSize = plans.size();
                        List<Long> planIds = new ArrayList<>();
                        // Only plans with a non-null recording list contribute, both their
                        // recordings and their external ids, so updateWithIds gets ids whose
                        // recordings are all in the list; if no plan carries a list, the recording
                        // table is left untouched.
                        for (int i = 0; i < plansSize; i++) {
                            Plan plan = plans.get(i);
                            if (plan.getPlanRecordings() != null) {
                                recordings.addAll(plan.getPlanRecordings());
                                planIds.add(plan.getExternalId());
                            }
                        }
                        // When stopped, this returns before plans.sync.time is stored, even though
                        // the plans were already written.
                        if (isStopped()) {
                            return;
                        } else if (!planIds.isEmpty()) {
                            RecordingDao recordingDao = ((RecordingDao) DaoManager.getDao(Recording.class));
                            recordingDao.updateWithIds(recordings, planIds);
                        }
                    }
                    // Stored after the plan write, and also after the recording write when
                    // syncWithRecs is set; a SQLException from either leaves the old time so the
                    // next run fetches again.
                    Preferences.setLong("plans.sync.time", System.currentTimeMillis());
                }
            }
        }
    }
}
