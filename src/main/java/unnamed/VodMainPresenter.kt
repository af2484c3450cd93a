/*
 * Drives the VOD main screen by forwarding toolbar, mini player, filter drawer and main menu calls
 * to the mediator, taking layout measurements from the attached view, and building the tab list
 * from store flags in the arguments bundle. setMediator must run before any forwarding call.
 */
package unnamed

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.alrimex.ch.tv.android.R
import unnamed.PlatformResourcesProvider
import unnamed.VodMainContract
import unnamed.Mediator
import unnamed.MvpLegacyBasePresenter
import unnamed.toNonNullArray

class VodMainPresenter(private val resourcesProvider: PlatformResourcesProvider) : MvpLegacyBasePresenter<VodMainContract.View>(), VodMainContract.Presenter {

    /**
     * This is set only by setMediator, so every forwarding method throws if it is called before
     * that.
     */
    private lateinit var mMediator: VodMainContract.MainMediator

    override fun setMediator(mediator: Mediator?) {
        // The cast throws if the mediator is null or is not a MainMediator.
        this.mMediator = mediator as VodMainContract.MainMediator
    }

    override fun setMiniPlayerVisibility(visibility: Int) = mMediator.setMiniPlayerVisibility(visibility)

    override fun injectToolbar(toolbar: Toolbar) = mMediator.injectToolbar(toolbar)

    override fun lockFilterDrawer(locked: Boolean) = mMediator.lockFilterDrawer(locked)

    /**
     * Like the status bar and tabs measurements, this falls back to 0 when no view is attached.
     */
    override fun calculateBcdExitAnimationTopOffset(): Int = view?.calculateBcdExitAnimationReturnTop() ?: 0

    override fun calculateStatusBarHeight(): Int = view?.calculateStatusBarHeight() ?: 0

    /**
     * Gives the view's tabs height, or 0 when no view is attached.
     */
    override fun calculateTabsHeight(): Int = view?.calculateTabsHeight() ?: 0

    override fun setMainMenuEnabled(enabled: Boolean) = mMediator.setMainMenuEnabled(enabled)

    /**
     * Each tag is tied to a tab kind, not to a position, so tags needs four entries once the store
     * tab shows. For example, with offers off and only rentable set, the array gets 3 slots and
     * the store tab lands at index 2 with tags[3]. It is labelled my data because exactly one flag
     * is set.
     */
    override fun buildTabsItem(tags: Array<String>, args: Bundle): Array<TabInfo> {
        val isMyMoviesVisible = args.getBoolean("vod_store_rentable")
        val isSeriesVisible = args.getBoolean("vod_store_purchasable")
        val isWishlistVisible = args.getBoolean("vod_store_wishable")
        val isStoreTabVisible = showVodMyMoviesTab(isMyMoviesVisible, isSeriesVisible, isWishlistVisible)
        // The offers tab depends on the series-active flag, and this value feeds the parameter
        // named showVodSeriesTab.
        val isOfferTabVisible = args.getBoolean("vod_store_series_active")

        val items = arrayOfNulls<TabInfo>(calculateTabsCount(isStoreTabVisible, isOfferTabVisible))

        items[0] = TabInfo(resourcesProvider.getString(R.string.vod_tab_discover), tags[0], args)
        items[1] = TabInfo(resourcesProvider.getString(R.string.vod_tab_categories), tags[1], args)
        var lastIndex = 1

        if (isOfferTabVisible) {
            items[2] = TabInfo(resourcesProvider.getString(R.string.vod_tab_offers), tags[2], args)
            lastIndex++
        }
        if (isStoreTabVisible) {
            // The store tab takes the next free slot, which is index 3 when offers show and index
            // 2 otherwise.
            items[lastIndex + 1] = TabInfo(
                    if (renameVodMyMoviesTab(isMyMoviesVisible, isSeriesVisible, isWishlistVisible)) {
                        resourcesProvider.getString(R.string.vod_tab_my_data)
                    } else {
                        resourcesProvider.getString(R.string.vod_tab_store)
                    },
                    tags[3], args)
        }
        // Every slot is filled here, because the array size counts the same two flags that decide
        // which tabs are added.
        return items.toNonNullArray()
    }

    /**
     * The count is the two fixed tabs plus one for each visible optional tab.
     */
    private fun calculateTabsCount(showVodMyMoviesTab: Boolean, showVodSeriesTab: Boolean) = when {
        showVodMyMoviesTab && showVodSeriesTab -> 4
        showVodMyMoviesTab || showVodSeriesTab -> 3
        else -> 2
    }

    /**
     * The store tab shows when at least one store action is available.
     */
    private fun showVodMyMoviesTab(rentable: Boolean,
                                   purchasable: Boolean,
                                   wishable: Boolean) = rentable || purchasable || wishable

    // True when exactly one of the store actions is available
    private fun renameVodMyMoviesTab(rentable: Boolean,
                                     purchasable: Boolean,
                                     wishable: Boolean) = with(rentable) {
        (this && !purchasable && !wishable) || (!this && purchasable && !wishable) || (!this && !purchasable && wishable)
    }
}
