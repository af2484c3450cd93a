/*
 * Presenter that starts a favorites load through its own interactor and forwards a successful list
 * to the attached view, if one is attached; failures are only null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public abstract class FavoritesDialogPresenterImpl extends MvpLegacyBasePresenter<FavoritesDialogMvpView> implements FavoritesDialogPresenter {

    private final LoadFavoritesInteractorImpl mLoadFavoritesInteractor = new LoadFavoritesInteractorImpl();

    @Override
    public void loadFavorites(@NotNull FavoritesFiller strategy) {
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        this.mLoadFavoritesInteractor.loadFavorites(strategy);
        // The interactor reads its listener only when the task finishes, not when the task is
        // enqueued, so registering after the load call still lets this presenter receive the
        // result.
        this.mLoadFavoritesInteractor.registerPresenter((DataOperationStateCallback) this);
    }

    @Override
    public void success(@NotNull List<? extends Favorite> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The view may be detached by the time results arrive, in which case the list is dropped.
        FavoritesDialogMvpView view = this.getView();
        if (view != null) {
            view.setData(data);
        }
    }

    @Override
    public void failed(@NotNull Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

}
