package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * Keeps the scrolling of a row's nested list: bind restores the state saved for the row's
 * position, recycle saves the current one.
 */
public final class InternalScrollingStateDelegate {
    private final RecyclerView list;
    private SaveRestoreStateCommandComplex command;
    private int position = RecyclerView.NO_POSITION;

    public InternalScrollingStateDelegate(@NonNull RecyclerView list) {
        this.list = list;
    }

    public final void bind(int position, @NonNull SaveRestoreStateCommandComplex command) {
        this.position = position;
        this.command = command;
        Parcelable state = command.restore(position);
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager != null) {
            if (state != null) {
                layoutManager.onRestoreInstanceState(state);
            } else {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    public final void recycle() {
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (command != null && layoutManager != null && position != RecyclerView.NO_POSITION) {
            Parcelable state = layoutManager.onSaveInstanceState();
            if (state != null) {
                command.save(position, state);
            }
        }
        command = null;
        position = RecyclerView.NO_POSITION;
    }
}
