/*
 * Answers whether Google Play services can be used and schedules sync work, handing off to
 * GoogleApiAvailability and SyncScheduler with the stored context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlatformServicesProviderImpl implements PlatformServicesProvider {

    public PlatformServicesProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isGooglePlayServiceAvailable() {
        // Zero is the success status; any other status, such as missing or outdated services,
        // gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0;
    }

    @Override
    public void startSyncBookmarkService() {
        // Scheduling gets the application context rather than the wrapped one.
        SyncScheduler.scheduleBookmarksFullSync(this.context.getApplicationContext());
    }

    @Override
    public void configure(int command, int code) {
        // command and code pass through unchanged, with the third argument fixed to false.
        SyncScheduler.scheduleRecordingSync(this.context.getApplicationContext(), command, false, code);
    }

    private final Context context;
}
