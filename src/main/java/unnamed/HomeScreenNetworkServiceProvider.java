/*
 * Declares blocking fetches of home-screen widgets, for the user or per tenant as available or
 * default sets.
 */
package unnamed;

public interface HomeScreenNetworkServiceProvider {
    HomeWidgetsResponse getWidgetsUser() throws ApiException;

    HomeWidgetsResponse getWidgetsAvailable(int tenantId) throws ApiException;

    HomeWidgetsResponse getWidgetsDefault(int tenantId) throws ApiException;
}
