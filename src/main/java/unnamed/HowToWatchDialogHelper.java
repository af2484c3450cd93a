/*
 * Shows a dialog carrying the given non-null URL.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HowToWatchDialogHelper {
    void showDialog(@NotNull String url);
}
