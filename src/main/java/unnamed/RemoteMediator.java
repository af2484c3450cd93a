package unnamed;

/**
 * The hub of the remote-control screen's presenters.
 */
public interface RemoteMediator extends Mediator {
}
