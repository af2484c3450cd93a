package unnamed;

import android.content.Context;

/**
 * Simple functional api for google play services
 *
 * @return true if play services available on device
 */
public final class GooglePlayServicesKt {
    /**
     * A result of zero means available. Every other code gives false.
     */
    public static final boolean isGooglePlayServicesAvailableOnDevice(Context $receiver) {
        return PlayServicesChecker.getInstance().checkAvailability($receiver) == 0;
    }
}
