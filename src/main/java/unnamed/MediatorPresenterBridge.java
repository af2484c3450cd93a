package unnamed;

/**
 * A presenter that talks to the other presenters of its screen through a {@link Mediator}.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 */
public interface MediatorPresenterBridge<V, S> extends MvpStatefulPresenter<V, S> {

    void setMediator(Mediator mediator);
}
