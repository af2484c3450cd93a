package unnamed;

import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

/**
 * Gives a row's saved scrolling state (or null) through the given function.
 */
public final class RestoreScrollingStateCommand {
    private final Function1<? super Integer, ? extends Parcelable> restore;

    public RestoreScrollingStateCommand(Function1<? super Integer, ? extends Parcelable> restore) {
        this.restore = restore;
    }

    public final Parcelable execute(int position) {
        return restore.invoke(position);
    }
}
