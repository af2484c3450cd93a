package unnamed;

/**
 * Listener typed to Boolean and Exception, plus an onDone completion signal.
 */
interface FlagResultCallback extends ChannelsListener<Boolean, Exception> {
    void onDone();
}
