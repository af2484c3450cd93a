package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.PostMessageService;

/** Implements the {@link ServiceConnection} interface for a connection
 *  to the {@link PostMessageService}. */
public abstract class PostMessageConnection implements ServiceConnection {
    // Binder to the service, null if disconnected.
    private IPostMessageService service;

    // Guards the calls to the service.
    private final Object lock = new Object();

    // Callback of the session, passed along with every call to the service.
    private final ICustomTabsCallback callback;

    /**
     * @param binderProvider The session whose callback binder is passed to the service.
     */
    public PostMessageConnection(CustomTabsSessionToken binderProvider) {
        // Built once from the session's callback binder and passed with every call to the service.
        this.callback = ICustomTabsCallback.Stub.asInterface(binderProvider.getCallbackBinder());
    }

    /**
     * Binds to the PostMessageService of the given package.
     * @param context The {@link Context} to use to access the Service.
     * @param packageName Package of the App to connect to.
     * @return Whether the service was successfully bound to.
     */
    public boolean bindCustomTabsService(Context context, String packageName) {
        Intent intent = new Intent();
        // Targets the PostMessageService class inside the given package.
        intent.setClassName(packageName, PostMessageService.class.getName());
        // BIND_AUTO_CREATE starts the service if needed. A false result means no connection will
        // follow.
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds the service.
     * @param context The context that was used to bind the service, the same
     *        that was passed to {@link #bindCustomTabsService(Context, String)}.
     */
    public void unbindCustomTabsService(Context context) {
        context.unbindService(this);
    }

    /** Keeps the connected service and reports the connection. */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        service = IPostMessageService.Stub.asInterface(iBinder);
        onConnected();
    }

    /** The Service that was connected to is unreachable. */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Cleared so that sends return false until the service connects again.
        service = null;
        onDisconnected();
    }

    /**
     * Tells the service that the message channel is ready.
     * @param bundle Extras passed to the service.
     * @return Whether the call reached the service.
     */
    public final boolean sendExtras(Bundle bundle) {
        // Returns false before connecting instead of throwing. The check happens outside the lock.
        IPostMessageService currentService = service;
        if (currentService == null) {
            return false;
        }

        // Serializes calls to the service across threads.
        synchronized(lock) {
            try {
                currentService.onMessageChannelReady(callback, bundle);
                return true;
            } catch (RemoteException e) {
                return false;
            }
        }
    }

    /** Posts a message with the given extras to the service. */
    public final boolean sendMessage(String origin, Bundle bundle) {
        IPostMessageService currentService = service;
        if (currentService == null) {
            return false;
        }

        synchronized(lock) {
            try {
                currentService.onPostMessage(callback, origin, bundle);
                return true;
            } catch (RemoteException e) {
                return false;
            }
        }
    }

    /** Called when ServiceConnection is established; */
    public void onConnected() {}

    /** Called when Disconnected from the Service; */
    public void onDisconnected() {}
}
