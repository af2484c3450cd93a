/*
 * Answers two device questions: whether an SDK level is Lollipop or newer, through a shared
 * predicate that isLollipopOrLater wraps, and whether a process named after this app's package is
 * in the running-process list.
 */
package unnamed;

import java.util.function.Predicate;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public final class DeviceUtils2 {
    public static final Predicate<Integer> lollipopOrLater = new Predicate<Integer>() {
        @Override
        public boolean test(Integer sdkVersion) {
            return sdkVersion >= Build.VERSION_CODES.LOLLIPOP;
        }
    };

    private DeviceUtils2() {
    }

    public static boolean isLollipopOrLater(int sdkVersion) {
        return lollipopOrLater.test(sdkVersion);
    }

    /**
     * Returns true at the first running process whose name equals the package name. A null process
     * list, or no match, gives false.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos =
                activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            final String myPackage = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(myPackage)) {
                    return true;
                }
            }
        }
        return false;
    }
}
