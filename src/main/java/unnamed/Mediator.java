package unnamed;

/**
 * Connects the presenters of one screen: each presenter registers itself under its contract type,
 * and the mediator passes calls between them.
 */
public interface Mediator {

    void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                           Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz);
}
