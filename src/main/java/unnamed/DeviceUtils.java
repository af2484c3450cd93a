package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

/**
 * Facts about the device the app runs on (tablet or phone, network, debug build) and small device
 * actions (orientation, soft keyboard).
 */
public final class DeviceUtils {

    /**
     * Devices whose smallest screen width is at least this many dp count as tablets.
     */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private DeviceUtils() {
    }

    public static boolean isTablet() {
        Configuration configuration = NetstreamApplication.getAppContext().getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /**
     * Phones are held in portrait; tablets follow the device.
     */
    public static void setPreferredOrientation(Activity activity) {
        activity.setRequestedOrientation(isTablet()
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) NetstreamApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showSoftKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * True when some installed activity can be started with the intent.
     */
    public static boolean canHandleIntent(Intent intent) {
        return intent.resolveActivity(NetstreamApplication.getAppContext().getPackageManager()) != null;
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The MAC address of the Wi-Fi interface as the system reports it.
     */
    public static String getWifiMacAddress(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return null;
        }
        WifiInfo info = manager.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * Logs the intent's action and its extras at debug level under the tag.
     */
    public static void logIntent(Intent intent, String tag) {
        StringBuilder builder = new StringBuilder("Intent action: ").append(intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                builder.append(", ").append(key).append('=').append(extras.get(key));
            }
        }
        TagLogger.debug(tag, builder.toString());
    }

    /**
     * Runs block, logging instead of throwing what it throws.
     */
    public static void runSafely(kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        try {
            block.invoke();
        } catch (Exception e) {
            TagLogger.error(TagLogger.makeTag(DeviceUtils.class), "runSafely# " + e.getMessage(), e);
        }
    }

    /**
     * Runs block on the main thread: at once when called there, otherwise posted to it.
     */
    public static void runOnUiThread(final kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            block.invoke();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    block.invoke();
                }
            });
        }
    }
}
