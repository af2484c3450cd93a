/*
 * Presents a store's VOD selections as one categories row followed by one movie row per selection,
 * and appends later pages of movies to a row as they arrive. A load either reuses the cached
 * selections or asks the import interactor for them. The results are turned into view visitors on
 * a background thread and handed to the view on the UI thread. attachView registers a content
 * observer, whose changes force a reload, and subscribes to the paginator's load-more stream;
 * detachView undoes both. setMediator must run before detachView, registerConnectivityCallback or
 * any animation coordinate lookup, because mMediator is lateinit.
 */
package unnamed

import unnamed.Observer
import unnamed.PlatformContextOperationsProvider
import unnamed.SystemManagementContextProvider
import unnamed.VodMainContract
import unnamed.VodActionFactory
import unnamed.VodCategoryDisplayObject
import unnamed.VodOverviewContract
import unnamed.VodSelectionsImportInteractor
import unnamed.VodOverviewSelectionContentPaginator
import unnamed.VodOverviewSelectionAdapter
import unnamed.ContentObserverPlatformWrapper
import com.alrimex.ch.tv.android.model.VoVodMiniContent
import com.alrimex.ch.tv.android.model.VoVodSelection
import unnamed.AppNavigationRouter
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler
import unnamed.VodNetworkServiceProvider
import unnamed.Mediator
import unnamed.OnItemClickCommandImpl
import unnamed.ListScrollingInternalState
import unnamed.ListScrollingInternalStateImpl
import unnamed.SaveRestoreListScrollingPositionPresenterHelperImpl
import unnamed.ViewVisitor
import unnamed.MvpBaseStatefulPresenter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The store id, external id and logo id are passed unchanged into every movie row, and into the
 * action opened by a category click.
 */
