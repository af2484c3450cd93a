package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class SystemManagementContextProviderImpl implements SystemManagementContextProvider {
    public SystemManagementContextProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isOnline() {
        ConnectivityManager connectivityManager = NetworkUtils.getConnectivityManager(this.context);
        ConnectivityManager cm = connectivityManager;

        // A null active network gives false. getActiveNetworkInfo is queried afresh for each
        // check.
        return (cm.getActiveNetworkInfo() != null) && (cm.getActiveNetworkInfo().isConnected()) && (cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    private final Context context;
}
