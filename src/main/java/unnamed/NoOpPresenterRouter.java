package unnamed;

/**
 * The router a tab fragment uses while its host activity is not a PresenterRouter: presenters are
 * not registered anywhere.
 */
public class NoOpPresenterRouter implements PresenterRouter {

    @Override
    public <T extends ScreenPresenter> void routePresenter(T destination, Class<? extends MvpStatefulPresenter> screen) {
    }
}
