/*
 * Shows a form where the user enters an email address and asks for a password-reset message.
 * onCreate inflates the layout, sizes the submit button on tablets, aligns the contact view once
 * layout is known, and hands the email field's presenter to a RouterPresenter wired to the
 * activity presenter. Submitting validates the email, shows a non-cancelable progress dialog kept
 * under a fixed tag, and calls requestPasswordReset with a subject and a body whose placeholders
 * are filled in. The presenter answers through showError, which puts the message on the email
 * field, or hideLoading, which reveals the success view.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.annotation.NonNull;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.widget.text.LoginEmailTextInputLayout;

import unnamed.AlertDialogFragment2;
import unnamed.AppFont;
import unnamed.ConfigContract;
import unnamed.ConfigPresenter;
import unnamed.DetailListener;
import unnamed.DeviceUtils;
import unnamed.LoadErrorView;
import unnamed.MvpStatefulPresenter;
import unnamed.PlayerPresenter;
import unnamed.FieldValidationCommunicator;
import unnamed.RouterPresenter;
import unnamed.ViewUtils;

/**
 * Activity that lets the user of the application reset their password.
 */
public class ForgotPasswordActivity extends AbstractBaseMvpActivity implements LoadErrorView {

    /**
     * Fragment tag for the progress dialog; showLoadingDialog and hideLoadingDialog both look the
     * dialog up by it, and showLoadingDialog creates no second one while one is found.
     */
    private static final String loadingFragmentTag = "loading_fragment_tag";
    /**
     * Tokens in the forgot_password_email string that submitResetRequest replaces with the web URL
     * and the portal name from the dependency factory.
     */
    private static final String webUrlPlaceholder = "{{webURL}}";
    private static final String portalNamePlaceholder = "{{portalName}}";

    @Bind(R.id.forgot_password_email_input_layout)
    LoginEmailTextInputLayout emailWrapper;
    @Bind(R.id.forgot_password_email_edittext)
    EditText email;
    @Bind(R.id.forgot_password_submit_button)
    AppCompatButton resetPassword;
    @Bind(R.id.forgot_password_contact_us)
    View contact;
    @Bind(R.id.forgot_password_success_message)
    View success;

    /*
        --------
        Lifecycle
        --------
    */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        resetPassword.setTypeface(AppFont.ROBOTO_BOLD.getTypeface());

        if (DeviceUtils.isTablet()) {
            // On tablets the submit button gets the fixed form width; the params are edited in
            // place before the first layout pass.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) resetPassword.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.forgot_password_form_width);
        }

        // The success message starts hidden: GONE, with scale and alpha animated to 0.
        setSuccessVisible(false);
        // Heights and baselines exist only after layout, so the contact alignment waits for the
        // first global layout of the email wrapper.
        ViewUtils.runOnGlobalLayout(emailWrapper, new Runnable() {
            @Override
            public void run() {
                // Centre the contact view on the baseline of the email field
                int contactUsMargin = email.getTop() + email.getBaseline() - contact.getHeight() / 2;
                // Example: an email top of 40, a baseline of 30 and a contact height of 20 give a
                // top padding of 40 + 30 - 10 = 60 px.
                contact.setPadding(0, contactUsMargin, 0, 0);
            }
        });

