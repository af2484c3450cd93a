package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Forwards broadcast and favorite events to the attached view. Every forward is dropped while no
 * view is attached.
 */
public class BroadcastDelegatePresenter extends MvpLegacyBasePresenter<BcdView>
        implements BcdActivityPresenter {

    private BroadcastView host;

    @Override
    public void setHost(@aq final ScreenRouter router) {
        // The router must be a BroadcastView, or this cast throws ClassCastException.
        host = (BroadcastView) router;
    }

    @Override
    public void onBroadcastTabChanged(@gdl final Broadcast broadcast, final int position) {

    }

    @Override
    public void onBroadcastSelected(@aq final Broadcast broadcast) {

    }

    @Override
    public void showBroadcast(@gdl final Broadcast broadcast) {
        if (isViewAttached()) {
            getView().showBroadcast(broadcast);
        }
    }

    @Override
    public void showError(@ar final Throwable throwable, final boolean error) {
        if (isViewAttached()) {
            getView().showError(throwable, error);
        }
    }

    @Override
    public boolean isReady() {
        // Returns false when no view is attached, so the view's own check is never reached on a
        // detached view.
        return isViewAttached() && getView().isReady();
    }

    @Override
    public void onSeriesAdded(@gdl final ActivityCreatedListener listener) {
        if (isViewAttached()) {
            getView().onSeriesAdded(listener);
        }
    }

    @Override
    public void onSeriesRemoved(@gdl final ActivityCreatedListener listener) {
        if (isViewAttached()) {
            getView().onSeriesRemoved(listener);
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

}
