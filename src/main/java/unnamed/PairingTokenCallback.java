package unnamed;

/**
 * Requests a pairing token. The token goes to the StringCallback given through onResult.
 */
public interface PairingTokenCallback
                extends ResultCallback<StringCallback>
{
    void onPairingRequested(int pairingCode, int pairingType);
}
