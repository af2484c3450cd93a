/*
 * Interactor typed on DialogDelegate that is told when a favorite changes; the favorite may be
 * null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Favorite;

public interface FavoriteDialogInteractor extends Interactor<DialogDelegate> {
    void onFavoriteChanged(@Nullable Favorite favorite);
}
