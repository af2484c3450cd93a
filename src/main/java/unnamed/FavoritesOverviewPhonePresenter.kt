package unnamed

import com.alrimex.ch.tv.android.model.Favorite

/**
 * The phone overview of the user's lists: loads, renames and deletes them through the overview
 * delegate, and lets the mediator show the add button only while the lists limit is not reached.
 */
class FavoritesOverviewPhonePresenter : MvpLegacyBasePresenter<FavoritesContract.Overview>(),
        FavoritesContract.OverviewPresenter, FavoritesContract.OverviewPhonePresenter,
        ScreenPresenter<FavoritesContract.Overview, MvpBaseState> {

    private val delegate = FavoritesOverviewDelegate().also { it.injectDependencies() }

    private var mediator: FavoritesContract.PhoneMediator? = null

    override fun setMediator(mediator: Mediator) {
        this.mediator = mediator as FavoritesContract.PhoneMediator
    }

    override fun setHost(router: ScreenRouter) {
        if (router is Mediator) setMediator(router)
    }

    override fun isNameAvailable(name: String) = !delegate.isFavoriteNameAlreadyInUse(name)

    override fun loadData(pullToRefresh: Boolean) {
        // One load at a time; a pull while loading only keeps the indicator.
        if (!delegate.canLoad()) return
        view?.showLoading(pullToRefresh)
        delegate.loadFavorites(pullToRefresh) { view?.setData(it); mediator?.onFavoritesUpdate(it) }
    }

    override fun preview(favorite: Favorite) {
        mediator?.editFavorite(favorite)
    }

    override fun rename(favorite: Favorite, name: String) {
        delegate.renameFavorite(favorite, name, { view?.updateFavoriteSucceeded(favorite, it) }, { view?.operationFailed() })
    }

    override fun delete(favorite: Favorite) {
        delegate.deleteFavorite(favorite, { view?.deleteFavoriteSucceeded(favorite) }, { view?.operationFailed() })
    }

    override fun onDeleteCancelled() {
        // Nothing was sent, so the list stays as it is.
    }

    override fun onLoadingStarted() {
        mediator?.toggleAddFavoriteButton(false)
    }

    override fun onContentShown() {
        mediator?.toggleAddFavoriteButton(delegate.isAddFavoriteButtonVisible())
    }
}
