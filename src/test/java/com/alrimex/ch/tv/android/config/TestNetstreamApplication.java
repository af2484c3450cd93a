package com.alrimex.ch.tv.android.config;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.DaoManager;
import unnamed.DatabaseHelper;
import unnamed.ImageLoaderHolder;
import unnamed.SessionManager;

/**
 * Robolectric's application for the tests (found by its name). It gives what a device has and Robolectric
 * does not: an Android id and the sticky connectivity broadcast the screens wait for. Robolectric makes a
 * new application for every test in one process, so what the app keeps once a process (the image loader
 * holder, the session manager, ButterKnife's click debouncing, the database helper with its database and the DAOs
 * that hold it) is
 * cleared first.
 */
public class TestNetstreamApplication extends NetstreamApplication {

    @Override
    public void onCreate() {
        try {
            Field imageLoader = ImageLoaderHolder.class.getDeclaredField("imageLoader");
            imageLoader.setAccessible(true);
            imageLoader.set(ImageLoaderHolder.getInstance(), null);
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.set(null, true);
            Field database = DatabaseHelper.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            Field daos = DaoManager.class.getDeclaredField("DAOS");
            daos.setAccessible(true);
            ((Map<?, ?>) daos.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SessionManager.setInstance(null);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate();
    }
}