        PlayerPresenter preparer = new RouterPresenter();
        // The presenter field must hold a FieldValidationCommunicator at this point, or this cast
        // throws ClassCastException.
        preparer.setValidationCommunicator((FieldValidationCommunicator) presenter);
        // The email wrapper's presenter is handed over only once the wrapper is attached to a
        // window: at once if it already is, otherwise from the attach callback.
        if (emailWrapper.isAttachedToWindow()) {
            preparer.navigateScreen(emailWrapper.getPresenter(), DetailListener.class);
        } else {
            emailWrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    preparer.navigateScreen(emailWrapper.getPresenter(),
                            DetailListener.class);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // The listener removes itself on detach, so a later re-attach does not call
                    // navigateScreen again.
                    view.removeOnAttachStateChangeListener(this);
                }
            });
        }

    }

    @Override
    @NonNull
    public MvpStatefulPresenter createPresenter() {
        // Each call builds a fresh ConfigPresenter through getContainerId.
        return getContainerId();
    }

    @NonNull
    public ConfigContract getContainerId() {
        return new ConfigPresenter();
    }

    /*
        --------
        Actions
        --------
    */

    @OnClick({R.id.forgot_password_submit_button})
    public void onClick(View view) {
        // Before each submission the keyboard is hidden and any earlier success message is hidden
        // again.
        ViewUtils.hideKeyboard(getCurrentFocus(), ForgotPasswordActivity.this);
        setSuccessVisible(false);
        switch (view.getId()) {
            case R.id.forgot_password_submit_button:
                submitResetRequest();
                break;
        }
    }

    /*
        --------------------------------
        LoadErrorView implementation
        --------------------------------
    */

    @Override
    public void showError(Exception error) {
        hideLoadingDialog();

        // Falls back to the generic error string when the exception's localized message is null or
        // empty.
        String errorMessage = TextUtils.isEmpty(error.getLocalizedMessage())
                ? getString(R.string.error)
                : error.getLocalizedMessage();
        emailWrapper.setError2(errorMessage);
    }

    /**
     * hideLoading is the success path: the dialog is dismissed and the success message animates
     * in.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
        setSuccessVisible(true);
    }

    @Override
    public void showEmpty() {
        // showEmpty runs the same submission again, still gated by email validation.
        submitResetRequest();
    }

    /*
        --------------------------------
        Private helpers
        --------------------------------
    */

    private void submitResetRequest() {
        // Nothing is sent and no dialog appears when validation fails.
        if (isEmailValid()) {
            // The dialog goes up before the request. The request carries the typed email, the
            // subject string, the body with both placeholders replaced and the portal id as a
            // decimal string.
            showLoadingDialog();
            ((ConfigContract) presenter)
                    .requestPasswordReset(email.getText().toString(), getString(R.string.forgot_password_email_subject), getString(R.string.forgot_password_email)
                            .replace(webUrlPlaceholder, NetstreamApplication.dependencyFactory.getWebUrl())
                            .replace(portalNamePlaceholder, NetstreamApplication.dependencyFactory.getPortalName()), String.valueOf(NetstreamApplication.dependencyFactory.getPortalId()));
        }
    }

    private void showLoadingDialog() {
        // Looks for a dialog already shown under the tag, so repeated submissions do not stack
        // progress dialogs.
        DialogFragment froagment = (DialogFragment) getFragmentManager().findFragmentByTag(loadingFragmentTag);
        if (froagment == null) {
            DialogFragment dialogFragment = new AlertDialogFragment2.Builder<AlertDialogFragment2.Builder>(AlertDialogFragment2.Builder.class)
                    .setViewStubLayoutId(R.layout.dialog_progress)
                    .build();
            // Not cancelable, so back presses and outside taps do not dismiss it;
            // hideLoadingDialog does.
            dialogFragment.setCancelable(false);
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialogFragment.show(getFragmentManager(), loadingFragmentTag);
        }
    }

    private void hideLoadingDialog() {
        DialogFragment dialogFragment = (DialogFragment) getFragmentManager().findFragmentByTag(loadingFragmentTag);
        // isRemoving skips a dialog that is already on its way out.
        if (dialogFragment != null && !dialogFragment.isRemoving()) {
            dialogFragment.dismiss();
        }
    }

    /**
     * The visibility changes at once while scale and alpha animate over 256 ms, so when hiding,
     * the view is GONE before the shrink could be seen.
     */
    private void setSuccessVisible(boolean visible) {
        float alpha;
        if (visible) {
            success.setVisibility(View.VISIBLE);
            alpha = 1;
        } else {
            success.setVisibility(View.GONE);
            alpha = 0;
        }
        success
                .animate()
                .scaleX(alpha)
                .scaleY(alpha)
                .setDuration(256)
                .alpha(alpha)
                .start();

    }

    private boolean isEmailValid() {
        // Delegates to the wrapper's validate with the shared email validator; the result gates
        // submitResetRequest.
        return emailWrapper.validate(LoginEmailTextInputLayout.emailValidator);
    }

}
