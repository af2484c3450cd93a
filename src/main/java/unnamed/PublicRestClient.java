package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.network.endpoint.PublicEndpoint;

import retrofit.RestAdapter;

/**
 * REST client for the calls made before a session exists (sign-in, pairing, password reset).
 * The backend address is read once, when the client is created; reset() drops it.
 */
public class PublicRestClient {

    private static PublicRestClient instance;

    private final RestAdapter restAdapter;
    private PublicEndpoint publicEndpoint;

    public static synchronized PublicRestClient getInstance(Context context) {
        if (instance == null) {
            instance = new PublicRestClient(context);
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private PublicRestClient(Context context) {
        restAdapter = RestAdapterFactory.create(context, NetstreamApplication.dependencyFactory.getBaseUrl());
    }

    public synchronized PublicEndpoint createAdapterBuilder() {
        if (publicEndpoint == null) {
            publicEndpoint = restAdapter.create(PublicEndpoint.class);
        }
        return publicEndpoint;
    }
}
