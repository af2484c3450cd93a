package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.service.LoginService;

import java.lang.ref.WeakReference;

/**
 * Runs a password reset on the application task queue. Success or an exception is reported to the
 * callback set through onResult.
 */
public class PasswordResetPresenter implements PasswordResetContract {

    private static final String TAG = TagLogger.makeTag(PasswordResetPresenter.class);

    private DataOperationStateCallback<Boolean, Exception> callback;

    /**
     * onResult must be called first. If callback is still null here, the task holds an empty
     * reference and reports nothing.
     */
    @Override public void resetPassword2(final String accountName,
                                        final String currentPassword,
                                        final String newPassword,
                                        final String repeatedPassword) {

        final NetstreamApplication instance = NetstreamApplication.getInstance();
        final AsyncTaskManager taskQueue = instance.getCache();
        // The four strings become params in this order, and performReset reads them back by index
        // 0 to 3.
        final PasswordResetTask taskInstance = PasswordResetTask.create(callback,
                                                                        accountName,
                                                                        currentPassword,
                                                                        newPassword,
                                                                        repeatedPassword);
        taskQueue.enqueue(taskInstance);
    }

    /**
     * A null result is replaced by a MessageListener, so the field is never set to null here.
     */
    @Override public void onResult(final DataOperationStateCallback<Boolean, Exception> result) {

        if (result == null) {
            this.callback = new MessageListener<>();
        } else {
            this.callback = result;
        }
    }

    static class PasswordResetTask
                    extends BaseActivityTask
    {

        public static final String CLASS_NAME = PasswordResetTask.class.getName();

        /**
         * The listener is held weakly, so a queued task does not keep it alive. Once it has been
         * collected, the result is dropped.
         */
        private final WeakReference<DataOperationStateCallback<Boolean, Exception>> callbackRef;

        public static PasswordResetTask create(DataOperationStateCallback<Boolean, Exception> callback,
                                               final String... params) {

            final WeakReference<DataOperationStateCallback<Boolean, Exception>>
                    ref = new WeakReference<>(callback);
            return new PasswordResetTask(ref, params);
        }

        private PasswordResetTask(WeakReference<DataOperationStateCallback<Boolean, Exception>> callbackRef,
                                  final String... params) {

            super(CLASS_NAME, CLASS_NAME, null, params);
            this.callbackRef = callbackRef;
        }

        @Override protected Object runTask() {

            return performReset();
        }

        @Override protected void onPostExecute(final Object result) {

            deliverResult((Boolean) result);
        }

        protected Boolean performReset() {

            // This stays false when the call throws, and the failure then travels through the
            // exception field.
            Boolean resetIsSuccessful = false;
            final NetstreamApplication appContext = NetstreamApplication.getAppContext();
            try {
                final LoginService loginService = LoginService.getInstance(appContext);
                final ResetPasswordResponse response =
                                loginService.resetPassword(((String[]) params)[0], ((String[]) params)[1],
                                                           ((String[]) params)[2], ((String[]) params)[3]);
                resetIsSuccessful = response.getResult();
            } catch (ApiException passwordResetFailed) {
                TagLogger.error(TAG, "Could not reset password for account: " + ((String[]) params)[0] + " with exception: " + passwordResetFailed.getMessage());
                exception = passwordResetFailed;
            }

            return resetIsSuccessful;
        }

        protected void deliverResult(final Boolean resetIsSuccessful) {

            // The base post-execute runs before the callback is notified.
            super.onPostExecute(resetIsSuccessful);

            final DataOperationStateCallback<Boolean, Exception> callback = callbackRef.get();
            if (callback != null) {
                // A false result with no exception becomes a generic Exception. The callback
                // therefore gets true only on success, and an exception otherwise.
                final boolean callOnResult = exception == null;
                if (callOnResult && resetIsSuccessful) {
                    callback.success(resetIsSuccessful);
                } else {
                    if (callOnResult) {
                        exception = new Exception();
                    }

                    callback.failed(exception);
                }
            }
        }
    }
}
