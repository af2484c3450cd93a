/*
 * Adds a trailer play button to a container and animates its play/pause drawable once the button
 * is first laid out, and scales a play view up to full size. The button's drawable is set after
 * the layout listener is registered, and the listener casts that drawable, so it depends on the
 * drawable being a PlayPauseDrawable by the first layout pass.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

class VodBcdMovieFragmentHelperImpl : MovieFragmentHelper {

    override fun addTrailerPlayBtn(container: ViewGroup) {
        // The button is inflated without attaching, so it is added explicitly on the next line.
        val trailerPlayButton = ContextHelper.inflateInto(container, R.layout.view_play_btn, false) as ImageView
        container.addView(trailerPlayButton)

        val dimens = ResourceUtils.getDimensionPixelSize(container.context, R.dimen.play_pause_icon_size)
        val playPauseDrawable = PlayPauseDrawable(dimens, ResourceUtils.getColor(container.context, R.color.black),
                ResourceUtils.getColor(container.context, R.color.black), 0)

        val viewTreeObserver = trailerPlayButton.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing from an observer that is no longer alive throws, so the button's
                // current observer is used instead; either way the listener runs only once.
                if (!viewTreeObserver.isAlive) {
                    trailerPlayButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                (trailerPlayButton.drawable as PlayPauseDrawable).animateToPlay()
            }
        })
        trailerPlayButton.setImageDrawable(playPauseDrawable)
    }

    override fun showAnimatableTrailerPlayBtn(play: View) {
        // The duration comes from the platform's medium animation time, so it follows system
        // settings.
        val duration = play.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        play.animate().scaleX(1.0f).scaleY(1.0f).setDuration(duration).start()
    }
}
