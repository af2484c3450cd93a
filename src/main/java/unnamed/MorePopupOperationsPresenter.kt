/*
 * Coordinates a popup's recording and replay-activation operations. The constructor builds loaders
 * and presenters around one BroadcastActionRouter and hands `this` to both interactors. A full
 * broadcast is routed to the router directly. Otherwise `bcdInteractor.loadBcd` runs first, and
 * `success` shows the returned data and routes it the same way. Pending ids live in
 * `operationRegistry` by type, and `progressLoadingCount` counts in-flight work, so progress
 * appears on the first start and hides on the last finish.
 */
package unnamed

import android.app.FragmentManager
import android.app.LoaderManager
import android.content.Context
import android.util.SparseArray
import com.alrimex.ch.tv.android.model.Broadcast
import java.util.concurrent.atomic.AtomicInteger

class MorePopupOperationsPresenter(context: Context, fm: FragmentManager, loaderManager: LoaderManager) :
    MorePopupOperationsHandler {

    /* section runtime members
       ------------------------------------------------- */

    private val operationDispatcher = BroadcastActionRouter<MorePopupOperationsHandler>()

    // keyed by operation type: 1 holds broadcast external ids, 2 holds channel ids of replay activations
    private val operationRegistry = SparseArray<MutableSet<String>>()

    /**
     * Count of in-flight operations read by updateProgress; it never drops below zero because a
     * decrement is skipped when the count is already zero.
     */
    private val progressLoadingCount = AtomicInteger()

    private val activationInteractor: ActivationOperationInteractor

    private val bcdInteractor: BcdInteractor

    /**
     * Every UI call goes through ?., so results are dropped until setCommunicator has been called.
     */
    private var communicator: MorePopupOperationsHandlerCommunicator? = null

    /**
     * Kept so that onRetry can mark the last requested broadcast as pending under type 1.
     */
    private var lastExternalId = ""

    /* section initialization
       ------------------------------------------------- */

    init {
        val networkServiceProvider = FavoriteNetworkServiceProviderImpl(context)
        activationInteractor = ActivationOperationInteractorImpl(networkServiceProvider)
        activationInteractor.registerPresenter(this)

        // Each loader receives the same operationDispatcher, which is why the router is created as
        // a field before this block runs.
        val broadcastsLoader = SingleRecordingDeleteLoader(context, loaderManager, operationDispatcher)
        val streamingPresenter = StreamingPresenterFactory(fm, operationDispatcher, broadcastsLoader)

        val replayLoader = ReplayLoader(context, loaderManager, operationDispatcher)
        val replayPresenter = ReplayPresenter(fm, operationDispatcher, replayLoader)

        // Groups the replay and streaming presenters with the router; the group is then passed to
        // the series and recording presenters below.
        val coordinators = PresenterList()
        coordinators.addReplayHandler(replayPresenter)
        coordinators.addStreamingHandler(streamingPresenter)
        coordinators.addRouter(operationDispatcher)

        val miniPlayerLoader = MiniPlayerLoader(context, loaderManager, operationDispatcher)
        val miniPlayerPresenter = SeriesRecordingPresenter(fm, operationDispatcher, coordinators, miniPlayerLoader)

        val recordingLoader = RecordingLoader(context, loaderManager, operationDispatcher)
        val recordingPresenter = RecordingPresenter(fm, operationDispatcher, coordinators, recordingLoader)

        // Handlers are set only after every presenter exists; setTarget(this) is undone by detach.
        operationDispatcher.setSingleHandler(replayPresenter)
        operationDispatcher.setSeriesHandler(miniPlayerPresenter)
        operationDispatcher.setRecordingHandler(streamingPresenter)
        operationDispatcher.setSeriesRecordingHandler(recordingPresenter)
        operationDispatcher.setTarget(this)

        bcdInteractor = BcdInteractorImpl(context, loaderManager)
        bcdInteractor.setListener(this)
    }

    /**
     * Shows the loaded broadcast, then routes it exactly as startRecordingOperation routes a full
     * broadcast.
     */
    override fun success(data: Broadcast) {
        communicator?.showBroadcastData(data)
        dispatchRecordingOperation(data)
    }

    override fun setCommunicator(communicator: MorePopupOperationsHandlerCommunicator) {
        this.communicator = communicator
    }

    /**
     * Clears ids, counter and last id without calling showProgress(false), so a visible progress
     * indicator is not hidden here.
     */
    override fun reset() {
        operationRegistry.clear()
        progressLoadingCount.set(0)
        lastExternalId = ""
    }

    override fun detach() {
        operationDispatcher.setTarget(null)
    }

    override fun failed(e: Exception) {
        communicator?.showError()
    }

    override fun replayActivationOperationSucceeded(channelExtId: String, playbackStartTimestamp: Long, isSeriesActivation: Boolean) {
        // Type 2 holds channel ids added by activateReplay; removing the id lets the same channel
        // be activated again.
        removeOperation(operationRegistry, channelExtId, 2)
        updateProgress(false)
        communicator?.onReplayActivated(channelExtId, playbackStartTimestamp, isSeriesActivation)
    }

    override fun replayActivationOperationFailed(e: Exception?, channelExtId: String) {
        removeOperation(operationRegistry, channelExtId, 2)
        updateProgress(false)
    }

    /**
     * A channel already in type 2 makes addOperation return false, so a repeated request sends
     * nothing and leaves the counter unchanged.
     */
    override fun activateReplay(channelId: String) {
        if (addOperation(operationRegistry, channelId, 2)) {
            updateProgress(true)
            activationInteractor.requestActivationOperation(channelId, true)
        }
    }

    override fun startRecordingOperation(broadcast: Broadcast) {
        lastExternalId = broadcast.externalId.toString()

        // Only type 1 is checked here and nothing adds the id; onRetry is what marks it pending.
        if (!isOperationPending(operationRegistry, lastExternalId, 1)) {
            if (broadcast.isFull) {
                dispatchRecordingOperation(broadcast)
            } else {
                bcdInteractor.loadBcd(broadcast.externalId)
            }
        }
    }

    private fun dispatchRecordingOperation(broadcast: Broadcast) {
        // Kind 3 is used when the recording exists and is in a recordable state; a null recording
        // or a false flag gives kind 2.
        operationDispatcher.routeByKind(
            broadcast,
            if (broadcast.recording?.isInRecordableState == true)
                3
            else
                2)
    }

    override fun showLoading() {
        updateLoadingState(true)
    }

    override fun onRetry() {
        updateLoadingState(true)
        // Marks the broadcast from the latest startRecordingOperation as pending, so a second
        // start for it is ignored until a callback removes it.
        addOperation(operationRegistry, lastExternalId, 1)
    }

    override fun onSchedulePlansFailure(e: BroadcastExceptionWrapper) {
        removeOperation(operationRegistry, e.broadcast.externalId.toString(), 1)
        updateLoadingState(false)
    }

    override fun onScheduleSingleRecordingFailure(e: BroadcastExceptionWrapper) {
        removeOperation(operationRegistry, e.broadcast.externalId.toString(), 1)
        updateLoadingState(false)
    }

    override fun onDeleteRecordingSuccess(originalBroadcast: Broadcast?) {
        communicator?.onRecordingDeleted(originalBroadcast)
        // A null broadcast skips dismissLoading, so the registry and the counter stay as they
        // were.
        originalBroadcast?.let { dismissLoading(it) }
    }

    override fun onSchedulePlansSuccess(originalBroadcast: Broadcast) {
        communicator?.onPlansScheduled(originalBroadcast)
        dismissLoading(originalBroadcast)
    }

    override fun onDeleteRecordingFailure(e: RecordingExceptionWrapper) {
        val broadcast = e.broadcast
        if (broadcast != null) {
            removeBroadcastOperation(broadcast)
            updateLoadingState(false)
        }
    }

    override fun onScheduleSingleRecordingSuccess(broadcast: Broadcast) {
        if (broadcast != null) {
            communicator?.onRecordingScheduled(broadcast)
            dismissLoading(broadcast)
        }
    }

    override fun onDeletePlanFailure(e: PlanExceptionWrapper) {
        val broadcast = e.broadcast
        broadcast?.let {
            removeBroadcastOperation(it)
            updateLoadingState(false)
        }
    }

    override fun onDeletePlanSuccess(broadcast: Broadcast?) {
        // With no broadcast, the loading state is lowered but no type 1 entry is removed.
        if (broadcast == null) {
            updateLoadingState(false)
        } else {
            communicator?.onPlanDeleted(broadcast)
            dismissLoading(broadcast)
        }
    }

    private fun dismissLoading(broadcast: Broadcast) {
        TagLogger.debug(logTag,
            "dismissLoading# broadcast: $broadcast operationRegistry: ${operationRegistry.get(1)}"
        )
        removeBroadcastOperation(broadcast)
        updateLoadingState(false)
    }

    /* section private utilities
       ------------------------------------------------- */

    private fun updateProgress(show: Boolean) {
        // Progress is shown only on the step from 0 to 1 and hidden only on the step from 1 to 0.
        // For example, two activations give 1 (shown) and 2 (silent), and their finishes give 1
        // (silent) and 0 (hidden, registry cleared). A hide at zero returns before logging.
        val number = when {
            show -> progressLoadingCount.incrementAndGet()
            progressLoadingCount.get() > 0 -> progressLoadingCount.decrementAndGet()
            else -> return
        }

        TagLogger.debug(logTag, "showOperationProgress# number: $number")

        val isCounterClear = (number == 0 && !show)

        if (isCounterClear || (number == 1 && show)) {
            communicator?.showProgress(show)
        }

        if (isCounterClear) {
            // Clearing on the last finish drops both types, including any type 1 ids still
            // pending.
            operationRegistry.clear()
        }
    }

    private fun isOperationPending(registry: SparseArray<MutableSet<String>>, id: String, type: Int): Boolean {
        return getOperations(registry, type).contains(id)
    }

    private fun addOperation(registry: SparseArray<MutableSet<String>>, id: String, type: Int): Boolean {
        return getOperations(registry, type).add(id)
    }

    private fun removeOperation(registry: SparseArray<MutableSet<String>>, id: String?, type: Int): Boolean {
        // With more than one id, that id is removed and the set's result is returned. With one or
        // none, the whole type slot is removed and true is returned without comparing ids. A
        // missing slot gives false.
        return registry.get(type)?.run {
            if (size > 1)
                remove(id)
            else {
                registry.remove(type)
                true
            }
        } ?: false
    }

    private fun getOperations(registry: SparseArray<MutableSet<String>>, type: Int): MutableSet<String> {
        // Creates and stores an empty set on first access, so even a read such as
        // isOperationPending leaves a slot for the type.
        return registry.get(type) ?: mutableSetOf<String>().also { registry.put(type, it) }
    }

    private fun removeBroadcastOperation(broadcast: Broadcast): Boolean {
        TagLogger.debug(logTag, "Broadcast: $broadcast operationRegistry:"
                + " ${operationRegistry.get(1)}  registry: $operationRegistry"
        )

        return removeOperation(operationRegistry, broadcast.externalId.toString(), 1)
    }

    private fun updateLoadingState(visible: Boolean) {
        updateProgress(visible)
        // setLoading is called only when type 1 is empty, recreated here if it was removed. For
        // example, with two pending broadcasts, finishing one leaves one id, so loading stays
        // visible.
        getOperations(operationRegistry, 1).let {
            if (it.isEmpty()) {
                communicator?.setLoading(visible)
            }
        }
    }

    private companion object {
        /**
         * Tag shared by all debug logging in this class.
         */
        private val logTag = TagLogger.makeTag(MorePopupOperationsPresenter::class.java)
    }
}
