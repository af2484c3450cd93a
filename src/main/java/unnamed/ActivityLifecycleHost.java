package unnamed;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

/**
 * An activity that others can hook into: lifecycle listeners, checks that keep back from leaving
 * while work runs, and connectivity listeners.
 */
public interface ActivityLifecycleHost {

    void addLifecycleListener(ActivityCreatedListener listener);

    void removeLifecycleListener(ActivityCreatedListener listener);

    void addBusyCheck(Loadable checker);

    void removeBusyCheck(Loadable checker);

    void addNetworkListener(NetworkConnectionHandler.ConnectionListener networkListener);

    void removeNetworkListener(NetworkConnectionHandler.ConnectionListener networkListener);
}
