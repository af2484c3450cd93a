package unnamed;

/**
 * Both overrides are empty, and the router passed to setHost is not kept.
 */
public class DetailPresenter2 extends MvpLegacyBasePresenter<MvpView> implements DetailListener<MvpView> {
	@Override
	public void onDetailChanged() {

	}

	@Override
	public void setHost(ScreenRouter screenRouter) {

	}
}
