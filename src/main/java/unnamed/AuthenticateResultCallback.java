package unnamed;

/**
 * Receives the outcome of a pairing-token sign-in: the device's pairing and auth tokens, or the
 * error.
 */
public interface AuthenticateResultCallback {

    void onSuccess(String pairingToken, String authToken);

    void onError(Exception e);
}
