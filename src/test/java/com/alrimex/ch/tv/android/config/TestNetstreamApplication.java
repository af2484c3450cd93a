package com.alrimex.ch.tv.android.config;

import java.lang.reflect.Field;

import com.alrimex.ch.tv.android.service.LoginService;

import unnamed.AuthenticatedRestClient;
import unnamed.ImageLoaderHolder;
import unnamed.PublicRestClient;
import unnamed.SessionManager;
import unnamed.TrustedRestClient;

/**
 * Robolectric's application for the tests (found by its name): Robolectric makes a new application for
 * every test in one process, so what the app keeps once a process (the image loader holder, the REST
 * clients, the login service and the session manager) is cleared first.
 */
public class TestNetstreamApplication extends NetstreamApplication {

    @Override
    public void onCreate() {
        try {
            Field imageLoader = ImageLoaderHolder.class.getDeclaredField("imageLoader");
            imageLoader.setAccessible(true);
            imageLoader.set(ImageLoaderHolder.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PublicRestClient.reset();
        TrustedRestClient.reset();
        AuthenticatedRestClient.reset();
        LoginService.getInstance(this).release();
        SessionManager.setInstance(null);
        super.onCreate();
    }
}
