package unnamed;

import android.util.Base64;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.service.LoginService;

import java.lang.ref.WeakReference;

/**
 * Logs in with account name and PIN on the application task queue. The outcome goes to the
 * LoginResultCallback set in onResult.
 */
public class LoginPresenter
        implements LoginCallback
{
    private static final String TAG = TagLogger.makeTag(LoginPresenter.class);

    private LoginResultCallback callback;

    @Override
    public void onLogin(String accountName, String pin, int pairingCode)
    {
        final NetstreamApplication instance = NetstreamApplication.getInstance();
        final AsyncTaskManager taskQueue = instance.getCache();
        // The pairing code travels as a string at index 2, after the account name and PIN.
        final LoginTask taskInstance = LoginTask.create(callback, accountName, pin,
                                                        String.valueOf(pairingCode));
        taskQueue.enqueue(taskInstance);
    }

    @Override
    public void onResult(LoginResultCallback result)
    {
        // A null result is replaced by an ErrorCallbackAdapter, so the field is never set to null
        // here.
        if (result == null) {
            this.callback = new ErrorCallbackAdapter();
        } else {
            this.callback = result;
        }
    }

    static class LoginTask
            extends BaseActivityTask
    {

        public static final String CLASS_NAME = LoginTask.class.getName();

        private final WeakReference<LoginResultCallback> callbackRef;

        public static LoginTask create(LoginResultCallback callback,
                                       final String... params)
        {

            final WeakReference<LoginResultCallback> ref = new WeakReference<>(callback);
            return new LoginTask(ref, params);
        }

        private LoginTask(WeakReference<LoginResultCallback> callbackRef,
                          final String... params)
        {
            super(CLASS_NAME, CLASS_NAME, null, params);
            this.callbackRef = callbackRef;
        }

        @Override
        protected Object runTask()
        {
            return performLogin();
        }

        @Override
        protected void onPostExecute(final Object credentials)
        {

            deliverResult((DeviceCredentials) credentials);
        }

        protected DeviceCredentials performLogin()
        {

            DeviceCredentials deviceCredentials = null;
            final NetstreamApplication appContext = NetstreamApplication.getAppContext();
            try {
                // Builds an HTTP Basic header from name and PIN. For example, "user:1234" encodes
                // to "dXNlcjoxMjM0". NO_WRAP keeps a line break out of the header.
                final String credentials = ((String[]) params)[0] + ":" + ((String[]) params)[1];
                final String header = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                final LoginService loginService = LoginService.getInstance(appContext);
                deviceCredentials = loginService.login(header, ((String[]) params)[2]);
            } catch (ApiException e) {
                TagLogger.error(TAG, "Could not login: " + e.getMessage());
                exception = e;
            }

            return deviceCredentials;
        }

        protected void deliverResult(final DeviceCredentials deviceCredentials)
        {

            super.onPostExecute(deviceCredentials);

            final LoginResultCallback callback = callbackRef.get();
            if (callback != null) {
                // Success needs no exception, a non-null result and a paired device. An unpaired
                // result calls onError with a null exception.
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
