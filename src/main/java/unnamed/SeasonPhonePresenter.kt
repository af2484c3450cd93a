package unnamed

import com.alrimex.ch.tv.android.model.BcdDomainClassesKt
import com.alrimex.ch.tv.android.model.ContentType
import com.alrimex.ch.tv.android.model.VoBcdDataWrapper
import com.alrimex.ch.tv.android.model.VoVodSerieBcd
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.VodBcdSerieContract.View.EpisodeAdapterEvent
import unnamed.WishlistContract.PhoneOperationTranslator.WishListUiEvent

/**
 * Phone series details: SeasonTabletPresenter's twin on the phone base. The wish list is the
 * options menu item there (for the selected season), so the header only follows the season.
 */
internal class SeasonPhonePresenter(
    private val params: VodBcdSeriePhoneObjectParams,
    networkParams: VodBcdNetworkObjectParams,
    contextProvider: SystemManagementContextProvider,
    router: AppNavigationRouter,
    operationsProvider: PlatformContextOperationsProvider,
    resourcesProvider: PlatformResourcesProvider
) : BcdPhonePresenter<VodBcdSerieContract.PhoneView, VodBcdSerieContract.State, VoVodSerieBcd>(
    WishListHelper(params.commonParams.storeExternalId, ContentType.SEASON, operationsProvider,
        WishListPhoneUiDecorator(), networkParams.wishListServiceProvider),
    resourcesProvider, contextProvider, router),
    VodBcdSerieContract.PhonePresenter {

    private val helper: VodBcdSeriePresenterHelper = VodBcdSeriePresenterHelperImpl(
        VodBcdSerieHelperObjectParams(params.commonParams.storeExternalId,
            { externalId, genre, release, description, ageRating ->
                updateHeader(externalId, genre, release, description, ageRating) })
        { view?.onDescriptionCollapsed(it) },
        resourcesProvider,
        networkParams)
    private val subscriptions = CompositeDisposable()
    private val networkScheduler = networkParams.schedulers.networkScheduler
    private val seasonBgColorResolver = VodBcdPhoneSerieSeasonCardBgColorResolverImpl(resourcesProvider)
    /** The loaded serie's id: the how-to-watch url names it whatever the screen was opened on. */
    private var serieExternalId = ""

    override fun attachView(view: VodBcdSerieContract.PhoneView, state: VodBcdSerieContract.State?) {
        super.attachView(view, state)
        helper.restoreState(state)

        val adapterEvents = helper.getSeasonEpisodesObservable()
        // Only a real index reaches scrollToExpandedEpisode.
        subscriptions += adapterEvents.ofType(EpisodeAdapterEvent.ScrollToEpisode::class.java)
            .filter(ValidEpisodeFilter)
            .subscribeBy(onNext = ScrollToEpisodeAction(view))
        subscriptions += adapterEvents.ofType(EpisodeAdapterEvent.Loaded::class.java)
            .subscribeBy(onNext = {
                view.changeHowToWatchBtnInHeaderVisibility(!it.anyEntitled, helper.formatHowToWatchBtnText())
            })

        subscriptions += RxUiKt.bind(helper.loadSerieBcdForScreen(params.assetId, params.parentId, params.contentType)
                .subscribeOn(networkScheduler),
            RxObservableUi.INSTANCE.ui({ bcd: VoVodSerieBcd ->
                serieExternalId = bcd.externalId
                showDetails(VoBcdDataWrapper(bcd, bcd.title, bcd.backDropImageId))
                loadWishListState(bcd)
            }, { showError() }, RxUiDefaults.onCompleteStub()))
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        helper.cleanup()
        subscriptions.clear()
    }

    override fun getState(): VodBcdSerieState = helper.getState(baseState)

    override fun onWishListItemSelected(checked: Boolean) {
        // A checked item means the selected season is on the list: selecting it removes it.
        subscriptions += RxUiKt.bind(wishListHelper.wishListOperation(!checked, helper.getSelectedSeasonId())
            .subscribeOn(networkScheduler), onWishListEvent())
    }

    override fun buildUi(d: VoBcdDataWrapper<VoVodSerieBcd>): List<ViewVisitor> =
        helper.buildUi(PhoneSerieHeaderCreator(params.commonParams.storeLogoId), PhoneDividerCreator(), d.data)

    override fun setHowToWatchHelper(d: VoBcdDataWrapper<VoVodSerieBcd>) {
        view?.setHowToWatchHelper(if (helper.checkUnsubscribed()) DialogStyleConfigImpl() else DialogStyleConfigWithoutAction())
    }

    override fun obtainAdapter(data: List<ViewVisitor>): BcdAdapter =
        VodBcdSerieAdapter(SerieTypeFactoryImpl(
            VodBcdSeriePhoneUiDetailsHolderResolver(),
            seasonBgColorResolver,
            VodBcdSeriePhoneHeaderHolderCreator(params.commonParams.storeExternalId),
            VodBcdSerieSeasonEpisodePhoneCreator(params.commonParams.storeExternalId)),
            data.toMutableList(),
            helper.getSeasonEpisodesObservable())

    override fun fromHowToWatchVisibility(item: ViewVisitor, visible: Boolean): ViewVisitor {
        // Throws ClassCastException if the item is not the header.
        val header = (item as VodBcdSeriePhoneHeaderVisitor).header
        return VodBcdSeriePhoneHeaderVisitor(header.copy(howToWatchVisible = visible))
    }

    override fun createBcdHeader(item: ViewVisitor, externalId: String): ViewVisitor {
        val header = (item as VodBcdSeriePhoneHeaderVisitor).header
        return VodBcdSeriePhoneHeaderVisitor(header.copy(externalId = externalId))
    }

    /** The phone header carries no wish-list button (the menu item does): the row stays as it is. */
    override fun createBcdHeaderWithNewWishListInfo(item: ViewVisitor, externalId: String, text: String,
                                                    addedToWishList: Boolean): ViewVisitor = item

    override fun subscribeToEpisodeContainerClicks(episodesContainerClickListener: Observable<String>) {
        helper.subscribeToEpisodeContainerClicks(episodesContainerClickListener)
    }

    override fun loadEpisodesForSeason() {
        helper.loadEpisodesForSelectedSeason()
    }

    override fun formatBrowserUrlHowToWatchAsset(data: BcdHowToWatchData): String =
        helper.createUrlHowToWatchAsset(serieExternalId, data)

    private fun onWishListEvent() = RxObservableUi.INSTANCE.ui<WishListUiEvent>({ handleWishListEvent(it) },
        RxUiDefaults.onErrorStub(), RxUiDefaults.onCompleteStub())

    /** Only the entitled seasons are asked for their wish-list state; the menu item follows the selected one. */
    private fun loadWishListState(bcd: VoVodSerieBcd) {
        val seasonIds = BcdDomainClassesKt.filterSeasonsByEntitlement(bcd.seasons, bcd.currentlyEntitledWishable)
        subscriptions += RxUiKt.bind(wishListHelper.loadWishListById(seasonIds.toTypedArray(), helper.getSelectedSeasonId())
            .toObservable().subscribeOn(networkScheduler), onWishListEvent())
    }

    /** Another season is chosen: its wish-list state, header id and details are shown. */
    private fun updateHeader(externalId: String, genre: String, release: String, description: String, ageRating: String) {
        handleWishListEvent(wishListHelper.requestWishListStateById(externalId))
        view?.showExternalId(externalId)
        view?.seasonSwap(genre, release, description, ageRating)
    }
}
