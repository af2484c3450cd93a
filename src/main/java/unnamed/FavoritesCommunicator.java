package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import java.util.List;

/**
 * Receives the favourite lists that FavoritesInteractor loaded, for the filter drawer's list
 * selector.
 */
public interface FavoritesCommunicator {
    void onFavoritesLoaded(List<? extends Favorite> favorites);
}
