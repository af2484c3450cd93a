/*
 * Shows an alert as a DialogFragment whose title, message and optional custom body layout id come
 * from its argument Bundle, which the nested Builder fills. onCreate requires non-empty arguments
 * and restores the local cancel flag. onCreateDialog then builds an AppCompatDialog with the key
 * listener and sets its title, or hides the title when it is empty. onCreateView inflates the
 * frame, and bindContent fills its ViewStub with either the custom layout or a text label, telling
 * the inflate listener when the stub inflates. Cancelling is decided by this class's own flag
 * through the BACK key, because the framework flag is forced to false.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatDialog;
import android.support.annotation.StringRes;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import lombok.Setter;

public class AlertDialogFragment2 extends DialogFragment {

    /**
     * Bundle keys that Builder.populateArguments writes and that onCreateView and onCreateDialog
     * read back.
     */
    public static final String TITLE_ARG = "title";
    public static final String MESSAGE_ARG = "message";
    public static final String VIEW_STUB_LAYOUT_ID_ARG = "view_stub_layout_id";

    /**
     * Saved-state key for the local cancel flag, so a recreated fragment keeps the value set
     * through setCancelable.
     */
    private static final String CANCELABLE_KEY = "dialog_cancelable";

    /**
     * Receives the fragment tag and the inflated body view whenever the ViewStub inflates;
     * onDetach clears it, so it must be set again after reattaching.
     */
    @Setter OnContentInflatedListener inflateListener;
    private OnCancelListener cancelListener;
    private OnDismissListener dismissListener;

    /**
     * Local cancel flag, default true; only the BACK branch of keyListener reads it, while the
     * framework flag stays false from onCreate.
     */
    boolean cancelable = true;
    /**
     * Read only in onCreate, so setRetainEnabled changes retention only when called before the
     * fragment is created.
     */
    boolean retainInstance = true;

    /**
     * Callback for setting up the body view after the ViewStub inflates it.
     */
    public interface OnContentInflatedListener {
        void onInflate2(String tag, View view, Bundle extras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Force our logic around cancel regardless of if the user tries to set it.
        super.setCancelable(false);
        Bundle args = getArguments();
        // A fragment without arguments cannot be built, so it must be created through Builder or
        // given arguments before it is added; Builder always writes three keys, so its Bundle is
        // never empty.
        if (args == null || args.isEmpty()) {
            throw new IllegalStateException("Arguments must be supplied to build alert dialog");
        }
        // Without saved state the field keeps its current value; with saved state a missing key
        // falls back to true.
        if (savedInstanceState != null) {
            this.cancelable = savedInstanceState.getBoolean(CANCELABLE_KEY, true);
        }
        setRetainInstance(retainInstance);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame holds the ViewStub that bindContent fills; attachToRoot is false because the
        // dialog places the view itself.
        final View layout = inflater.inflate(R.layout.ndlg_alert, container, false);
        Bundle args = getArguments();
        CharSequence title = args.getCharSequence(TITLE_ARG);
        final CharSequence message = args.getCharSequence(MESSAGE_ARG);
        // getInt yields 0 when the key is absent, which bindContent treats as no custom layout;
        // Builder writes -1 by default.
        int viewStubLayoutId = args.getInt(VIEW_STUB_LAYOUT_ID_ARG);
        // A null Bundle is passed, so the inflate listener always receives null extras from this
        // path.
        bindContent(layout, viewStubLayoutId, title, message, null);
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the local flag so onCreate can restore it on recreation.
        outState.putBoolean(CANCELABLE_KEY, this.cancelable);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops all three listener references on detach; a retained instance keeps living, so
        // callers must register listeners again after it reattaches.
        this.cancelListener = null;
        this.dismissListener = null;
        this.inflateListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses the R.style.AlertDialog theme and routes key events through keyListener.
        final Dialog dialog = new AppCompatDialog(getActivity(), R.style.AlertDialog);
        dialog.setOnKeyListener(keyListener);
        Bundle bundle = getArguments();
        CharSequence title = bundle.getCharSequence(TITLE_ARG);
        // A null or empty title requests FEATURE_NO_TITLE, which must happen before the dialog
        // gets content; otherwise the title is set normally.
        if (TextUtils.isEmpty(title)) {
            ((AppCompatDialog) dialog).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            // Also hide the frame title so it doesn't show up empty.
            setStyle(STYLE_NO_TITLE, getTheme());
        } else {
            dialog.setTitle(title);
        }
        return dialog;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Overrides the framework setter so only the local flag changes; the dialog itself stays
        // non-cancelable and only keyListener acts on this value.
        this.cancelable = cancelable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The framework cancel handling is not called; only the registered listener, if any, is
        // told.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Framework dismiss handling runs first, then the optional listener.
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Told when the body layout (the stub) is inflated; also written out so Kotlin callers, which
     * are compiled before Lombok runs, see it.
     */
    public void setInflateListener(OnContentInflatedListener inflateListener) {
        // Written out by hand so it stays callable where the generated setter isn't visible.
        this.inflateListener = inflateListener;
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Has effect only before onCreate, which passes the value to setRetainInstance.
     */
    public void setRetainEnabled(boolean retain) {
        retainInstance = retain;
    }

    /**
     * Validates the content and picks the body; a layout id of exactly 0 counts as absent, but -1
     * (the Builder default) counts as present. For example, a title with no message and id -1
     * passes validation, takes the first branch, and inflateLayout hides the stub because -1 is
     * not positive.
     */
    protected void bindContent(View layout, final int viewStubLayoutId, final CharSequence title, final CharSequence message, final Bundle bundle) {
        boolean bodyMissing = TextUtils.isEmpty(message);
        boolean titleMissing = TextUtils.isEmpty(title);
        // Throws only when the title, the message and a non-zero layout id are all missing.
        if (titleMissing && viewStubLayoutId == 0 && bodyMissing) {
            throw new IllegalStateException("At least title or body must be supplied to build alert dialog");
        }
        // With a null layout the validation still runs, but no view work is done.
        if (layout != null) {
            // The listener must be attached before inflate(), because ViewStub calls it during
            // inflation.
            ViewStub stub = (ViewStub) layout.findViewById(R.id.alertDialogLabelViewStub);
            // The ViewStub.OnInflateListener gives us a way to call our cutomization when a view is made
            stub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    if (inflateListener != null) {
                        // getTag() is the fragment tag, so one listener can tell several dialogs
                        // apart.
                        inflateListener.onInflate2(getTag(), inflated, bundle);
                    }
                }
            });

            // Inflate either custom content or simple text view to be filled in with content below
            if (bodyMissing && viewStubLayoutId != 0) {
                inflateLayout(viewStubLayoutId, stub);
            } else if (!bodyMissing && viewStubLayoutId == 0) {
                inflateTextLayout(stub, message);
            } else {
                stub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * SEARCH is always consumed. BACK is always consumed too, but cancels only when the local flag
     * is true, so with the flag false BACK never closes the dialog. Other keys pass through.
     */
    final OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface iface, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_SEARCH:
                return true;
                case KeyEvent.KEYCODE_BACK:
                    if (cancelable) {
                        iface.cancel();
                    }
                    return true;
                default:
                    return false;
            }
        }
    };


    /**
     * Binds the supplied text to the specified view.
     * <p/>
     * If the supplied text is null or empty, then the supplied view is hidden.
     *
     * @param value   The text to bind to the view.
     * @param textView The view to bind the text value to.
     */
    private void bindText(CharSequence value, TextView textView) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(value);
        }
    }

    /**
     * Inflate the layout using the given view stub.
     *
     * @param layoutId The layout id to inflate.
     * @param stub     A view stub that will be used to inflate the layout.
     */
    protected void inflateLayout(int layoutId, ViewStub stub) {
        // Only positive ids are inflated; 0 or a negative id hides the stub instead.
        if (layoutId > 0) {
            stub.setLayoutResource(layoutId);
            stub.inflate();
        } else {
            stub.setVisibility(View.GONE);
        }
    }

    private void inflateTextLayout(ViewStub stub, CharSequence message) {
        stub.setLayoutResource(R.layout.ndlg_alert_label);
        // inflate() returns the inflated root, so the label layout's root must be a TextView or
        // the cast fails.
        TextView label = (TextView) stub.inflate();
        label.setText(message);
    }

    /**
     * Fluent builder whose setters return this cast to T, so T must be this Builder class or a
     * subclass passed in as clazz; any other type makes type.cast throw ClassCastException.
     */
    public static class Builder<T> {

        private Class<T> type;
        private CharSequence title;
        private CharSequence message;
        /**
         * Default -1 is treated as a present layout id by bindContent, which affects which branch
         * a message-only dialog takes.
         */
        private int viewStubLayoutId = -1;

        public Builder(Class<T> clazz) {
            this.type = clazz;
        }

        public T setTitle(CharSequence title) {
            this.title = title;
            return type.cast(this);
        }

        public T setMessage(CharSequence message) {
            this.message = message;
            return type.cast(this);
        }

        public T setMessageRes(@StringRes int message) {
            // Resolves the string through the application context at call time, keeping any styled
            // text.
            return setMessage(NetstreamApplication.getAppContext().getText(message));
        }

        public T setTitleRes(@StringRes int title) {
            return setTitle(NetstreamApplication.getAppContext().getText(title));
        }

        public T setViewStubLayoutId(@LayoutRes int viewStubLayoutId) {
            this.viewStubLayoutId = viewStubLayoutId;
            return type.cast(this);
        }

        /**
         * Returns a new fragment with arguments only; listeners and the cancel and retain options
         * must be set on the fragment afterwards.
         */
        public AlertDialogFragment2 build() {
            AlertDialogFragment2 alert = new AlertDialogFragment2();
            populateArguments(alert);
            return alert;
        }

        protected void populateArguments(AlertDialogFragment2 alert) {
            Bundle args = new Bundle();
            args.putCharSequence(TITLE_ARG, title);
            args.putCharSequence(MESSAGE_ARG, message);
            // All three keys are always written, even null values, so the fragment's non-empty
            // check in onCreate passes.
            args.putInt(VIEW_STUB_LAYOUT_ID_ARG, viewStubLayoutId);
            alert.setArguments(args);
        }
    }

}
