/*
 * Implements the sport-center network provider by forwarding each call to the SportCenterService
 * instance obtained for the stored Context and returning that service's result. Every method asks
 * for the service instance again on each call, and any ApiException it throws passes straight to
 * the caller.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SportCenterProviderImpl implements SportCenterNetworkServiceProvider {
    private final Context context;

    @Override
    @NotNull
    public List<EventDto> getEvents(long end) throws ApiException {
        return SportCenterService.Companion.getInstance(this.context).getEvents(end);
    }

    @Override
    @NotNull
    public List<EventDto> getMyEvents() throws ApiException {
        return SportCenterService.Companion.getInstance(this.context).getMyEvents();
    }

    @Override
    @NotNull
    public List<SportDto> getSports(long end) throws ApiException {
        return SportCenterService.Companion.getInstance(this.context).getSports(end);
    }

    @Override
    @NotNull
    public InfoDto getInfo() throws ApiException {
        return SportCenterService.Companion.getInstance(this.context).getInfo();
    }

    public SportCenterProviderImpl(@NotNull Context context) {
        super();
        this.context = context;
    }
}
