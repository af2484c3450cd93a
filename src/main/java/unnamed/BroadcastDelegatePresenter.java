package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Forwards broadcast and favorite events to the attached view. Every forward is dropped while no
 * view is attached.
 */
public class BroadcastDelegatePresenter extends MvpLegacyBasePresenter<BcdView>
        implements BcdActivityPresenter {

    private BroadcastView host;

    @Override
    public void setHost(@NonNull final ScreenRouter router) {
        // The router must be a BroadcastView, or this cast throws ClassCastException.
        host = (BroadcastView) router;
    }

    @Override
    public void onBroadcastTabChanged(@NotNull final Broadcast broadcast, final int position) {

    }

    @Override
    public void onBroadcastSelected(@NonNull final Broadcast broadcast) {

    }

    @Override
    public void showBroadcast(@NotNull final Broadcast broadcast) {
        if (isViewAttached()) {
            getView().showBroadcast(broadcast);
        }
    }

    @Override
    public void showError(@Nullable final Throwable throwable, final boolean error) {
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
    public void onSeriesAdded(@NotNull final ActivityCreatedListener listener) {
        if (isViewAttached()) {
            getView().onSeriesAdded(listener);
        }
    }

    @Override
    public void onSeriesRemoved(@NotNull final ActivityCreatedListener listener) {
        if (isViewAttached()) {
            getView().onSeriesRemoved(listener);
        }
    }

    @Override
    public void onFavoriteAdded(@NotNull final Loadable loadable) {
        if (isViewAttached()) {
            getView().onFavoriteAdded(loadable);
        }
    }

    @Override
    public void onFavoriteRemoved(@NotNull final Loadable loadable) {
        if (isViewAttached()) {
            getView().onFavoriteRemoved(loadable);
        }
    }

}
