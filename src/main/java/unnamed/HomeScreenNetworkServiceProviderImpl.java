/*
 * Fetches the available, default and user home-screen widget sets from the service that
 * HomeService.instance.invoke builds from the held Context. It returns each HomeWidgetsResponse
 * unchanged and lets ApiException propagate.
 */
package unnamed;

import android.content.Context;

import android.support.annotation.NonNull;

/**
 * Each call builds its service through HomeService.instance.invoke with the stored
 * context, so no service reference outlives a call here.
 */
public final class HomeScreenNetworkServiceProviderImpl implements HomeScreenNetworkServiceProvider {

	private final Context context;

	public HomeScreenNetworkServiceProviderImpl(@NonNull final Context context) {
		super();
		this.context = context;
	}

	@NonNull
	@Override
	public HomeWidgetsResponse getWidgetsAvailable(int tenantId) throws ApiException {
		HomeWidgetsResponse widgetsAvailable = HomeService.instance.invoke(context).getWidgetsAvailable(
				tenantId
		);
		return widgetsAvailable;
	}

	@NonNull
	@Override
	public HomeWidgetsResponse getWidgetsDefault(int tenantId) throws ApiException {
		HomeWidgetsResponse widgetsDefault = HomeService.instance.invoke(context).getWidgetsDefault(
				tenantId
		);
		return widgetsDefault;
	}

	@NonNull
	@Override
	public HomeWidgetsResponse getWidgetsUser() throws ApiException {
		// Unlike the two queries above, this one passes no tenantId, and only the context goes
		// into building the service.
		HomeWidgetsResponse widgetsUser = HomeService.instance.invoke(context).getWidgetsUser();
		return widgetsUser;
	}
}
