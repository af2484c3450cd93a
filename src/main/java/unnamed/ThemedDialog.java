package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog with the given theme (StreamingDialogFragment's). */
public class ThemedDialog extends Dialog {

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
