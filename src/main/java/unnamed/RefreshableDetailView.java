package unnamed;

/**
 * refresh has an empty body, so calling it reloads nothing.
 */
public class RefreshableDetailView extends MvpStatefulBasePresenter<MvpView> implements Refreshable { 

	@Override
	public void refresh() {

	}

}
