package unnamed;

/**
 * A list of the channels playing now, with the current one selected.
 */
public interface NowPlayingView extends ChannelListCallback {
}
