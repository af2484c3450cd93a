package unnamed

import com.alrimex.ch.tv.android.model.ContentType
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider
import com.alrimex.core.widget.text.ExpandableTextView
import io.reactivex.Observable
import unnamed.SportCenterBcdContract.BcdState
import unnamed.WishlistContract.TabletOperationTranslator.WishListUiEvent

/**
 * The sport event details' logic the phone and tablet presenters share: it keeps the event with
 * the wish-list and how-to-watch state, adds and removes the event on the wish list, reloads the
 * event when the how-to-watch data change (e.g. after it was rented) and hands the event's parts
 * to the presenters' callbacks.
 */
class SportCenterBcdDelegate(
    wishListServiceProvider: WishListNetworkServiceProvider,
    wishListUiDecorator: WishlistContract.TabletOperationTranslator,
    operationsProvider: PlatformContextOperationsProvider,
    observer: ContentObserverPlatformWrapper,
    sportCenterServiceProvider: SportCenterNetworkServiceProvider,
    private val contentObserverCallback: SportCenterBcdDelegateCallback,
    private val contextProvider: SystemManagementContextProvider,
    private val router: AppNavigationRouter
) : HowToWatchContract.Callback {

    /** Told how a reload of the event, started by a change of the how-to-watch data, went. */
    interface SportCenterBcdDelegateCallback {
        fun onSuccess()

        fun onFailure()

        fun onProgress()
    }

    private val mapper = SportCenterEventDisplayObjectMapper()

    private val headerMapper = SportCenterHeaderDisplayObjectMapper()

    /** Sport events are wished without a store. */
    private val wishListHelper = WishListHelper<WishListUiEvent>("", ContentType.SPORT_EVENT, operationsProvider,
        wishListUiDecorator, wishListServiceProvider)

    private val howToWatchHelper = HowToWatchHelperImpl(observer, this)

    private val eventInteractor = SportCenterEventInteractor(sportCenterServiceProvider)

    private var event: VoSportCenterEvent? = null

    private var onInfoLoaded: () -> Unit = {}

    /** A null state (attached again without one) keeps the current one. */
    fun bindState(baseState: BcdState?) {
        baseState ?: return
        event = baseState.event
        wishListHelper.restorePersistentState(baseState.baseState.wishListState)
        howToWatchHelper.restoreState(baseState.howToWatchState)
    }

    fun getBaseState(): BcdState = BcdStateImpl(BcdState(wishListHelper.wishListPersistentState),
        howToWatchHelper.howToWatchState as HowToWatchState, event)

    /** Shows the event (onLoaded) now and again whenever the how-to-watch data change. */
    fun loadInfo(onLoaded: () -> Unit) {
        onInfoLoaded = onLoaded
        howToWatchHelper.registerForUpdates()
    }

    fun reloadData() = howToWatchHelper.loadData()

    fun detachView() = howToWatchHelper.unregisterFromUpdates()

    override fun onInit() = onInfoLoaded()

    override fun onReload() = onInfoLoaded()

    /** The how-to-watch data changed: the event is loaded again for its rented and subscribed flags. */
    override fun onDefault() {
        val shown = event ?: return
        eventInteractor.loadDetails(shown.externalId, shown.end, {
            event = it
            contentObserverCallback.onProgress()
        }, {
            contentObserverCallback.onFailure()
        })
    }

    /** Hands over the event's title, its league with the participants' logo assets and, while it runs, its progress. */
    fun loadDetails(onTitleLoaded: (String) -> Unit, onParticipantsLoaded: (String, List<String>) -> Unit,
                    onProgressLoaded: (Long, Long, Long) -> Unit = { _, _, _ -> }) {
        val event = event ?: return
        onTitleLoaded(event.title)
        onParticipantsLoaded(event.league.name, mapper.convertParticipantsFromDomain(event).second)
        val now = System.currentTimeMillis()
        if (TimeUtils.isBetween(event.start, event.end, now)) onProgressLoaded(event.start, event.end, now)
    }

    /**
     * While the event runs at elapsedTime its progress goes to progressCallback; before it starts to
     * secondaryProgressCallback, after its end to thirdProgress (without them the progress is reset);
     * once the event has ended the updates are cancelled.
     */
    fun updateEventState(elapsedTime: Long, progressCallback: (Long, Long, Long) -> Unit,
                         secondaryProgressCallback: ((Long, Long, Long) -> Unit)? = null,
                         resetCallback: () -> Unit, thirdProgress: ((Long, Long, Long) -> Unit)? = null,
                         cancelCallback: () -> Unit) {
        val event = event ?: return
        when {
            TimeUtils.isBetween(event.start, event.end, elapsedTime) -> progressCallback(event.start, event.end, elapsedTime)
            elapsedTime < event.start -> secondaryProgressCallback?.invoke(event.start, event.end, elapsedTime) ?: resetCallback()
            else -> {
                thirdProgress?.invoke(event.start, event.end, elapsedTime) ?: resetCallback()
                cancelCallback()
            }
        }
    }

    /** The header's wish-list button: its text and whether the event is on the list. */
    fun loadWishListState(): Observable<WishListUiEvent> {
        val id = event?.externalId ?: return Observable.empty()
        return wishListHelper.loadWishListById(arrayOf(id), id).toObservable()
            .map { if (it is WishListUiEvent.RequestEvent) WishListUiEvent.Modified(it.text, it.state) else it }
    }

    /** Adds the event to the wish list (add) or removes it. */
    fun observeWishList(add: Boolean): Observable<WishListUiEvent> {
        val id = event?.externalId ?: return Observable.empty()
        return wishListHelper.wishListOperation(add, id)
    }

    /**
     * The header's actions: how to watch runs onCommandSuccess (which shows the offer's page),
     * watching opens the sport center's player screen.
     */
    fun createHowToWatch(onCommandSuccess: () -> Unit): SportCenterBcdActionFactory =
        SportCenterBcdActionFactoryImpl(contextProvider, router) { onCommandSuccess() }

    /** How to watch an event: the web portal's shop. */
    fun getShareUrl(): String = AppConstants.SHOP_URL

    fun buildHeaderDisplayObject(): SportCenterHeaderDisplayObject = headerMapper.convertFromDomain(event!!)

    /** The event's description row; a collapse reports the collapsed and expanded heights. */
    fun createDetailsVisitor(collapseCallback: (Int, Int) -> Unit): BcdViewVisitor {
        return SportCenterDetailsVisitor(BcdDetailsDisplayObject(emptyList(), event?.description.orEmpty()),
            object : ExpandableTextView.SimpleExpandableStateChangedListener() {
                override fun onCollapsed(collapsedHeight: Int, expandedHeight: Int) =
                    collapseCallback(collapsedHeight, expandedHeight)
            })
    }
}
