/*
 * Two dispatch entry points, each keyed by a Class token: one for screen routers and one for
 * stateful presenters.
 */
package unnamed;

/**
 * Defines navigation events dispatcher.
 */
public interface NavigationDispatcher {

	void navigateFragment(ScreenRouter router, Class<? extends ScreenRouter> type);

	void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> type);

}
