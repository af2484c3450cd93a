/*
 * Reports whether the device has a connected network by reading the active network from the
 * ConnectivityManager for the stored context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class SystemManagementContextProviderImpl implements SystemManagementContextProvider {
    public SystemManagementContextProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isOnline() {
        ConnectivityManager connectivityManager = NetworkUtils.getConnectivityManager(this.context);
        ConnectivityManager cm = connectivityManager;

        // A null active network gives false. getActiveNetworkInfo is queried once for all
        // checks.
        NetworkInfo info = cm.getActiveNetworkInfo();
        // All three conditions must hold, so a network that is still connecting but not yet
        // connected gives false.
        return (info != null) && (info.isConnected()) && (info.isConnectedOrConnecting());
    }

    private final Context context;
}
