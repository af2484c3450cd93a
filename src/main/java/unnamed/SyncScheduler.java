/*
 * Builds a sync-parameters Bundle holding a command code and a force flag, and hands it to
 * SyncDataManager to run either BookmarksSyncService or RecordingSyncService. Bookmark syncs use
 * fixed command codes and a fixed priority, while recording syncs take command, force flag and
 * priority from the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.data.service.BookmarksSyncService;
import com.alrimex.ch.tv.android.data.service.RecordingSyncService;
import com.alrimex.ch.tv.android.manager.SyncDataManager;

public final class SyncScheduler {

    private SyncScheduler(){}

    /**
     * Bookmark sync and full sync differ only in the command code, 10 versus 20; both are unforced
     * and use priority 17.
     */
    public static void scheduleBookmarksSync(Context context) {
        Bundle params = buildSyncBundle(10, false);
        SyncDataManager.getInstance(context).startSync(context, 17, params, BookmarksSyncService.class);
    }

    public static void scheduleBookmarksFullSync(Context context) {
        Bundle params = buildSyncBundle(20, false);
        SyncDataManager.getInstance(context).startSync(context, 17, params, BookmarksSyncService.class);
    }

    /**
     * Goes through startSyncIfNotRunning, unlike the cancel and stop methods below, which call
     * startSync.
     */
    public static void scheduleRecordingSync(final Context context, int command, boolean forceSync, int priority) {
        Bundle params = buildSyncBundle(command, forceSync);
        SyncDataManager.getInstance(context)
                .startSyncIfNotRunning(context, priority, params, RecordingSyncService.class);
    }

    public static void scheduleRecordingSyncWithEpg(final Context context, int command, boolean forceSync, int priority) {
        Bundle params = buildSyncBundle(command, forceSync);
        // Same call as scheduleRecordingSync except for these two extra flags, both set to true in
        // the Bundle.
        params.putBoolean("sync_with_recs", true);
        params.putBoolean("sync_with_epg", true);
        SyncDataManager.getInstance(context)
                .startSyncIfNotRunning(context, priority, params, RecordingSyncService.class);
    }

    /**
     * The body matches stopRecordingSync exactly, so what is cancelled or stopped is set only by
     * the command value the caller passes.
     */
    public static void cancelRecordingSync(final Context context, int command, boolean forceSync, int priority) {
        Bundle params = buildSyncBundle(command, forceSync);
        SyncDataManager.getInstance(context)
                .startSync(context, priority, params, RecordingSyncService.class);
    }

    public static void stopRecordingSync(final Context context, int command, boolean forceSync, int priority) {
        Bundle params = buildSyncBundle(command, forceSync);
        SyncDataManager.getInstance(context)
                .startSync(context, priority, params, RecordingSyncService.class);
    }

    private @NonNull
    static Bundle buildSyncBundle(int command, boolean forceSync) {
        // The Bundle uses RecordingSyncService's class loader to unmarshal its contents, and it is
        // set this way even for bookmark syncs.
        final Bundle syncBundle = new Bundle(RecordingSyncService.class.getClassLoader());
        syncBundle.putInt("sync_command", command);
        syncBundle.putBoolean("sync_force_command", forceSync);
        return syncBundle;
    }
}
