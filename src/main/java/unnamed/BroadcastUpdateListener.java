/*
 * Adds nothing to BroadcastChangedListener, so implementers handle only onBroadcastChanged.
 */
package unnamed;

public interface BroadcastUpdateListener extends BroadcastChangedListener {
}
