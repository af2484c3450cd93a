package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * Forwards view requests to the router and filter results to the presenter. Each call does
 * nothing, or returns null or false, while the side it needs is unset.
 */
public final class ReplayActivationMediatorImpl implements ReplayActivationMediator {

    private MainRouter mRouter;
    private ReplayActivationPresenter<ReplayActivationView> mPresenter;

    @Override
    public void registerPresenter(@Nullable2 MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter, @Nullable2 Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        // A presenter of any other type clears the previous one instead of keeping it, so later
        // filter results are dropped.
        mPresenter = presenter instanceof ReplayActivationPresenter ?
                (ReplayActivationPresenter) presenter : null;
        if (mPresenter != null) {
            // Gives the presenter a way back to this mediator.
            mPresenter.attachMediator(this);
        }
    }

    @Override
    public void setRouter(@Nullable2 Router router) {
        // Any router that is not a MainRouter, null included, detaches routing.
        mRouter = router instanceof MainRouter ? (MainRouter) router : null;
    }

    @Override
    public void injectToolbar(@NonNull Toolbar toolbar) {
        Intrinsics.f(toolbar, "toolbar");
        if (mRouter != null) {
            mRouter.injectToolbar(toolbar);
        }
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        if (mRouter != null) {
            mRouter.setMiniPlayerVisibility(visibility);
        }
    }

    @Override
    public void onVisibilityChanged(boolean hidden, @NonNull String fragmentTag) {
        Intrinsics.f(fragmentTag, "fragmentTag");
        if (mRouter != null) {
            mRouter.onVisibilityChanged(hidden, fragmentTag);
        }
    }

    @Override
    public void openFilterDrawer() {
        if (mRouter != null) {
            mRouter.openFilterDrawer();
        }
    }

    @Override
    public void onFilterApplied(@NonNull VoFilterDrawerBundle filter) {
        Intrinsics.f(filter, "filter");
        if (mPresenter != null) {
            mPresenter.onFilterApplied(filter);
        }
    }

    @Override
    public boolean isFilterDrawerAttached() {
        return mRouter != null && mRouter.isFilterDrawerAttached();
    }

    @Override
    public void lockDrawers(boolean locked) {
        // The navigation and filter drawers always get the same lock state.
        if (mRouter != null) {
            mRouter.lockNavigationDrawer(locked);
        }
        if (mRouter != null) {
            mRouter.lockFilterDrawer(locked);
        }
    }

    @Override
    @Nullable2
    public Bundle getFilterBundle() {
        return mRouter != null ? mRouter.getFilterBundle() : null;
    }

    @Override
    @Nullable2
    public ActionMode startActionMode(@NonNull ActionMode.Callback callback) {
        Intrinsics.f(callback, "callback");
        return mRouter != null ? mRouter.startActionMode(callback) : null;
    }

    @Override
    public void sendReplayActivationModifiedEvent(@NonNull String[] idsToActivate, @NonNull String[] idsToDeactivate, long activatedTime) {
        Intrinsics.f(idsToActivate, "idsToActivate");
        Intrinsics.f(idsToDeactivate, "idsToDeactivate");
        // Without a router the change event is discarded, not queued.
        if (mRouter != null) {
            mRouter.sendReplayActivationModifiedEvent(idsToActivate, idsToDeactivate, activatedTime);
        }
    }

}
