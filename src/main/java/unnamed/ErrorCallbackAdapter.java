/*
 * Implements the error and login-result callbacks with empty bodies, so every event is ignored,
 * including onErrorMessage, onRetry and onCancel.
 */
package unnamed;

public class ErrorCallbackAdapter implements ErrorCallback, LoginResultCallback {

	@Override
	public void onError(Exception e) {

	}

	public void onErrorMessage(String title, String message) {

	}

	public void onRetry() {

	}

	public void onCancel() {

	}


	@Override
	public void onSuccess(String pairingToken, String authToken) {
	}

	@Override
	public void onFailure(Exception exception, boolean isUsageError) {
	}
}
