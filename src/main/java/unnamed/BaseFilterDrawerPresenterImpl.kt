/*
 * Keeps the filter drawer's current selection in a Bundle, changes it from checkbox, favorite-list
 * and language callbacks, and after each change converts it with FilterDrawerBundleMapper and
 * passes it to the mediator set through setMediator. While a view is attached, a ShakeDetector on
 * the system SensorManager resets the filters on a shake, and an EventBus subscription refreshes
 * the favorites or selects a favorite list; detachView stops both and clears the bundle. Favorites
 * lists come back through the FavoritesCommunicator callbacks, which put an "All channels" entry
 * with id -1 at the front. attachView and detachView must be called in pairs, because the sensor
 * listening and the subscription start in one and end in the other.
 */
package unnamed

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.ui.fragments.RemoteFragment
import com.splunk.mint.Mint
import com.squareup.seismic.ShakeDetector
import de.greenrobot.event.EventBus
import de.greenrobot.event.ThreadMode

/**
 * Implementation for [AbstractFilterDrawerPresenter]
 *
 * Base class for all presenters having filter drawer
 */
abstract class BaseFilterDrawerPresenterImpl<M : FilterDrawerMediator, V : AbstractFilterDrawerMvpView>(
    contextProvider: SystemManagementContextProvider,
    private val resourcesProvider: PlatformResourcesProvider,
    router: AppNavigationRouter
) : MvpLegacyBasePresenter<V>(), AbstractFilterDrawerPresenter<V>,
    ShakeDetector.Listener, FavoritesCommunicator {

    companion object {
        // /////////////////////////////////////////////////////
        // Constants
        // /////////////////////////////////////////////////////

        private val LOG_TAG = TagLogger.makeTag(BaseFilterDrawerPresenterImpl::class.java.simpleName)

    }

    /**
     * Converts the bundle into the domain form passed to mediator.onFilterApplied.
     */
    protected val filterBundleMapper = FilterDrawerBundleMapper()

    // /////////////////////////////////////////////////////
    // Data members
    // /////////////////////////////////////////////////////

    private val sensorManager: SensorManager
    private val shakeDetector: ShakeDetector
    private val actionFactory: FilterDrawerActionFactory
    /**
     * Holds the current filter state: each checked arg maps to true, "favorite_id" to a Long and
     * "country_code" to a String. restoreBundleAfterAttachedToWindow replaces it, and detachView
     * and hearShake clear it.
     */
    protected var bundle = Bundle()
    private val favoritesInteractor: FavoritesInteractor

    /**
     * Null until setMediator is called; every mediator call uses ?., so drawer actions before then
     * have no effect.
     */
    protected var mediator: M? = null

    // /////////////////////////////////////////////////////
    // Constructor(s)
    // /////////////////////////////////////////////////////
    init {
        // The sensor manager and detector are built once here; attachView and detachView only
        // start and stop listening, so the same detector is reused on every attach.
        sensorManager = NetstreamApplication.getAppContext()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeDetector = ShakeDetector(this)
        actionFactory = FilterDrawerActionFactoryImpl(contextProvider, router)
        favoritesInteractor = FavoritesInteractorImpl()
        // The interactor keeps this presenter for callbacks and is reset in detachView.
        favoritesInteractor.registerPresenter(this)
    }


    override fun attachView(view: V?) {
        super.attachView(view)

        // Register SensorManager
        shakeDetector.start(sensorManager)

        // Called after super.attachView so that loadLanguages can deliver its list to the view
        // that was just attached.
        loadLanguages()

        // Registration enables onEventMainThread for FilterDrawerEvent, and detachView undoes it.
        EventBus.getDefault().register(this, ThreadMode.MainThread.ordinal)


    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)

        // Remove callback
        shakeDetector.stop()

        // Clearing here drops the selection on detach; restoreBundleAfterAttachedToWindow can put
        // a saved bundle back.
        bundle.clear()
        favoritesInteractor.reset()

        EventBus.getDefault().unregister(this)
    }

    // /////////////////////////////////////////////////////
    // Interface methods implementation
    // /////////////////////////////////////////////////////

    override fun setMediator(mediator: Mediator) {
        this.mediator = mediator as M
    }

    /**
     * Provides the supported language codes
     * */
    override fun provideLanguages(): List<String> {

        // Only the whole string is trimmed before splitting, for example "de, en" gives ["de", "
        // en"]; buidLanguages trims each entry when matching.
        return NetstreamApplication.dependencyFactory.getLanguages().trim().toLowerCase().split(",")
    }


    override fun restoreBundleAfterAttachedToWindow(filter: Bundle) {
        // Stores the caller's Bundle reference without copying it, so later filter changes write
        // into that same Bundle.
        this.bundle = filter
    }

    override fun getFilterBundle(): Bundle {
        // Returns the live bundle, not a copy, so a caller that changes it changes the presenter's
        // filters.
        return bundle
    }

    /**
     * see [AbstractFilterDrawerPresenter.setFiltersVisibilityInFragmentByTag]
     */
    override fun setFiltersVisibilityInFragmentByTag(fragmentTag: String) {
        TagLogger.debug(LOG_TAG, "updateFiltersVisibility# fragmentTag = $fragmentTag")
        // Tag matching ignores case, and any unknown tag falls back to the guide code 62.
        val targetFilterCode = findFilterCodeByTag(fragmentTag)

        view?.updateFiltersVisibility(targetFilterCode)
    }

    /**
     * see [AbstractFilterDrawerPresenter.onCheckedChanged]
     */
    override fun onCheckedChanged(arg: String, isChecked: Boolean) {
        // Only checked args are stored; unchecking removes the key, so a bundle with nothing
        // selected stays empty for isFilterApplied.
        if (isChecked) {
            bundle.putBoolean(arg, isChecked)
        } else {
            bundle.remove(arg)
        }
        val sb = StringBuilder(javaClass.simpleName)
        sb.append(" ButtonAction pressed: ")

        sb.append(" filterArg: ")
        sb.append(arg)
        sb.append(" wasSelected: ")
        sb.append(isChecked)

        // The assembled text becomes a Mint breadcrumb before the filters go to the mediator.
        onFilterApplied(sb.toString())
    }

    /**
     * see [AbstractFilterDrawerPresenter.toggleFilterDrawer]
     */
    override fun toggleFilterDrawer() {
        // The lambda closes the drawer through the mediator; when it runs depends on the action
        // the factory returns.
        val action = actionFactory.createToggleFilterAction { closeFilterDrawer() }
        action.execute()
    }

    /**
     * see [AbstractFilterDrawerPresenter.onFavoriteSelected]
     */
    override fun onFavoriteSelected(favorite: Favorite) {
        // The id is kept both in the bundle for the mediator and in Preferences, where
        // resetFilterDrawer checks and clears it.
        bundle.putLong("favorite_id", favorite.id)
        Preferences.setLong("favorite.list.id", favorite.id)
        Mint.leaveBreadcrumb(javaClass.simpleName + " ButtonAction pressed: "
            + " filterArg: " + "favorite_id"
            + " filterArg: " + favorite.id)
        setFiltersVisibilityInFragment()
    }

    /**
     * see [AbstractFilterDrawerPresenter.onLanguageSelected]
     */
    override fun onLanguageSelected(language: String?) {
        if (language != null) {
            // A null language removes the key, so no language restriction is passed on.
            bundle.putString("country_code", language)
        } else {
            bundle.remove("country_code")
        }
        Mint.leaveBreadcrumb(javaClass.simpleName + " ButtonAction pressed: "
            + " filterArg: " + "country_code"
            + " filterArg: " + language)
        setFiltersVisibilityInFragment()
    }

    /**
     * see [AbstractFilterDrawerPresenter.onFilterApplied]
     */
    override fun onFilterApplied(mintAction: String?) {
        if (mintAction != null) {
            Mint.leaveBreadcrumb(mintAction)
        }

        // The drawer is asked to open before the mediator receives the converted filters, and this
        // happens on every filter change.
        openFilterDrawer()

        mediator?.onFilterApplied(filterBundleMapper.convertToDomain(bundle))
    }

    /**
     * see [AbstractFilterDrawerPresenter.closeFilterDrawer]
     */
    override fun closeFilterDrawer() {
        mediator?.closeFilterDrawer()
    }

    /**
     * see [AbstractFilterDrawerPresenter.openFilterDrawer]
     */
    override fun openFilterDrawer() {
        mediator?.openFilterDrawer()
    }

    /**
     * see [AbstractFilterDrawerPresenter.isFilterApplied]
     */
    override fun isFilterApplied(): Boolean {
        var result = false
        val fFiltersBundle = !bundle.isEmpty
        // A null view counts as no favorites filter. Example: {favorite_id=-1, hd=true} has size 2
        // > 1, so the result is true; {favorite_id=-1} alone has size 1, which is not > 1, so the
        // result is false.
        if (view?.isFavoriteFilterVisible() ?: false) {
            // With a favorites filter, -1 (or no entry) marks the "All channels" entry and does not
            // count as a filter by itself; another filter counts once the bundle holds a key other
            // than favorite_id.
            if (bundle.getLong("favorite_id", -1L) != -1L
                || fFiltersBundle && bundle.size() > (if (bundle.containsKey("favorite_id")) 1 else 0)
            ) {
                result = true
            }
        } else {
            result = fFiltersBundle
        }
        return result
    }

    // ///////////////////////////////////////
    // Common Callbacks
    // ///////////////////////////////////////

    /**
     * see [AbstractFilterDrawerPresenter.onFavoritesLoaded]
     */
    override fun onFavoritesLoaded(favorites: List<Favorite>) {
        // if there are some selected favs list we select it in spinner
        view?.onFavoritesLoaded(addAllChannelsListToFavList(favorites), bundle.getLong("favorite_id", -1L))
    }

    /**
     * see [AbstractFilterDrawerPresenter.onFavoritesUpdated]
     */
    override fun onFavoritesUpdated(favorites: List<Favorite>) {
        // The view gets the list with "All channels" first, unless an id -1 entry is already
        // present.
        val localFavorites = addAllChannelsListToFavList(favorites)
        view?.onFavoritesUpdated(localFavorites)
    }

    /**
     * see [ShakeDetector.Listener.hearShake]
     */
    override fun hearShake() {
        // The reset runs before the bundle is cleared. The bundle is cleared in either case, but
        // the mediator is told only when something was actually reset.
        val isLocalFilterResetPerformed = resetFilterDrawer()
        bundle.clear()

        if (isLocalFilterResetPerformed) {
            onFilterApplied(javaClass.simpleName + " resetFitlers ")
        }
    }

    /**
     * Interface for FilterDrawerEvent to support pattern Event Bus
     *
     */
    fun onEventMainThread(event: FilterDrawerEvent) {
        // Events with a null or empty action are ignored, and unknown actions fall through the
        // when with no effect.
        if (TextUtils.isEmpty(event.action)) {
            return
        }
        when (event.action) {
            "com.alrimex.intent.ACTION_UPDATE_FAVORITE_SPINNER" -> updateFavoritesSpinner()
            "com.alrimex.intent.ACTION_DELETE_FAVORITE_IN_SPINNER" -> selectFavoriteListById(event.favoriteId)
        }
    }


    // /////////////////////////////////////////////////////
    // Utility methods
    // /////////////////////////////////////////////////////

    /**
     * Loads the language filter entries into the view
     */
    private fun loadLanguages() {

        // With the feature off, the view still receives a call, with an empty list.
        if (!NetstreamApplication.dependencyFactory.isLanguageFilterEnabled()) {
            view?.onLanguagesLoaded(emptyList())
            return
        }

        val languages = StringBuilder()

        // "All languages"
        languages.append(resourcesProvider.getString(R.string.language_all)).append(",")

        // All "supported languages"
        languages.append(buidLanguages()).append(",")

        // "Other languages"
        languages.append(resourcesProvider.getString(R.string.language_other))
        // Example: if the resources give "All", "German", "English" and "Other" and the codes are
        // "de,en", the view receives [All, German, English, Other]; dropLastWhile removes trailing
        // empty strings.
        view?.onLanguagesLoaded(languages.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() })
    }

    /**
     * Update the Favorite sSpinner.
     */
    protected fun updateFavoritesSpinner() {
        favoritesInteractor.loadFavorites()
    }

    /**
     * Add to the Favorites List default "All channels"
     *
     * @param favList
     */
    private fun addAllChannelsListToFavList(favList: List<Favorite>): List<Favorite> {
        // An existing id -1 entry makes the input come back unchanged, so a second call never adds
        // another "All channels" entry.
        if (favList.any { it.id == -1L }) {
            return favList
        }

        // A new list is built so the caller's list is left as it is, and the default entry is
        // inserted at index 0.
        val list = ArrayList<Favorite>()
        list.addAll(favList)

        with(Favorite()) {
            id = -1L
            name = NetstreamApplication.getAppContext()?.getString(R.string.favorite_spinner_all)

            list.add(0, this)
        }

        return list
    }


    /**
     * Applies the current filter selection
     */
    private fun setFiltersVisibilityInFragment() {
        // Passes null so onFilterApplied adds no breadcrumb, because the callers have already left
        // their own.
        onFilterApplied(null)
    }

    /**
     * Resets the stored favorite list and the filters of the view
     *
     * @return true if anything was reset
     */
    override fun resetFilterDrawer(): Boolean {
        // Example: a stored favorite list id of 7 is set back to -1 and result is true; an id that
        // is already -1 leaves Preferences untouched.
        val result = Preferences.getFavoriteListId() != -1L
        if (result)
            Preferences.setLong("favorite.list.id", -1L)

        // The view's filters are reset whether or not a stored favorite list id was.
        return (view?.resetFilters() ?: false) || result
    }

    /**
     * Select the favorite list in the spinner
     *
     * @param favId ID of favorite to be selected in the spinner
     */
    private fun selectFavoriteListById(favId: Long) {
        view?.selectFavoriteListById(favId)
    }

    /**
     * Find filter code by tag of fragment
     *
     * @param fragmentTag
     * @return
     */
    private fun findFilterCodeByTag(fragmentTag: String): Int {
        // Both sides are lowercased before comparing. The recordings and plans tags share code
        // 137, and the two replay activation tags share 90.
        when (fragmentTag.toLowerCase()) {
            RemoteFragment.CLASS_NAME.toLowerCase() -> return 32 // FILTER_CODE_REMOTE
            UserRecordingsFragment.CLASS_NAME.toLowerCase() -> return 137 // FILTER_CODE_RECORDINGS
            PlansFragment.CLASS_NAME.toLowerCase() -> return 137 // FILTER_CODE_RECORDINGS
            ReplayActivationPhoneFragment.FRAGMENT_TAG.toLowerCase() -> return 90 // FILTER_CODE_REPLAY
            ReplayActivationTabletFragment.FRAGMENT_TAG.toLowerCase() -> return 90 // FILTER_CODE_REPLAY
            else -> return 62 // FILTER_CODE_GUIDE
        }

    }


    /**
     * Build current supported languages
     * @return
     */
    private fun buidLanguages(): String {
        // split never returns an empty list, so provideLanguages gives at least one entry, and sb
        // always ends with a comma for the final substring to remove.
        val sb = StringBuilder()
        for (language in provideLanguages()) {
            // Entries are trimmed only for matching; an unknown code is appended exactly as
            // provideLanguages returned it, untrimmed.
            when (language.trim()) {

                "de" ->
                    sb.append(resourcesProvider.getString(R.string.language_german))

                "en" ->
                    sb.append(resourcesProvider.getString(R.string.language_english))

                "fr" -> sb.append(resourcesProvider.getString(R.string.language_french))

                "it" -> sb.append(resourcesProvider.getString(R.string.language_italian))


                else -> sb.append(language)
            }
            sb.append(",")
        }
        // drop the trailing separator
        return sb.substring(0, sb.length - 1)
    }


    /**
     * Get the string name of type filter
     *
     * @param filterCode filter code
     *
     * @return
     */
    private fun printFilterCode(filterCode: Int): String {
        // Gives readable names for the codes from findFilterCodeByTag, plus 129 and 94; any other
        // code gives "not found".
        when (filterCode) {
            62 -> return "FILTER_CODE_GUIDE"
            32 -> return "FILTER_CODE_REMOTE"
            137 -> return "FILTER_CODE_RECORDINGS"
            129 -> return "FILTER_CODE_RECORDINGS_PLAN_EPISODES"
            90 -> return "FILTER_CODE_REPLAY"
            94 -> return "FILTER_CODE_FAVORITES"
        }
        return "not found"
    }


}
