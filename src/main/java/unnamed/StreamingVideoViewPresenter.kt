/*
 * Connects a streaming screen to the shared PlayerManager singleton and forwards player activity
 * to a mediator. setData builds a bookmark sync helper for the broadcast. loadStreamingUrl
 * requests a URL with a DRM identifier, then prepareAndStartPlayer picks a start-position
 * calculator by stream type and starts the player on the UI scheduler. Player events reach
 * videoDelegate, which holds this presenter, the start-stream detector, the sync helper and, in
 * debug mode, a debug behaviour; onPlayerEvent turns them into mediator calls. setMediator must
 * run before any event or URL load, because mediator is lateinit.
 */
package unnamed

import android.net.Uri
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper
import com.alrimex.ch.tv.android.model.Bookmark
import com.alrimex.ch.tv.android.model.Broadcast
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import unnamed.PlayerBehaviour.PlayerEvents

/**
 * source is compared with 1 in onTimePositions and handed to the mini player data. debugTime is
 * the initial time given to the debug behaviour. primaryStartStreamTime seeds the start-stream
 * detector.
 */
class StreamingVideoViewPresenter
// dependencies passed as constructor params
(private val source: Int,
 private val debugTime: Long,
 primaryStartStreamTime: Long,
 private val rxSchedulers: AndroidRxSchedulers,
 private val servicesProvider: PlatformServicesProvider,
 serviceProvider: StreamingNetworkServiceProvider) : MvpLegacyBasePresenter<StreamingVideoViewContract.View>(), StreamingVideoViewContract.Presenter {

    // mediator
    private lateinit var mediator: StreamingContract.StreamingView

    // data fields
    private var broadcastWrapper: StreamBroadcastWrapper? = null
    // Zero until setNewTimePositionsAfterStreamingUrlChange sets it; it is fed, with the
    // bookmark's play position, to the start-position calculator.
    private var adjustedPlayerStartPosition: Int = 0
    // Wall-clock time taken when a URL request begins; the elapsed time is reported to the view in
    // debug mode.
    private var startTimeMillis: Long = 0

    // helpers
    private val videoDelegate = StreamingVideoPlayerBehaviourHandler()
    // Shared by videoDelegate, every bookmark sync helper and the mini player data, so all of them
    // see the same start time.
    private val startStreamDetector = StartStreamTimeDetector(primaryStartStreamTime)
    private val subscriptions = CompositeDisposable()
    // Null until the first setData, so syncBookmark does nothing before then.
    private var bookmarkSyncHelper: PlayerBookmarkSyncHelper? = null
    private val urlInteractor: StreamingUrlInteractor = StreamingUrlInteractor(serviceProvider)
    private var debugPlayerBehaviour: DebugPlayerBehaviour? = null

    /**
     * Registered with the player's hub, which drives it through setMediator; no screen router.
     */
    override fun setHost(router: ScreenRouter) {
    }

    override fun setMediator(mediator: Mediator?) {
        // A mediator that is not a StreamingContract.StreamingView, or a null one, fails this
        // cast.
        this.mediator = mediator as StreamingContract.StreamingView
    }

    override fun attachView(view: StreamingVideoViewContract.View) {
        super.attachView(view)

        // Runs only in debug mode, so the debug behaviour is registered before the presenter and
        // the detector.
        addDebugBehaviour(view, debugTime)

        videoDelegate.addBehaviour(this)
        videoDelegate.addBehaviour(startStreamDetector)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)

        // Only the behaviours added in attachView are removed here; the bookmark sync helper stays
        // registered with videoDelegate.
        videoDelegate.removeBehaviour(this)
        videoDelegate.removeBehaviour(startStreamDetector)

        detachDebugBehaviourIfAny()

        // CompositeDisposable.clear disposes the pending work but keeps the container usable for a
        // later attach.
        resetSubscriptions()
    }

    /*
    ACTIVITY
    */
    override fun pause() {
        // Player data is cleared and the stop is reported before the bookmark sync.
        val manager = PlayerManager.getInstance()
        manager.clearPlayerData()
        manager.onStopped()

        // No sync happens unless setData has stored a wrapper.
        if (broadcastWrapper != null) {
            syncBookmark()
        }
    }

    override fun release() {
        val manager = PlayerManager.getInstance()
        // Adds videoDelegate as a listener, so player events flow through it to every registered
        // behaviour.
        manager.addListener(videoDelegate)
        manager.start()
    }

    override fun setData(data: StreamBroadcastWrapper) {
        this.broadcastWrapper = data

        val broadcast = data.broadcast

        // Each call replaces the previous sync helper with one built for the new broadcast.
        startTimeServerCommunication(broadcast)
    }

    override fun stop() {
        if (broadcastWrapper?.broadcast != null) {
            broadcastWrapper!!.broadcast!!.setUri(Uri.EMPTY)
        }
    }

    /*
    PRESENTER
    */
    override fun loadStreamingUrl(broadcast: Broadcast) {
        // The debug timing in prepareAndStartPlayer is measured from this point.
        startTimeMillis = System.currentTimeMillis()
        val drmProvider = PlayerDrmProvider(PlayerManager.getInstance())
        // DRM info is attached to the player before the URL request, and its identifier goes with
        // the request.
        drmProvider.addDrmInfoToPlayer()

        // On success the player is prepared and started. On failure the mediator shows the error
        // with the flag set to true.
        urlInteractor.loadUrl(broadcast, drmProvider.getDrmUniqueIdentifier(),
                { uri: Uri -> prepareAndStartPlayer(broadcast, uri) },
                { throwable: Throwable -> mediator.showError(throwable, true) }
        )
    }

    private fun prepareAndStartPlayer(broadcast: Broadcast, uri: Uri) {
        debugTimeServerCommunication(System.currentTimeMillis() - startTimeMillis)
        broadcast.setUri(uri)

        // For stream type 1, the related broadcast receives the same URI.
        if (broadcast.streamType == 1) {
            broadcastWrapper?.relatedBroadcast?.setUri(uri)
        }

        // Throws when setData was never called or the wrapper has no bookmark.
        val bookmark = broadcastWrapper?.bookmark
                ?: throw IllegalArgumentException("No bookmark was created for the broadcast to start player!")

        val calculator = getStartPlayerPosCalculator(broadcast)
        // The start position is delivered on the UI scheduler. If resetSubscriptions runs before
        // it arrives, the player is never started.
        subscriptions.add(RxObservableUi.INSTANCE.bind(calculator.computeStartPlayerPosition(adjustedPlayerStartPosition, bookmark.playPositionSeconds)
                .observeOn(rxSchedulers.uiScheduler),
                ObserverFactory.create { startPos: Int -> startPlayer(uri.toString(), startPos) }))
    }

    override fun onPlayerEvent(playerEvent: PlayerEvents) {
        when (playerEvent) {
            is PlayerEvents.Paused -> mediator.onPaused()
            is PlayerEvents.Resumed -> mediator.onResumed()
            is PlayerEvents.Buffering -> mediator.onBuffering(playerEvent.sec)
            is PlayerEvents.EndOfContent -> mediator.onReplay()
            is PlayerEvents.SeekComplete -> mediator.setFullscreen(false)
            is PlayerEvents.TimeTick -> onTimePositions(playerEvent.playerPosInSec, playerEvent.leftPos, playerEvent.rightPos)
            is PlayerEvents.Error -> {
                // The message is shown first, and then the player is destroyed.
                mediator.showMessage(playerEvent.message, playerEvent.closeScreen)
                PlayerManager.getInstance().destroy()
            }
            is PlayerEvents.Started -> syncBookmarkPosition(playerEvent.startedPos)
            is PlayerEvents.SeekTo -> seekTo(playerEvent.progress)
        }
    }

    private fun onTimePositions(position: Int, duration: Long, buffer: Long) {
        // Ticks are ignored until setData has stored a broadcast.
        val broadcast = this.broadcastWrapper?.broadcast ?: return
        val streamDuration = broadcast.streamDurationBasedOnType.toInt()

        val streamType = broadcast.streamType
        var sourcePosition = position
        // Example: source 1, type 6, a duration of 3600 and a position of 3600 force a pause. The
        // tick is still forwarded with position 3600.
        val isNormalStream = source == 1 || !broadcast.channel.isReplayActive
        if (isNormalStream && streamType == 6 && sourcePosition >= streamDuration) {
            pause(true)
        } else if (streamType == 1) {
            // For type 1 the player position is ignored and replaced by the time elapsed since
            // broadcast.start, converted to seconds by TimeUtils2.millisToSeconds.
            sourcePosition = TimeUtils2.millisToSeconds(TimeUtils.elapsedSince(broadcast.start)).toInt()
        }

        // Every tick that has a broadcast is forwarded, including one that just forced a pause.
        mediator.onActivityTick(sourcePosition, duration, buffer)
    }

    override fun playBroadcastToTv() {
        PlayerManager.getInstance().destroy()
    }

    override fun pausePlayerEvents() {
        PlayerManager.getInstance().pause()
    }

    override fun resumePlayerEvents() {
        PlayerManager.getInstance().resume()
    }

    override fun restart() {
        // Seeks to the position given by TimeUtils.getPastWindowSeconds.
        seekTo(TimeUtils.getPastWindowSeconds().toInt())
    }

    override fun play() {
        // Playing is an unforced pause(false) call on the player manager.
        pause(false)
    }

    override fun pause(forcePause: Boolean) {
        PlayerManager.getInstance().pause(forcePause)
    }

    override fun changeVolume(swipedTop: Boolean) {
        PlayerManager.getInstance().changeVolume(swipedTop)
    }

    override fun rewind(rewind: Boolean) {
        PlayerManager.getInstance().rewind(rewind)
    }

    override fun seeking(seekingToEnd: Boolean) {
        PlayerManager.getInstance().seeking(seekingToEnd)
    }

    override fun seekTo(progress: Int) {
        PlayerManager.getInstance().setPosition(progress)
    }

    override fun setNewTimePositionsAfterStreamingUrlChange(adjustedPos: Int, replayStartTime: Long) {
        // Pending work is dropped first. With a view attached, the debug behaviour is rebuilt with
        // the replay start time and the restart view is hidden.
        resetSubscriptions()

        val detectorView = view
        if (detectorView != null) {
            addDebugBehaviour(detectorView, replayStartTime)

            subscribeView(detectorView)
        }

        // Takes effect on the next prepareAndStartPlayer.
        this.adjustedPlayerStartPosition = adjustedPos
    }

    override fun prepareDataForMiniPlayer() {
        // stores the current stream data in the player manager for the mini player
        if (this.broadcastWrapper != null) {
            val manager = PlayerManager.getInstance()
            val broadcast = this.broadcastWrapper!!.broadcast
            val bookmark = this.broadcastWrapper!!.bookmark

            // Without a bookmark, -1 is stored as its id.
            manager.storeStreamingDataForPlayerManager(broadcast, bookmark?.id ?: -1L, source, startStreamDetector.startStreamTime)
        }
    }

    override fun getAudioDescriptions(): List<String> {
        return PlayerManager.getInstance().audioDescriptions
    }

    override fun getSelectedAudioDescriptionIndex(): Int {
        return PlayerManager.getInstance().bookmarkPosition
    }

    override fun changeAudioLanguage(newValue: Int) {
        PlayerManager.getInstance().changeAudioLanguage(newValue)
    }

    override fun syncBookmark() {
        val syncHelper = bookmarkSyncHelper
        if (syncHelper != null) {
            syncHelper.syncBookmark()
        }
    }

    override fun setUnsubscribedChannelBroadcastStreamUri() {
        val manager = PlayerManager.getInstance()

        TagLogger.info(LOG_TAG, "play to tv stop# RELEASED PLAYER: " + manager.isPlayerNull)
        // Destroys the player only when one exists.
        if (!manager.isPlayerNull) {
            manager.destroy()
        }
    }

    private fun getStartPlayerPosCalculator(broadcast: Broadcast): StartPlayerPositionCalculator {
        // Type 1 uses the replay calculator and type 3 the live one with start and stop. Every
        // other type gets unitsBetween(start, stop, 1000L).
        return when (broadcast.streamType) {
            1 -> StartPlayerPositionCalculatorReplay()
            3 -> StartPlayerPositionCalculatorLive(broadcast.start, broadcast.stop)
            else -> DefaultStartPlayerPositionCalculator(TimeUtils.unitsBetween(broadcast.start, broadcast.stop, 1000L))
        }
    }

    private fun debugTimeServerCommunication(l1: Long) {
        if (isViewAttached() && NetstreamApplication.dependencyFactory.isDebugModeEnabled()) {
            view.debugTimeServerCommunication(l1)
        }
    }

    private fun syncBookmarkPosition(progress: Int) {
        // Null when there is no wrapper or no broadcast, so neither branch below runs.
        val streamType = if (broadcastWrapper == null || broadcastWrapper?.broadcast == null) null else broadcastWrapper?.broadcast?.streamType

        // For type 3 the restart offer is checked only inside the live window; types 2 and 6 are
        // always checked. onTransactionStart is called in every case.
        if (streamType == 3 && TimeUtils.isWithinLiveWindow(broadcastWrapper?.broadcast)) {
            showBookmarkRestartView(canShowBookmarkRestartView(progress, broadcastWrapper?.bookmark))
        } else if (streamType == 2 || streamType == 6) {
            showBookmarkRestartView(canShowBookmarkRestartView(progress, broadcastWrapper?.bookmark))
        }

        mediator.onTransactionStart()
    }

    private fun startPlayer(url: String, startSeconds: Int) {
        val player = PlayerManager.getInstance()

        // Starts only an idle player; a playing or prepared one is reset, and the mediator is told
        // it is busy.
        if (!player.isPlaying && !player.isPrepared) {
            player.startPlayer(url, startSeconds)
        } else {
            player.reset()
            mediator.onPlayerBusy()
        }
    }

    private fun startTimeServerCommunication(broadcast: Broadcast) {
        val existingCommunication = bookmarkSyncHelper

        if (existingCommunication != null) {
            // The old helper is removed before the new one is added, so only one helper syncs at a
            // time.
            videoDelegate.removeBehaviour(existingCommunication)
        }

        val bookmarkSync = PlayerBookmarkSyncHelper(rxSchedulers.networkScheduler,
                broadcast.externalId.toString(),
                BookmarkProducer.createBookmarkInstanceProducer(EpgBookmarkProducerFactory(broadcast.start, broadcast.stop, broadcast.streamType, broadcast.id)),
                startStreamDetector,
                EpgNetworkBookmarkSyncStrategy(servicesProvider))

        videoDelegate.addBehaviour(bookmarkSync)
        bookmarkSyncHelper = bookmarkSync
    }

    private fun canShowBookmarkRestartView(progress: Int, bookmark: Bookmark?): Boolean {
        // Example: with a past window of 30, progress 31 and bookmark id 5 give true; progress 30
        // or id 0 give false.
        return progress > TimeUtils.getPastWindowSeconds().toInt() && bookmark != null && bookmark.id > 0
    }

    private fun showBookmarkRestartView(value: Boolean) {
        if (isViewAttached()) {
            // The filter drops false, so the view is untouched. When true, the restart click seeks
            // to the past-window position.
            val subscription = Observable.just(value)
                    .filter { flag: Boolean -> flag }
                    .subscribe {
                        view.showRestartViewWithClickAction(ObserverFactory.create { _: Unit -> PlayerManager.getInstance().setPosition(TimeUtils.getPastWindowSeconds().toInt()) })
                    }
            subscriptions.add(subscription)
        }
    }

    private fun addDebugBehaviour(view: StreamingVideoViewContract.View, l1: Long) {
        if (NetstreamApplication.dependencyFactory.isDebugModeEnabled()) {
            // Any earlier debug behaviour is removed first, so at most one is registered.
            detachDebugBehaviourIfAny()

            val detector = DebugPlayerBehaviour(view as StreamingVideoViewContract.DebugInfoOverlay, l1)
            videoDelegate.addBehaviour(detector)
            debugPlayerBehaviour = detector
        }
    }

    private fun detachDebugBehaviourIfAny() {
        val behaviour = debugPlayerBehaviour
        if (behaviour != null) videoDelegate.removeBehaviour(behaviour)
    }

    private fun subscribeView(view: StreamingVideoViewContract.View) {
        // Emits a single Unit to hideRestartView, hiding the restart view once.
        val subscription = RxObservableUi.INSTANCE.bind(createUnitObservable(), view.hideRestartView)
        subscriptions.add(subscription)
    }

    private fun resetSubscriptions() {
        subscriptions.clear()
    }

    private fun createUnitObservable(): Observable<Unit> {
        // The empty lambda turns the single true into Unit.
        return Observable.just(true).map { }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(StreamingVideoViewPresenter::class.java)
    }
}
