package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import kotlin.Unit;

/**
 * Keeps a list presenter's row scrolling states: the rows save and restore through the command,
 * the presenter hands them out as its state and takes them back from a restored state.
 */
public final class SaveRestoreListScrollingPositionPresenterHelperImpl {
    private SparseArray<Parcelable> scrollingPositions = new SparseArray<>();

    @NonNull
    public final SaveRestoreStateCommandComplexImpl getCommand() {
        return new SaveRestoreStateCommandComplexImpl(
                new SaveScrollingStateCommand((position, state) -> {
                    scrollingPositions.put(position, state);
                    return Unit.INSTANCE;
                }),
                new RestoreScrollingStateCommand(position -> scrollingPositions.get(position)));
    }

    @NonNull
    public final SaveRestoreStateCommandComplexImpl createScrollingPositionCommand() {
        return getCommand();
    }

    @NonNull
    public final ListScrollingInternalStateImpl createState() {
        return new ListScrollingInternalStateImpl(scrollingPositions.clone());
    }

    @NonNull
    public final ListScrollingInternalStateImpl getState() {
        return createState();
    }

    public final void restoreState(@Nullable ListScrollingInternalState state) {
        if (state instanceof ListScrollingInternalStateImpl) {
            scrollingPositions = ((ListScrollingInternalStateImpl) state).getScrollingPositions().clone();
        }
    }
}
