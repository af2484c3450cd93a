package unnamed;

import android.text.TextUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.lang.ref.WeakReference;

/**
 * Requests a pairing token for a code and type, and passes the token string to the StringCallback
 * set via onResult.
 */
public class PairingTokenPresenter implements PairingTokenCallback {

    private static final String TAG = TagLogger.makeTag(PairingTokenPresenter.class);

    private StringCallback callback;

    @Override public void onPairingRequested(final int pairingCode, final int pairingType) {

        final NetstreamApplication instance = NetstreamApplication.getInstance();
        final AsyncTaskManager taskQueue = instance.getCache();
        // The ints are boxed into params: index 0 is the code and index 1 is the type.
        final PairingTokenTask taskInstance = PairingTokenTask.create(callback,
                                                                      pairingCode,
                                                                      pairingType);
        taskQueue.enqueue(taskInstance);
    }

    @Override public void onResult(final StringCallback result) {

        if (result == null) {
            this.callback = new EmptyCallback();
        } else {
            this.callback = result;
        }
    }

    static class PairingTokenTask
                    extends BaseActivityTask
    {

        public static final String CLASS_NAME = PairingTokenTask.class.getName();

        private final WeakReference<StringCallback> callbackRef;

        public static PairingTokenTask create(StringCallback callback,
                                              final Integer... params) {

            final WeakReference<StringCallback> ref = new WeakReference<>(callback);
            return new PairingTokenTask(ref, params);
        }

        private PairingTokenTask(WeakReference<StringCallback> callbackRef,
                                 final Integer... params) {

            super(CLASS_NAME, CLASS_NAME, null, params);
            this.callbackRef = callbackRef;
        }

        @Override protected Object runTask() {

            return performRequest();
        }

        @Override protected void onPostExecute(final Object token) {

            deliverResult((String) token);
        }

        protected String performRequest() {

            final NetstreamApplication appContext = NetstreamApplication.getAppContext();
            PairingToken pairingToken;
            try {
                final TrustedEndpointImpl remoteEndpoint =
                                TrustedEndpointImpl.getInstance(appContext);
                // Only the code may be substituted. The type is sent unchanged.
                final int pairingCode = resolvePairingCode(((Integer[]) params)[0], ((Integer[]) params)[1]);
                pairingToken = remoteEndpoint.requestPairingToken("55:44:33:22:11",
                                                                     pairingCode,
                                                                     ((Integer[]) params)[1]);
            } catch (ApiException e) {
                TagLogger.error(TAG, "Could not log in: " + e.getMessage());
                exception = e;
                // Returning here leaves the exception set, so deliverResult skips the callback.
                return null;
            }

            // A missing or empty token is reported as null, never as an empty string.
            final boolean isTokenPresent = pairingToken != null
                                           && !TextUtils.isEmpty(pairingToken.getToken());
            return isTokenPresent ? pairingToken.getToken() : null;
        }

        protected void deliverResult(final String token) {

            super.onPostExecute(token);

            final StringCallback callback = callbackRef.get();
            // Failures never reach the callback. On success it may still receive null when no
            // token came back.
            if (callback != null && exception == null) {
                callback.onString(token);
            }
        }

        /**
         * Only a code of 0 is replaced, and only for types 1 to 3. For example, (0, 2) gives
         * 100711, (0, 4) stays 0, and (5, 1) stays 5.
         */
        private int resolvePairingCode(final int pairingCode, final int pairingType) {

            int resolvedPairingCode = pairingCode;
            if (pairingCode == 0) {
                if (pairingType == 1) {
                    resolvedPairingCode = 202149;
                } else if (pairingType == 2) {
                    resolvedPairingCode = 100711;
                } else if (pairingType == 3) {
                    resolvedPairingCode = 2001;
                }
            }

            return resolvedPairingCode;
        }
    }
}
