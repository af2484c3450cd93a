package unnamed

import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import unnamed.SportCenterBcdContract.BcdState
import unnamed.SportCenterBcdContract.BcdView
import unnamed.WishlistContract.TabletOperationTranslator.WishListUiEvent

/**
 * Phone presenter of a sport event's details: the participants and live progress in the app bar;
 * in the list the header (wish list, how to watch), a divider and the description.
 */
class SportCenterBcdPhonePresenter(
    observer: ContentObserverPlatformWrapper,
    rxSchedulers: AndroidRxSchedulers,
    wishListServiceProvider: WishListNetworkServiceProvider,
    sportCenterServiceProvider: SportCenterNetworkServiceProvider,
    operationsProvider: PlatformContextOperationsProvider,
    resourcesProvider: PlatformResourcesProvider,
    contextProvider: SystemManagementContextProvider,
    router: AppNavigationRouter
) : MvpBaseStatefulPresenter<BcdView, BcdState>(),
    SportCenterBcdContract.BcdPresenter<BcdView>, SportCenterBcdContract.BcdPhonePresenter,
    SportCenterContract.TimerListener {

    /** Null until the host's mediator (sport center on a phone, event details on a tablet) hands itself over. */
    private var mediator: SportCenterBcdContract.BcdMediator? = null

    private val wishListActionFactory = WishListActionFactoryImpl(contextProvider, router)

    /** A reload of the event after a how-to-watch change shows the details again. */
    private val delegate = SportCenterBcdDelegate(
        wishListServiceProvider = wishListServiceProvider,
        wishListUiDecorator = WishListTabletUiDecorator(WishListUiSportCenterOperationComposer(resourcesProvider)),
        operationsProvider = operationsProvider,
        observer = observer,
        sportCenterServiceProvider = sportCenterServiceProvider,
        contentObserverCallback = object : SportCenterBcdDelegate.SportCenterBcdDelegateCallback {
            override fun onSuccess() {
            }

            override fun onFailure() {
            }

            override fun onProgress() = showDetails()
        },
        contextProvider = contextProvider,
        router = router
    )

    private val timerDelegate = SportCenterTimerDelegate(this)

    private val networkScheduler = rxSchedulers.networkScheduler

    private val subscriptions = CompositeDisposable()

    override fun attachView(view: BcdView, state: BcdState?) {
        super.attachView(view, state)
        delegate.bindState(state)
    }

    override fun getState() = delegate.getBaseState()

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        delegate.detachView()
        timerDelegate.stopUpdates()
        subscriptions.clear()
    }

    override fun setMediator(mediator: Mediator?) {
        this.mediator = mediator as SportCenterBcdContract.BcdMediator
    }

    override fun onLayoutComplete(viewId: Int) {
        mediator?.setFullscreenViewId(viewId)
    }

    override fun createAdapter(data: List<BcdViewVisitor>) = DisplayDataAdapter(SportCenterBcdPhoneTypeFactoryImpl(), data)

    override fun onAttach() = timerDelegate.resumeUpdates()

    override fun onDetach() = timerDelegate.pauseUpdates()

    override fun onLoadStarted() {
        view?.showLoading()
    }

    /** The first time the event as opened, later (on each return) as loaded again. */
    override fun onDataRequested() = delegate.loadInfo { showDetails() }

    private fun showDetails() {
        with(view ?: return) {
            // The sport's picture is the backdrop; without one the card keeps its background.
            state.event?.sport?.imageAsset?.let { loadBackdropImage(it) }
            delegate.loadDetails(
                onTitleLoaded = {},
                onParticipantsLoaded = { league, participants -> setParticipantLogos(league, participants) }
            )
            val data = mutableListOf<BcdViewVisitor>()
            data += SportCenterHeaderVisitor(delegate.buildHeaderDisplayObject(), WishListCommand { add, _ ->
                wishListActionFactory.createWishListAction {
                    subscriptions += delegate.observeWishList(add).subscribeOn(networkScheduler)
                        .bind(ObserverFactory.create { handleWishListEvent(it) })
                }.execute()
            }, delegate.createHowToWatch { view?.howToWatch(delegate.getShareUrl()) })
            data += SportCenterBcdDividerVisitor()
            // A collapsed description moves the list back by the height it lost.
            data += delegate.createDetailsVisitor { collapsedHeight, expandedHeight ->
                view?.scrollContentBy(collapsedHeight - expandedHeight)
            }
            timeElapsedToUpdate(System.currentTimeMillis())
            setData(data)
            showContent(false)
            subscriptions += delegate.loadWishListState().subscribeOn(networkScheduler)
                .bind(ObserverFactory.create { handleWishListEvent(it) })
        }
    }

    private fun handleWishListEvent(event: WishListUiEvent) {
        when (event) {
            is WishListUiEvent.Processing -> view?.showProcessing(event.text)
            is WishListUiEvent.Modified -> view?.showModified(event.text, event.state)
            else -> {}
        }
    }

    override fun timeElapsedToUpdate(millis: Long) {
        with(view ?: return) {
            delegate.updateEventState(
                elapsedTime = millis,
                progressCallback = { start, end, time -> showProgress(start, end, time) },
                resetCallback = { hideProgress() },
                cancelCallback = { timerDelegate.stopUpdates() }
            )
        }
    }
}
