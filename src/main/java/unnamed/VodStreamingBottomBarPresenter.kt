/*
 * Drives the VOD player's bottom bar. loadData shows the play/pause and minimize buttons and sizes
 * the seek bar in seconds from the asset's duration. Seek gestures and button actions go to the
 * mediator. Playback state changes are drawn through the shared delegate. setMediator must run
 * before any touch, button or time callback, because the lateinit mediator throws until it is set.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoVodStreamingData
import java.util.concurrent.TimeUnit

class VodStreamingBottomBarPresenter(private val data: VoVodStreamingData) : MvpLegacyBasePresenter<VodStreamingBottomBarContract.VodStreamingBottomBarView>(), VodStreamingBottomBarContract.Presenter {

    private lateinit var mediator: VodStreamingContract.Mediator

    private val delegate: StreamingBottomBarDelegate = StreamingBottomBarDelegate()

    override fun getSeekBarChangeListener(): SimpleSeekBarChangeListener =
            seekBarProgressChangeListener

    private val seekBarProgressChangeListener = object : SimpleSeekBarChangeListener() {

        override fun onProgressChanged(progress: Int, max: Int) {
            view?.let {
                it.setProgress2(progress)
                // Progress is in seconds and is turned into milliseconds for the popup text, so
                // 3725 becomes 3,725,000 ms, formatted with an HH:mm:ss pattern.
                it.updateSeekBarPopupText(formatMillisToUtcString(TimeUnit.SECONDS.toMillis(progress.toLong()), "HH:mm:ss"))
            }
        }

        override fun onStartTrackingTouch() {
            // This only marks that a seek has begun; the jump itself is sent in onProgressSeeked.
            mediator.seeking(true)
            view?.enableShowTextInSeekBarPopup(true)
        }

        override fun onStopTrackingTouch() {
            view?.enableShowTextInSeekBarPopup(false)
        }

        override fun onProgressSeeked(progress: Int) {
            mediator.seekTo(progress)
        }
    }

    override fun loadData() {
        view?.apply {
            setPlayPauseBtnVisibility(true)
            setMinimizeBtnVisibility(true)
            // The duration is in milliseconds, so 5,400,000 ms gives a seek bar maximum of 5400.
            initSeekBarWithProgress(TimeUnit.MILLISECONDS.toSeconds(data.duration).toInt(), 0, 1, 6)
        }
    }

    override fun paused() {
        // These state updates are dropped while no view is attached.
        if (isViewAttached) delegate.showPaused(view)
    }

    override fun resumed() {
        if (isViewAttached) delegate.showResumed(view)
    }

    override fun started() {
        if (isViewAttached) delegate.showStarted(view)
    }

    override fun setMediator(mediator: Mediator?) {
        // A null argument fails this cast, because the target type is non-nullable.
        this.mediator = mediator as VodStreamingContract.Mediator
    }

    override fun handleButtonClick(action: Int) {
        // Only codes 0, 1 and 9 are handled; any other action is ignored.
        when(action) {
            0 -> mediator.play()
            1 -> mediator.pause()
            9 -> mediator.toggleFullScreen()
        }
    }

    override fun onTime(sec: Int, leftPos: Long, rightPos: Long) {
        // rightPos is in milliseconds and becomes the maximum in seconds that the delegate uses
        // with sec to compute progress.
        val max: Int = TimeUnit.MILLISECONDS.toSeconds(rightPos).toInt()

        view?.setProgress2(delegate.calculateProgress(sec, max))
    }

}
