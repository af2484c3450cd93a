/*
 * Connects a replay-activation presenter to a MainRouter: UI requests such as toolbar,
 * mini-player, drawers, action mode and events go to the router, and applied filters go back to
 * the presenter. Nothing happens until registerPresenter and setRouter receive objects of the
 * expected types. Without them, calls are silently dropped and queries return false or null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

public final class ReplayActivationMediatorImpl implements ReplayActivationMediator {

    private MainRouter mRouter;
    private ReplayActivationPresenter<ReplayActivationView> mPresenter;

    @Override
    public void registerPresenter(@Nullable MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter, @Nullable Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        // A presenter of any other type clears the field, so re-registering with a foreign type
        // disconnects the previous presenter. An accepted presenter receives this mediator through
        // attachMediator.
        mPresenter = presenter instanceof ReplayActivationPresenter ?
                (ReplayActivationPresenter) presenter : null;
        if (mPresenter != null) {
            mPresenter.attachMediator(this);
        }
    }

    @Override
    public void setRouter(@Nullable Router router) {
        // Same rule as for the presenter: null or a non-MainRouter clears mRouter, turning every
        // router-forwarding method below into a no-op.
        mRouter = router instanceof MainRouter ? (MainRouter) router : null;
    }

    @Override
    public void injectToolbar(@NonNull Toolbar toolbar) {
        // The Kotlin null check throws on a null toolbar even when no router is set.
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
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
        Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
        if (mRouter != null) {
            mRouter.onFragmentVisibilityChanged(hidden, fragmentTag);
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
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        // Filter results travel the opposite way from the other calls, into the presenter rather
        // than the router.
        if (mPresenter != null) {
            mPresenter.onFilterApplied(filter);
        }
    }

    @Override
    public boolean isFilterDrawerAttached() {
        // Reports false when no router is set, same as a detached drawer.
        return mRouter != null && mRouter.isFilterAttached();
    }

    @Override
    public void lockDrawers(boolean locked) {
        // Both drawers share one lock state, navigation first and then filter, each guarded
        // separately.
        if (mRouter != null) {
            mRouter.lockNavigationDrawer(locked);
        }
        if (mRouter != null) {
            mRouter.lockFilterDrawer(locked);
        }
    }

    @Override
    @Nullable
    public Bundle getFilterBundle() {
        return mRouter != null ? mRouter.getFilterBundle() : null;
    }

    @Override
    @Nullable
    public ActionMode startActionMode(@NonNull ActionMode.Callback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Callers get null both when no router is set and when the router starts no action mode.
        return mRouter != null ? mRouter.startActionMode(callback) : null;
    }

    @Override
    public void sendReplayActivationModifiedEvent(@NonNull String[] idsToActivate, @NonNull String[] idsToDeactivate, long activatedTime) {
        Intrinsics.checkParameterIsNotNull(idsToActivate, "idsToActivate");
        Intrinsics.checkParameterIsNotNull(idsToDeactivate, "idsToDeactivate");
        if (mRouter != null) {
            mRouter.sendReplayActivationModifiedEvent(idsToActivate, idsToDeactivate, activatedTime);
        }
    }

}
