package unnamed;

import android.os.Bundle;

/**
 * Builds the app's alert dialogs in one call: title, message, the data handed back with the button
 * press, the button texts (0 for no button; -1 for the positive button's default "OK") and the
 * icon (0 for none). The listener gets the button presses.
 */
public final class AlertDialogFactory {

    private AlertDialogFactory() {
    }

    public static AlertDialogFragment newInstance(CharSequence title, CharSequence message, Bundle dialogData,
                                                  int positiveTextRes, int negativeTextRes, int neutralTextRes,
                                                  int iconRes, AlertDialogFragment.DialogButtonListener listener) {
        AlertDialogFragment.AlertDialogBuilder builder = new AlertDialogFragment.AlertDialogBuilder();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setDialogData(dialogData);
        if (positiveTextRes == -1) {
            builder.setPositiveTextRes(android.R.string.ok);
        } else if (positiveTextRes != 0) {
            builder.setPositiveTextRes(positiveTextRes);
        }
        if (negativeTextRes != 0) {
            builder.setNegativeTextRes(negativeTextRes);
        }
        if (neutralTextRes != 0) {
            builder.setNeutralTextRes(neutralTextRes);
        }
        if (iconRes != 0) {
            builder.setIconRes(iconRes);
        }
        AlertDialogFragment dialog = builder.createDialog();
        dialog.setButtonListener(listener);
        return dialog;
    }
}
