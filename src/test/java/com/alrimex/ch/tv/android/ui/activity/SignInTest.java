package com.alrimex.ch.tv.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.ui.fragments.LoginFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PublicRestClient;

/** Sign-in from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A device has an Android id and sends a sticky connectivity broadcast; Robolectric does neither.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.rootUrl());
        PublicRestClient.reset();
    }

    @After
    public void tearDown() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void signInWithEmailAndPasswordOpensTheMainScreen() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View login = loginTab(activity);
        ((EditText) login.findViewById(R.id.userName)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("password1");
        login.findViewById(R.id.emailSignInButton).performClick();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).peekNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheAppsMessageAndStaysOnTheLauncher() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View login = loginTab(activity);
        ((EditText) login.findViewById(R.id.userName)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.emailSignInButton).performClick();

        TextInputLayout passwordWrapper = login.findViewById(R.id.password_wrapper);
        String expected = activity.getString(R.string.INVALID_CREDENTIALS);
        for (int i = 0; i < 200 && !expected.equals(String.valueOf(passwordWrapper.getError())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(expected, String.valueOf(passwordWrapper.getError()));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    private static View loginTab(StartupActivity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) return fragment.getView();
        }
        throw new AssertionError("no Login tab");
    }
}
