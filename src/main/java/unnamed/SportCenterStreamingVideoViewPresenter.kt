/*
 * Plays a sport-center event's stream through the shared PlayerManager and reports playback to a
 * mediator. loadData first registers DRM info, then asks the interactor for a stream URI and
 * starts the player from that URI. Player events come back through videoDelegate, which this
 * presenter joins in attachView and leaves in detachView. setMediator must run before loadData or
 * any player event, because mediator is lateinit.
 */
package unnamed

import android.net.Uri
import com.alrimex.ch.tv.android.model.VoSportCenterEvent

class SportCenterStreamingVideoViewPresenter(private val event: VoSportCenterEvent, provider: StreamingNetworkServiceProvider)
    : MvpLegacyBasePresenter<SportCenterStreamingVideoViewContract.View>(), SportCenterStreamingVideoViewContract.Presenter {

    private val interactor = SportCenterStreamingUrlInteractor(provider)
    private val videoDelegate = StreamingVideoPlayerBehaviourHandler()
    private lateinit var mediator: SportCenterStreamingContract.Mediator
    private val playerDrmInfoProvider: PlayerDrmProvider = PlayerDrmProvider(PlayerManager.getInstance())

    override fun attachView(view: SportCenterStreamingVideoViewContract.View) {
        super.attachView(view)
        videoDelegate.addBehaviour(this)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        videoDelegate.removeBehaviour(this)
    }

    override fun setMediator(mediator: Mediator?) {
        // The cast fails if mediator is null or is a different Mediator type.
        this.mediator = mediator as SportCenterStreamingContract.Mediator
    }

    override fun onPlayerEvent(state: PlayerBehaviour.PlayerEvents) = when (state) {
        is PlayerBehaviour.PlayerEvents.Started -> {
            mediator.started()
        }
        is PlayerBehaviour.PlayerEvents.TimeTick -> {
            mediator.onTimeTick(state.playerPosInSec, state.leftPos, state.rightPos)
        }
        is PlayerBehaviour.PlayerEvents.Error -> {
            mediator.onError(state.message, state.closeScreen)
            // The player is destroyed only after the mediator has been told of the error.
            PlayerManager.getInstance().destroy()
        }
        else -> {
        }
    }

    override fun pausePlayerEvents() {
        // Clears the player data before stopping it; resumePlayerEvents later re-adds the listener
        // and restarts.
        PlayerManager.getInstance().clearPlayerData()
        PlayerManager.getInstance().onStopped()
    }

    override fun release() {
        PlayerManager.getInstance().destroy()
    }

    override fun resumePlayerEvents() {
        // The listener is added before start so that the first events reach videoDelegate.
        PlayerManager.getInstance().addListener(videoDelegate)
        PlayerManager.getInstance().start()
    }

    override fun loadData() {
        if (!addDrmInfoToPlayer()) {
            failed()
        } else {
            // A subscribed event is loaded by channelId and any other by broadcastId; the chosen
            // id must be non-null or !! throws.
            val channelId = if (event.subscribed) event.channelId!! else event.broadcastId!!
            interactor.loadUrl(channelId, event.subscribed, playerDrmInfoProvider.getDrmUniqueIdentifier(),
                { success(it) }, { ex ->
                    failed(ex)
                })
        }
    }

    override fun getAudioDescriptions(): List<String> = PlayerManager.getInstance().audioDescriptions
    override fun getSelectedAudioDescriptionIndex(): Int = PlayerManager.getInstance().getBookmarkPosition()
    override fun changeAudioLanguage(selectedPos: Int) = PlayerManager.getInstance().changeAudioLanguage(selectedPos)

    private fun addDrmInfoToPlayer(): Boolean = playerDrmInfoProvider.addDrmInfoToPlayer()

    private fun success(uri: Uri) =
        PlayerManager.getInstance().startPlayer(uri.toString(), 0)

    // A load error (or no DRM info) ends the screen with the error's message.
    private fun failed(ex: Throwable? = null) {
        // If no exception is passed, as when DRM setup fails, the message is an empty string.
        mediator.onError(ex?.message.orEmpty(), true)
    }
}
