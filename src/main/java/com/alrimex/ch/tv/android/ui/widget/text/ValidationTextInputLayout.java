/*
 * A TextInputLayout with MVP support that reads IME action, IME label, error text, start padding
 * and typeface style from XML and applies them to the EditText as it is added. Validation runs a
 * Validator on the field's current text. On failure it shows the stored error text and takes
 * focus; on success it hides the error. createPresenter links the IME action to a
 * LoadablePresenter through an EditorActionHandler.
 */
package com.alrimex.ch.tv.android.ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alrimex.core.mvp.widget.text.MvpTextInputLayout;

import unnamed.AppFont;
import unnamed.DetailListener;
import unnamed.EditorActionHandler;
import unnamed.LoadablePresenter;
import unnamed.MvpStatefulPresenter;
import android.support.annotation.NonNull;
import unnamed.R;
import unnamed.ValidatedInputView;

public class ValidationTextInputLayout extends MvpTextInputLayout implements ValidatedInputView {

    private String errorText;

    private int imeAction;

    private String imeActionLabel;

    private int startPadding;

    private int typefaceStyle;

    public ValidationTextInputLayout(final Context context) {
        // This path reads no attributes, so imeAction and startPadding stay 0, errorText is null,
        // and typefaceStyle is 0 rather than the -1 used when the attribute is absent.
        super(context);
    }

    public ValidationTextInputLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidationTextInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.ValidationTextInputLayout, defStyleAttr, 0
        );

        // Unset attributes give imeAction 0, a null label and error text, padding 0 and
        // typefaceStyle -1.
        imeAction = ta.getInt(1, 0);
        imeActionLabel = ta.getString(2);
        errorText = ta.getString(3);
        startPadding = ta.getDimensionPixelSize(4, 0);
        typefaceStyle = ta.getInt(0, -1);

        ta.recycle();
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Runs when inflation adds the child, after the constructor has read the attributes, so
        // the field picks up those values.
        if (child instanceof EditText) {
            final EditText editText = (EditText) child;

            if (!isInEditMode()) {
                final Typeface typeface = AppFont.typefaceForStyle(typefaceStyle);
                editText.setTypeface(typeface);
                // The same typeface goes to the layout itself, so its hint and error text match
                // the field.
                this.setTypeface(typeface);
            }

            // Applied even in edit mode, unlike the typeface.
            editText.setImeActionLabel(imeActionLabel, imeAction);
        }
    }

    @NonNull
    @Override
    public MvpStatefulPresenter createPresenter() {
        return createEditorActionObservable();
    }

    @NonNull
    public final DetailListener<ValidatedInputView> createEditorActionObservable() {
        final LoadablePresenter<ValidatedInputView> presenter = new LoadablePresenter<>();
        final EditorActionHandler editorActionHandler = new EditorActionHandler(imeAction);
        editorActionHandler.onResult(presenter);
        final EditText editText = getEditText();
        // With imeAction 0, or before the EditText has been added, no listener is set, so the
        // returned presenter never receives editor actions.
        if (imeAction > 0 && editText != null) {
            editText.setOnEditorActionListener(editorActionHandler);
        }
        return presenter;
    }

    @Override
    public final boolean isValid() {
        return validate(new NonEmptyValidator());
    }

    @Override
    public final boolean validate(final Validator v) {
        // Stays false when there is no EditText or no text, and in that case no error is shown.
        boolean isValid = false;
        final EditText editText = getEditText();
        // A null validator falls back to the non-empty check, which is also what isValid uses.
        final Validator validator = v == null ? new NonEmptyValidator() : v;
        if (editText != null) {
            final Editable editable = editText.getText();
            if (editable != null) {
                isValid = validateInput(validator, editable.toString());
            }
        }
        return isValid;
    }

    @Override
    public final void setError2(final String errorString) {
        // Clearing and disabling the old error first makes sure the new message replaces it.
        clearLayoutError(this);
        setError(errorString);
    }

    /**
     * Only stores the text; it is shown on the next failed validation.
     */
    public void setErrorText(final String text) {
        errorText = text;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Padding is reapplied on every drawable-state refresh, so it survives state changes that
        // reset the field.
        applyStartPadding();
    }

    private void applyStartPadding() {
        final EditText editText = getEditText();
        if (editText != null && startPadding > 0) {
            // Sets top, right and bottom padding to 0, replacing any padding the EditText had.
            editText.setPadding(startPadding, 0, 0, 0);
        }
    }

    private void clearLayoutError(final TextInputLayout layout) {
        layout.setErrorEnabled(false);
        layout.setError(null);
    }

    private boolean validateInput(final Validator validator, final String charSequence) {
        boolean isValid = false;
        // With the non-empty check, "" shows errorText, requests focus and returns false; "x"
        // disables the error and returns true.
        if (!validator.isValid(charSequence)) {
            setError2(errorText);
            requestFocus();
        } else {
            setErrorEnabled(false);
            isValid = true;
        }
        return isValid;
    }

    public interface Validator {
        boolean isValid(final String str);
    }

    static class NonEmptyValidator implements Validator {

        /**
         * The private constructor limits creation to the enclosing class.
         */
        private NonEmptyValidator() {
        }

        @Override
        public boolean isValid(final String input) {
            return !TextUtils.isEmpty(input);
        }
    }
}
