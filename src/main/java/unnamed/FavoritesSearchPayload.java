package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * Navigation payload of the favourites search ("favorites_search"): the list being edited, whether
 * it has unsaved changes, and the channel filter.
 */
public final class FavoritesSearchPayload {
    private final Favorite favorite;
    private final boolean changed;
    private final VoFilterDrawerBundle filter;

    public FavoritesSearchPayload(Favorite favorite, boolean changed, VoFilterDrawerBundle filter) {
        this.favorite = favorite;
        this.changed = changed;
        this.filter = filter;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public boolean getChanged() {
        return changed;
    }

    public VoFilterDrawerBundle getFilter() {
        return filter;
    }
}
