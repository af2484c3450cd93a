package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

internal open class BcdAnimator(protected val container: ViewGroup) : BcdAnimatorContract {

    protected val animationDuration = container.getLong(R.integer.bcd_header_animation_duration)
    protected val exitDelayDuration = container.getLong(android.R.integer.config_mediumAnimTime)

    override fun animateBarAndListOnBackPressed() {
        with(container) {
            val buttonBar = findViewById(R.id.pfc_button_bar) as View
            val contentContainer = findViewById(R.id.content_container) as View

            with(buttonBar) {
                // The bar slides up and the content slides down by their own heights while fading.
                // Both wait animationDuration, then run for exitDelayDuration.
                animate().translationY(-height.toFloat())
                        .alpha(0f)
                        .setStartDelay(animationDuration)
                        .setDuration(exitDelayDuration)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
            }

            with(contentContainer) {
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
