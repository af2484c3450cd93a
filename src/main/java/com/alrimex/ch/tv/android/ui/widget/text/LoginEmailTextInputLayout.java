/*
 * A ValidationTextInputLayout variant that exposes a shared email Validator for callers to pass to
 * validate(). The validator accepts only non-empty text matching Patterns.EMAIL_ADDRESS.
 */
package com.alrimex.ch.tv.android.ui.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;

public class LoginEmailTextInputLayout extends ValidationTextInputLayout {

    /**
     * Static and stateless, so one instance serves every layout.
     */
    public static final Validator emailValidator = new Validator() {
        @Override
        public boolean isValid(final String input) {
            return !TextUtils.isEmpty(input) && Patterns.EMAIL_ADDRESS.matcher(input).matches();
        }
    };

    public LoginEmailTextInputLayout(final Context context) {
        super(context);
    }

    public LoginEmailTextInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginEmailTextInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
