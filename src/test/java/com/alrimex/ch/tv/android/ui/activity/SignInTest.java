package com.alrimex.ch.tv.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.ui.fragments.LoginFragment;
import com.alrimex.ch.tv.android.ui.fragments.PairingFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void signInWithEmailAndPasswordOpensTheMainScreen() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View login = loginTab(activity);
        ((EditText) login.findViewById(R.id.userName)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("password1");
        login.findViewById(R.id.emailSignInButton).performClick();

        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyEmailOrAWrongPasswordShowsTheAppsMessageAndStaysOnTheLauncher() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View login = loginTab(activity);
        TextInputLayout passwordWrapper = login.findViewById(R.id.password_wrapper);
        ((EditText) login.findViewById(R.id.password)).setText("password1");
        login.findViewById(R.id.emailSignInButton).performClick();
        assertEquals(activity.getString(R.string.cannot_login), String.valueOf(passwordWrapper.getError()));
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) login.findViewById(R.id.userName)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.emailSignInButton).performClick();

        assertErrorShown(passwordWrapper, activity.getString(R.string.INVALID_CREDENTIALS));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void signInWithAPairingTokenOpensTheMainScreenAndAnUnknownOneIsRefused() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pairing = tab(activity, PairingFragment.class);
        TextInputLayout tokenWrapper = pairing.findViewById(R.id.token_wrapper);

        ((EditText) pairing.findViewById(R.id.token)).setText("PAIR-0000-0000");
        pairing.findViewById(R.id.emailSignInButton).performClick();
        assertErrorShown(tokenWrapper, activity.getString(R.string.INVALID_PAIRING_TOKEN));

        ((EditText) pairing.findViewById(R.id.token)).setText("PAIR-7F3A-0001");
        pairing.findViewById(R.id.emailSignInButton).performClick();
        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void theHiddenRequestTokenLinkFillsInATokenThatSignsIn() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pairing = tab(activity, PairingFragment.class);
        EditText token = pairing.findViewById(R.id.token);

        pairing.findViewById(R.id.request_token).performClick();
        for (int i = 0; i < 200 && token.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(token.getText().toString().startsWith("PAIR-"));

        pairing.findViewById(R.id.emailSignInButton).performClick();
        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
    }

    /** Waits for the stand-in's answer to reach the field, then checks the app's message. */
    private static void assertErrorShown(TextInputLayout wrapper, String expected) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(String.valueOf(wrapper.getError())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(expected, String.valueOf(wrapper.getError()));
    }

    private static Intent awaitNextActivity(StartupActivity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).peekNextStartedActivity();
        }
        return next;
    }

    private static View loginTab(StartupActivity activity) {
        return tab(activity, LoginFragment.class);
    }

    static View tab(StartupActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
