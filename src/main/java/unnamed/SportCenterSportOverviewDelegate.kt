/*
 * Holds the leagues, events and selected league for one sport, fetches them through the
 * interactor, and turns the events into per-day groups of display objects. The how-to-watch helper
 * calls back into onInit, onDefault and onReload, which start a fetch or report to the Listener.
 * getLeagues builds the dropdown model, with an all-leagues entry at position 0, whose click
 * stores the selection and fetches again. setMediator must run before any method that uses the
 * mediator, and the loading flag lets only one request run at a time.
 */
package unnamed

import android.support.v7.widget.Toolbar
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.ch.tv.android.model.VoSportCenterLeague
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler

/**
 * Delegate that loads the leagues and events of a sport and builds the models shown in the sport overview.
 */
class SportCenterSportOverviewDelegate(
        private val sport: String,
        private val callback: NetworkConnectionHandler.ConnectionListener,
        serviceProvider: SportCenterNetworkServiceProvider,
        resourcesProvider: PlatformResourcesProvider,
        observer: ContentObserverPlatformWrapper,
        private val contextProvider: SystemManagementContextProvider,
        private val router: AppNavigationRouter,
        private val delegateCallback: Listener
) : HowToWatchContract.Callback {

    /**
     * Being lateinit, reading it before setMediator throws UninitializedPropertyAccessException.
     */
    private lateinit var mediator: SportCenterContract.Mediator

    /**
     * Index into the list built by getLeagues, where 0 is the all-leagues entry.
     */
    private var selectedLeaguePosition = 0
    /**
     * Null means no league filter and is passed as such to requestData.
     */
    private var selectedLeagueName: String? = null
    /**
     * True from the start of a request until its success or failure callback runs.
     */
    private var loading = false

    private val scrollingStateHelper: SaveRestoreListScrollingPositionPresenterHelperImpl = SaveRestoreListScrollingPositionPresenterHelperImpl()
    private val allLeaguesRes: String
    private val dataInteractor: SportCenterSportOverviewInteractor
    private var leagues: List<VoSportCenterLeague>
    private var events: List<VoSportCenterEvent>
    private val howToWatchHelper: HowToWatchContract.Helper
    private val actionFactory: SportCenterActionFactory
    private val mapper: SportCenterEventDisplayObjectMapper

    init {
        // This label is both the first dropdown entry and the value the click handler compares
        // against to clear the league filter.
        allLeaguesRes = resourcesProvider.getString(R.string.res_com_events_dropdown_allleagues)
        dataInteractor = SportCenterSportOverviewInteractor(serviceProvider)
        leagues = ArrayList()
        events = ArrayList()
        howToWatchHelper = HowToWatchHelperImpl(observer, this)
        actionFactory = SportCenterActionFactoryImpl(contextProvider, router)
        mapper = SportCenterEventDisplayObjectMapper()
        // The helper is asked to reload as soon as the delegate is constructed.
        howToWatchHelper.forceReload()
    }

    fun setMediator(mediator: Mediator?) {
        // A null argument or another Mediator type makes this cast throw.
        this.mediator = mediator as SportCenterContract.Mediator
    }

    /**
     * The state holds the current list references, not copies made here.
     */
    fun getState(): SportCenterSportOverviewState =
            SportCenterSportOverviewState(
                    howToWatchHelper.howToWatchState,
                    leagues, events
            )

    fun registerConnectivityCallback() = mediator.registerConnectivityCallback(callback)

    /**
     * With a null state the lists keep whatever they already hold.
     */
    fun attachView(state: SportCenterContract.SportOverviewState?) {
        if (state != null) {
            howToWatchHelper.restoreState(state.howToWatchState)
            leagues = state.leagues
            events = state.events
        }
    }

    /**
     * Building of the card model data.
     * Function iterates through obtained event data for given league/sport and splits them into several categories:
     * based on days.
     */
    fun buildEvents(f: (Map<Long, MutableList<SportCenterEventDisplayObject>>) -> Unit, updateTime: (Long) -> Unit) {
        // Keys keep the order in which days first appear in events, not sorted order.
        val days = LinkedHashMap<Long, MutableList<SportCenterEventDisplayObject>>()


        val currentTime = System.currentTimeMillis()
        val minStartTime = TimeUtils.startOfDayMillis(currentTime)
        // future days converted to milliseconds
        val maxStartTime = currentTime + NetstreamApplication.dependencyFactory.sportCenterDaysAhead() * 86400000L
        for (eventToRegister in events) {
            // An event is kept if it overlaps the window from the start of today to now plus
            // sportCenterDaysAhead() days, so an event still running today passes even if it began earlier.
            // For example, sportCenterDaysAhead() = 7 adds 7 * 86400000 = 604800000 ms.
            if (eventToRegister.getEnd() > minStartTime && eventToRegister.getStart() <= maxStartTime) {
                // Called once for each kept event with its end time, and the caller decides how to
                // use it.
                updateTime(eventToRegister.getEnd())
                val start = eventToRegister.getStart()
                var startTimeOfDay = TimeUtils.startOfDayMillis(start)
                // An event that started before today is filed under today, so one running from
                // yesterday 22:00 to today 01:00 gets the key minStartTime.
                if (startTimeOfDay < minStartTime) {
                    startTimeOfDay = minStartTime
                }
                if (!days.containsKey(startTimeOfDay)) {
                    days[startTimeOfDay] = ArrayList()
                }
                val eventByDayList = days[startTimeOfDay]
                // The key was inserted just above if missing, so the list is never null here.
                eventByDayList!!.add(mapper.convertFromDomain(eventToRegister))
            }
        }
        // The callback runs even when no event passed the filter, with an empty map.
        f(days)
    }

    fun unregisterFromUpdates() = mediator.unregisterConnectivityCallback(callback)

    /**
     * Pairs with forceReload, which registers the helper for updates again.
     */
    fun detachView() {
        howToWatchHelper.unregisterFromUpdates()
    }

    fun forceReload() {
        howToWatchHelper.registerForUpdates()

    }

    fun loadData() {
        howToWatchHelper.loadData()
    }

    fun injectToolbar(toolbar: Toolbar) = mediator.injectToolbar(toolbar)

    fun getActionFactory(): SportCenterActionFactory = actionFactory

    /**
     * onDefault and onInit both start a fetch reported to the Listener, while onReload only
     * reports success without fetching.
     */
    public override fun onDefault() {
        selectEventsByLeague({ delegateCallback.onProgress() }, { delegateCallback.onSuccess() }, { delegateCallback.onFailure(it) })
    }

    public override fun onInit() {
        selectEventsByLeague({ delegateCallback.onProgress() }, { delegateCallback.onSuccess() }, { delegateCallback.onFailure(it) })
    }

    public override fun onReload() {
        delegateCallback.onSuccess()
    }

    /**
     * Accrete visitor objects into one instance.
     */
    fun getLeagues(
            process: () -> Unit,
            success: () -> Unit,
            failed: (Throwable) -> Unit,
            showLeagueImage: (leagueImageId: String?) -> Unit
    ): SportCenterLeaguesVisitor {
        val leagueItems = ArrayList<SportCenterLeagueDisplayObject>()
        // Id -1 and a null image mark the all-leagues entry at position 0.
        leagueItems.add(SportCenterLeagueDisplayObject(-1, allLeaguesRes, null))
        for (league in leagues) {
            leagueItems.add(SportCenterLeagueDisplayObject(league.id, league.name, league.imageAsset))
        }
        // The lambda reads the field when called, so it reflects later clicks.
        val selectedPositionProvider = EvaluateSelectedPositionCommand {
            selectedLeaguePosition
        }
        val comparator = CheckItemSelectionCommand { position, selectedPos -> position == selectedPos }
        // Choosing position 0 stores a null league name, so the next fetch is for the whole sport.
        val commandImpl = OnItemClickCommand {
            NoNetworkUserActionDecorator(FunctionUserAction {
                selectedLeaguePosition = it
                selectedLeagueName = leagueItems[selectedLeaguePosition].name
                if (selectedLeagueName == allLeaguesRes) {
                    selectedLeagueName = null
                }
                showLeagueImage(leagueItems[selectedLeaguePosition].imageAsset)
                // If a request is still loading, the selection changes but no new fetch starts.
                selectEventsByLeague(process, success, failed)
            }, contextProvider, router).execute()
        }
        return SportCenterLeaguesVisitor(leagueItems, selectedPositionProvider, comparator, commandImpl,
                scrollingStateHelper.createScrollingPositionCommand())

    }

    /**
     * Requests the leagues and events of the sport for the selected league, unless a request is already running.
     */
    private fun selectEventsByLeague(
            progress: () -> Unit,
            success: () -> Unit,
            failed: (Throwable) -> Unit
    ) {
        // A call made while loading is true does nothing and calls none of the callbacks.
        if (!loading) {
            loading = true
            progress()
            // Both lists are replaced before success runs, so the success callback sees the new
            // data.
            dataInteractor.requestData(sport, selectedLeagueName, getSportCenterEndTimeSeconds(),
                    successFunction = { leaguesList, eventsList ->
                        leagues = leaguesList
                        events = eventsList
                        loading = false
                        success()
                    },
                    failedFunction = {
                        loading = false
                        failed(it)
                    })
        }
    }

    companion object {

        private val LOG_TAG = TagLogger.makeTag(SportCenterSportOverviewDelegate::class.java)
    }

    /**
     * Receives progress, success and failure for fetches started through the how-to-watch
     * callbacks, while getLeagues clicks report to their own lambdas.
     */
    interface Listener {

        fun onProgress()

        fun onFailure(e: Throwable)

        fun onSuccess()
    }
}
