/*
 * Resolves the app's private data directory and its native library directory from PackageManager,
 * falling back to /data/data/<package> paths when the package lookup fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public final class PathsKt {

    public static final String getUserPath(Context context) {
        String packageName = context.getPackageName();
        // Fallback only, returned when the package's own info cannot be found.
        String userPath = "/data/data/" + packageName;

        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            return userPath;
        }
    }

    @SuppressLint({"NewApi"})
    public static final String getUserNativeLibPath(Context context) {
        String packageName = context.getPackageName();
        String nativeLibPath = "/data/data/" + packageName + "/lib/";

        try {
            nativeLibPath = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.dataDir + "/lib/";
        } catch (PackageManager.NameNotFoundException nnfe) {
            // keep the default path
        }
        // listFiles returns null when the path is not a directory or cannot be read, so in either
        // case the installed nativeLibraryDir is tried instead; every path returned ends with a
        // slash.
        File dir = new File(nativeLibPath);
        if (!dir.exists() || dir.listFiles() == null) {
            try {
                nativeLibPath = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.nativeLibraryDir + "/";
            } catch (PackageManager.NameNotFoundException e) {
                // keep the previous path
            }
        }
        return nativeLibPath;
    }
}
