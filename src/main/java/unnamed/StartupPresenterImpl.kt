/*
 * Runs the startup screen as a state machine held in mState: each callback sets a state and calls
 * proceed(), which acts on it. Starting from STATE_INIT it checks stored credentials and shows
 * login tabs when there are none. After a login it fetches user capabilities and resets guide
 * nodes, then runs the sync chain: optional XMPP and platform-configuration fetches, then
 * channels, plans and recordings, then favorites. It ends by scheduling the EPG job and notifying
 * the host. Network callbacks re-enter proceed() so a paused flow resumes, and mState survives
 * recreation through a Bundle.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.gms.gcm.GcmTaskService
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler
import com.alrimex.ch.tv.android.network.jobs.ChannelsFetcherJob
import com.alrimex.ch.tv.android.network.jobs.EpgFetcherJob
import com.alrimex.ch.tv.android.network.jobs.XmppInfoFetcherJob
import com.alrimex.ch.tv.android.network.jobs.ZeusInfoFetcherJob
import com.alrimex.ch.tv.android.ui.fragments.LoginFragment
import com.alrimex.ch.tv.android.ui.fragments.PairingFragment
import com.splunk.mint.Mint
import retrofit.RetrofitError

class StartupPresenterImpl(private val systemManagementContextProvider: SystemManagementContextProvider, private val resourcesProvider: PlatformResourcesProvider, private val servicesProvider: PlatformServicesProvider) : MvpLegacyBasePresenter<StartupContract.View>(), StartupContract.Presenter {

    private var mEmail: String? = null
    private var mMediator: DetailView? = null
    /**
     * All three flags read the same loginMethods string: for "WEBLOGIN,PAIRING" all are true,
     * while for "PAIRING,WEBLOGIN" only the login-first flag is false.
     */
    private val isLoginWithPairing = NetstreamApplication.dependencyFactory.loginMethods.contains("PAIRING")
    private val isLoginWithLogin = NetstreamApplication.dependencyFactory.loginMethods.contains("WEBLOGIN")
    private val isLoginSelectedFirst = NetstreamApplication.dependencyFactory.loginMethods.startsWith("WEBLOGIN")
    /**
     * -1 means nothing has been chosen yet; setSelectedTabIndex ignores negative indexes, so a
     * saved choice is never reset back to -1.
     */
    private var selectedTabIndex = -1

    private val mXmppInfoInteractor = XmppInfoPresenter()
    private val mZeusInfoInteractor = ZeusInfoManager()
    private val mSyncChannelListInteractor = ChannelSyncPresenter()
    private val mSyncFavoriteListInteractor = FavoritesSyncPresenter()
    private val mUserCapabilitiesInteractor = UserCapabilitiesPresenter()
    private val mGuideNodesResetInteractor = GuideNodesResetInteractorImpl()
    private val mJobsService = JobsService()
    private val mRules = RulesImpl()

    private fun setSelectedTabIndex(index: Int) {
        if (index >= 0)
            selectedTabIndex = index
    }

    // Without a stored selection the login tab (index 1) is preselected when web login comes first.
    private fun getSelectedTabIndex(): Int {
        // Index 1 is the login tab because generateTabsArray puts pairing at 0 whenever both
        // methods are enabled.
        return if (selectedTabIndex < 0 && isLoginSelectedFirst && isLoginWithLogin && isLoginWithPairing) 1 else selectedTabIndex
    }

    /**
     * Lets connectivity changes re-enter proceed(), so a flow halted by a network error resumes
     * from the current mState.
     */
    private val mConnectedCallback = object : NetworkConnectionHandler.NoOpConnectionListener() {
        override fun onConnected() {
            super.onConnected()
            proceed()
        }

        override fun onDisconnected() {
            super.onDisconnected()
            // A lost connection only moves things on for a logged-in user; in STATE_CAPABILITIES,
            // for example, the offline branch then skips sync and goes straight to finishing.
            if (NetstreamApplication.isLoggedIn()) {
                proceed()
            }
        }
    }
    private var mState = STATE_INIT

    /**
     * Registers this presenter with the interactors so their success and failure callbacks land in
     * the overrides below and advance mState.
     */
    init {
        mZeusInfoInteractor.setListener(this)
        mSyncChannelListInteractor.setCallback(this)
        mSyncFavoriteListInteractor.setCallback(this)
        mUserCapabilitiesInteractor.setCallback(this)
        mGuideNodesResetInteractor.registerPresenter(this)
    }

    override fun attachView(view: StartupContract.View, state: MvpBaseState?) {
        super.attachView(view, state)
        // Paired with the removal in detachView, so network events drive proceed() only while a
        // view is attached.
        view.addNetworkListener(mConnectedCallback)
    }

    override fun detachView(retainInstance: Boolean) {
        view?.removeNetworkListener(mConnectedCallback)

        super.detachView(retainInstance)
    }

    override fun setHost(router: ScreenRouter?) {
        // Any router that is not a DetailView leaves mMediator null, and the final updateDetail
        // call is then skipped.
        mMediator = router as? DetailView
    }

    override fun init(savedState: Bundle?) {
        if (savedState != null) {
            // The next proceed() resumes from the restored state instead of STATE_INIT, so an
            // interrupted sync is not restarted from credential checking.
            mState = savedState.getInt(KEY_STATE)
        }
    }

    override fun saveInstanceState(state: Bundle) {
        state.putInt(KEY_STATE, mState)
    }

    override fun saveSelectedTab(index: Int) {
        setSelectedTabIndex(index)
    }

    override fun navigateToNextScreen() {
        view?.closeScreen()
    }

    override fun loginViaEmailSucceeded(pairingToken: String, authToken: String) {
        view?.onLoginViaEmail(pairingToken, authToken)
        // mEmail is whatever loginStarted recorded, so loginStarted must run first or the session
        // token is set from null.
        SessionManager.getInstance().setSessionToken(mEmail)
        loginSucceeded()
    }

    override fun loginViaTokenSucceeded(pairingToken: String, authToken: String) {
        view?.onLoginViaToken(pairingToken, authToken)
        loginSucceeded()
    }

    override fun loginStarted(email: String?) {
        mEmail = email

        if (isViewAttached) {
            view?.disableLogin()
        }
    }

    private fun loginSucceeded() {
        // Moving to STATE_TOKEN_OK makes proceed() start the capabilities fetch and the guide-node
        // reset.
        mState = STATE_TOKEN_OK
        proceed()
    }

    override fun loginFailed() {
        view?.enableLogin()
    }

    override fun forgotPassword(v: View) {
        view?.forgotPassword(v)
    }

    override fun onZeusInfoError(exception: Exception) = onError(exception)

    override fun onError(e: Exception) {
        // A network-kind RetrofitError wrapped as the cause leaves mState unchanged, so the
        // connection error is shown and mConnectedCallback can retry the same step later.
        val cause = e.cause
        if (cause is RetrofitError) {
            val retrofitError = cause as RetrofitError?
            if (retrofitError?.kind == RetrofitError.Kind.NETWORK) {
                view?.showConnectionError(e.message, retrofitError.message)
                return
            }
        }

        // Any other failure, including one with no cause, is final: proceed() cancels the sync
        // transaction, cancels cached tasks and shows an error.
        mState = STATE_GENERAL_ERROR
        proceed()
    }

    override fun onZeusInfoLoaded() {
        TagLogger.debug(LOG_TAG, "zeusConfigurationRetrieved#! state: $mState")

        startDataSync()
    }

    override fun onChannelsSynced() {
        continueSync()
    }

    override fun onFavoritesSynced() {
        TagLogger.debug(LOG_TAG, "Synchronisation Favorites, lastSync is fresh, so lets do nothing ")
        mState = STATE_SYNC_FINISHED
        proceed()
    }

    override fun onCapabilitiesLoaded() {
        // Loaded and failed both lead to STATE_CAPABILITIES, so a failed capabilities fetch never
        // blocks sync.
        userCapabilities()
    }

    override fun onCapabilitiesFailed() {
        userCapabilities()
    }

    override fun onGuideNodesReset() {
        TagLogger.debug(LOG_TAG, "------------Guide nodes synced!------------------ mState: $mState")
        // Only restarts sync once capabilities handling has passed. If the reset finishes in
        // STATE_SYNC, startDataSync will have skipped channel sync while the reset task ran, and
        // this call picks it back up.
        if (mState != STATE_CAPABILITIES && mState != STATE_TOKEN_OK) {
            startSync(buildTaskIdSet())
        }
    }

    override fun startDataSync() {
        // Channel sync waits while the guide-node reset task is still registered in the cache;
        // onGuideNodesReset triggers it later.
        if (!NetstreamApplication.getInstance().getCache().isTaskRunning(GuideNodesResetInteractorImpl.interactorClassName)) {
            TagLogger.debug(LOG_TAG, "-----------Start channel sync!------------------mState: $mState")
            syncChannels(buildTaskIdSet())
        }
    }

    /**
     * Every state change funnels through here; the task id set is computed once so all fetches
     * started in one pass share the same key.
     */
    private fun proceed() {
        val taskIdSet = buildTaskIdSet()
        TagLogger.debug(LOG_TAG, "proceed# mState = $mState")
        when (mState) {
            STATE_INIT -> {
                userAuthenticated()
            }
            STATE_TOKEN_OK -> {
                mUserCapabilitiesInteractor.fetchCapabilities()
                mGuideNodesResetInteractor.resetGuideNodesState()
            }
            STATE_CAPABILITIES -> {
                // This transaction is stopped in syncFinishedNavigateNext or cancelled in
                // STATE_GENERAL_ERROR; when offline it is stopped right after starting.
                Mint.transactionStart("Sync Data")
                if (systemManagementContextProvider.isOnline) {
                    startSync(taskIdSet)
                } else {
                    syncFinishedNavigateNext()
                }
            }
            STATE_TOKEN_INVALID -> {
                showLoginView()
            }

            STATE_SYNC -> {
                // Reached again when the network comes back during sync; it finishes only once the
                // cache reports no running task, otherwise it waits for the sync callbacks.
                if (!NetstreamApplication.getInstance().getCache().hasRunningTask()) {
                    syncFinishedNavigateNext()
                }
            }
            STATE_SYNC_FINISHED -> {
                syncFinishedNavigateNext()
            }
            STATE_GENERAL_ERROR -> {
                Mint.transactionCancel("Sync Data", "GENERIC_ERROR")
                // The unknown-state branch below does the same but leaves the Mint transaction
                // open.
                askViewToShowError(Exception())
            }
            else -> {
                askViewToShowError(Exception())
            }
        }
    }

    private fun userCapabilities() {
        mState = STATE_CAPABILITIES
        TagLogger.debug(LOG_TAG, "userCapabilities# mState = $mState")
        proceed()
    }

    private fun userAuthenticated() {
        // Only stored credentials decide: with none, STATE_TOKEN_INVALID leads proceed() to the
        // login tabs.
        mState = if (SessionManager.getInstance().hasCredentials()) STATE_TOKEN_OK else STATE_TOKEN_INVALID
        TagLogger.debug(LOG_TAG, "userAuthenticated# mState = $mState")
        proceed()
    }

    /**
     * Fetches the XMPP information and the `ZeusInformation` ( platform configuration ) where needed,
     * otherwise it proceeds directly with the synchronisation of the channels.
     *
     * @param taskIdSet id set the fetches are registered under
     */
    private fun startSync(taskIdSet: String) {
        // When the platform configuration is fetched, channel sync waits for onZeusInfoLoaded;
        // otherwise it starts at once below.
        val shouldSyncZeusInfo = mRules.shouldSyncZeusInfo()

        TagLogger.debug(LOG_TAG, "startSync# shouldSyncZeusInfo: $shouldSyncZeusInfo state: $mState")

        // The XMPP fetch runs alongside the rest and nothing in this class waits for its result.
        if (isLoginWithPairing && NetstreamApplication.isXmppEnabled() && mRules.shouldSyncXmppInfo()) {
            mXmppInfoInteractor.fetchXmppInfo(taskIdSet)
            startJob(XmppInfoFetcherJob::class.java, XmppInfoFetcherJob.getTag())
        }

        if (shouldSyncZeusInfo) {
            mZeusInfoInteractor.startFetch(taskIdSet)
            startJob(ZeusInfoFetcherJob::class.java, ZeusInfoFetcherJob.getTag())
        } else {
            // Set before startDataSync so that, if the guide-node reset is still running,
            // onGuideNodesReset sees a state other than capabilities or token-ok and restarts
            // sync.
            mState = STATE_SYNC
            startDataSync()
        }
    }

    private fun syncChannels(taskIdSet: String) {
        // Both the fresh and the stale branch continue through STATE_SYNC, which is what the
        // reconnect path in proceed() checks.
        mState = STATE_SYNC

        val lastSync = Preferences.getLong("channels.sync.time")
        TagLogger.debug(LOG_TAG, "Synchronisation Channel lastSync: $lastSync")
        // the channel list is considered fresh for one day
        if (TimeUtils.isRecent(86400000L, lastSync)) {
            TagLogger.debug(LOG_TAG, "Synchronisation Channel, lastSync is fresh, so lets check favorites!")
            continueSync()
        } else {
            TagLogger.debug(LOG_TAG, "Synchronisation Channel, lastSync to long ago, lets get a fresh ChannelList")
            mSyncChannelListInteractor.startSync(taskIdSet)
            // The stale branch resumes in onChannelsSynced, which joins the fresh branch at
            // continueSync.
            startJob(ChannelsFetcherJob::class.java, ChannelsFetcherJob.TAG)
        }
    }

    /**
     * Syncs the favorites list under the current task id set.
     */
    private fun syncFavoritesList() {
        mSyncFavoriteListInteractor.syncFavorites(buildTaskIdSet())
    }

    private fun continueSync() {
        syncPlansAndRecordings()
        syncFavoritesList()
    }

    private fun syncPlansAndRecordings() {
        // Runs before the favorites sync on both the fresh and the refetched channel path, because
        // both go through continueSync.
        servicesProvider.configure(20, 16)
        servicesProvider.configure(10, 15)
    }

    private fun syncFinishedNavigateNext() {
        // Final step of every successful or offline path; the host is told through mMediator only
        // if setHost received a DetailView.
        startJob(EpgFetcherJob::class.java, EpgFetcherJob.TAG)
        Mint.transactionStop("Sync Data")
        Mint.flush()
        mMediator?.updateDetail()
    }

    private fun buildTaskIdSet(): String {
        // Uses the attached view's class name, falling back to this presenter's name when there is
        // no view or the view class has no canonical name.
        val className = view?.javaClass?.canonicalName ?: TASK_ID_SET_NAME

        return className
    }

    private fun askViewToShowError(e: Exception) {
        // Cancels all cached tasks before showing the error, so sync callbacks still in flight
        // have no task left to report through.
        NetstreamApplication.getInstance().getCache().cancelAll()
        view?.showError(e, true)
    }

    private fun generateTabsArray(): Array<TabInfo?> {
        val pairingTab: TabInfo?
        val webLoginTab: TabInfo?
        val count = if (isLoginWithLogin && isLoginWithPairing) {
            pairingTab = TabInfo(resourcesProvider.getString(R.string.pairing_title), PairingFragment::class.java.name)
            webLoginTab = TabInfo(resourcesProvider.getString(R.string.login_title), LoginFragment::class.java.name)
            2
        } else if (isLoginWithLogin) {
            pairingTab = null
            webLoginTab = TabInfo(resourcesProvider.getString(R.string.login_title), LoginFragment::class.java.name)
            1
        } else {
            pairingTab = TabInfo(resourcesProvider.getString(R.string.pairing_title), PairingFragment::class.java.name)
            webLoginTab = null
            1
        }

        val pagerItems = arrayOfNulls<TabInfo>(count)

        // A single tab always goes to slot 0, whichever kind it is.
        if (pairingTab != null && webLoginTab != null) {
            pagerItems[0] = pairingTab
            pagerItems[1] = webLoginTab
        } else {
            if (pairingTab != null) {
                pagerItems[0] = pairingTab
            }
            if (webLoginTab != null) {
                pagerItems[0] = webLoginTab
            }
        }

        return pagerItems
    }

    private fun showLoginView() {
        view?.showTabs(generateTabsArray())
        view?.setSelectedTab(getSelectedTabIndex())
    }

    private fun startJob(jobClass: Class<out GcmTaskService>, tag: String) {
        // Jobs are only scheduled when Google Play services are available; otherwise this call is
        // a no-op and the sync still goes ahead.
        val context = mJobsService

        if (servicesProvider.isGooglePlayServiceAvailable) {
            JobSchedulerService.restartPeriodicService(context, jobClass, tag)
        }
    }

    companion object {

        private val LOG_TAG = TagLogger.makeTag(StartupPresenterImpl::class.java)

        private val TASK_ID_SET_NAME = StartupPresenterImpl::class.java.canonicalName
        /**
         * Bundle key under which mState is saved and restored.
         */
        private const val KEY_STATE = "state"

        /**
         * Positive values are steps of the normal flow and negative values are terminal outcomes;
         * they are persisted as plain ints, so changing a value changes how saved states are read
         * back.
         */
        private const val STATE_INIT = 0
        private const val STATE_TOKEN_OK = 2
        private const val STATE_SYNC = 3
        private const val STATE_SYNC_FINISHED = 4
        private const val STATE_CAPABILITIES = 5

        private const val STATE_GENERAL_ERROR = -1
        private const val STATE_TOKEN_INVALID = -3
    }
}
