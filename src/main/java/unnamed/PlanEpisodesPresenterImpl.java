package unnamed;

import android.support.v4.view.GravityCompat;
import android.support.v7.view.ActionMode;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Carries the episodes mediator's requests to the plan episodes screen; each does nothing while no
 * view is attached.
 */
public class PlanEpisodesPresenterImpl extends MvpLegacyBasePresenter<PlanEpisodesActivityView>
        implements PlanEpisodesPresenter {

    /**
     * The mediator calls this presenter; nothing goes back to it or to the host.
     */
    @Override
    public void setMediator(Mediator mediator) {
    }

    @Override
    public void setHost(ScreenRouter router) {
    }

    @Override
    public void openFilterDrawer() {
        if (isViewAttached()) getView().openDrawer(GravityCompat.END);
    }

    @Override
    public void toggleFilterDrawer() {
        if (isViewAttached()) getView().toggleFilterDrawer();
    }

    @Override
    public void closeFilterDrawer() {
        if (isViewAttached()) getView().closeFilterDrawer();
    }

    @Override
    public boolean closeBcd() {
        return isViewAttached() && getView().closeBroadcastDetails();
    }

    @Override
    public void play(@NotNull Broadcast broadcast, int source) {
        if (isViewAttached()) getView().play(broadcast);
    }

    @Override
    public void playOnTv(@NotNull Broadcast broadcast) {
        if (isViewAttached()) getView().playOnTv(broadcast, 0);
    }

    @Override
    public void onLoadingBcdInfoErrorOccurred(@Nullable Throwable e, boolean pullToRefresh) {
        if (isViewAttached()) getView().onLoadingBcdInfoErrorOccurred(e, pullToRefresh);
    }

    @Override
    public void recordingDeletionSuccessfulFromBcd(@NotNull Broadcast broadcast) {
        if (isViewAttached()) getView().recordingDeletionSuccessfulFromBcd(broadcast);
    }

    @Nullable
    @Override
    public ActionMode startActionMode(@NotNull ModalMultiSelectorCallback callback) {
        return isViewAttached() ? getView().startActionMode(callback) : null;
    }

    @Override
    public void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
        if (isViewAttached()) getView().addLifecycleListener(callback);
    }

    @Override
    public void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
        if (isViewAttached()) getView().removeLifecycleListener(callback);
    }

    @Override
    public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
        if (isViewAttached()) getView().registerBackPressListener(listener);
    }

    @Override
    public void unRegisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
        if (isViewAttached()) getView().unregisterBackPressListener(listener);
    }
}
