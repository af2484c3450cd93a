/*
 * Registers and unregisters HockeyApp update checks for an activity, using an app id read once
 * from the dependency factory when the class loads.
 */
package unnamed;

import android.app.Activity;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import net.hockeyapp.android.UpdateManager;

public class UpdateChecker {
    private static final String appId;
    private static final String TAG = TagLogger.makeTag(UpdateChecker.class);

    static {
        appId = NetstreamApplication.dependencyFactory.getHockeyAppId();
    }

    public static void initUpdateCheck(Activity activity) {
        // Comparing these two constant strings always gives false, so this branch always runs.
        if (!"release".equalsIgnoreCase("live")) {
            TagLogger.debug(TAG, "initHockeyAppDistributionVersionUpdateCheck() : APP_ID: " + appId);
            TagLogger.debug(TAG, "initHockeyAppDistributionVersionUpdateCheck() : PackageName: " + NetstreamApplication.getInstance().getPackageName());
            UpdateManager.register(activity, appId);
        }
    }

    public static void stopUpdateCheck() {
        if (!"release".equalsIgnoreCase("live")) {
            UpdateManager.unregister();
        }
    }
}
