package unnamed;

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
    public void setHost(@aq final ScreenRouter router) {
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
    public void onFavoriteAdded(@gdl final Loadable loadable) {
        if (isViewAttached()) {
            getView().onFavoriteAdded(loadable);
        }
    }


    @Override
    public void onFavoriteRemoved(@gdl final Loadable loadable) {
        if (isViewAttached()) {
            getView().onFavoriteRemoved(loadable);
        }
    }


    @Override
    public void showToolbar(@gdl final Toolbar toolbar) {
        if (isViewAttached()) {
            getView().injectToolbar(toolbar);
        }
    }


    @Override
    public void setIcon(@ar final Drawable drawable) {
        if (isViewAttached()) {
            getView().setIcon(drawable);
        }
    }

}
