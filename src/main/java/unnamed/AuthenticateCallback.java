package unnamed;

/**
 * Authenticates a pairing token and PIN, and reports to the callback given through onResult.
 */
public interface AuthenticateCallback
                extends ResultCallback<AuthenticateResultCallback>
{
    void onAuthenticate(String pairingToken, int pin);
}