class VodOverviewPresenter(private val contentObserver: ContentObserverPlatformWrapper,
                           private val storeExternalId: String,
                           private val storeLogoId: String,
                           private val storeId: Long,
                           scheduler: Scheduler,
                           provider: VodNetworkServiceProvider,
                           operationsProvider : PlatformContextOperationsProvider,
                           private val contextProvider: SystemManagementContextProvider,
                           private val router: AppNavigationRouter) : MvpBaseStatefulPresenter<VodOverviewContract.View, ListScrollingInternalState>(), Observer,
                                                                       VodOverviewContract.Presenter {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(VodOverviewPresenter::class.java)
    }

    /**
     * Besides loading, this interactor exposes isSelectionCallExecuting, which the reload triggers
     * check so they do not start a second request while one is running.
     */
    private val selectionsDataLoader = VodSelectionsImportInteractor(provider, operationsProvider)
    /**
     * Holds the list scrolling state: getState saves it, attachView restores it, and its command
     * is passed to every row.
     */
    private val scrollingStateHelper = SaveRestoreListScrollingPositionPresenterHelperImpl()

    private lateinit var mMediator: VodMainContract.MainMediator

    private val subscriptions = CompositeDisposable()
    /**
     * Emits (holder position, next page of movies) pairs that attachToContentLoadMoreCallback
     * consumes.
     */
    private val contentPaginator = VodOverviewSelectionContentPaginator(storeId, storeExternalId, scheduler, provider)

    private val mConnectedCallback = object : NetworkConnectionHandler.NoOpConnectionListener() {
        override fun onConnected() {
            super.onConnected()
            TagLogger.debug(LOG_TAG, "onNetworkConnected#... Load selections! ")
            // Reloads after a reconnect only when nothing has been loaded yet and no request is
            // running. The cache is allowed, so an existing list is never refetched here.
            if (selections.isEmpty() && !selectionsDataLoader.isSelectionCallExecuting)
                loadData(false)
        }
    }

    /**
     * Set on each category click and otherwise only logged.
     */
    private var selectedSelectionPosition = -1
    /**
     * Cached selections in holder order minus one. A forced reload replaces the whole list, and
     * each loaded page swaps out one entry.
     */
    private var selections: MutableList<VoVodSelection> = ArrayList()

    private val actionFactory: VodActionFactory = VodActionFactoryImpl(
            VodOverviewBcdAnimationConfigurator(
                    object : BcdAnimationConfigurationProvider {
                        // On tablets this is top minus bottom, so top 100 and bottom 300 give
                        // -200. On other devices it is 0.
                        override fun provideTopCoordinate(): Int =
                                if (DeviceUtils.isTablet()) mMediator.top - mMediator.bottom
                                else 0
                        override fun provideReturnTopCoordinate(): Int = mMediator.returnTop
                    }), contextProvider, router)

    override fun attachView(view: VodOverviewContract.View, state: ListScrollingInternalState?) {
        super.attachView(view, state)
        // The saved scrolling state is restored only when the view comes back with a non-null
        // state.
        state?.let { scrollingStateHelper.restoreState(it) }
        contentObserver.registerObserver(ContentContract.VodSelectionColumns.CONTENT_URI, this)
        attachToContentLoadMoreCallback() }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        contentPaginator.detachFromListener()
        mMediator.removeListener(mConnectedCallback)
        // clear disposes the paginator subscriptions but leaves the composite usable, so the next
        // attachView can add new ones.
        subscriptions.clear()
        contentObserver.unregisterObserver(ContentContract.VodSelectionColumns.CONTENT_URI, this) }

    override fun registerConnectivityCallback() {
        mMediator.addListener(mConnectedCallback) }

    override fun loadData(forceLoad: Boolean) = loadSelections(forceLoad)

    override fun obtainAdapter(list: List<ViewVisitor>): VodOverviewSelectionAdapter =
            VodOverviewSelectionAdapter(VodTypeFactoryImpl(), list.toMutableList())

    /**
     * Any change at the observed selection URI forces a fresh request, bypassing the cache; the
     * change made by this presenter's own request in flight asks for none.
     */
    override fun update(o: Observer, arg: Any) {
        if (!selectionsDataLoader.isSelectionCallExecuting) loadData(true)
    }

    private fun loadSelections(force: Boolean) {
        // Without force, a non-empty cache is redrawn with no request. An empty cache always
        // triggers a request, even without force.
        if (selections.isNotEmpty() && !force) {
            presentSelectionsOnUi()
        } else {
            // On success the cache is replaced with a mutable copy, so later pages can be written
            // into it by index.
            selectionsDataLoader.requestSelections(storeId, storeExternalId,
                { result ->
                    selections = result.toMutableList()
                    presentSelectionsOnUi()
                },
                { view?.showEmpty()}
            )
        }
    }

    private fun presentSelectionsOnUi() = buildDisplayData(selections) { loadingDataSuccess(it) }

    private fun buildDisplayData(selections: List<VoVodSelection>, code: (list: List<ViewVisitor>) -> Unit) {
        // The display objects are built off the main thread. Only the code callback runs on the UI
        // thread.
        doAsync {
            val selectionsDisplayData = mutableListOf<OverviewCategoryMovies>()
            val categoriesDisplayData = mutableListOf<VodCategoryDisplayObject>()

            selections.forEach { item ->
                val voCategory = buildMoviesDisplayObject(item.id, item.externalId, item.name, item.content)
                selectionsDisplayData.add(voCategory)

                val category = VodCategoryDisplayObject(item.id, item.name, item.externalId)
                categoriesDisplayData.add(category)
            }

            val displayResult = mutableListOf<ViewVisitor>()

            // The categories row never shows a selected item: the position provider returns -1 and
            // the comparator never matches.
            val categoriesVisitor = CategoriesVisitor(
                VodCategoriesDisplayObject(storeExternalId, categoriesDisplayData),
                SelectedPositionProvider { -1 },
                SelectedPositionComparator { _, _ -> false },
                createItemClickCommand(categoriesDisplayData),
                scrollingStateHelper.command)
            displayResult.add(categoriesVisitor)
            // The categories visitor sits at holder 0 and selection i at holder i + 1.
            // calculateSelectionPosFromHolderPor depends on this layout.
            displayResult.addAll(selectionsDisplayData)

            uiThread { code(displayResult) }
        }
    }

    private fun loadingDataSuccess(list: List<ViewVisitor>) {
        val view = view
        if (view != null) {
            view.showContent()
            view.setData(list)
            // setData runs before this check, so an empty list still reaches the view before
            // showEmpty.
            if (list.isEmpty()) {
                view.showEmpty()
            }
        }
    }

    private fun buildMoviesDisplayObject(selectionId: Long, selectionExternalId: String, selectionName: String,
                                         selectionContent: List<VoVodMiniContent>): OverviewCategoryMovies =
            OverviewCategoryMovies(VodSelectionMoviesDisplayObject(selectionId, selectionExternalId, selectionName, selectionContent),
                    storeId, storeExternalId, storeLogoId, actionFactory,
                    scrollingStateHelper.command, contentPaginator)

    private fun createItemClickCommand(categoriesList: List<VodCategoryDisplayObject>): OnItemClickCommandImpl =
            OnItemClickCommandImpl({ pos ->
                selectedSelectionPosition = pos
                // pos indexes the category list captured when the row was built, not the current
                // cache.
                val category = categoriesList[pos]
                (NoNetworkUserActionDecorator(VodOpenSingleSelectionUserAction(category.id, category.externalId, category.name, storeId, storeExternalId, storeLogoId, router), contextProvider, router)).execute()
                TagLogger.debug(LOG_TAG, "selectedSelectionPosition = $selectedSelectionPosition, mMediator = $mMediator, category = $category")
            })

    private fun attachToContentLoadMoreCallback() {
        // Both subscriptions below share the one paginator stream. The filters split each emission
        // by whether its page is empty.
        contentPaginator.attachToListener()
        subscriptions += contentPaginator.loadMoreSelectionContentObservable()
                .filter { isNextPageEmpty(it.second) }
                .subscribeBy(onNext = { view?.changeVisibilityOfLoadingItemPerPage(it.first) })
        subscriptions += contentPaginator.loadMoreSelectionContentObservable()
                .filter { !isNextPageEmpty(it.second) }
                .map {
                    // This step mutates the cache before the next map reads it. For holder 3,
                    // selection 2 gets the page appended.
                    replaceSelectionWithUpdatedContent(calculateSelectionPosFromHolderPor(it.first), it.second)
                    it }
                .map {
                    val holderPos = it.first
                    // The new row is built from the updated selection, so it holds old plus new
                    // content, while the third value of the Triple is only the new page.
                    val newSelectionToNewMoviesPage = createNewSelectionToNewMoviesPagePair(holderPos, it.second)
                    Triple(holderPos, newSelectionToNewMoviesPage.first, newSelectionToNewMoviesPage.second) }
                .subscribeBy(onNext = {
                    view?.insertNewPageForSelection(it.first, it.second, it.third) })
    }

    private fun isNextPageEmpty(movies: List<VoVodMiniContent>): Boolean = movies.isEmpty()

    /**
     * The holder position is converted again here, so the caller passes holder positions, never
     * selection indexes.
     */
    private fun createNewSelectionToNewMoviesPagePair(holderPos: Int, movies: List<VoVodMiniContent>): Pair<OverviewCategoryMovies, List<VoVodMiniContent>> {
        val pos = calculateSelectionPosFromHolderPor(holderPos)
        val item = selections[pos]
        return buildMoviesDisplayObject(item.id, item.externalId, item.name, item.content) to movies
    }

    private fun replaceSelectionWithUpdatedContent(selectionPos: Int, nextPage: List<VoVodMiniContent>) {
        val item = selections[selectionPos]
        val tempContent = item.content.toMutableList()
        tempContent.addAll(nextPage)
        // A new VoVodSelection with the same id, name, external id and store id replaces the old
        // one at the same index. The list size does not change.
        selections[selectionPos] = VoVodSelection(item.id, item.name, item.externalId, item.storeId, tempContent) }

    // the first holder is the categories row, the selections follow it
    private fun calculateSelectionPosFromHolderPor(holderPos: Int): Int = holderPos - 1

    override fun setMediator(mediator: Mediator?) {
        // A mediator that is null or not a MainMediator makes this cast throw.
        this.mMediator = mediator as VodMainContract.MainMediator
    }

    /**
     * The scrolling helper's state is what gets saved, and attachView hands it back to
     * restoreState.
     */
    override fun getState(): ListScrollingInternalStateImpl = scrollingStateHelper.state
}
