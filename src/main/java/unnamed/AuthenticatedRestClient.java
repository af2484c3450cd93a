package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.network.endpoint.EpgEndpoint;
import com.alrimex.ch.tv.android.network.endpoint.PvrEndpoint;
import com.alrimex.ch.tv.android.network.endpoint.RemoteEndpoint;
import com.alrimex.ch.tv.android.network.endpoint.StreamEndpoint;
import com.alrimex.ch.tv.android.network.endpoint.TvEndpoint;
import com.alrimex.ch.tv.android.network.endpoint.UserEndpoint;
import com.alrimex.ch.tv.android.network.endpoint.VodEndpoint;

import retrofit.RestAdapter;

/**
 * REST client for the calls of a signed-in session; the header interceptor adds the session's
 * tokens. Each endpoint is created on first use and kept until reset(), which the session
 * manager calls when the session ends.
 */
public class AuthenticatedRestClient {

    private static AuthenticatedRestClient instance;

    private final RestAdapter restAdapter;
    private TvEndpoint tvEndpoint;
    private EpgEndpoint epgEndpoint;
    private PvrEndpoint pvrEndpoint;
    private UserEndpoint userEndpoint;
    private StreamEndpoint streamEndpoint;
    private RemoteEndpoint remoteEndpoint;
    private VodEndpoint vodEndpoint;

    public static synchronized AuthenticatedRestClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuthenticatedRestClient(context);
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private AuthenticatedRestClient(Context context) {
        restAdapter = RestAdapterFactory.create(context, NetstreamApplication.dependencyFactory.getBaseUrl());
    }

    public synchronized TvEndpoint getTvEndpoint() {
        if (tvEndpoint == null) {
            tvEndpoint = restAdapter.create(TvEndpoint.class);
        }
        return tvEndpoint;
    }

    public synchronized EpgEndpoint getEpgEndpoint() {
        if (epgEndpoint == null) {
            epgEndpoint = restAdapter.create(EpgEndpoint.class);
        }
        return epgEndpoint;
    }

    public synchronized PvrEndpoint getPvrEndpoint() {
        if (pvrEndpoint == null) {
            pvrEndpoint = restAdapter.create(PvrEndpoint.class);
        }
        return pvrEndpoint;
    }

    public synchronized UserEndpoint getUserEndpoint() {
        if (userEndpoint == null) {
            userEndpoint = restAdapter.create(UserEndpoint.class);
        }
        return userEndpoint;
    }

    public synchronized StreamEndpoint getStreamEndpoint() {
        if (streamEndpoint == null) {
            streamEndpoint = restAdapter.create(StreamEndpoint.class);
        }
        return streamEndpoint;
    }

    public synchronized RemoteEndpoint getRemoteEndpoint() {
        if (remoteEndpoint == null) {
            remoteEndpoint = restAdapter.create(RemoteEndpoint.class);
        }
        return remoteEndpoint;
    }

    public synchronized VodEndpoint getVodEndpoint() {
        if (vodEndpoint == null) {
            vodEndpoint = restAdapter.create(VodEndpoint.class);
        }
        return vodEndpoint;
    }

    private com.alrimex.ch.tv.android.network.endpoint.SportCenterEndpoint sportCenterEndpoint;
    private com.alrimex.ch.tv.android.network.endpoint.HomeEndpoint homeEndpoint;

    public synchronized com.alrimex.ch.tv.android.network.endpoint.SportCenterEndpoint getSportCenterEndpoint() {
        if (sportCenterEndpoint == null) {
            sportCenterEndpoint = restAdapter.create(com.alrimex.ch.tv.android.network.endpoint.SportCenterEndpoint.class);
        }
        return sportCenterEndpoint;
    }

    public synchronized com.alrimex.ch.tv.android.network.endpoint.HomeEndpoint getHomeEndpoint() {
        if (homeEndpoint == null) {
            homeEndpoint = restAdapter.create(com.alrimex.ch.tv.android.network.endpoint.HomeEndpoint.class);
        }
        return homeEndpoint;
    }
}
