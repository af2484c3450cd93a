/*
 * Loads sport center data and turns it into display objects for the sport center views. A
 * how-to-watch helper, built with this class as its callback, triggers onInit, onDefault or
 * onReload; the first two start a request through the events interactor, which fills the sports
 * and events lists and reports progress, success or failure to the delegate callback. getState
 * exports the lists, the per-sport scroll states and the helper's state, and attachView puts them
 * back when a view is recreated. setMediator must run before either connectivity method, because
 * mediator is lateinit.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.ch.tv.android.model.VoSportCenterSport
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler

class SportCenterAllEventsDelegate(
    serviceProvider: SportCenterNetworkServiceProvider,
    observer: ContentObserverPlatformWrapper,
    contextProvider: SystemManagementContextProvider, router: AppNavigationRouter,
    private val callback: NetworkConnectionHandler.ConnectionListener,
    private val delegateCallback: SportCenterAllEventsDelegateCallback
) : HowToWatchContract.Callback {

    /**
     * Receives the outcome of each load; onProgress comes before the request, then exactly one of
     * onSuccess or onFailure when the interactor answers.
     */
    interface SportCenterAllEventsDelegateCallback {
        fun onProgress()
        fun onFailure(e: Throwable)
        fun onSuccess()
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(SportCenterAllEventsDelegate::class.java)
    }

    private lateinit var mediator: SportCenterContract.Mediator

    private var loading = false
    /**
     * Scroll state per sport position. attachView can swap in a restored array; the lambdas below
     * read this field on each call, so they always use the current array.
     */
    private var sportScrollingPositions = SparseArray<Parcelable>()
    private val saveScrollingStateLambda: (Int, Parcelable) -> Unit =
        { position, state ->
            sportScrollingPositions.put(position, state)
        }
    private val restoreScrollingStateLambda: (Int) -> Parcelable? =
        { position ->
            sportScrollingPositions[position]
        }
    private val eventsInteractor =
        SportCenterAllEventsInteractor(serviceProvider)
    private var sports: List<VoSportCenterSport> = mutableListOf()
    private var events: List<VoSportCenterEvent> = mutableListOf()
    private val howToWatchHelper: HowToWatchContract.Helper =
        HowToWatchHelperImpl(observer, this)
    private val actionFactory: SportCenterActionFactory = SportCenterActionFactoryImpl(contextProvider, router)
    private val mapper = SportCenterEventDisplayObjectMapper()

    init {
        // Asks the helper to reload as soon as the delegate is built, before any view is attached.
        howToWatchHelper.forceReload()
    }

    fun setMediator(mediator: Mediator?) {
        // Throws if mediator is null or is not a SportCenterContract.Mediator.
        this.mediator = mediator as SportCenterContract.Mediator
    }

    fun getState() =
        SportCenterAllEventsState(
            sportScrollingPositions,
            howToWatchHelper.getHowToWatchState(),
            sports,
            events
        )

    fun registerConnectivityCallback() {
        mediator.registerConnectivityCallback(callback)
    }

    /**
     * A null state changes nothing, so the current lists and scroll positions are kept.
     */
    fun attachView(state: SportCenterContract.AllEventsState?) {
        state.apply {
            if (this != null) {
                this@SportCenterAllEventsDelegate.sportScrollingPositions = this.sportScrollingPositions
                howToWatchHelper.restoreState(this.howToWatchState)
                this@SportCenterAllEventsDelegate.sports = this.sports
                this@SportCenterAllEventsDelegate.events = this.events
            }
        }
    }

    fun unregisterFromUpdates() {
        mediator.unregisterConnectivityCallback(callback)
    }

    fun loadData() {
        howToWatchHelper.loadData()
    }

    fun forceReload() {
        howToWatchHelper.registerForUpdates()
    }

    fun detachView() {
        howToWatchHelper.unregisterFromUpdates()
    }

    override fun onDefault() {
        doLoadData(
            {
                delegateCallback.onProgress()
            },
            {
                delegateCallback.onSuccess()
            },
            {
                delegateCallback.onFailure(it)
            }
        )
    }

    override fun onInit() {
        doLoadData(
            {
                delegateCallback.onProgress()
            },
            {
                delegateCallback.onSuccess()
            },
            {
                delegateCallback.onFailure(it)
            }
        )
    }

    /**
     * Reports success without a request, so the lists already held are shown again.
     */
    override fun onReload() {
        delegateCallback.onSuccess()
    }

    /**
     * Builds a new visitor on each call; its save and restore commands share this delegate's
     * scroll array, so positions survive between visitors.
     */
    fun getSports(): SportCenterViewVisitor =
        SportCenterSportsVisitor(
            sports.map {
                SportCenterSportDisplayObject(
                    it.id,
                    it.key,
                    it.name,
                    it.imageAsset
                )
            },
            actionFactory,
            SaveRestoreStateCommandComplexImpl(
                SaveScrollingStateCommand(saveScrollingStateLambda),
                RestoreScrollingStateCommand(restoreScrollingStateLambda)
            )
        )

    fun getEventCommands(): SportCenterActionFactory = actionFactory

    /**
     * Groups upcoming events by day. Example: with two days ahead and now Monday 10:00, an event
     * from Sunday 20:00 to Monday 12:00 goes under Monday's midnight. An event starting Wednesday
     * 9:00 is kept, and one starting Wednesday 11:00 is dropped.
     */
    fun buildEvents(
        f: (Map<Long, List<SportCenterEventDisplayObject>>) -> Unit,
        updateTime: (Long) -> Unit
    ) {
        val mappedDates = mutableMapOf<Long, MutableList<SportCenterEventDisplayObject>>()
        val currentMillis = System.currentTimeMillis()
        val startOfTheCurrentDate =
            TimeUtils.startOfDayMillis(currentMillis)
        val lastIncludedMillis =
            currentMillis + NetstreamApplication.dependencyFactory.sportCenterDaysAhead() * 86400000L

        for (currentEvent in events) {
            // Events that have already ended are skipped; updateTime receives the end time of each
            // event that is kept.
            if (currentEvent.end > currentMillis && currentEvent.start <= lastIncludedMillis) {
                updateTime(currentEvent.end)
                // events that started before today are grouped under today
                val startMillis = TimeUtils.startOfDayMillis(currentEvent.start).let {
                    if (it < startOfTheCurrentDate) {
                        startOfTheCurrentDate
                    } else {
                        it
                    }
                }
                // The first event of a day creates that day's list.
                val subEventsList =
                    mappedDates[startMillis] ?: mutableListOf()
                subEventsList.add(mapper.convertFromDomain(currentEvent))
                mappedDates[startMillis] = subEventsList
            }
        }
        // Called once, even with an empty map when no event qualifies.
        f(mappedDates)
    }

    private fun doLoadData(
        progress: () -> Unit,
        success: () -> Unit,
        failed: (Throwable) -> Unit
    ) {
        // While a request is pending, further calls return without invoking any callback.
        if (!loading) {
            progress()
            loading = true
            // Both result lambdas clear loading before notifying, so a callback can start the next
            // load.
            eventsInteractor.requestEvents(getSportCenterEndTimeSeconds(),
                { sportsList: List<VoSportCenterSport>, eventsList: List<VoSportCenterEvent> ->
                    sports = sportsList
                    events = eventsList
                    loading = false
                    success()
                },
                { it: Throwable ->
                    loading = false
                    failed(it)
                }
            )
        }
    }
}
