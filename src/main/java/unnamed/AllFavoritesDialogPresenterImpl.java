/*
 * Forwards each clicked favorite to the dialog mediator. setMediator must run first and must
 * receive a FavoriteDialogMediator, because the cast fails for any other type. Until a mediator is
 * set, onItemClick drops clicks silently.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Favorite;

public final class AllFavoritesDialogPresenterImpl
        extends FavoritesDialogPresenterImpl
        implements AllFavoritesDialogPresenter {
    private FavoriteDialogMediator mMediator;

    @Override
    public void setMediator(@NotNull Mediator mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        this.mMediator = (FavoriteDialogMediator) mediator;
    }

    @Override
    public void onItemClick(@NotNull Favorite favorite) {
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        FavoriteDialogMediator mediator = this.mMediator;
        if (mediator != null) {
            mediator.onFavoriteChanged(favorite);
        }

    }
}
