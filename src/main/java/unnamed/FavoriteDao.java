/*
 * Declares favorite storage: add one under a parent id, delete all, and read them into a
 * LongSparseArray.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;

import com.alrimex.ch.tv.android.model.Favorite;

public interface FavoriteDao extends LegacyDao<Favorite, Long> {
    long addFavorite(long parentId, String name, int i);

    int deleteAllFavorites();

    LongSparseArray<Favorite> observeFavorites();
}
