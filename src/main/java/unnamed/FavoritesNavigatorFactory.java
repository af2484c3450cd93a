package unnamed;

import android.app.Activity;

import ru.terrakok.cicerone.Navigator;

/**
 * Factory for the {@link Navigator}s of the favorites feature.
 */

public final class FavoritesNavigatorFactory extends AbstractNavigatorFactory {

    /**
     * Each call builds a new phone navigator bound to the given activity and container.
     */
    @Override
    public Navigator createNavigator(Activity activity, int containerId) {
        return new FavoritesPhoneNavigator(activity, containerId);
    }

}
