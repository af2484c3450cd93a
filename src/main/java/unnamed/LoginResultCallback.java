package unnamed;

/**
 * Receives the outcome of an e-mail sign-in: the device's pairing and auth tokens, or the error.
 */
public interface LoginResultCallback {

    void onSuccess(String pairingToken, String authToken);

    void onError(Exception e);
}
