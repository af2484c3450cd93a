/*
 * Per-activity helper for an AppCompatActivity. It forwards lifecycle callbacks to registered
 * listeners and relays connectivity events from one broadcast receiver to registered network
 * listeners. It shows error dialogs through a handler on the main looper and answers isBusy from
 * registered loading checks. The activity must call create, then onCreate, which builds the
 * network and message handlers that the other methods use. It calls initToolbar once its views
 * exist and pairs onResume with onPause. onDestroy clears every listener set and drops the
 * activity, so the helper must not be used after it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.HashSet;
import java.util.Set;

import retrofit.RetrofitError;

public class ActivityHelper {

    private static final String TAG = TagLogger.makeTag(ActivityHelper.class);

    /**
     * Tag of the error dialog fragment, used to find a dialog that is already showing so a second
     * error reuses it instead of stacking another.
     */
    private static final String ERROR_FRAGMENT_TAG = "error_fragment";

    /**
     * Sets, so a listener added twice is stored and notified once; notification order is
     * unspecified.
     */
    private final Set<ActivityCreatedListener> lifecycleListeners = new HashSet<>();
    /**
     * isBusy returns true when any of these reports loading.
     */
    private final Set<Loadable> busyChecks = new HashSet<>();
    private final Set<NetworkConnectionHandler.ConnectionListener> networkListeners = new HashSet<>();
    private final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * The only listener registered with networkHandler; each connect or disconnect event is passed
     * on to every entry of networkListeners.
     */
    private final NetworkConnectionHandler.NoOpConnectionListener networkCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
        @Override
        public void onConnected() {
            for (NetworkConnectionHandler.ConnectionListener l : networkListeners) {
                l.onConnected();
            }
        }

        @Override
        public void onDisconnected() {
            for (NetworkConnectionHandler.ConnectionListener l : networkListeners) {
                l.onDisconnected();
            }
        }
    };
    private final MainPresenter presenter;

    private AppCompatActivity activity;
    private NetworkConnectionHandler networkHandler;
    private ErrorMessageHandler messageHandler;
    private Toolbar toolbar;

    /**
     * Private; instances come from create.
     */
    private ActivityHelper(final AppCompatActivity activity) {
        this.activity = activity;
        presenter = new ActivityNavigator(activity);
    }

    public static ActivityHelper create(final AppCompatActivity activity) {
        return new ActivityHelper(activity);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public MainPresenter getPresenter() {
        return presenter;
    }

    public ErrorMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /**
     * Listeners are notified before the handlers exist, so they must not call showError or
     * handleError from onActivityCreated.
     */
    public void onCreate(final Bundle savedInstanceState) {
        for (ActivityCreatedListener l : lifecycleListeners) {
            l.onActivityCreated(activity, savedInstanceState);
        }

        networkHandler = new NetworkConnectionHandler(activity.getFragmentManager());
        // The handler runs on the main looper, so the dialog is built on the UI thread whichever
        // thread posted the error.
        messageHandler = new ErrorMessageHandler(Looper.getMainLooper(), new DataOperationStateCallback<Message, Exception>() {
            @Override
            public void success(final Message message) {
                final Bundle data = message.getData();
                final String errorMessage = data.getString("message");
                // A bundle without this key reads as false, so the activity stays open.
                final boolean closeActivityOnError = data.getBoolean("closeActivityOnError");
                final FragmentManager fm = activity.getFragmentManager();
                // Set by showErrorWithListener; null when the error came through showError.
                AlertDialogFragment.DialogButtonListener listener = (AlertDialogFragment.DialogButtonListener) message.obj;
                AlertDialogFragment fragment = (AlertDialogFragment) fm.findFragmentByTag(ERROR_FRAGMENT_TAG);
                // An existing dialog keeps its first title and text; only its button listener is
                // replaced below. For example, two errors in a row show the first message, and the
                // second one's close rule takes effect.
                if (fragment == null) {
                    AlertDialogFragment.AlertDialogBuilder b = new AlertDialogFragment.AlertDialogBuilder();
                    b.setTitleRes(R.string.dialog_title_error);

                    // The "title" string, when present, overrides the default error title set just
                    // above.
                    if (data.containsKey("title")) {
                        b.setTitle(data.getString("title"));
                    }

                    b.setMessage(errorMessage);
                    b.setPositiveTextRes(R.string.button_ok);

                    fragment = (AlertDialogFragment) b.build();
                    // Not cancelable, so the dialog is closed only by its button and the button
                    // listener always runs.
                    fragment.setCancelable(false);
                    fragment.show(fm, ERROR_FRAGMENT_TAG);
                }

                // A caller's listener replaces the default, which then has no say over finishing
                // the activity.
                fragment.setButtonListener(listener != null ? listener : new AlertDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, Bundle data, String tag) {
                        if (closeActivityOnError) {
                            activity.finish();
                        }
                    }
                });
            }

            // Left empty because ErrorMessageHandler.process only ever calls success.
            @Override
            public void failed(final Exception e) {
            }
        });

        // Must follow the creation of networkHandler, which it dereferences.
        registerNetworkListener(networkCallback);
    }

    /**
     * Call after the content view is set; a layout without R.id.toolbar leaves the action bar
     * untouched and getToolbar returns null.
     */
    public void initToolbar() {
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (ActivityCreatedListener l : lifecycleListeners) {
            l.onActivitySaveInstanceState(activity, outState);
        }
    }

    public void onStop() {
    }

    /**
     * Nothing runs after the activity's own onCreate: the toolbar is set up by initToolbar, which
     * the activity calls once its views exist.
     */
    public void onPostCreate(final Bundle savedInstanceState) {
    }

    public void onPause() {
        for (ActivityCreatedListener l : lifecycleListeners) {
            l.onActivityPaused(activity);
        }
        messageHandler.pause();
        // Unregisters the receiver that onResume registered, so each onPause must follow an
        // onResume.
        activity.unregisterReceiver(networkHandler);
    }

    public void onResume() {
        for (ActivityCreatedListener l : lifecycleListeners) {
            l.onActivityResumed(activity);
        }
        messageHandler.resume();
        activity.registerReceiver(networkHandler, connectivityFilter);
    }

    public void onDestroy() {
        TagLogger.error(TAG, "onDestroy# activity!!" + activity);

        for (ActivityCreatedListener l : lifecycleListeners) {
            l.onActivityDestroyed(activity);
        }
        // Pending error messages are dropped so none reach a dialog for a destroyed activity.
        messageHandler.clearPending();

        unregisterNetworkListener(networkCallback);
        networkHandler.clearListeners();
        networkHandler = null;

        networkListeners.clear();
        busyChecks.clear();
        lifecycleListeners.clear();

        activity = null;
    }

    /**
     * Empty set gives false; it stops at the first check that is loading.
     */
    public boolean isBusy() {
        for (Loadable l : busyChecks) {
            if (l.isLoading()) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return true if error is handled;
     */
    public boolean handleError(final Exception error, boolean closeActivityOnError, boolean closeActivityOnNetworkError) {
        if (error instanceof ApiException) {
            RetrofitError retrofitError = (RetrofitError) error.getCause();
            if (retrofitError != null) {
                TagLogger.debug(TAG, "Reason: " + retrofitError.toString());
                // Capacity for the two entries put below.
                Bundle b = new Bundle(2);
                b.putString("message", error.getLocalizedMessage());
                RetrofitError.Kind kind = retrofitError.getKind();
                boolean closeOnError = kind != RetrofitError.Kind.NETWORK ? closeActivityOnError : closeActivityOnNetworkError;
                b.putBoolean("closeActivityOnError", closeOnError);
                showError(b);
                return true;
            }
        }

        return false;
    }

    /**
     * Adds a check for loading operation running in background.
     */
    public void addBusyCheck(Loadable check) {
        busyChecks.add(check);
    }

    public void removeBusyCheck(Loadable check) {
        busyChecks.remove(check);
    }

    /**
     * Adds activity lifecycle listeners, will be removed in onDestroy;
     */
    public void addLifecycleListener(ActivityCreatedListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    /**
     * Removes activity lifecycle listeners
     */
    public void removeLifecycleListener(ActivityCreatedListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.remove(listener);
        }
    }

    /**
     * Adds a network listener, will be removed in onDestroy;
     */
    public void addNetworkListener(@NotNull NetworkConnectionHandler.ConnectionListener listener) {
        synchronized (networkListeners) {
            networkListeners.add(listener);
        }
    }

    public void removeNetworkListener(@NotNull NetworkConnectionHandler.ConnectionListener listener) {
        synchronized (networkListeners) {
            networkListeners.remove(listener);
        }
    }

    public void showError(Bundle data) {
        showErrorWithListener(data, null);
    }

    /**
     * Needs onCreate to have run, since messageHandler is created there. WHAT_ERROR routes the
     * message to the dialog callback.
     */
    public void showErrorWithListener(Bundle data, AlertDialogFragment.DialogButtonListener listener) {
        Message message = Message.obtain();
        message.setData(data);
        message.obj = listener;
        message.what = ErrorMessageHandler.WHAT_ERROR;
        messageHandler.sendMessage(message);
    }

    private void registerNetworkListener(NetworkConnectionHandler.ConnectionListener listener) {
        networkHandler.addListener(listener);
    }

    private void unregisterNetworkListener(NetworkConnectionHandler.ConnectionListener listener) {
        networkHandler.removeListener(listener);
    }

    /**
     * Queues every message, as shouldQueue always returns true. process first runs a message's own
     * Runnable if it has one, then passes WHAT_ERROR messages to the callback. Other what values
     * get nothing beyond the Runnable.
     */
    public static class ErrorMessageHandler extends PausableHandler {

        private final static int WHAT_ERROR = -1;

        private final DataOperationStateCallback<Message, Exception> errorCallback;

        /**
         * Private, so only ActivityHelper builds one.
         */
        private ErrorMessageHandler(Looper looper, DataOperationStateCallback<Message, Exception> callback) {
            super(looper);
            errorCallback = callback;
        }

        @Override
        protected boolean shouldQueue(Message msg) {
            return true;
        }

        @Override
        protected void process(Message msg) {
            if (msg.getCallback() != null) {
                msg.getCallback().run();
            }

            switch (msg.what) {
                case WHAT_ERROR:
                    errorCallback.success(msg);
                    break;
            }
        }
    }

}
