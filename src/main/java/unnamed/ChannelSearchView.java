package unnamed;

/**
 * The pairing-tab presenter as the startup mediator sees it: the mediator hands it the router,
 * tells it when its sign-in went through (update) and when another sign-in started (reset).
 *
 * @param <V> The type of {@link MvpView}.
 */
public interface ChannelSearchView<V extends MvpView> extends ScreenPresenter<V, MvpBaseState> {

    void update();

    void reset();
}
