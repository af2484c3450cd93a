package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

/** Keeps a list's rows' scrolling states in a fragment's saved bundle and reads them back. */
public final class SaveRestoreListScrollingPositionFragmentHelperImpl {

    private static final String KEY_SCROLLING_POSITIONS = "key_list_scrolling_positions";

    public final void saveState(@NotNull Bundle outState, @NotNull ListScrollingInternalState state) {
        if (state instanceof ListScrollingInternalStateImpl) {
            outState.putSparseParcelableArray(KEY_SCROLLING_POSITIONS, ((ListScrollingInternalStateImpl) state).getScrollingPositions());
        }
    }

    @NotNull
    public final ListScrollingInternalStateImpl restoreState(@NotNull Bundle savedState) {
        SparseArray<Parcelable> positions = savedState.getSparseParcelableArray(KEY_SCROLLING_POSITIONS);
        return new ListScrollingInternalStateImpl(positions != null ? positions : new SparseArray<Parcelable>());
    }
}
