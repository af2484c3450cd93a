package com.alrimex.ch.tv.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password: from the Login tab to the reset request against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void restorePasswordOpensTheFormWhichRefusesAnEmptyAddressAndSendsTheResetRequest() throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignInTest.tab(startup, com.alrimex.ch.tv.android.ui.fragments.LoginFragment.class)
                .findViewById(R.id.restore_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(startup).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity form = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.forgot_password_submit_button).performClick();
        assertEquals(form.getString(R.string.text_input_edittext_msg_invalid_email),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.forgot_password_email_input_layout)).getError()));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.forgot_password_email_edittext)).setText("user@example.com");
        form.findViewById(R.id.forgot_password_submit_button).performClick();
        View success = form.findViewById(R.id.forgot_password_success_message);
        for (int i = 0; i < 200 && success.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, success.getVisibility());
    }
}
