package unnamed;

/**
 * The remote-control section's mediator on the main screen (the remote tab presenter registers with it
 * under ChannelTabContract).
 */
public interface RemoteMainMediator extends RemoteMediator, RouterMediatorBridge {
}
