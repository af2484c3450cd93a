package unnamed;

import android.content.Context;

import java.util.Locale;

import retrofit.RequestInterceptor;

/**
 * Adds the device and session headers to every backend request: the device id, its class and
 * language always, and the session's auth and pairing tokens once an account is signed in.
 * The tokens are read from the account on each request, so a new sign-in or a sign-out takes
 * effect on the next call.
 */
public class HeaderInterceptor implements RequestInterceptor {

    private final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader(AppConstants.HEADER_DEVICE_ID, ContextUtilsKt.getDeviceId(context));
        request.addHeader(AppConstants.HEADER_DEVICE_CLASS, AppConstants.DEVICE_CLASS_OTT_MOBILE);
        request.addHeader(AppConstants.HEADER_ACCEPT_LANGUAGE, Locale.getDefault().getLanguage());

        SessionManager sessionManager = SessionManager.getInstance();
        // getRefreshToken reads the account's auth token, getAccessToken its pairing token.
        String authToken = sessionManager.getRefreshToken();
        if (authToken != null) {
            request.addHeader(AppConstants.HEADER_AUTH_TOKEN, authToken);
        }
        String pairingToken = sessionManager.getAccessToken();
        if (pairingToken != null) {
            request.addHeader(AppConstants.HEADER_PAIRING_TOKEN, pairingToken);
        }
    }
}
