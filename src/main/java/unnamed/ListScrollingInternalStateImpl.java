package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.SparseArray;

/**
 * The scrolling states of a list's rows, by row position.
 */
public final class ListScrollingInternalStateImpl implements ListScrollingInternalState {
    @NonNull
    private final SparseArray<Parcelable> scrollingPositions;

    public ListScrollingInternalStateImpl(@NonNull SparseArray<Parcelable> scrollingPositions) {
        this.scrollingPositions = scrollingPositions;
    }

    @NonNull
    public final SparseArray<Parcelable> getScrollingPositions() {
        return scrollingPositions;
    }
}
