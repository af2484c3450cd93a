/*
 * Exposes sport center calls through a process-wide singleton that forwards each request to the
 * authenticated REST client's sport center endpoint, using an application context kept in a static
 * field. Callers get it through Companion.getInstance, which refreshes that context;
 * cleanResources clears it, so a later call made without getInstance passes null to
 * AuthenticatedRestClient.getInstance.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.network.endpoint.SportCenterEndpoint;

import java.util.List;

public final class SportCenterService extends BaseCleanUpService implements SportCenterEndpoint {
    public static SportCenterService INSTANCE;
    private static Context appContext;

    public final SportCenterService setAppContext(Context context) {
        // The application context is stored instead of the given one, so the static field does not
        // hold an activity.
        appContext = context.getApplicationContext();
        return this;
    }

    @Override
    public InfoDto getInfo() throws ApiException {
        return AuthenticatedRestClient.getInstance(appContext).getSportCenterEndpoint().getInfo();
    }

    @Override
    public List<SportDto> getSports(long end) throws ApiException {
        return AuthenticatedRestClient.getInstance(appContext).getSportCenterEndpoint().getSports(end);
    }

    @Override
    public List<EventDto> getEvents(long end) throws ApiException {
        return AuthenticatedRestClient.getInstance(appContext).getSportCenterEndpoint().getEvents(end);
    }

    @Override
    public List<EventDto> getMyEvents() throws ApiException {
        return AuthenticatedRestClient.getInstance(appContext).getSportCenterEndpoint().getMyEvents();
    }

    @Override
    public void cleanResources() {
        appContext = null;
    }

    private SportCenterService() {
        // The static initializer's constructor call publishes the only instance through INSTANCE.
        INSTANCE = this;
    }

    static {
        new SportCenterService();
    }

    public static final Companion Companion = new Companion();

    /** Gives the instance, bound to the application context of the given context. */
    public static final class Companion {
        public final SportCenterService getInstance(Context context) {
            return INSTANCE.setAppContext(context);
        }
    }
}
