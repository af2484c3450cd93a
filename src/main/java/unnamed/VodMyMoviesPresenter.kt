/*
 * Drives the user's own movies screen. Categories come from the store flags and items come from
 * the my-movies load strategy. At construction it registers itself as an observer of the wish list
 * URI. Each wish list change sets a flag, which is consumed either at once or after the screen's
 * enter animation, and any consumption triggers a forced reload. Registration lasts until
 * unregisterWishListUpdates is called. The mediator is lateinit, so it must be set before
 * coordinates are read or connectivity listening begins.
 */
package unnamed

import unnamed.Observer
import unnamed.PlatformResourcesProvider
import unnamed.SystemManagementContextProvider
import unnamed.DeviceDetectorWrapper
import unnamed.ContentObserverPlatformWrapper
import com.alrimex.ch.tv.android.model.VoVodCategory
import unnamed.AppNavigationRouter
import unnamed.VodNetworkServiceProvider
import unnamed.Mediator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class VodMyMoviesPresenter(
        storeId: Long,
        storeExternalId: String,
        storeLogoId: String,
        serviceProvider: VodNetworkServiceProvider,
        resourcesProvider: PlatformResourcesProvider,
        private val wishListObserver: ContentObserverPlatformWrapper,
        contextProvider: SystemManagementContextProvider,
        router: AppNavigationRouter)
    : VodContentListBasePresenter<VodMyMoviesContract.View, VodContentListContract.State>(
    storeId,
    storeExternalId,
    storeLogoId,
    VodMyMoviesLoadStrategy(serviceProvider),
    VodMyMoviesCategoriesLoadStrategy(resourcesProvider),
    contextProvider,
    router),
        Observer,
        VodMyMoviesContract.Presenter {

    override fun provideTopCoordinate() = mediator.getTopCoordinate()
    override fun provideReturnTopCoordinate() = mediator.getReturnTopCoordinate()

    private lateinit var mediator: VodMainContract.MainMediator
    override fun setMediator(mediator: Mediator?) {
        this.mediator = mediator as VodMainContract.MainMediator
    }

    init {
        // Registering during construction means wish list changes are noticed even before a view
        // is attached.
        wishListObserver.registerObserver(AppConstants.WISHLIST_URI, this)
    }

    /**
     * The platform long animation time in milliseconds; reloads wait this long after the enter
     * animation.
     */
    private val delay = resourcesProvider.getInteger(android.R.integer.config_longAnimTime).toLong()
    private val deviceDetector = DeviceDetectorWrapper()
    /**
     * Set by update and cleared only through takeContentChanged, so each change triggers at most
     * one reload.
     */
    private var mContentChanged = false

    override fun getState() = listState

    override fun attachView(view: VodMyMoviesContract.View, state: VodContentListContract.State?) {
        super.attachView(view, state)
        if (state != null) {
            restoreListState(state)
        }
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        mediator.removeListener(defaultConnectivityCallback)
    }

    override fun registerConnectivityCallback() {
        mediator.addListener(defaultConnectivityCallback)
    }

    override fun unregisterWishListUpdates() {
        wishListObserver.unregisterObserver(AppConstants.WISHLIST_URI, this)
    }

    override fun update(o: Observer, arg: Any) {
        // The flag is set first, so a change that does not reload now is still picked up by
        // onEnterAnimationComplete.
        mContentChanged = true
        // Lazy, so the view is only queried when the tablet check fails and the condition needs
        // it.
        val viewActive by lazy {
            getView()?.isFragmentViewIsActive() ?: false
        }
        // Reloads at once on a tablet when the detector agrees, or when the fragment view is not
        // active; otherwise the reload is left for the enter animation.
        if (DeviceUtils.isTablet() && deviceDetector.executeWhenTablet() ||
                !viewActive){
            if(takeContentChanged()){
                loadData(true)
            }
        }
    }

    /**
     * The flag is read and cleared when this is called, not after the delay; Rx runs the delayed
     * loadData on its computation scheduler.
     */
    override fun onEnterAnimationComplete() {
        // reload after the enter animation only if the wish list changed meanwhile
        Observable.just(takeContentChanged())
                .filter { it }
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribe { loadData(true) }
    }

    override fun isCategoriesEmpty(selections: List<VoVodCategory>): Boolean {
        // A single category also counts as empty. For example, a store that is only wishable
        // yields one category and is treated as having none.
        return super.isCategoriesEmpty(selections) || selections.size == 1
    }

    /**
     * apply returns the Boolean it was called on while its block resets the field: a true flag
     * returns true and becomes false, so the next call returns false.
     */
    private fun takeContentChanged(): Boolean = mContentChanged.apply { mContentChanged = false }

}
