/*
 * Plays the exit animation for a screen's button bar and content area when back is pressed. Both
 * timings are read from resources once, at construction, and kept protected so subclasses can
 * reuse them along with the container.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

open class BcdAnimator(protected val container: ViewGroup) : BcdAnimatorContract {

    protected val animationDuration = container.resources.getInteger(R.integer.bcd_header_animation_duration).toLong()
    protected val exitDelayDuration = container.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

    override fun animateBarAndListOnBackPressed() {
        with(container) {
            // The !! makes this throw a NullPointerException if the container's layout lacks
            // either view, before any animation starts.
            val buttonBar = findViewById<View>(R.id.pfc_button_bar)!!
            val contentContainer = findViewById<View>(R.id.content_container)!!

            with(buttonBar) {
                // The bar slides up by its own height while fading out, so a 120 px bar ends at
                // translationY -120. It waits animationDuration, then runs for exitDelayDuration.
                animate().translationY(-height.toFloat())
                        .alpha(0f)
                        .setStartDelay(animationDuration)
                        .setDuration(exitDelayDuration)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
            }

            with(contentContainer) {
                // The content slides down by its own height with the same delay and duration, so
                // both views finish together.
                animate().translationY(height.toFloat())
                        .alpha(0f)
                        .setStartDelay(animationDuration)
                        .setDuration(exitDelayDuration)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
            }
        }
    }

}
