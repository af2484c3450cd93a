package unnamed;

/**
 * Both overrides are empty, and the router passed to attachRouter is not kept.
 */
public class DetailPresenter2 extends MvpStatefulBasePresenter<MvpView> implements DetailListener<MvpView> {
	@Override
	public void onDetailChanged() {

	}

	@Override
	public void attachRouter(ScreenRouter screenRouter) {

	}
}
