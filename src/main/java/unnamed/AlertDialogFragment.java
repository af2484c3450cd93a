/*
 * Builds an alert dialog fragment from an argument Bundle and reports button clicks and the
 * dialog's appearance to optional listeners. The nested builder writes button texts, icon and a
 * caller data Bundle into the fragment's arguments under the public keys, and onCreateDialog reads
 * the same keys back, so the two must stay in step. Clicks go through onClick, which passes the
 * caller's data Bundle and the fragment tag to the button listener; onShow does the same for the
 * show listener. Both listeners start as no-op objects and are cleared in onDetach, which is why
 * each callback checks for null.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

public class AlertDialogFragment extends AlertDialogFragment2 implements DialogInterface.OnClickListener,
        DialogInterface.OnShowListener {
    /**
     * Argument keys shared by the builder, which writes them, and onCreateDialog, which reads
     * them.
     */
    public static final String POSITIVE_BUTTON_KEY = "positive_button";
    public static final String NEGATIVE_BUTTON_KEY = "negative_button";
    public static final String NEUTRAL_BUTTON_KEY = "neutral_button";
    public static final String ALERT_ICON_KEY = "alert_icon";
    public static final String DIALOG_DATA_KEY = "dialog_data_bundle";

    /**
     * Caller data read from the arguments in onCreateDialog and handed back unchanged with every
     * button click; null after detach.
     */
    private Bundle dialogData;
    /**
     * No-op default so clicks work before setButtonListener is called; it is replaced by
     * setButtonListener and nulled in onDetach.
     */
    private DialogButtonListener buttonListener = new DialogButtonListener() {
        @Override
        public void onClick(DialogInterface dialog, int id, Bundle dialogData, String tag) {
        }
    };
    private OnShowDialogListener showListener = new OnShowDialogListener() {
        @Override
        public void onShowDialog(Dialog dialog, String tag) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves all content to the Dialog built in onCreateDialog.
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // getArguments is used without a null check, so the fragment must be created with
        // arguments, as the nested builder does.
        dialogData = args.getBundle(DIALOG_DATA_KEY);
        CharSequence message = args.getCharSequence("message");
        CharSequence title = args.getCharSequence("title");
        // This is -1 when the key is absent, meaning no custom view; any value from 0 up makes the
        // dialog inflate the switch layout and set it as its view. For example, with no key,
        // inflateView stays null and bindContent receives null.
        int ltemViewLayout = args.getInt("view_stub_layout_id", -1);

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        View inflateView = null;
        if (ltemViewLayout >= 0) {
            inflateView = getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_with_switch, null);
            builder.setView(inflateView);
        }
        bindContent(inflateView, ltemViewLayout, title, null, dialogData);
        builder.setTitle(title);
        builder.setMessage(message);
        // Fragments made by the nested builder always carry this key, with 0 when no icon was set,
        // so this branch runs for them.
        if (args.containsKey(ALERT_ICON_KEY)) {
            builder.setIcon(args.getInt(ALERT_ICON_KEY));
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnKeyListener(keyListener);
        CharSequence positiveText = args.getCharSequence(POSITIVE_BUTTON_KEY);
        CharSequence negativeText = args.getCharSequence(NEGATIVE_BUTTON_KEY);
        CharSequence neutralText = args.getCharSequence(NEUTRAL_BUTTON_KEY);
        // A button is added only when its text is non-empty, and TextUtils.isEmpty treats null and
        // "" alike, so an unset builder text leaves that button out. All three buttons route to
        // this fragment's onClick.
        setButton(alertDialog, positiveText, DialogInterface.BUTTON_POSITIVE);
        setButton(alertDialog, negativeText, DialogInterface.BUTTON_NEGATIVE);
        setButton(alertDialog, neutralText, DialogInterface.BUTTON_NEUTRAL);
        // Registered after create so that onShow can forward getDialog() to the show listener.
        alertDialog.setOnShowListener(this);
        return alertDialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the listeners releases whatever the host passed in; later callbacks see null
        // and skip notification.
        buttonListener = null;
        showListener = null;
        dialogData = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is told first, for every button, with the data Bundle and fragment tag that
        // identify this dialog to the host.
        if (buttonListener != null) {
            buttonListener.onClick(dialog, which, dialogData, getTag());
        }

        // After notifying, negative and neutral clicks cancel the dialog so its cancel path runs;
        // positive clicks get no extra handling here.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                dialog.cancel();
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (showListener != null) {
            showListener.onShowDialog(getDialog(), getTag());
        }
    }

    public void setButtonListener(DialogButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public interface DialogButtonListener {
        void onClick(DialogInterface dialog, int id, Bundle dialogData, String tag);
    }

    public interface OnShowDialogListener {
        void onShowDialog(Dialog dialog, String tag);
    }

    public void setShowListener(OnShowDialogListener showListener) {
        this.showListener = showListener;
    }

    private void setButton(AlertDialog dialog, CharSequence text, int which) {
        if (!TextUtils.isEmpty(text)) {
            dialog.setButton(which, text, this);
        }
    }

    public static class AlertDialogBuilder extends AlertDialogFragment2.Builder<AlertDialogBuilder> {
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private int iconRes;
        private Bundle dialogData;

        @Override
        public AlertDialogFragment2 build() {
            return createDialog();
        }

        public AlertDialogBuilder() {
            super(AlertDialogBuilder.class);
        }

        public AlertDialogBuilder setPositiveText(CharSequence positiveButtonText) {
            this.positiveText = positiveButtonText;
            return this;
        }

        /**
         * The resource is resolved at once through the application context, so the builder stores
         * the text, not the id.
         */
        public AlertDialogBuilder setPositiveTextRes(@StringRes int positiveButtonText) {
            return setPositiveText(NetstreamApplication.getAppContext().getText(positiveButtonText));
        }

        public AlertDialogBuilder setNegativeTextRes(@StringRes int negativeButtonText) {
            return setNegativeText(NetstreamApplication.getAppContext().getText(negativeButtonText));
        }

        public AlertDialogBuilder setNegativeText(CharSequence negativeButtonText) {
            this.negativeText = negativeButtonText;
            return this;
        }

        public AlertDialogBuilder setNeutralText(CharSequence neutralButtonText) {
            this.neutralText = neutralButtonText;
            return this;
        }

        public AlertDialogBuilder setNeutralTextRes(@StringRes int neutralBbuttonText) {
            return setNeutralText(NetstreamApplication.getAppContext().getText(neutralBbuttonText));
        }

        public AlertDialogBuilder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public AlertDialogBuilder setDialogData(Bundle dialogData) {
            this.dialogData = dialogData;
            return this;
        }

        public AlertDialogFragment createDialog() {
            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            populateArguments(dialogFragment);
            return dialogFragment;
        }

        @Override
        protected void populateArguments(AlertDialogFragment2 dialogFragment) {
            // The superclass call must leave a Bundle on the fragment, because args is used below
            // without a null check.
            super.populateArguments(dialogFragment);
            Bundle args = dialogFragment.getArguments();

            // Unset texts are stored as null; onCreateDialog then omits those buttons.
            args.putCharSequence(POSITIVE_BUTTON_KEY, positiveText);
            args.putCharSequence(NEGATIVE_BUTTON_KEY, negativeText);
            args.putCharSequence(NEUTRAL_BUTTON_KEY, neutralText);

            args.putInt(ALERT_ICON_KEY, iconRes);
            args.putBundle(DIALOG_DATA_KEY, dialogData);
            dialogFragment.setArguments(args);
        }
    }
}
