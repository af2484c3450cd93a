/*
 * A view that shows connectivity state and status codes and lets connection listeners subscribe
 * and unsubscribe.
 */
package unnamed;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

public interface NetworkView extends NetworkStatusView, MediatorPresenterBridge {
    void setConnected(boolean connected);

    void setStatusCode(int restBadNotAvailable);

    void setStatusCodeWithFlag(int code, boolean clear);

    void registerListener(NetworkConnectionHandler.ConnectionListener listener);

    void unregisterListener(NetworkConnectionHandler.ConnectionListener listener);
}
