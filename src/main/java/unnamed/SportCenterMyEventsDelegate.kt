/*
 * Loads the user's sport center events and groups them by day for display. The how-to-watch helper
 * is built with this object as its callback, so it drives loading through onDefault, onInit and
 * onReload. onDefault and onInit fetch events through the interactor, and onReload reports success
 * using the events already held. The events list and the loading flag are shared by loading, state
 * saving and buildEvents. setMediator must run before the connectivity register and unregister
 * calls, since the mediator is lateinit.
 */
package unnamed

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler

class SportCenterMyEventsDelegate(
    serviceProvider: SportCenterNetworkServiceProvider,
    observer: ContentObserverPlatformWrapper,
    contextProvider: SystemManagementContextProvider,
    router: AppNavigationRouter,
    private val callback: NetworkConnectionHandler.ConnectionListener,
    private val delegateCallback: Callback

) : HowToWatchContract.Callback {
    private var loading = false
    /**
     * Reading this before setMediator throws UninitializedPropertyAccessException.
     */
    private lateinit var mediator: SportCenterContract.Mediator
    private val myEventsInteractor: SportCenterMyEventsInteractor = SportCenterMyEventsInteractor(serviceProvider)
    private var events: List<VoSportCenterEvent> = ArrayList()
    private val howToWatchHelper: HowToWatchContract.Helper = HowToWatchHelperImpl(observer, this)
    private val mapper: SportCenterEventDisplayObjectMapper = SportCenterEventDisplayObjectMapper()
    private val actionFactory: SportCenterActionFactory = SportCenterActionFactoryImpl(contextProvider, router)

    init {
        howToWatchHelper.forceReload()
    }

    fun setMediator(mediator: Mediator?) {
        // A null or differently typed mediator throws at this cast.
        this.mediator = mediator as SportCenterContract.Mediator
    }

    fun getState(): SportCenterMyEventsState {
        return SportCenterMyEventsState(howToWatchHelper.getHowToWatchState(), events)
    }

    fun registerConnectivityCallback() {
        mediator.registerConnectivityCallback(callback)
    }

    fun restoreState(state: SportCenterContract.MyEventsState?) {
        // A null state leaves the current helper state and events as they are.
        state?.let { savedState ->
            howToWatchHelper.restoreState(savedState.howToWatchState)
            this.events = savedState.events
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

    //
    // HowToWatchContract.Callback
    //

    override fun onDefault() {
        doLoadData(
            progress = { delegateCallback.onProgress() },
            success = { delegateCallback.onSuccess() },
            failed = { delegateCallback.onFailure(it) }
        )
    }

    override fun onInit() {
        doLoadData(
            progress = { delegateCallback.onProgress() },
            success = { delegateCallback.onSuccess() },
            failed = { delegateCallback.onFailure(it) }
        )
    }

    override fun onReload() {
        delegateCallback.onSuccess()
    }

    fun detachView() {
        howToWatchHelper.unregisterFromUpdates()
    }

    fun getActionFactory(): SportCenterActionFactory {
        return actionFactory
    }

    /**
     * Keeps events that overlap the window from the start of today to now plus the configured days
     * ahead, and groups them by the day they start. updateTime receives the end of each kept
     * event.
     */
    fun buildEvents(f: (Map<Long, List<SportCenterEventDisplayObject>>) -> Unit, updateTime: (Long) -> Unit) {
        val uiEvents = mutableMapOf<Long, MutableList<SportCenterEventDisplayObject>>()

        val nowMillis = System.currentTimeMillis()
        val startOfDayMillis = TimeUtils.startOfDayMillis(nowMillis)
        // With 3 days ahead, the window ends 3 × 86400000 = 259200000 ms after now.
        val end = nowMillis + NetstreamApplication.dependencyFactory.sportCenterDaysAhead() * 86400000L

        // Group the events by the day they start on.
        events.forEach { event ->

            if (event.end > startOfDayMillis && event.start <= end) {

                updateTime(event.end)

                // Events that started before today are put under today's entry of the map.
                var dayOfEvent = TimeUtils.startOfDayMillis(event.start)
                if (dayOfEvent < startOfDayMillis) {
                    dayOfEvent = startOfDayMillis
                }
                // getOrElse does not insert the new list, so it is stored back below.
                val eventsForDay = uiEvents.getOrElse(dayOfEvent) { mutableListOf() }
                eventsForDay.add(mapper.convertFromDomain(event))
                uiEvents[dayOfEvent] = eventsForDay
            }
        }

        f(uiEvents)
    }

    /**
     * Only one request runs at a time; a call made while loading is set gets no progress, success
     * or failure callback.
     */
    private fun doLoadData(progress: () -> Unit, success: () -> Unit, failed: (Throwable) -> Unit) {
        // Ignore the request while a previous one is still running.
        if (!loading) {

            progress()
            loading = true

            myEventsInteractor.requestEvents(

                {

                    events = it

                    // The flag is cleared before notifying, so a callback can start a new load.
                    loading = false
                    success()

                },
                {
                    loading = false
                    failed(it)
                }

            )
        }
    }

    /**
     * doLoadData calls onProgress before it requests events, then onSuccess or onFailure when the
     * interactor responds; onReload calls onSuccess alone.
     */
    interface Callback {

        fun onProgress()

        fun onFailure(e: Throwable)

        fun onSuccess()
    }

    companion object {

        @Suppress("unused")
        private val LOG_TAG = TagLogger.makeTag(SportCenterMyEventsDelegate::class.java)
    }
}
