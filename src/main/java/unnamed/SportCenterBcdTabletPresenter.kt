/*
 * Drives a tablet screen built from BCD visitors, with most work delegated to a
 * `SportCenterBcdDelegate`. `loadWishListInfo` asks the delegate to load info, then
 * `loadBcdDetails` pushes the title, participants and progress to the view. It then builds the
 * header, divider and details visitors off the main thread, shows them and subscribes to wish list
 * events. Timer ticks reach `timeElapsedToUpdate`, which routes them through the delegate into the
 * view's progress bars. `detachView` stops the timer and clears subscriptions. `setMediator` must
 * run before `setFullscreenViewId`, because `mediator` is `lateinit`.
 */
package unnamed

import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import unnamed.SportCenterBcdContract.BcdMediator
import unnamed.SportCenterBcdContract.BcdState
import unnamed.SportCenterBcdContract.BcdTabletPresenter
import unnamed.SportCenterBcdContract.BcdTabletView
import unnamed.WishlistContract.TabletOperationTranslator.WishListUiEvent

/**
 * Presenter responsible for displaying [BcdViewVisitor]s using [SportCenterBcdTabletAdapter]
 */
class SportCenterBcdTabletPresenter(
  observer: ContentObserverPlatformWrapper,
  rxSchedulers: AndroidRxSchedulers,
  wishListServiceProvider: WishListNetworkServiceProvider,
  sportCenterServiceProvider: SportCenterNetworkServiceProvider,
  operationsProvider: PlatformContextOperationsProvider,
  resourcesProvider: PlatformResourcesProvider,
  contextProvider: SystemManagementContextProvider,
  router: AppNavigationRouter
) : MvpBaseStatefulPresenter<BcdTabletView, BcdState>(), BcdTabletPresenter {

  /**
   * Mediator receiving the fullscreen view id.
   */
  private lateinit var mediator: BcdMediator

  /**
   * Factory creating wish list actions.
   */
  private val wishListActionFactory = WishListActionFactoryImpl(contextProvider, router)

  /**
   * Delegate performing the BCD Sport Center operations logic.
   */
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
        // On failure the wish list control is disabled; the safe call skips this when no view is
        // attached.
        view?.setWishListEnabled(false)
      }

      override fun onProgress() {
        // Progress reruns the whole details load, so each call also rebuilds the display data and
        // adds another wish list subscription.
        loadBcdDetails()
      }
    },
    contextProvider = contextProvider,
    router = router
  )

  /**
   * Timer delegate controlling the update logic.
   */
  private val timerDelegate = SportCenterTimerDelegate(this)

  /**
   * Scheduler for network operations.
   */
  private val networkScheduler = rxSchedulers.networkScheduler

  /**
   * Disposables of the wish list state subscriptions.
   */
  private val subscriptions = CompositeDisposable()

  /**
   * The visitors are copied into a mutable `ViewVisitor` list because the adapter takes its models
   * in that form.
   */
  override fun obtainAdapter(data: List<BcdViewVisitor>) = SportCenterBcdTabletAdapter(
    factory = SportCenterBcdTabletTypeFactoryImpl(),
    models = data.toMutableList<ViewVisitor>()
  )

  override fun attachView(view: BcdTabletView, state: BcdState?) {
    super.attachView(view, state)

    // The state is handed to the delegate only after `super` has attached the view; on a first
    // attach the state is null.
    delegate.bindState(baseState = state)
  }

  /**
   * Saved state comes from the delegate, which owns it, not from this presenter.
   */
  override fun getState() = delegate.getBaseState()

  override fun detachView(retainInstance: Boolean) {
    super.detachView(retainInstance)

    delegate.detachView()
    timerDelegate.stopUpdates()

    // `clear` disposes the current subscriptions but leaves the composite usable, so a later
    // attach can add new ones.
    subscriptions.clear()
  }

  override fun loadWishListInfo() {
    // Details are loaded only from the callback, after the delegate has finished loading the info.
    delegate.loadInfo { loadBcdDetails() }
  }

  override fun setMediator(mediator: Mediator?) {
    // The mediator must be a non-null `BcdMediator`, or this cast throws.
    this.mediator = mediator as BcdMediator
  }

  override fun timeElapsedToUpdate(millis: Long) {
    // Ticks that arrive with no view attached are dropped.
    with(view ?: return) {
      // The delegate picks which callback to fire for the elapsed time; `cancelCallback` ends the
      // timer itself.
      delegate.updateEventState(
        elapsedTime = millis,
        progressCallback = { start, end, millis ->
          showProgress(
            start,
            end,
            millis
          )
        },
        secondaryProgressCallback = { start, end, millis ->
          showSecondaryProgress(
            start,
            end,
            millis
          )
        },
        resetCallback = {
          resetProgress()
        },
        thirdProgress = { start, end, millis ->
          showThirdProgress(
            start,
            end,
            millis
          )
        },
        cancelCallback = {
          timerDelegate.stopUpdates()
        }
      )
    }
  }

  override fun pauseUpdates() = timerDelegate.pauseUpdates()

  override fun resumeUpdates() = timerDelegate.resumeUpdates()

  override fun setFullscreenViewId(fullscreenViewId: Int) {
    // This throws if `setMediator` has not been called first, since `mediator` is still
    // uninitialized.
    mediator.setFullscreenViewId(fullscreenViewId)
  }

  override fun loadHowToWatchData() {
    delegate.reloadData()
  }

  /**
   * Loads BCD details screen.
   */
  private fun loadBcdDetails() {
    with(view ?: return) {
      delegate.loadDetails(
        onTitleLoaded = { showTitle(it) },
        onParticipantsLoaded = { league, participants -> showParticipants(league, participants) },
        onProgressLoaded = { start, end, millis -> showProgress(start, end, millis) }
      )

      // The list is shown before the wish list subscription is made, so wish list events find the
      // rows already present.
      buildDisplayData { data ->
        showDisplayData(data)
        // Only `WishListUiEvent` items pass the `ofType` filter; each load adds one disposable,
        // and all are released on detach.
        subscriptions += delegate.loadWishListState()
          .subscribeOn(networkScheduler)
          .ofType(WishListUiEvent::class.java)
          .bind(ObserverFactory.create({ handleWishListEvent(it) }))
      }
    }
  }

  /**
   * Builds display data in the background and passes it to [code] on the UI thread.
   */
  private fun buildDisplayData(code: (data: List<BcdViewVisitor>) -> Unit) {
    // The visitors are built on a background thread, and only the finished list is posted to the
    // UI thread.
    doAsync {
      val data = mutableListOf<BcdViewVisitor>()

      data.apply {
        // The share URL is read from the delegate when the command succeeds, not when the factory
        // is created.
        val factory = delegate.createHowToWatch(onCommandSuccess = {
          view?.setShareUrl(delegate.getShareUrl())
        })

        // Insertion order fixes the adapter positions: header first, then the divider, then the
        // details.
        this += createHeaderVisitor(factory)
        this += SportCenterBcdDividerVisitor()

        this += delegate.createDetailsVisitor(
          collapseCallback = { collapsedHeight, expandedHeight ->
            onCollapsed(collapsedHeight, expandedHeight)
          }
        )
      }

      uiThread { code(data) }
    }
  }

  /**
   * Creates and returns display header.
   */
  private fun createHeaderVisitor(actionFactory: SportCenterBcdActionFactory): SportCenterHeaderVisitor {
    return SportCenterHeaderVisitor(
      delegate.buildHeaderDisplayObject(),
      WishListCommand(
        { state, _ ->
          wishListActionFactory.createWishListAction {
            // Each wish list tap observes the change for the tapped state and sends the resulting
            // UI events through `handleWishListEvent`.
            delegate.observeWishList(state)
              .subscribeOn(networkScheduler)
              .ofType(WishListUiEvent::class.java)
              .bind(ObserverFactory.create({ handleWishListEvent(it) }))
          }.execute()
        }
      ),
      actionFactory
    )
  }

  /**
   * Hands [WishListUiEvent] passed as an [event] to particular view callback.
   */
  private fun handleWishListEvent(event: WishListUiEvent) {
    // Any other event subtype falls through without effect.
    when (event) {
      is WishListUiEvent.Processing -> view?.showProcessing(event.text)
      is WishListUiEvent.Modified -> view?.showModified(event.text, event.state)
      is WishListUiEvent.ModifiedUiEvent -> view?.showModifiedUi(event.data, event.status)
    }
  }

  /**
   * Invoked when BCD collapsing mechanism is triggered; offsets the header by [expandedHeight].
   */
  private fun onCollapsed(
    collapsedHeight: Int,
    expandedHeight: Int
  ) {
    with(view ?: return) {
      // The header is shifted up by the full expanded height; with an `expandedHeight` of 400, the
      // offset is -400.
      setHeaderOffset(-expandedHeight)
    }
  }

  companion object {

    /**
     * LOGGING TAG
     */
    private val LOG_TAG = TagLogger.makeTag(SportCenterBcdTabletPresenter::class.java)
  }
}
