/*
 * Favorites dialog presenter in which every method does nothing, so no load ever starts and
 * results, failures and mediators are ignored.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public class NoOpFavoritesDialogPresenter extends MvpLegacyBasePresenter<FavoritesDialogMvpView> implements FavoritesDialogPresenter {

    @Override
    public void loadFavorites(@NonNull FavoritesFiller strategy) {

    }

    @Override
    public void setMediator(Mediator mediator) {

    }

    @Override
    public void success(List<? extends Favorite> data) {

    }

    @Override
    public void failed(Exception e) {

    }
}
