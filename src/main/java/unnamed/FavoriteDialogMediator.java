/*
 * Mediator that is told about a changed favorite, which must be non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Favorite;

public interface FavoriteDialogMediator extends Mediator {
    void onFavoriteChanged(@NotNull Favorite favorite);
}
