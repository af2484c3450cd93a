/*
 * Presenter for the VOD series list that sets up the base list presenter with series and genre
 * load strategies, restores saved list state on attach, and uses the main mediator for
 * connectivity listening and top coordinates. setMediator must be called before detachView,
 * registerConnectivityCallback or either coordinate getter, because the lateinit mediator field is
 * unset until then.
 */
package unnamed

import unnamed.SystemManagementContextProvider
import unnamed.VodMainContract.MainMediator
import unnamed.AppNavigationRouter
import unnamed.VodNetworkServiceProvider
import unnamed.Mediator
import unnamed.SeriesContract.SeriesPresenter
import unnamed.SeriesContract.SeriesView
import unnamed.VodContentListContract.State as VodContentListState

class VodSeriesPresenter(storeId: Long, storeExternalId: String, storeLogoId: String,
						 serviceProvider: VodNetworkServiceProvider,
						 contextProvider: SystemManagementContextProvider,
						 router: AppNavigationRouter)
	: VodContentListBasePresenter<SeriesView, VodContentListState>(storeId, storeExternalId, storeLogoId,
		SeriesLoadStrategy(serviceProvider), SeriesGenresLoadStrategy(VodGenresDataProvider(serviceProvider)),
		contextProvider, router),
	SeriesPresenter {

	private lateinit var mediator: MainMediator

	override fun attachView(view: SeriesView, mvpState: VodContentListState?) {
		super.attachView(view, mvpState)

		mvpState?.run { restoreListState(this) }
	}

	override fun setMediator(mediator: Mediator?) {
		// A null mediator or one that is not a MainMediator makes this cast throw.
		this.mediator = mediator as MainMediator
	}

	override fun getState(): VodListContentState = getListState()

	override fun detachView(clearMvpState: Boolean) {
		super.detachView(clearMvpState)
		// Removes the callback that registerConnectivityCallback added, after the base class has
		// detached the view.
		mediator.removeListener(defaultConnectivityCallback)
	}

	override fun registerConnectivityCallback() {
		mediator.addListener(defaultConnectivityCallback)
	}

	override fun provideTopCoordinate(): Int = mediator.topCoordinate

	override fun provideReturnTopCoordinate(): Int = mediator.returnTopCoordinate
}
