package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

/**
 * Adds channel data in place to the favorites read by FavoritesLoadTask, before they are copied
 * into the result list.
 */
public interface FavoritesFiller {
	void fill(IdKeyedList<Favorite> favorites);
}
