/*
 * Holds a favorite and a flag marking whether it was changed, both fixed at construction. The
 * getters return exactly what was passed in, and the object itself never changes afterwards.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

/**
 * Implementation of {@link FavoritesContract.PreviewState}.
 *
 * @see FavoritesContract.PreviewState
 */

public final class FavoritesPreviewState implements FavoritesContract.PreviewState {

    private final Favorite favorite;
    private final boolean changed;

    public FavoritesPreviewState(Favorite favorite, boolean changed) {
        this.favorite = favorite;
        this.changed = changed;
    }

    @Override
    public Favorite getFavorite() {
        return favorite;
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

}
