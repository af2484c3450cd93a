package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Each call builds its service through HomeWidgetsService.Companion.withContext with the stored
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
	public HomeWidgetsResponse getWidgetsAvailable2(int tenantId) throws ApiException {
		HomeWidgetsResponse widgetsAvailable = HomeWidgetsService.Companion.withContext(context).getWidgetsAvailable(
				tenantId
		);
		return widgetsAvailable;
	}

	@NonNull
	@Override
	public HomeWidgetsResponse getWidgetsDefault2(int tenantId) throws ApiException {
		HomeWidgetsResponse widgetsDefault = HomeWidgetsService.Companion.withContext(context).getWidgetsDefault(
				tenantId
		);
		return widgetsDefault;
	}

	/**
	 * Unlike the other two methods, this one takes no tenant id.
	 */
	@NonNull
	@Override
	public HomeWidgetsResponse getWidgetsUser2() throws ApiException {
		HomeWidgetsResponse widgetsUser = HomeWidgetsService.Companion.withContext(context).getWidgetsUser();
		return widgetsUser;
	}
}
