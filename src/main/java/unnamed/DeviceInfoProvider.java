package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Reads the {@link DeviceInfo} of the device.
 */
public final class DeviceInfoProvider {

    private DeviceInfoProvider() {
    }

    /**
     * True when the device has no Android id to report, so no DeviceInfo is built.
     */
    public static boolean shouldSkip(Context context) {
        return androidId(context) == null;
    }

    public static DeviceInfo create(Context context) {
        return new DeviceInfo(Build.MODEL, Build.VERSION.RELEASE, androidId(context));
    }

    private static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
