/*
 * Single callback through which a host receives a presenter together with its screen class.
 */
package unnamed;

public interface ScreenRouter {
    void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen);
}
