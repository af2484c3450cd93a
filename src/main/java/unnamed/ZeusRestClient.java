package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alrimex.ch.tv.android.network.endpoint.ZeusEndpoint;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The REST client of the bookmark host (Zeus). Its URL and user come from GET /user/configuration,
 * which ZeusInfoManager stores in the preferences; until then there is no adapter. SessionManager
 * resets it when the session ends.
 */
public class ZeusRestClient {

    private static ZeusRestClient instance;

    private final Context context;
    private ZeusEndpoint endpoint;
    private String endpointUrl;

    public static synchronized ZeusRestClient getInstance(Context context) {
        if (instance == null) {
            instance = new ZeusRestClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private ZeusRestClient(Context context) {
        this.context = context;
    }

    /**
     * The Zeus endpoint for the stored URL, rebuilt when the URL changed; null while no URL is
     * stored.
     */
    public synchronized ZeusEndpoint createAdapterBuilder() {
        String url = Preferences.getString("zeus.endpoint.url");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (endpoint == null || !url.equals(endpointUrl)) {
            final HeaderInterceptor headers = new HeaderInterceptor(context);
            RestAdapter adapter = new RestAdapter.Builder()
                    .setEndpoint(url)
                    .setConverter(new GsonConverter(RestAdapterFactory.createGson()))
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public void intercept(RequestFacade request) {
                            headers.intercept(request);
                            String user = Preferences.getString("zeus.user.name");
                            String password = Preferences.getString("zeus.user.password");
                            if (!TextUtils.isEmpty(user)) {
                                String credentials = user + ":" + (password == null ? "" : password);
                                request.addHeader("Authorization", "Basic "
                                        + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
                            }
                        }
                    })
                    .setErrorHandler(new NetstreamErrorHandler())
                    .build();
            endpoint = adapter.create(ZeusEndpoint.class);
            endpointUrl = url;
        }
        return endpoint;
    }
}
