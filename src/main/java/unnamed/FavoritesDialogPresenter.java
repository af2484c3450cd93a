/*
 * Presenter for the favorites dialog view that starts a load with a filler strategy and gets the
 * resulting list or an exception through its callback methods.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public interface FavoritesDialogPresenter extends MediatorPresenterBridge<FavoritesDialogMvpView, MvpBaseState>, DataOperationStateCallback<List<? extends Favorite>, Exception> {

    void loadFavorites(@NotNull FavoritesFiller strategy);

}
