/*
 * Drives a tablet series detail screen. On attach it restores the helper's state and listens to
 * episode adapter events, which scroll the list and show or hide the header's how-to-watch button.
 * It also loads the series, then the wish-list state of its entitled seasons, and merges both into
 * one wrapper that is shown on the UI thread. Wish-list toggles and season swaps go through the
 * wish-list helper and end in handleWishListEvent. Every subscription is held in one
 * CompositeDisposable, which detachView clears.
 */
package unnamed

import com.alrimex.ch.tv.android.model.BcdDomainClassesKt
import com.alrimex.ch.tv.android.model.ContentType
import com.alrimex.ch.tv.android.model.VoBcdDataWrapper
import com.alrimex.ch.tv.android.model.VoVodSerieBcd
import com.alrimex.ch.tv.android.model.VoWishListState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.WishlistContract.TabletOperationTranslator.WishListUiEvent

/**
 * The base class receives a WishListHelper built for ContentType.SEASON, so wishListHelper works
 * on season ids.
 */
internal class SeasonTabletPresenter(
    private val params: VodBcdSerieTabletObjectParams,
    networkParams: VodBcdNetworkObjectParams,
    contextProvider: SystemManagementContextProvider,
    router: AppNavigationRouter,
    operationsProvider: PlatformContextOperationsProvider,
    resourcesProvider: PlatformResourcesProvider
) : BcdTabletPresenter<VodBcdSerieContract.TabletView, VodBcdSerieContract.State, Pair<VoVodSerieBcd, VoWishListState>>(
    WishListHelper(
        params.commonParams.storeExternalId,
        ContentType.SEASON,
        operationsProvider,
        WishListTabletUiDecorator(WishListUiVodOperationComposer(resourcesProvider)),
        networkParams.wishListServiceProvider),
    params.commonParams,
    contextProvider,
    router,
    resourcesProvider),
    VodBcdSerieContract.TabletPresenter {

    /**
     * createHeaderController hands the helper two lambdas that call back into this presenter, so
     * the helper can update the header and the scroll offset.
     */
    private val helper: VodBcdSeriePresenterHelper = VodBcdSeriePresenterHelperImpl(
        createHeaderController(),
        resourcesProvider,
        networkParams)
    /**
     * detachView clears this container instead of disposing it, so it stays usable when attachView
     * runs again.
     */
    private var subscriptions = CompositeDisposable()
    private val networkScheduler: Scheduler = networkParams.schedulers.networkScheduler
    /** The loaded serie's id: the how-to-watch url names it whatever the screen was opened on. */
    private var serieExternalId = ""
    private val seasonBgColorResolver = VodBcdTabletSerieSeasonCardBgColorResolverImpl(resourcesProvider)

    override fun attachView(view: VodBcdSerieContract.TabletView, state: VodBcdSerieContract.State?) {
        super.attachView(view, state)
        helper.restoreState(state)

        val adapterEvents = helper.getSeasonEpisodesObservable()

        // Positions of -1 or below are dropped, so the view is only asked to scroll to a real
        // index.
        subscriptions += adapterEvents.ofType(VodBcdSerieContract.View.EpisodeAdapterEvent.ScrollToEpisode::class.java)
                .filter { it.position > -1 }
                .subscribeBy(onNext = { view.scrollToExpandedEpisode(it.position) })

        subscriptions += adapterEvents
                .ofType(VodBcdSerieContract.View.EpisodeAdapterEvent.Loaded::class.java)
                .subscribeBy(onNext = {
                    val text = if (it.anyEntitled || it.anyAllowsSubscription.not())
                        resourcesProvider.getString(R.string.vod_bcd_serie_tablet_header_skyon) else
                        resourcesProvider.getString(R.string.vod_bcd_serie_tablet_header_disney)

                    view.changeHowToWatchBtnInHeaderVisibility(it.anyEntitled.not(), text)
                })
        // The serie load runs on the network scheduler. Its result is flat-mapped into a wish-list
        // lookup, and both are merged by buildBcdWrapper. A failure in either step ends in
        // showError.
        subscriptions += RxUiKt.bind(helper.loadSerieBcdForScreen(params.assetId, params.parentId, params.contentType)
                .flatMap(Function { bcdData: VoVodSerieBcd ->
                    // only the entitled seasons are queried for their wish-list state
                    val fitleredSeasons = BcdDomainClassesKt
                            .filterSeasonsByEntitlement(bcdData.seasons, bcdData.currentlyEntitledWishable).toTypedArray()
                    // The wish-list result is cast to RequestEvent, so any other event type fails
                    // the chain and takes the error path.
                    wishListHelper.loadWishListById(fitleredSeasons, helper.getSelectedSeasonId()).map { event ->
                        buildBcdWrapper(bcdData, event as WishListUiEvent.RequestEvent)
                    }.toObservable()
                }).subscribeOn(networkScheduler),
                RxObservableUi.INSTANCE.ui({
                    // The id is saved before showDetails, so a how-to-watch url built afterwards
                    // names this serie.
                    serieExternalId = it.data.first.externalId
                    showDetails(it)
                }, { showError() }, RxUiDefaults.onCompleteStub()))
    }

    /**
     * The series and its wish-list text and state travel together as the wrapper's data. The title
     * and backdrop image id fill the wrapper's other fields.
     */
    private fun buildBcdWrapper(it: VoVodSerieBcd, modifiedEvent: WishListUiEvent.RequestEvent)
            : VoBcdDataWrapper<Pair<VoVodSerieBcd, VoWishListState>> =
        VoBcdDataWrapper(
            it to VoWishListState(modifiedEvent.text, modifiedEvent.state),
            it.title,
            it.backDropImageId)


    /**
     * Helper cleanup and clearing the subscriptions stop all pending loads and wish-list calls
     * once the view is gone.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        helper.cleanup()
        subscriptions.clear()
    }

    /**
     * The helper adds its own fields to the base class's state.
     */
    override fun getState(): VodBcdSerieState = helper.getState(baseState)

    /**
     * The wish-list text and added flag from the load become the header's toggle state.
     */
    override fun buildUi(arg: VoBcdDataWrapper<Pair<VoVodSerieBcd, VoWishListState>>) : List<ViewVisitor> {
        val (bcd, wishListState) = arg.data
        return helper.buildUi(
                createWishListToggleCommand(wishListState.text, wishListState.added),
                TabletDividerCreator(dividerHeight),
                bcd
        )
    }

    override fun setHowToWatchHelper(arg: VoBcdDataWrapper<Pair<VoVodSerieBcd, VoWishListState>>) {
        // When helper.checkUnsubscribed() is true, DialogStyleConfigImpl is shown. Otherwise the
        // dialog style without an action is shown.
        view?.showDialog(if (helper.checkUnsubscribed()) DialogStyleConfigImpl() else DialogStyleConfigWithoutAction())
    }

    /**
     * The adapter gets the same season-episodes observable that attachView listens to, so adapter
     * events reach those subscriptions.
     */
    override fun obtainAdapter(uiItems: List<ViewVisitor>): VodBcdSerieAdapter {
            return VodBcdSerieAdapter(SerieTypeFactoryImpl(
                    VodBcdSerieTabletUiDetailsHolderResolver(),
                    seasonBgColorResolver,
                    VodBcdSerieTabletHeaderHolderCreator(),
                    VodBcdSerieSeasonEpisodeTabletCreator()),
                    uiItems.toMutableList(),
                    helper.getSeasonEpisodesObservable())
    }

    /**
     * The item must be a HeaderAdapterItem. A new item is returned, and only howToWatchVisible
     * changes.
     */
    override fun fromHowToWatchVisibility(item: ViewVisitor, visible: Boolean): ViewVisitor {
        val headerItem = item as HeaderAdapterItem
        return HeaderAdapterItem(
                headerItem.displayObject.copy(howToWatchVisible = visible))

    }

    /**
     * A fresh header model holds the new id, text and added flag, and the item is rebuilt around
     * it rather than changed in place.
     */
    override fun createBcdHeaderWithNewWishListInfo(item: ViewVisitor, externalId: String, text: String, addedToWishList: Boolean): ViewVisitor {

        val headerItem = item as HeaderAdapterItem

        val updatedHeader = headerItem.displayObject.header
                .copyHeaderWithWishList(
                        externalId,
                        addedToWishList,
                        text)

        return HeaderAdapterItem(headerItem.displayObject.copy(
                header = updatedHeader))
    }

    override fun subscribeToEpisodeContainerClicks(episodesContainerClickListener: Observable<String>) {
        helper.subscribeToEpisodeContainerClicks(episodesContainerClickListener)
    }

    override fun loadEpisodesForSeason() {
        helper.loadEpisodesForSelectedSeason()
    }

    /**
     * serieExternalId stays an empty string until the first load succeeds.
     */
    override fun formatBrowserUrlHowToWatchAsset(data: BcdHowToWatchData): String {
        return helper.createUrlHowToWatchAsset(serieExternalId, data)
    }

    /**
     * When the command runs, the wish-list operation runs on the network scheduler and its events
     * reach handleWishListEvent on the UI. Errors go to the stub, and the subscription joins the
     * set that detachView clears.
     */
    private fun createWishListToggleCommand(text: String, added: Boolean): VodBcdUiHeaderCreator {
            return TabletSerieHeaderCreator(
                    commonParams.storeLogoId,
                    text,
                    added,
                    WishListCommand { wishListState: Boolean, externalId: String ->
                        wishListActionFactory.createWishListAction {
                            val observable = wishListHelper.wishListOperation(wishListState, externalId).subscribeOn(networkScheduler)
                            subscriptions += RxUiKt.bind(observable, RxObservableUi.INSTANCE
                                    .ui({ it: WishListUiEvent ->
                                        handleWishListEvent(it)
                                    }, RxUiDefaults.onErrorStub(), RxUiDefaults.onCompleteStub()))
                        }.execute()
                    })
    }

    /**
     * The helper calls this through the header controller, with arguments passed by name in a
     * different order. The wish-list state for the new id is fetched and applied first, then the
     * view swaps the season text.
     */
    private fun updateHeader(ageRating: String, description: String, externalId: String, genre: String, release: String) {
        val event = wishListHelper.requestWishListStateById(externalId) as WishListUiEvent.RequestEvent
        handleWishListEvent(event)
        view?.seasonSwap(genre, release, description, ageRating)
    }

    /**
     * Every header field is copied except the external id, the wish-list text and the added flag,
     * which take the given values.
     */
    private fun HeaderModel.copyHeaderWithWishList(
            externalId: String,
            added: Boolean,
            text: String) = HeaderModel(logo, genre, country, productionYear, externalId,
            title, coverImageUrl, text, added, wishListCommand)

    /**
     * The second lambda negates the offset it receives. For example, 120 becomes
     * setScrollOffset(-120).
     */
    private fun createHeaderController(): VodBcdSerieHelperObjectParams {
        return VodBcdSerieHelperObjectParams(
                commonParams.storeExternalId,
                { externalId: String,
                  genre: String,
                  release: String,
                  description: String,
                  ageRating: String ->

                    updateHeader(ageRating, description, externalId, genre, release)
                })
                { view?.setScrollOffset(-it) }
    }
}
