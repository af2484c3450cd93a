/*
 * Applies each integer animation frame as the view's top padding; left, right and bottom become 0.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

class OverlayPaddingExpandListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setPadding(0, animation.animatedValue as Int, 0, 0)
    }
}
