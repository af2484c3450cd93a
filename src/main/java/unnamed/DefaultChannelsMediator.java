package unnamed;

/**
 * The channels mediator put in the main screen's slot when none is attached: every request is
 * ignored as by EmptyMainScreen, and it keeps no presenter and no router.
 */
public class DefaultChannelsMediator extends EmptyMainScreen implements ChannelsContract.Mediator {

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
    }

    @Override
    public void setRouter(Router router) {
    }
}
