/*
 * Adds no methods of its own and inherits only onBroadcastSelected.
 */
package unnamed;

public interface BroadcastClickListener extends BroadcastSelectedListener {
}
