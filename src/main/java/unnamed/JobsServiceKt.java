/*
 * Schedules a job with default timing only when Google Play services is reported available;
 * otherwise the call does nothing.
 */
package unnamed;

import com.google.android.gms.gcm.GcmTaskService;

public final class JobsServiceKt {
    public static final void startJob(JobsService $receiver, PlatformServicesProvider serviceProvider, Class<? extends GcmTaskService> clazz, String tag) {
        if (serviceProvider.isGooglePlayServiceAvailable()) {
            // mask 4: the third argument takes its default value
            JobSchedulerService.scheduleWithDefaults($receiver, clazz, tag, 0L, 4, null);
        }
    }
}
