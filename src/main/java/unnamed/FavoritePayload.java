package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

/**
 * Navigation payload: the favourite list to preview.
 */
public final class FavoritePayload {
    private final Favorite favorite;

    public FavoritePayload(Favorite favorite) {
        this.favorite = favorite;
    }

    public Favorite getFavorite() {
        return favorite;
    }
}
