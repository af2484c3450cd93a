package unnamed;

/**
 * Navigates to a ScreenPresenter, using a class token for the screen.
 */
public interface PresenterRouter {
    <T extends ScreenPresenter> void routePresenter(T destination, Class<? extends MvpStatefulPresenter> screen);
}
