package unnamed;

import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Saves a row's scrolling state through the given function.
 */
public final class SaveScrollingStateCommand {
    private final Function2<? super Integer, ? super Parcelable, Unit> save;

    public SaveScrollingStateCommand(Function2<? super Integer, ? super Parcelable, Unit> save) {
        this.save = save;
    }

    public final void execute(int position, Parcelable state) {
        save.invoke(position, state);
    }
}
