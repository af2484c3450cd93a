package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

class VodBcdMovieFragmentHelperImpl : VodBcdMovieFragmentHelper {

    override fun addTrailerPlayBtn(container: ViewGroup) {
        val trailerPlayButton = ContextHelper.inflate(container, R.layout.view_play_btn, false) as ImageView
        container.addView(trailerPlayButton)

        val dimens = ResourceUtil.getDimensionPixelSize(ContextHelper.getContext(container), R.dimen.play_pause_icon_size)
        val playPauseDrawable = PlayPauseDrawable(ResourceUtils.getColor(ContextHelper.getContext(container), R.color.black),
                dimens, dimens, 0)

        // The drawable starts only after the first layout, once the button has a size; the
        // listener removes itself so this runs once.
        val viewTreeObserver = trailerPlayButton.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The captured observer may have been replaced after attachment; the view's
                // current one is then used for removal.
                if (!viewTreeObserver.isAlive) {
                    trailerPlayButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                (trailerPlayButton.drawable as PlayPauseDrawable).start()
            }
        })
        // Set here, before any layout pass, so the cast in onGlobalLayout finds the
        // PlayPauseDrawable.
        trailerPlayButton.setImageDrawable(playPauseDrawable)
    }

    override fun showAnimatableTrailerPlayBtn(play: View) {
        val duration = ContextHelper.getAnimationDuration(play, android.R.integer.config_mediumAnimTime)
        play.animate().scaleX(1.0f).scaleY(1.0f).setDuration(duration).start()
    }
}
