/*
 * Turns each Retrofit failure into an ApiException carrying a user-facing message. The message
 * starts as the localized unknown-error string. When the failure has an HTTP response, its body is
 * parsed as an ErrorResponse, and getErrorMessage picks a localized string named after the error
 * code, else the server's own message, else the generic text. A 401 from a URL under the app's
 * base URL also resets the stored session when credentials exist. Parsing problems are logged and
 * never stop an exception from being returned.
 */
package unnamed;

import com.google.gson.Gson;

import android.content.res.Resources;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

public class NetstreamErrorHandler implements ErrorHandler {
	private static final String TAG = TagLogger.makeTag(NetstreamErrorHandler.class);

	/**
	 * Used only to parse error bodies into ErrorResponse.
	 */
	private GsonConverter converter = new GsonConverter(new Gson());

	@Override
	public Throwable handleError(RetrofitError err) {

		// Each diagnostic is logged only when present, so no null values reach the log.
		if (err.getMessage() != null) {
			TagLogger.error(TAG, "handleError# err.getMessage(): " + err.getMessage(), err);
		}
		if (err.getUrl() != null) {
			TagLogger.error(TAG, "handleError# err.getUrl(): " + err.getUrl(), err);
		}
		if (err.getCause() != null && err.getCause().getMessage() != null) {
			TagLogger.error(TAG, "handleError# err.getCause().getMessage(): " + err.getCause().getMessage(), err);
		}

		// Fallback message, kept whenever there is no response or its body cannot be read.
		String errorMessage = NetstreamApplication.getInstance().getResources().getString(R.string.UNKNOWN_ERROR);

		final Response r = err.getResponse();

		if (r != null) {
			ErrorResponse errResp = null;
			// Error message handling - return a simple error to Retrofit handlers..
			try {
				// If parsing throws, errResp stays null and errorMessage keeps the fallback.
				errResp = (ErrorResponse) converter.fromBody(r.getBody(), ErrorResponse.class);
				errorMessage = getErrorMessage(errResp);

			}
			catch (ConversionException ex) {
				TagLogger.error(TAG, ex.getMessage(), ex);
			} catch (Exception e) {
				TagLogger.error(TAG, "Something wrong has happened!", e);
			}
			// A 401 from the backend ends the current session.
			if (err.getUrl().startsWith(NetstreamApplication.dependencyFactory.getBaseUrl()) && r.getStatus() == 401) {
				SessionManager sessionManager = SessionManager.getInstance();
				if (sessionManager.hasCredentials()) {
					sessionManager.resetSession(true);
				}

				// The 401 result carries no server error code, even when the body parsed.
				return new ApiException(errorMessage, err);
			}
			if (errResp != null) {
				return new ApiException(errorMessage, err, errResp.getErrorCode());
			}
		}

		return new ApiException(errorMessage, err);
	}

	private String getErrorMessage(ErrorResponse errResp) {
		Resources res = NetstreamApplication.getInstance().getResources();
		if (res == null) {
			return "No android process that's why no way to get the right resource!";
		} else {
			if (errResp == null) {
				return res.getString(R.string.error_response_unreadable);
			} else {
				// look up a local message by the error code first
				if (errResp.getErrorCode() != null) {
					TagLogger.debug(TAG, "getErrorMessage# response error message has not come from the server, searching it by error code \"" + errResp.getErrorCode() + "\"");
					// Example: an error code constant named X resolves to a string resource named
					// X in the app package. getIdentifier returns 0 when no such resource exists,
					// and getString(0) then throws NotFoundException.
					int resId = res.getIdentifier(errResp.getErrorCode().name(), "string", NetstreamApplication.getInstance().getPackageName());
					String errMsg;
					try {
						errMsg = res.getString(resId);
						return errMsg;
					} catch (Resources.NotFoundException e) {
						// After the failed lookup, control falls through to the server-supplied
						// message below.
						TagLogger.error(TAG, "getErrorMessage# resource string not found, return R.string.UNKNOWN_ERROR", e);
					}
				}
				if (errResp.getErrorMessage() != null) {
					TagLogger.debug(TAG, "getErrorMessage# response error message has come from the server, showing \"" + errResp.getErrorMessage() + "\"");
					return errResp.getErrorMessage();
				} else {
					return res.getString(R.string.UNKNOWN_ERROR);
				}
			}
		}
	}
}
