package com.alrimex.ch.tv.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.config.NetstreamApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiException;
import unnamed.DeviceCredentials;

/** The app's public endpoint, made the way the app makes it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    private LoginService service;
    private String tenant;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        service = LoginService.getInstance(RuntimeEnvironment.getApplication());
        tenant = String.valueOf(NetstreamApplication.dependencyFactory.getPortalId());
    }

    @Test
    public void signInReturnsCredentialsAndAWrongPasswordIsRefused() throws Exception {
        DeviceCredentials credentials = service.login(basic("user@example.com", "password1"), tenant);
        assertNotNull(credentials.getAuthToken());

        try {
            service.login(basic("user@example.com", "wrong"), tenant);
            fail("a wrong password must be refused");
        } catch (ApiException e) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.INVALID_CREDENTIALS), e.getMessage());
        }
    }

    private static String basic(String user, String password) {
        return "Basic " + Base64.encodeToString((user + ":" + password).getBytes(), Base64.NO_WRAP);
    }
}
