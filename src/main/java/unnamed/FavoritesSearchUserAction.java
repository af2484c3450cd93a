/*
 * Captures a favorite, its changed flag, a search filter and the navigation router when it is
 * built. Each call to execute builds a fresh payload from those three values and sends a
 * "favorites_search" command through the router. Nothing is changed by executing, so the same
 * action can be run more than once with the same result.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * Implementation of {@link UserAction} that opens the favorites search.
 */

public final class FavoritesSearchUserAction implements UserAction {

    private final AppNavigationRouter router;

    private final Favorite favorite;

    private final boolean changed;

    private final VoFilterDrawerBundle filter;

    public FavoritesSearchUserAction(Favorite favorite,
                                     boolean changed,
                                     VoFilterDrawerBundle filter,
                                     AppNavigationRouter router) {
        this.favorite = favorite;
        this.changed = changed;
        this.filter = filter;
        this.router = router;
    }

    @Override
    public void execute() {
        // The payload is rebuilt on every call instead of being kept, so each command carries its
        // own payload object.
        FavoritesSearchPayload payload = new FavoritesSearchPayload(favorite, changed, filter);
        router.executeCommand(new FavoritesSearchCommand("favorites_search", payload));
    }

}
