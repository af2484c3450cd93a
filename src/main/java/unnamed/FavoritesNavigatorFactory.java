package unnamed;

import android.app.Activity;

import ru.terrakok.cicerone.Navigator;

/**
 * Factory for the {@link Navigator}s of the favorites feature.
 */

public final class FavoritesNavigatorFactory extends AbstractNavigatorFactory {

    /**
     * Each call builds a new navigator bound to the given activity: the tablet one on tablets,
     * else the phone one with the given container.
     */
    @Override
    public Navigator createNavigator(Activity activity, int containerId) {
        return isTablet() ? new FavoritesTabletNavigator(activity) : new FavoritesPhoneNavigator(activity, containerId);
    }

}
