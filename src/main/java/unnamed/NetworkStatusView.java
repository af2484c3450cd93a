package unnamed;

/**
 * The view side of the network status that NetworkView extends (in no file of the first commit).
 */
public interface NetworkStatusView {
}
