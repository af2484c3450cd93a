package unnamed;

/**
 * The router of a channel list screen: the presenters registered on the screen are handed to it,
 * and it becomes their host.
 */
public interface ChannelListModule extends ScreenRouter {
}
