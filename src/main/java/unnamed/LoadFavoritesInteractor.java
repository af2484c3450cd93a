/*
 * Interactor that loads favorites with a filler strategy and reports the list or an exception to
 * its registered callback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public interface LoadFavoritesInteractor extends Interactor<DataOperationStateCallback<? super List<? extends Favorite>, ? super Exception>> {
    void loadFavorites(@NotNull FavoritesFiller strategy);
}
