/*
 * Declares two operations that add a trailer play button into a layout and animate its appearance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface MovieFragmentHelper {
    void showAnimatableTrailerPlayBtn(@NotNull View playTrailer);
    void addTrailerPlayBtn(@NotNull ViewGroup viewGroup);
}
