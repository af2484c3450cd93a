/*
 * Activity lifecycle callbacks plus a hook given the created activity and Bundle.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityCreatedListener extends Application.ActivityLifecycleCallbacks
{
    void handleActivityCreated(Activity activity, Bundle bundle);
}
