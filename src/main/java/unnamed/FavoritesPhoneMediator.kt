/*
 * Connects the presenters of the phone favorites screens with each other and with the main router.
 * Each presenter hands itself to registerPresenter, which uses the class token to choose a field,
 * casts the presenter into it and gives it this mediator. Later calls from one presenter are
 * passed on to another presenter or to the router. Every field is lateinit, so a forwarding method
 * called before its target presenter is registered, or before setRouter, throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.support.v7.widget.Toolbar
import com.alrimex.ch.tv.android.model.Channel
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle

class FavoritesPhoneMediator: FavoritesContract.PhoneMediator {
    /**
     * Set only through setRouter. It handles the toolbar, the navigation and filter drawers, and
     * the favorites list.
     */
    private lateinit var router: MainRouter
    private lateinit var viewPresenter: FavoritesContract.PhoneViewPresenter
    private lateinit var overviewPresenter: FavoritesContract.OverviewPhonePresenter
    private lateinit var previewScreenPresenter: FavoritesContract.PreviewScreenPresenter
    private lateinit var previewPresenter: FavoritesContract.PreviewPresenter
    private lateinit var editScreenPresenter: FavoritesContract.EditScreenPresenter
    private lateinit var editPresenter: FavoritesContract.EditPresenter
    private lateinit var searchPresenter: FavoritesContract.SearchPresenter
    private lateinit var filterDrawerPresenter: FilterDrawerPresenter

    override fun registerPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>,
                                   clazz: Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>) {
        // The token is compared by equality, so the caller must pass the contract interface's
        // class exactly, not an implementing class. A token with no branch registers nothing.
        // Registering the same token again replaces the earlier presenter.
        when (clazz) {
            FavoritesContract.PhoneViewPresenter::class.java -> registerFavoritesPresenter(presenter)
            FavoritesContract.OverviewPhonePresenter::class.java -> registerFavoritesOverviewPresenter(presenter)
            FavoritesContract.PreviewScreenPresenter::class.java -> registerFavoritesPreviewScreenPresenter(presenter)
            FavoritesContract.PreviewPresenter::class.java -> registerFavoritesPreviewPresenter(presenter)
            FavoritesContract.EditScreenPresenter::class.java -> registerFavoritesEditScreenPresenter(presenter)
            FavoritesContract.EditPresenter::class.java -> registerFavoritesEditPresenter(presenter)
            FavoritesContract.SearchPresenter::class.java -> registerFavoritesSearchPresenter(presenter)
            FilterDrawerPresenter::class.java -> registerFilterDrawerPresenter(presenter)
        }
    }

    override fun setRouter(router: Router?) {
        // The cast throws for null or for any Router that is not a MainRouter.
        this.router = router as MainRouter
    }

    override fun injectToolbar(toolbar: Toolbar) {
        router.injectToolbar(toolbar)
    }

    override fun lockFilterDrawer(locked: Boolean) {
        router.lockFilterDrawer(locked)
    }

    override fun chooseChannels() {
        previewScreenPresenter.chooseChannels()
    }

    override fun getFirstNotCurrent(current: Favorite): Nothing? {
        return null
    }

    /**
     * Both getters return whatever favorite the named presenter holds right now, so the preview or
     * edit presenter must be registered first.
     */
    override fun getFavoriteFromPreviewScreen(): Favorite {
        return previewPresenter.getFavorite()
    }

    override fun getFavoriteFromEditScreen(): Favorite {
        return editPresenter.getFavorite()
    }

    override fun isChangedOnPreviewScreen(): Boolean {
        return previewPresenter.isChanged
    }

    override fun isChangedOnEditScreen(): Boolean {
        return editPresenter.isChanged
    }

    /**
     * After a delete, the preview screen moves to next, which may be null.
     */
    override fun deleteFavoriteSucceeded(next: Favorite?) {
        previewPresenter.updateFavorite(next)
    }

    /**
     * Opening the drawer goes through the router, while toggling it further down goes through the
     * filter drawer presenter.
     */
    override fun openFilterDrawer() {
        router.openFilterDrawer()
    }

    /**
     * Negates the overview presenter's check, so a true result means another favorite already has
     * the name.
     */
    override fun isFavoriteNameAlreadyInUse(name: String): Boolean {
        return !overviewPresenter.isNameAvailable(name)
    }

    override fun isShowDeleteFavoriteDialog(favorite: Favorite?): Boolean {
        return false
    }

    override fun toggleAddFavoriteButton(show: Boolean) {
        viewPresenter.setAddFavoriteButtonVisible(show)
    }

    /**
     * The search result, made of the favorite, its changed flag and the filter, goes to the edit
     * screen presenter and not back to the search presenter.
     */
    override fun closeSearch(favorite: Favorite, changed: Boolean, filter: VoFilterDrawerBundle) {
        editScreenPresenter.closeSearch(favorite, changed, filter)
    }

    override fun dismissOnEditScreen(channel: Channel) {
    }

    override fun editFavorite(favorite: Favorite) {
        viewPresenter.editFavorite(favorite)
    }

    override fun updateFavoriteOnPreviewScreen(favorite: Favorite) {
        previewPresenter.updateFavorite(favorite)
    }

    override fun showDeleteFavoriteDialog(next: Favorite?) {
        previewPresenter.showDeleteFavoriteDialog(next)
    }

    /**
     * The list is passed to the router as it is, with no filtering or copying here.
     */
    override fun onFavoritesUpdate(favorites: List<Favorite>) {
        router.setVodStores(favorites)
    }

    /**
     * An applied filter reloads the edit presenter's channels using that filter and null as the
     * second argument.
     */
    override fun onFilterApplied(filter: VoFilterDrawerBundle) {
        editPresenter.loadChannels(filter, null)
    }

    override fun closeFilterDrawer() {
        editScreenPresenter.closeFilterDrawer()
    }

    override fun closeNavigationDrawer() {
        router.closeNavigationDrawer()
    }

    override fun toggleFilterDrawer() {
        filterDrawerPresenter.toggleFilterDrawer()
    }

    /**
     * Each helper stores the presenter before calling setMediator. A presenter that calls back
     * into the mediator inside setMediator therefore finds itself already registered. The
     * parameter accepts null, but the cast to the non-null contract type throws for it.
     */
    private fun registerFavoritesPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        viewPresenter = presenter as FavoritesContract.PhoneViewPresenter
        viewPresenter.setMediator(this)
    }
    private fun registerFavoritesOverviewPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        overviewPresenter = presenter as FavoritesContract.OverviewPhonePresenter
        overviewPresenter.setMediator(this)
    }
    private fun registerFavoritesPreviewScreenPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        previewScreenPresenter = presenter as FavoritesContract.PreviewScreenPresenter
        previewScreenPresenter.setMediator(this)
    }
    private fun registerFavoritesPreviewPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        previewPresenter = presenter as FavoritesContract.PreviewPresenter
        previewPresenter.setMediator(this)
    }
    private fun registerFavoritesEditScreenPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        editScreenPresenter = presenter as FavoritesContract.EditScreenPresenter
        editScreenPresenter.setMediator(this)
    }
    private fun registerFavoritesEditPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        editPresenter = presenter as FavoritesContract.EditPresenter
        editPresenter.setMediator(this)
    }
    private fun registerFavoritesSearchPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        searchPresenter = presenter as FavoritesContract.SearchPresenter
        searchPresenter.setMediator(this)
    }
    private fun registerFilterDrawerPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        filterDrawerPresenter = presenter as FilterDrawerPresenter
        filterDrawerPresenter.setMediator(this)
    }
}
