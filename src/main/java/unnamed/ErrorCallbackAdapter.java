package unnamed;

/**
 * Every callback is empty, so errors, messages, retries and cancels are all dropped.
 */
public class ErrorCallbackAdapter implements ErrorCallback {

	@Override
	public void onError(Exception e) {

	}

	@Override
	public void onErrorMessage(String title, String message) {

	}

	@Override
	public void onRetry() {

	}

	@Override
	public void onCancel() {

	}

}
