/*
 * Passes broadcast display, errors, activity-created listeners, loadables and back-press listeners
 * through to the attached BcdView. Each call does nothing while no view is attached. isActive
 * answers false without a view. When set, the host router is cast to BroadcastView, and the
 * mediator is stored as given.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

public class BroadcastDelegatePresenter extends MvpLegacyBasePresenter<BcdView>
        implements BcdActivityPresenter {

    private BroadcastView host;
    private Mediator mediator;

    @Override
    public void setHost(@NonNull final ScreenRouter router) {
        // Throws ClassCastException if the router is not a BroadcastView.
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
        // Calls made before attach or after detach are dropped, not queued. A listener or loadable
        // passed while detached is therefore never registered with the view.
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
    public boolean isActive() {
        // Short-circuits, so the view is asked only when one is attached.
        return isViewAttached() && getView().isActive();
    }

    @Override
    public void addActivityCreatedListener(@NotNull final ActivityCreatedListener listener) {
        if (isViewAttached()) {
            getView().addActivityCreatedListener(listener);
        }
    }

    @Override
    public void removeActivityCreatedListener(@NotNull final ActivityCreatedListener listener) {
        if (isViewAttached()) {
            getView().removeActivityCreatedListener(listener);
        }
    }

    @Override
    public void addLoadable(@NotNull final Loadable loadable) {
        if (isViewAttached()) {
            getView().addLoadable(loadable);
        }
    }

    @Override
    public void removeLoadable(@NotNull final Loadable loadable) {
        if (isViewAttached()) {
            getView().removeLoadable(loadable);
        }
    }

    @Override
    public void registerBackPressListener(@NotNull final BackPressedHandlingListener listener) {
        if (isViewAttached()) {
            getView().registerBackPressListener(listener);
        }
    }

    @Override
    public void unregisterBackPressListener(@NotNull final BackPressedHandlingListener listener) {
        if (isViewAttached()) {
            getView().unregisterBackPressListener(listener);
        }
    }

    @Override
    public void setMediator(final Mediator mediator) {
        this.mediator = mediator;
    }

}
