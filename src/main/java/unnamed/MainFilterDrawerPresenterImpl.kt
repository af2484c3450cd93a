/*
 * Keeps one filter Bundle per screen in a SparseArray, keyed by the index findFilterStateByTag
 * gives each fragment tag, and swaps the inherited working bundle in and out of it as the visible
 * fragment changes. restoreFilterDrawerState loads or creates the entry for a screen, copies it
 * into bundle and pushes it to the view. The filter callbacks then copy bundle back into that
 * entry through syncComponentStates. On save every entry is flagged "reload_data_needed", so that
 * applyFilteringByState re-applies the filter after restore and sends it to the mediator with the
 * current index.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import com.alrimex.ch.tv.android.feature.filterdrawer.ui.view.MainFilterDrawerView
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.ui.fragments.RemoteFragment
import com.splunk.mint.Mint

class MainFilterDrawerPresenterImpl(contextProvider: SystemManagementContextProvider,
                                    resourcesProvider: PlatformResourcesProvider,
                                    router: AppNavigationRouter)
    : BaseFilterDrawerPresenterImpl<MainFilterDrawerMediator, MainFilterDrawerMvpView>(contextProvider, resourcesProvider, router), MainFilterDrawerPresenter {

    /**
     * Stays -1 until restoreFilterDrawerState sets it, so lookups before then find no entry and
     * the null-safe callers do nothing.
     */
    private var mCurrentIndex = -1

    /**
     * Index 1 is the fallback and favorite screen, 2 to 5 are the named screens; the whole array
     * is replaced on restore.
     */
    private var mComponentStates = SparseArray<Bundle>()

    override fun attachView(view: MainFilterDrawerMvpView?) {
        super.attachView(view)
        resetFilterDrawer()
        updateFavoritesSpinner()
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // After a detach, each screen gets a fresh entry on its next restore unless a restored
        // copy is handed back first.
        mComponentStates.clear()
    }

    override fun onSaveInstanceState(state: MainFilterDrawerView.MainState) {
        // Marks every stored screen, not just the current one, so each re-applies its filter once
        // it is restored and shown again.
        for (i in 0..mComponentStates.size() - 1) {
            val componentState = mComponentStates.valueAt(i)
            componentState.putBoolean("reload_data_needed", true)
        }

        // Bundle implements Parcelable, so we save it's state
        state.states = mComponentStates
    }

    override fun saveFilterDrawerState(fragmentTag: String) {
        val index = findFilterStateByTag(fragmentTag)
        TagLogger.debug(LOG_TAG, "saveFilterDrawerStateByIndex# index = " + index)
        var state = mComponentStates.get(index)
        if (state == null) {
            state = Bundle()
        }

        // Merges over the existing entry, so keys missing from bundle keep their old stored
        // values.
        state.putAll(bundle)
        // Any flag copied into the stored entry stays there; only the working bundle drops it.
        bundle.remove("reload_data_needed")

        mComponentStates.put(index, state)
        TagLogger.debug(LOG_TAG, "saveFilterDrawerStateByIndex# index: " + index)
        TagLogger.debug(LOG_TAG, "saveFilterDrawerStateByIndex# mComponentStates: " + mComponentStates)
        TagLogger.debug(LOG_TAG, "saveFilterDrawerStateByIndex# state: " + state)
        TagLogger.debug(LOG_TAG, "saveFilterDrawerStateByIndex# mFilterBundle: " + this.bundle)
    }

    override fun onRestoreInstanceStateFromCopyAfterAttachedToWindow(componentStates: SparseArray<Bundle>) {
        // Adopts the caller's array itself, so later puts also show up in that array.
        mComponentStates = componentStates
        TagLogger.debug(LOG_TAG, "onRestoreInstanceStateFromCopyAfterAttachedToWindow# mComponentStates = " + componentStates)
    }

    override fun restoreBundleAfterAttachedToWindow(filter: Bundle) {
        super.restoreBundleAfterAttachedToWindow(filter)
        // The stored favorite list id overrides whatever "favorite_id" the restored filter held.
        bundle.putLong("favorite_id", Preferences.getFavoriteListId())
    }

    override fun restoreFilterDrawerState() {
        val fragmentTag = this.mediator?.getCurrentVisibleFragmentTag()
        if (fragmentTag != null) {
            restoreFilterDrawerState(fragmentTag)
        }
    }

    override fun restoreFilterDrawerState(fragmentTag: String) {
        val index = findFilterStateByTag(fragmentTag)
        TagLogger.debug(LOG_TAG, "restoreFilterDrawerStateByIndex# index = " + index)
        mCurrentIndex = index

        var state: Bundle? = mComponentStates.get(index)
        val favoriteId = Preferences.getFavoriteListId()
        // First visit: both the entry and the working bundle start empty. On index 1 both get the
        // favorite id, e.g. an unknown tag maps to 1 and starts with only "favorite_id".
        if (state == null) {
            state = Bundle()

            bundle = Bundle()
            if (mCurrentIndex == 1) { // Favorite filtration:
                bundle.putLong("favorite_id", favoriteId)
                state.putLong("favorite_id", favoriteId)
            }
            mComponentStates.put(index, state)
        } else {
            if (mCurrentIndex == 1) { // Favorite filtration:
                state.putLong("favorite_id", favoriteId)
            }
            // Revisit: the working bundle becomes a copy of the entry without the flag. The flag
            // stays in the entry for applyFilteringByState.
            bundle.clear()
            bundle.putAll(state)
            bundle.remove("reload_data_needed")
        }

        val view = view
        view?.updateFilters(state)

        TagLogger.debug(LOG_TAG, "restoreFilterDrawerStateByIndex# mCurrentIndex: " + mCurrentIndex + " mComponentStates: " + mComponentStates)
        TagLogger.debug(LOG_TAG, "restoreFilterDrawerStateByIndex# state: " + state + " filter bundle: " + this.bundle)
    }

    override fun onCheckedChanged(arg: String, isChecked: Boolean) {
        super.onCheckedChanged(arg, isChecked)
        // Copying bundle into the current entry after each change is what lets a screen keep its
        // filters when the user switches away and back.
        syncComponentStates()
    }

    override fun onFavoriteSelected(favorite: Favorite) {
        super.onFavoriteSelected(favorite)
        syncComponentStates()
    }

    override fun onLanguageSelected(language: String?) {
        super.onLanguageSelected(language)
        syncComponentStates()
    }

    override fun isFilterDrawerViewAttachedToWindow(): Boolean = isViewAttached

    override fun onFilterApplied(mintAction: String?) {
        if (mintAction != null) {
            Mint.leaveBreadcrumb(mintAction)
        }

        closeFilterDrawer()
        val mediator = this.mediator
        if (mediator != null) {
            // The index tells the mediator which screen the converted filter belongs to.
            mediator.onFilterApplied(filterBundleMapper.convertToDomain(bundle), mCurrentIndex)
        }
    }

    override fun hearShake() {
        if (mComponentStates.size() != 0) {
            val state = mComponentStates.get(mCurrentIndex)
            // Empties only the current screen's stored entry before the base class handles the
            // shake.
            state?.clear()
        }
        super.hearShake()
    }

    override fun setFilterDrawerOffset(offset: Int) {
        val view = this.view
        view?.setFilterDrawerOffset(offset)
    }

    override fun applyFilteringByState() {
        val state = mComponentStates.get(mCurrentIndex)
        // Index 1 passes whether or not it is flagged, so it always re-applies. Other screens
        // re-apply only when flagged, e.g. index 3 after a save and restore.
        if (state.getBoolean("reload_data_needed") || mCurrentIndex == 1 && !state.getBoolean("reload_data_needed", false)) {
            // With the flag gone, a second call on a screen other than 1 does nothing.
            state.remove("reload_data_needed")

            TagLogger.debug(LOG_TAG, "applyFilteringByState# Filter was called after attach to window and restore!Bundle: " + state + " index: " + mCurrentIndex)
            onFilterApplied(null)
        }
    }

    // Applies the filter visibility for the fragment the mediator currently shows.
    override fun setFiltersVisibilityInFragment() {
        val fragmentTag = this.mediator?.getCurrentVisibleFragmentTag()
        if (fragmentTag != null) {
            TagLogger.debug(LOG_TAG, "setFiltersVisibilityInFragment# fragmentTag = " + fragmentTag)
            setFiltersVisibilityInFragmentByTag(fragmentTag)
        }
    }

    private fun syncComponentStates() {
        val state = mComponentStates.get(mCurrentIndex)
        state?.clear()
        state?.putAll(bundle)
        TagLogger.debug(LOG_TAG, "syncComponentStates# mComponentStates = " + mComponentStates)
    }

    // Maps a fragment tag to the index of its saved filter state; unknown tags use index 1.
    private fun findFilterStateByTag(fragmentTag: String?): Int {
        var index: Int
        // Lowercasing makes the match case-insensitive. A null tag stays null, matches no branch
        // and falls to 1.
        val listFragmentTag = fragmentTag?.toLowerCase()

        index = when (listFragmentTag) {
            RemoteFragment.CLASS_NAME.toLowerCase() -> 4
            UserRecordingsFragment.CLASS_NAME.toLowerCase() -> 2
            PlansFragment.CLASS_NAME.toLowerCase() -> 3
            // Both replay activation screens share state index 5.
            ReplayActivationPhoneFragment.FRAGMENT_TAG.toLowerCase(), ReplayActivationTabletFragment.FRAGMENT_TAG.toLowerCase() -> 5

            else -> 1
        }

        return index
    }

    override fun setMediator(mediator: Mediator) {
        // Any mediator that is not a MainFilterDrawerMediator fails here with a
        // ClassCastException.
        this.mediator = mediator as MainFilterDrawerMediator
    }

    companion object {

        private val LOG_TAG = TagLogger.makeTag(MainFilterDrawerPresenter::class.java.simpleName)
    }
}
