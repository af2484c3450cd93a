package unnamed;

/**
 * Marker for the state a stateful presenter keeps for its view between attach and detach.
 */
public interface MvpBaseState {
}
