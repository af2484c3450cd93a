package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

/**
 * Data access for Favorite entities with Long ids.
 */
public interface FavoriteDao extends LegacyDao<Favorite, Long> {
    long addFavorite(long parentId, String name, int i);

    int countFavorites();

    IdKeyedList<Favorite> observeFavorites();
}
