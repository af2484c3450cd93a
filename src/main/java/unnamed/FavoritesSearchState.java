package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * Saved state of the favourites search screen: the list being edited, whether it changed, the
 * channel filter and the last submitted query.
 */
public final class FavoritesSearchState implements FavoritesContract.SearchState {
    private final Favorite favorite;
    private final boolean changed;
    private final VoFilterDrawerBundle filter;
    private final String searchQuery;

    public FavoritesSearchState(Favorite favorite, boolean changed, VoFilterDrawerBundle filter, String searchQuery) {
        this.favorite = favorite;
        this.changed = changed;
        this.filter = filter;
        this.searchQuery = searchQuery;
    }

    @Override
    public Favorite getFavorite() {
        return favorite;
    }

    @Override
    public boolean getChanged() {
        return changed;
    }

    @Override
    public VoFilterDrawerBundle getFilter() {
        return filter;
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }
}
