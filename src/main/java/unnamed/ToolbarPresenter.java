package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

/**
 * Forwards toolbar, icon, progress and favorite updates to the view. Each is dropped while no view
 * is attached.
 */
public class ToolbarPresenter extends MvpLegacyBasePresenter<ToolbarView>
        implements ToolbarContract {

    private ToolbarHost controller;

    @Override
    public void setHost(@NonNull final ScreenRouter router) {
        // The router must be a ToolbarHost, or this cast throws ClassCastException.
        this.controller = (ToolbarHost) router;
    }

    @Override
    public void setProgress(final int position) {
        if (isViewAttached()) {
            getView().setProgress(position);
        }
    }


    @Override
    public void onFavoriteAdded(@NotNull final Loadable loadable) {
        if (isViewAttached()) {
            getView().addLoadable(loadable);
        }
    }


    @Override
    public void onFavoriteRemoved(@NotNull final Loadable loadable) {
        if (isViewAttached()) {
            getView().removeLoadable(loadable);
        }
    }


    @Override
    public void showToolbar(@NotNull final Toolbar toolbar) {
        if (isViewAttached()) {
            getView().attachToolbar(toolbar);
        }
    }


    @Override
    public void setIcon(@Nullable final Drawable drawable) {
        if (isViewAttached()) {
            getView().setBackground(drawable);
        }
    }

}
