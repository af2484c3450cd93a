/*
 * Favorites dialog presenter contract that also receives clicks on Favorite items.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

public interface AllFavoritesDialogPresenter extends FavoritesDialogPresenter, OnItemClickListener<Favorite> {
}
