package unnamed;

import android.support.v7.view.ActionMode;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter of the plan episodes screen (PlanEpisodesActivity); the episodes mediator forwards
 * the page's requests to it.
 */
public interface PlanEpisodesPresenter extends NavigationPresenter<PlanEpisodesActivityView>,
        ScreenPresenter<PlanEpisodesActivityView, MvpBaseState>,
        MediatorPresenterBridge<PlanEpisodesActivityView, MvpBaseState> {
    void openFilterDrawer();

    void toggleFilterDrawer();

    void closeFilterDrawer();

    /**
     * @return true when broadcast details were shown and are now closed
     */
    boolean closeBcd();

    void play(@NotNull Broadcast broadcast, int source);

    void playOnTv(@NotNull Broadcast broadcast);

    void onLoadingBcdInfoErrorOccurred(@Nullable Throwable e, boolean pullToRefresh);

    void recordingDeletionSuccessfulFromBcd(@NotNull Broadcast broadcast);

    @Nullable
    ActionMode startActionMode(@NotNull ModalMultiSelectorCallback callback);

    void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

    void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

    void registerBackPressListener(@NotNull BackPressedHandlingListener listener);

    void unRegisterBackPressListener(@NotNull BackPressedHandlingListener listener);
}
