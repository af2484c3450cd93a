package unnamed;

/**
 * Mediator for the remote activity.
 */
public interface RemoteActivityMediator extends RemoteMediator {
}
