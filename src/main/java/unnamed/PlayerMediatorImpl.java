package unnamed;

/**
 * The main screen's player slot. The tablet favourites screen registers its presenter here and gets
 * the main screen's router as its host; the main screen has no stream of its own to seek.
 */
public class PlayerMediatorImpl implements PlayerMediator {

    private MainRouter router;

    @Override
    public void setRouter(Router router) {
        this.router = (MainRouter) router;
    }

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if ((Object) presenter instanceof ScreenPresenter) {
            ((ScreenPresenter) (Object) presenter).setHost(router);
        }
    }

    @Override
    public void seekTo(Long time) {
    }
}
