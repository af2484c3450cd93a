package unnamed;

/**
 * Presenter of the channel details beside a broadcast; it reports to the screen that routes it.
 */
public interface ChannelDetailPresenter extends ScreenPresenter {
}
