package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

/**
 * Forwards toolbar, icon, progress and favorite updates to the view (the remote's screen). Icon and
 * progress are dropped while no view is attached; the toolbar and the busy check wait for it, as the
 * screen attaches in its onPostCreate, after its fragment handed them over (onActivityCreated).
 */
public class ToolbarPresenter extends MvpLegacyBasePresenter<ToolbarIconView>
        implements ToolbarContract {

    private ToolbarHost controller;
    private Toolbar toolbar;
    private Loadable loadable;

    @Override
    public void attachView(ToolbarIconView view) {
        super.attachView(view);
        if (toolbar != null) {
            view.injectToolbar(toolbar);
        }
        if (loadable != null) {
            view.addBusyCheck(loadable);
        }
    }

    @Override
    public void setHost(@NonNull final ScreenRouter router) {
        // The router must be a ToolbarHost, or this cast throws ClassCastException.
        this.controller = (ToolbarHost) router;
    }

    @Override
    public void setProgress(final int position) {
        if (isViewAttached()) {
            getView().showProgress(position);
        }
    }


    @Override
    public void onFavoriteAdded(@NotNull final Loadable loadable) {
        this.loadable = loadable;
        if (isViewAttached()) {
            getView().addBusyCheck(loadable);
        }
    }


    @Override
    public void onFavoriteRemoved(@NotNull final Loadable loadable) {
        this.loadable = null;
        if (isViewAttached()) {
            getView().removeBusyCheck(loadable);
        }
    }


    @Override
    public void showToolbar(@NotNull final Toolbar toolbar) {
        this.toolbar = toolbar;
        if (isViewAttached()) {
            getView().injectToolbar(toolbar);
        }
    }


    @Override
    public void setIcon(@Nullable final Drawable drawable) {
        if (isViewAttached()) {
            getView().setIcon(drawable);
        }
    }

}
