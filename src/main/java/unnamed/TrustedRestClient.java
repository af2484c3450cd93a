package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.network.endpoint.TrustedEndpoint;

import retrofit.RestAdapter;

/**
 * REST client for TrustedEndpoint (requesting a pairing token for a device).
 */
public class TrustedRestClient {

    private static TrustedRestClient instance;

    private final RestAdapter restAdapter;
    private TrustedEndpoint trustedEndpoint;

    public static synchronized TrustedRestClient getInstance(Context context) {
        if (instance == null) {
            instance = new TrustedRestClient(context);
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private TrustedRestClient(Context context) {
        restAdapter = RestAdapterFactory.create(context, NetstreamApplication.dependencyFactory.getBaseUrl());
    }

    public synchronized TrustedEndpoint createAdapterBuilder() {
        if (trustedEndpoint == null) {
            trustedEndpoint = restAdapter.create(TrustedEndpoint.class);
        }
        return trustedEndpoint;
    }
}
