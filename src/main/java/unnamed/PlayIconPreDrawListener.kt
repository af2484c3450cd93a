package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * One-shot listener that removes itself, then starts the play icon animation.
 */
class PlayIconPreDrawListener(
        private val view : View,
        private val observer : ViewTreeObserver,
        private val holder : SeasonEpisodeViewHolder
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw() : Boolean {
        if (!observer.isAlive) {
            // The passed in observer is no longer alive, so the listener is removed
            // from the view's current observer instead.
            view
                    .viewTreeObserver
                    .removeOnPreDrawListener(this)
        } else {
            observer.removeOnPreDrawListener(this)
        }
        (holder.playView.drawable as PlayPauseDrawable)
                .animateToPlay()

        // false cancels this draw pass, so drawing resumes on the next frame.
        return false
    }
}
