package unnamed;

/**
 * The presenter of the broadcast details shown inside the main screen; it registers with the
 * MainBcdMediator.
 *
 * @param <V> The type of {@link MvpView}.
 */
public interface MainBcdPresenter<V extends MvpView> extends MediatorPresenterBridge<V, MvpBaseState> {
}
