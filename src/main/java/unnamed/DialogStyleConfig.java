/*
 * Supplies string resource ids for a dialog's message, positive button and title.
 */
package unnamed;

import android.support.annotation.StringRes;

public interface DialogStyleConfig {
    @StringRes
    int defineMessageText();

    @StringRes
    int definePositiveBtnText();

    @StringRes
    int defineTitleText();
}
