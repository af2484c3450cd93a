/*
 * Callback that adds data to a map of favorites keyed by id.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;

import com.alrimex.ch.tv.android.model.Favorite;

public interface FavoritesFiller {
	void fill(LongSparseArray<Favorite> favorites);
}
