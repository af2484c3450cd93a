package unnamed;

/**
 * User widgets take no tenant; available and default lists are per tenantId.
 */
public interface HomeScreenNetworkServiceProvider {
    HomeWidgetsResponse getWidgetsUser() throws ServiceException;

    HomeWidgetsResponse getWidgetsAvailable(int tenantId) throws ServiceException;

    HomeWidgetsResponse getWidgetsDefault(int tenantId) throws ServiceException;
}
