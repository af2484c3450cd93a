package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Keeps the scrolling state of the nested list in each row of an outer list, by row position.
 */
public interface SaveRestoreStateCommandComplex {
    void save(int position, @NonNull Parcelable state);

    @Nullable
    Parcelable restore(int position);
}
