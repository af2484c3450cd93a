package unnamed;

/**
 * The presenter of the main screen's EPG section; it registers with the EpgMediator.
 *
 * @param <V> The type of {@link MvpView}.
 */
public interface EpgPresenter<V extends MvpView> extends MediatorPresenterBridge<V, MvpBaseState> {
}
