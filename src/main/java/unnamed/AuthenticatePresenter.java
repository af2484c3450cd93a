package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.service.LoginService;

import java.lang.ref.WeakReference;

/**
 * Exchanges a pairing token and PIN for device credentials, and reports the tokens or an error to
 * the callback set via onResult.
 */
public class AuthenticatePresenter
        implements AuthenticateCallback
{

    private static final String TAG = TagLogger.makeTag(AuthenticatePresenter.class);

    private AuthenticateResultCallback callback;

    @Override
    public void onAuthenticate(String pairingToken, int pin)
    {

        final NetstreamApplication instance = NetstreamApplication.getInstance();
        final AsyncTaskManager taskQueue = instance.getCache();
        // Params are the token at index 0 and the PIN as a string at index 1.
        final AuthenticateTask taskInstance = AuthenticateTask.create(callback,
                                                             pairingToken,
                                                             String.valueOf(pin));
        taskQueue.enqueue(taskInstance);
    }

    @Override
    public void onResult(AuthenticateResultCallback result)
    {
        if (result == null) {
            this.callback = new EmptyCallback();
        } else {
            this.callback = result;
        }
    }

    static class AuthenticateTask
                    extends BaseActivityTask
    {

        public static final String CLASS_NAME = AuthenticateTask.class.getName();

        private final WeakReference<AuthenticateResultCallback> callbackRef;

        public static AuthenticateTask create(AuthenticateResultCallback callback,
                                               final String... params)
        {

            final WeakReference<AuthenticateResultCallback> ref = new WeakReference<>(callback);
            return new AuthenticateTask(ref, params);
        }

        private AuthenticateTask(WeakReference<AuthenticateResultCallback> callbackRef,
                          final String... params)
        {
            super(CLASS_NAME, CLASS_NAME, null, params);
            this.callbackRef = callbackRef;
        }

        @Override
        protected Object runTask()
        {
            return performAuthenticate();
        }

        @Override
        protected void onPostExecute(final Object credentials)
        {

            deliverResult((DeviceCredentials) credentials);
        }

        protected DeviceCredentials performAuthenticate()
        {

            DeviceCredentials deviceCredentials = null;
            final NetstreamApplication appContext = NetstreamApplication.getAppContext();
            try {
                final LoginService loginService = LoginService.getInstance(appContext);
                deviceCredentials = loginService.authenticate(((String[]) params)[0], ((String[]) params)[1]);
                // Returning null here sets no exception, so deliverResult reports onError with
                // null.
                if (deviceCredentials == null) {
                    return null;
                }
                // The credentials are given the token that was sent, so onSuccess can pass it
                // back.
                deviceCredentials.setPairingToken(((String[]) params)[0]);

            } catch (Exception e) {
                TagLogger.error(TAG, "Could not log in: " + e.getMessage());
                exception = e;
            }

            return deviceCredentials;
        }

        protected void deliverResult(final DeviceCredentials deviceCredentials)
        {

            super.onPostExecute(deviceCredentials);

            final AuthenticateResultCallback callback = callbackRef.get();
            if (callback != null) {
                // This is the same success rule as login: no exception, credentials present and
                // the device paired.
                final boolean callOnSuccess = exception == null
                                              && deviceCredentials != null
                                              && deviceCredentials.isPaired();
                if (callOnSuccess) {
                    callback.onSuccess(deviceCredentials.getPairingToken(), deviceCredentials.getAuthToken());
                } else {
                    callback.onError(exception);
                }
            }
        }
    }
}
