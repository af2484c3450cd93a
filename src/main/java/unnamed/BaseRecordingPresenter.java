package unnamed;

import android.support.v7.view.ActionMode;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter of a page of recordings (user recordings, plans, a plan's episodes): builds the query
 * of its list from the filter drawer's flags and starts the multi-select action mode.
 */
public interface BaseRecordingPresenter<V> extends RecordingUiStateControl, MvpLegacyPresenter<V>,
        MediatorPresenterBridge<V, MvpBaseState> {
    /**
     * Adds the values of the "?" placeholders to selectionArgs in the order they are written.
     */
    @Nullable
    String buildQuerySelection(boolean isUpcoming, boolean isWebOnly, boolean isUnWatched, @NotNull List<String> selectionArgs);

    @Nullable
    ActionMode startActionMode(@NotNull ModalMultiSelectorCallback callback);

    void controlSwipeToRefreshGesture(boolean enable);

    boolean isFilterApplied();

    boolean isFilterAttached();

    void onFilterApplied(@NotNull VoFilterDrawerBundle filter);

    void openFilterDrawer();
}
