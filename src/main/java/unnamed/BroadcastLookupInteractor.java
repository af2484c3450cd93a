package unnamed;

/**
 * ResultCallback is parameterised with BroadcastLookupListener, which receives the loaded
 * broadcast.
 */
public interface BroadcastLookupInteractor extends ResultCallback<BroadcastLookupListener> {

    /**
     * Looks up for a broadcast.
     *
     * @param broadcastId id of the broadcast to be looked up
     */
    void lookupForBroadcastAsync(long broadcastId);
}
