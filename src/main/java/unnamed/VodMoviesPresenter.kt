/*
 * Drives the movies list screen by handing the store ids, a movies load strategy and a genre
 * strategy built on a genres data provider to the shared list base presenter. The mediator it
 * receives supplies the top coordinates and carries the connectivity callback. The mediator is
 * lateinit, so setMediator must run before coordinates are read, the callback is registered or the
 * view is detached. A non-null state given to attachView is restored after the base attach, and
 * getState returns the base listState.
 */
package unnamed

import unnamed.SystemManagementContextProvider
import unnamed.AppNavigationRouter
import unnamed.VodNetworkServiceProvider
import unnamed.Mediator

class VodMoviesPresenter(
        storeId: Long,
        storeExternalId: String,
        storeLogoId: String,
        serviceProvider: VodNetworkServiceProvider,
        contextProvider: SystemManagementContextProvider,
        router: AppNavigationRouter)
    : VodContentListBasePresenter<VodMoviesContract.View, VodContentListContract.State>(
    storeId,
    storeExternalId,
    storeLogoId,
    VodMoviesLoadStrategy(serviceProvider),
    VodMoviesGenresLoadStrategy(VodGenresDataProvider(serviceProvider)),
    contextProvider,
    router),
        VodMoviesContract.Presenter {

    override fun provideTopCoordinate() = mediator.getTopCoordinate()
    override fun provideReturnTopCoordinate() = mediator.getReturnTopCoordinate()

    private lateinit var mediator: VodMainContract.MainMediator
    override fun setMediator(mediator: Mediator?) {
        // The cast throws if the mediator is null or is not a MainMediator, so only the main VOD
        // mediator can be used here.
        this.mediator = mediator as VodMainContract.MainMediator
    }

    override fun attachView(view: VodMoviesContract.View, state: VodContentListContract.State?) {
        super.attachView(view, state)
        if (state != null) {
            // Only a saved state is restored; a fresh attach keeps whatever list state the base
            // presenter set up.
            restoreListState(state)
        }
    }

    override fun registerConnectivityCallback() {
        mediator.addListener(defaultConnectivityCallback)
    }

    override fun getState() = listState

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // Removes the same callback instance that registerConnectivityCallback added, so repeated
        // attach and detach cycles do not pile up listeners.
        mediator.removeListener(defaultConnectivityCallback)
    }

}
