/*
 * Builds the Cicerone navigator for the VoD main screen, choosing a tablet or phone variant from
 * isTablet().
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.NonNull;

import ru.terrakok.cicerone.Navigator;

/**
 * Navigator Factory for the VoD main screen, supporting tablet and phone resolution.
 */
public final class VodMainNavigatorFactory extends AbstractNavigatorFactory {
    @Override
    @NonNull
    public Navigator createNavigator(@NonNull Activity activity, int containerId) {
        FragmentManager fragmentManager = activity.getFragmentManager();

        // The helper is created before the branch, so both variants get the same fragment manager
        // and container id.
        VodMainNavigatorHelper navigatorHelper =
            new VodMainNavigatorHelper(fragmentManager, containerId);

        if(isTablet()) {
            return new VodMainTabletNavigator(activity, containerId, navigatorHelper);
        } else {
            return new VodMainPhoneNavigator(activity, containerId, navigatorHelper);
        }
    }
}
