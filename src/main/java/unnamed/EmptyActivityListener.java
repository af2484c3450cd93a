package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity lifecycle listener that ignores every callback; subclasses override the ones they
 * need.
 */
public class EmptyActivityListener implements ActivityCreatedListener {

    @Override
    public void handleActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
