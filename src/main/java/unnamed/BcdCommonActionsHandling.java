package unnamed;

/**
 * Marks what takes part in the common actions of a broadcast-details screen (its view and its
 * presenter).
 */
public interface BcdCommonActionsHandling {
}
