package unnamed;

/**
 * The EPG mediator put in the main screen's slot when none is attached: it keeps no presenter and
 * needs no router.
 */
public class DefaultEpgMediator implements EpgMediator {

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
    }

    @Override
    public void setRouter(Router router) {
    }
}
