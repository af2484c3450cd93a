package unnamed;

/**
 * Access to the platform services the app depends on (Google Play services, background sync).
 */
public interface PlatformServicesProvider {

    boolean isGooglePlayServiceAvailable();

    void startSyncBookmarkService();

    /**
     * Starts the recordings sync service with the command (RecordingSyncService.SYNC_RECORDINGS or
     * SYNC_PLANS) at the priority, unless that sync already runs.
     */
    void configure(int syncCommand, int priority);
}
