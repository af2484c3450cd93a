package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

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
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable($receiver) == 0;
    }
}
