package unnamed;

/**
 * Takes the remote-control key commands (e.g. "KEY_OK", "KEY_VOLUME_UP") and sends them to the
 * set-top box.
 */
public interface KeyCommandSink {

    void sendKey(String keyName);
}
