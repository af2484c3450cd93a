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
    private var mMediator: StartupMediator? = null
    /**
     * The session provider string lists the enabled login methods; a method is enabled when its
     * name appears anywhere in it.
     */
    private val isLoginWithPairing = NetstreamApplication.getSessionProvider().contains("PAIRING")
    private val isLoginWithLogin = NetstreamApplication.getSessionProvider().contains("WEBLOGIN")
    /**
     * Only the first-listed method decides the default tab; see getSelectedTabIndex.
     */
    private val isLoginSelectedFirst = NetstreamApplication.getSessionProvider().startsWith("WEBLOGIN")
    private var selectedTabIndex = -1

    private val mXmppInfoInteractor = XmppInfoInteractorImpl()
    private val mZeusInfoInteractor = ZeusInfoInteractorImpl()
    private val mSyncChannelListInteractor = SyncChannelListInteractorImpl()
    private val mSyncFavoriteListInteractor = SyncFavoriteListInteractorImpl()
    private val mUserCapabilitiesInteractor = UserCapabilitiesInteractorImpl()
    private val mGuideNodesResetInteractor = GuideNodesResetInteractorImpl()
    private val mJobsService = JobsService()
    private val mRules = RulesImpl()

    private fun setSelectedTabIndex(index: Int) {
        // Negative indices are ignored, so a stored selection is never cleared back to -1.
        if (index >= 0)
            selectedTabIndex = index
    }

    // Without a stored selection the login tab (index 1) is preselected when web login comes first.
    private fun getSelectedTabIndex(): Int {
        return if (selectedTabIndex < 0 && isLoginSelectedFirst && isLoginWithLogin && isLoginWithPairing) 1 else selectedTabIndex
    }

    /**
     * Reaching a connection always resumes the flow, but losing it resumes only for a logged-in
     * user.
     */
    private val mConnectedCallback = object : NetworkConnectionHandler.NoOpConnectionListener() {
        override fun onConnected() {
            super.onConnected()
            proceed()
        }

        override fun onDisconnected() {
            super.onDisconnected()
            if (NetstreamApplication.isLoggedIn()) {
                proceed()
            }
        }
    }
    /**
     * Drives proceed(); it is saved in the Bundle and restored in init(), so the state values must
     * stay distinct.
     */
    private var mState = STATE_INIT

    init {
        mZeusInfoInteractor.setListener(this)
        mSyncChannelListInteractor.setCallback(this)
        mSyncFavoriteListInteractor.setCallback(this)
        mUserCapabilitiesInteractor.setCallback(this)
        mGuideNodesResetInteractor.registerPresenter(this)
    }

    override fun attachView(view: StartupContract.View, state: MvpBaseState?) {
        super.attachView(view, state)
        view.addListener(mConnectedCallback)
    }

    override fun detachView(retainInstance: Boolean) {
        view?.removeListener(mConnectedCallback)

        super.detachView(retainInstance)
    }

    override fun setMediator(mediator: Mediator?) {
        mMediator = mediator as? StartupMediator
    }

    override fun init(savedState: Bundle?) {
        if (savedState != null) {
            // Only the state is restored here; proceed() runs on the next callback.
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
        view?.showLoginView()
    }

    override fun loginViaEmailSucceeded(pairingToken: String, authToken: String) {
        view?.loginViaEmailSucceeded(pairingToken, authToken)
        loginSucceeded()
    }

    override fun loginViaTokenSucceeded(pairingToken: String, authToken: String) {
        view?.loginViaTokenSucceeded(pairingToken, authToken)
        // mEmail is whatever loginStarted last stored and may be null.
        SessionManager.getInstance().setSessionToken(mEmail)
        loginSucceeded()
    }

    override fun loginStarted(email: String?) {
        mEmail = email

        if (isViewAttached) {
            view?.showProgress()
        }
    }

    private fun loginSucceeded() {
        mState = STATE_TOKEN_OK
        proceed()
    }

    override fun loginFailed() {
        view?.showLoginFailed()
    }

    override fun forgotPassword(v: View) {
        view?.forgotPassword(v)
    }

    override fun showException(e: Exception) {
        val cause = e.cause
        // Only a network-kind RetrofitError shows a network error and keeps the state, so the flow
        // can resume. Every other failure moves to the general error state.
        if (cause is RetrofitError) {
            val retrofitError = cause as RetrofitError?
            if (retrofitError?.kind == RetrofitError.Kind.NETWORK) {
                view?.showNetworkError(e.message, retrofitError.message)
                return
            }
        }

        mState = STATE_GENERAL_ERROR
        proceed()
    }

    override fun zeusConfigurationRetrieved() {
        TagLogger.debug(LOG_TAG, "zeusConfigurationRetrieved#! state: $mState")

        startDataSync()
    }

    override fun channelListSynced() {
        continueSync()
    }

    override fun favoriteListSynced() {
        TagLogger.debug(LOG_TAG, "Synchronisation Favorites, lastSync is fresh, so lets do nothing ")
        // The favorites callback is the last sync step and ends the sync.
        mState = STATE_SYNC_FINISHED
        proceed()
    }

    override fun userCapabilitiesSucceed() {
        userCapabilities()
    }

    override fun userCapabilitiesFailed() {
        userCapabilities()
    }

    override fun guideNodesStateReset() {
        TagLogger.debug(LOG_TAG, "------------Guide nodes synced!------------------ mState: $mState")
        // In these two states the capabilities callback already moves the flow on through
        // proceed(), so the sync is not started again here.
        if (mState != STATE_CAPABILITIES && mState != STATE_TOKEN_OK) {
            startSync(buildTaskIdSet())
        }
    }

    override fun startDataSync() {
        // While the cache holds the guide-nodes reset entry, channel sync is skipped.
        if (!NetstreamApplication.getInstance().getCache().contains(GuideNodesResetInteractorImpl.TAG)) {
            TagLogger.debug(LOG_TAG, "-----------Start channel sync!------------------mState: $mState")
            syncChannels(buildTaskIdSet())
        }
    }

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
                Mint.transactionStart("Sync Data")
                // Offline, the whole sync is skipped and startup finishes at once.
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
                // With a valid cache, this waits for the sync callbacks to finish.
                if (!NetstreamApplication.getInstance().getCache().isValid) {
                    syncFinishedNavigateNext()
                }
            }
            STATE_SYNC_FINISHED -> {
                syncFinishedNavigateNext()
            }
            STATE_GENERAL_ERROR -> {
                // Cancels the transaction that STATE_CAPABILITIES started.
                Mint.transactionCancel("Sync Data", "GENERIC_ERROR")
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
        // Valid credentials skip the login view and go straight to capabilities and guide-node
        // reset.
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
        val shouldSyncZeusInfo = mRules.shouldSyncZeusInfo()

        TagLogger.debug(LOG_TAG, "startSync# shouldSyncZeusInfo: $shouldSyncZeusInfo state: $mState")

        if (isLoginWithPairing && NetstreamApplication.isXmppEnabled && mRules.shouldSyncXmppInfo()) {
            mXmppInfoInteractor.fetchXmppInfo(taskIdSet)
            startJob(XmppInfoFetcherJob::class.java, XmppInfoFetcherJob.TAG)
        }

        // Without a Zeus fetch, data sync starts here. Otherwise it starts from
        // zeusConfigurationRetrieved.
        if (shouldSyncZeusInfo) {
            mZeusInfoInteractor.startFetch(taskIdSet)
            startJob(ZeusInfoFetcherJob::class.java, ZeusInfoFetcherJob.TAG)
        } else {
            mState = STATE_SYNC
            startDataSync()
        }
    }

    private fun syncChannels(taskIdSet: String) {
        mState = STATE_SYNC

        val lastSync = PreferencesHelper.getLong("channels.sync.time")
        TagLogger.debug(LOG_TAG, "Synchronisation Channel lastSync: $lastSync")
        // the channel list is considered fresh for one day
        if (DateFormatter.isRecent(86400000L, lastSync)) {
            TagLogger.debug(LOG_TAG, "Synchronisation Channel, lastSync is fresh, so lets check favorites!")
            // A fresh channel list goes straight to plans, recordings and favorites, as
            // channelListSynced does after a fetch.
            continueSync()
        } else {
            TagLogger.debug(LOG_TAG, "Synchronisation Channel, lastSync to long ago, lets get a fresh ChannelList")
            mSyncChannelListInteractor.startSync(taskIdSet)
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
        servicesProvider.configure(20, 16)
        servicesProvider.configure(10, 15)
    }

    private fun syncFinishedNavigateNext() {
        // The EPG job is scheduled on every finish, including the offline and invalid-cache paths.
        startJob(EpgFetcherJob::class.java, EpgFetcherJob.TAG)
        Mint.transactionStop("Sync Data")
        Mint.flush()
        // Closing the mediator ends the startup screen.
        mMediator?.close()
    }

    private fun buildTaskIdSet(): String {
        // Without a view, or for a class with no canonical name, the presenter's own name is the
        // task id set. So fetches may register under different ids depending on attach state.
        val className = view?.javaClass?.canonicalName ?: TASK_ID_SET_NAME

        return className
    }

    private fun askViewToShowError(e: Exception) {
        // The cache is cleared before the error shows, so a retry starts from an empty cache.
        NetstreamApplication.getInstance().getCache().clear()
        view?.showError(e, true)
    }

    /**
     * With both methods, pairing sits at index 0 and login at index 1, matching
     * getSelectedTabIndex. Otherwise there is a single tab, and pairing is the fallback when login
     * is disabled.
     */
    private fun generateTabsArray(): Array<PagerItem?> {
        val pairingTab: PagerItem?
        val webLoginTab: PagerItem?
        val count = if (isLoginWithLogin && isLoginWithPairing) {
            pairingTab = PagerItem(resourcesProvider.getString(R.string.pairing_title), PairingFragment::class.java.name)
            webLoginTab = PagerItem(resourcesProvider.getString(R.string.login_title), LoginFragment::class.java.name)
            2
        } else if (isLoginWithLogin) {
            pairingTab = null
            webLoginTab = PagerItem(resourcesProvider.getString(R.string.login_title), LoginFragment::class.java.name)
            1
        } else {
            pairingTab = PagerItem(resourcesProvider.getString(R.string.pairing_title), PairingFragment::class.java.name)
            webLoginTab = null
            1
        }

        val pagerItems = arrayOfNulls<PagerItem>(count)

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
        view?.setupTabs(generateTabsArray())
        view?.setSelectedTab(getSelectedTabIndex())
    }

    private fun startJob(jobClass: Class<out GcmTaskService>, tag: String) {
        val context = mJobsService

        // When the services are unavailable, the job is skipped without notice.
        if (servicesProvider.isAvailable) {
            JobSchedulerService.restartPeriodicService(context, jobClass, tag)
        }
    }

    companion object {

        private val LOG_TAG = TagLogger.makeTag(StartupPresenterImpl::class.java)

        private val TASK_ID_SET_NAME = StartupPresenterImpl::class.java.canonicalName
        private const val KEY_STATE = "state"

        private const val STATE_INIT = 0
        private const val STATE_TOKEN_OK = 2
        private const val STATE_SYNC = 3
        private const val STATE_SYNC_FINISHED = 4
        private const val STATE_CAPABILITIES = 5

        /**
         * Error states are negative. Any other value, such as 1, falls into proceed's else branch.
         */
        private const val STATE_GENERAL_ERROR = -1
        private const val STATE_TOKEN_INVALID = -3
    }
}
