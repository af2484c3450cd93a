/*
 * Legacy presenter over MvpView whose refresh call returns without doing anything.
 */
package unnamed;

public class RefreshableDetailView extends MvpLegacyBasePresenter<MvpView> implements Refreshable { 

	@Override
	public void refresh() {

	}

}
