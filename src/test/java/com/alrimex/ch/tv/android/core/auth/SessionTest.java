package com.alrimex.ch.tv.android.core.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.service.UserService;
import com.alrimex.ch.tv.android.ui.activity.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiException;
import unnamed.Preferences;
import unnamed.SessionManager;

/** The session ends: a 401 from the backend. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void aRefusedTokenEndsTheSessionAndTheLauncherSaysSo() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().login("token-a", "auth-a", null);
        // The system binds the account authenticator, which watches the account list.
        Robolectric.buildService(AuthenticationService.class).create();
        try {
            UserService.getInstance(app).capabilities();
            fail("the stand-in knows no such token");
        } catch (ApiException expected) {
        }
        assertEquals(0, AccountManager.get(app).getAccountsByType("com.alrimex.tbw").length);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("unauthorized", false));
        Robolectric.buildActivity(StartupActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.session_timeout), String.valueOf(message.getText()));
    }

    @Test
    public void logOutFromTheDrawerEndsTheSessionAndOpensTheLauncher() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn();
        Robolectric.buildService(AuthenticationService.class).create();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Preferences.getPrefs().edit().putBoolean("guide.channel.title.instead.of.icon", true).apply();

        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, AccountManager.get(app).getAccountsByType("com.alrimex.tbw").length);
        assertFalse(Preferences.getPrefs().contains("guide.channel.title.instead.of.icon"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("unauthorized", true));
    }
}
