package com.alrimex.ch.tv.android;

import android.util.Base64;

import backend.BackendServer;

import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.service.LoginService;
import com.alrimex.ch.tv.android.service.PvrService;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import unnamed.DeviceCredentials;
import unnamed.FavoritesSyncPresenter;
import unnamed.Preferences;
import unnamed.SessionManager;

/**
 * One backend stand-in on a free port for the whole test run, the app pointed at it: the app keeps its
 * REST clients and services once a process, so every test must reach the same address.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Set on every start: a test class in a sandbox of its own (another class loader) starts its own
        // stand-in and points the process-wide property at it.
        System.setProperty("backend.url", server.rootUrl());
        return server;
    }

    /** Signs in as the stand-in's user the way the login screen does, and starts the session. */
    public static DeviceCredentials signIn() throws Exception {
        return signIn("user@example.com", "password1");
    }

    public static DeviceCredentials signIn(String email, String password) throws Exception {
        start().awaitQuiet(300);
        DeviceCredentials credentials = LoginService.getInstance(RuntimeEnvironment.getApplication()).login(
                "Basic " + Base64.encodeToString((email + ":" + password).getBytes(), Base64.NO_WRAP), "1");
        SessionManager.getInstance().login(credentials.getPairingToken(), credentials.getAuthToken(), null);
        return credentials;
    }

    /** Syncs the stand-in's favourite lists (signed in) into the app, as the app's own sync does, and waits for it. */
    public static void syncFavorites() {
        Preferences.setLong("favorites.sync.time", -1L);
        FavoritesSyncPresenter sync = new FavoritesSyncPresenter();
        sync.setCallback(null);
        sync.syncFavorites(SessionManager.getInstance().getAccessToken());
        TestViews.awaitTicking(() -> Preferences.getLong("favorites.sync.time") > 0);
    }

    /**
     * Deletes the series plans that earlier tests left at the stand-in (signed in): their episodes count against the
     * recording quota, which decides whether a new recording is kept or over quota.
     */
    public static void deletePlans() throws Exception {
        PvrService pvr = PvrService.getInstance(RuntimeEnvironment.getApplication());
        for (Plan plan : pvr.getPlans(false, false)) {
            pvr.deletePlan(plan.getExternalId(), false);
        }
    }
}
