package unnamed;

/**
 * Starts a login. The outcome goes to the LoginResultCallback given through onResult.
 */
public interface LoginCallback
                extends ResultCallback<LoginResultCallback>
{
    void onLogin(String accountName, String pin, int pairingCode);
}
