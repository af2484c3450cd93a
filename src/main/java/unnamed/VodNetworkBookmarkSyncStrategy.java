/*
 * Requests a background VOD bookmark sync through a scheduler service when Google Play services
 * are available, and does nothing otherwise. sync builds a one-off task for VodBookmarkSyncJob
 * that needs a connected network and may run without charging. The task is not persisted across
 * reboots and replaces a pending task with the same tag. Its execution window starts now and lasts
 * WINDOW_SIZE seconds.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;

import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.alrimex.ch.tv.android.network.jobs.VodBookmarkSyncJob;

import java.util.Arrays;

public final class VodNetworkBookmarkSyncStrategy implements BookmarkSyncContract.NetworkSyncStrategy {

    public static final Companion Companion;

    @NonNull
    private static final String LOG_TAG;

    /**
     * Length of the execution window in seconds, set to 5 in the static block.
     */
    private static long WINDOW_SIZE;
    private final PlatformServicesProvider servicesProvider;
    private final JobSchedulerService service;

    public VodNetworkBookmarkSyncStrategy(@NonNull PlatformServicesProvider servicesProvider,
                                          @NonNull JobSchedulerService service) {
        this.servicesProvider = servicesProvider;
        this.service = service;
    }

    // A mask value of 2 marks an omitted service; the default scheduler service is used then.
    public VodNetworkBookmarkSyncStrategy(PlatformServicesProvider servicesProvider, JobSchedulerService service,
                                          int defaultsMask, DefaultConstructorMarker marker) {
        this(servicesProvider, (defaultsMask & 2) != 0 ? (JobSchedulerService) new DefaultJobSchedulerService() : service);
    }

    @Override
    public void sync() {
        // Without Play services the call is dropped; nothing else is scheduled here.
        if (this.servicesProvider.isGooglePlayServiceAvailable()) {
            this.service.schedule(buildOneOffTask());
        }
    }

    private final Task buildOneOffTask() {
        long windowStart = 0L ;
        // With a start of 0 and a size of 5, the job may run at any time within the next five
        // seconds.
        long windowEnd = windowStart + WINDOW_SIZE;
        // Because of setUpdateCurrent(true), a second sync before the first has run replaces the
        // pending task with the same tag instead of adding another.
        OneoffTask.Builder builder = new OneoffTask.Builder()
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED).setRequiresCharging(false).setService(VodBookmarkSyncJob.class).setExecutionWindow(windowStart,windowEnd).
                        setTag(VodBookmarkSyncJob.TAG).setUpdateCurrent(true).setPersisted(false);
        OneoffTask task = builder.build();
        TagLogger.debug(LOG_TAG, String.format("Scheduled Vod bookmark sync between: %d and %d", Arrays.copyOf(new Object[]{Long.valueOf(windowStart), Long.valueOf(windowEnd)}, 2)));
        return (Task)task;
    }

    static {

        WINDOW_SIZE = 5L;
        Companion = new VodNetworkBookmarkSyncStrategy.Companion((DefaultConstructorMarker)null);
        String tag = TagLogger.makeTag(VodBookmarkSyncJob.class);
        LOG_TAG = tag;
        WINDOW_SIZE = 5L;
    }

    public static final class Companion {



        private final String getLOG_TAG() {
            return VodNetworkBookmarkSyncStrategy.LOG_TAG;
        }

        private final long getWINDOW_SIZE() {
            return WINDOW_SIZE;
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
