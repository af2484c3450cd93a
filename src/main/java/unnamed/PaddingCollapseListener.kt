/*
 * Writes each integer animation frame into the view's top padding, with the other sides set to 0.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

class PaddingCollapseListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setPadding(0, animation.animatedValue as Int, 0, 0)
    }
}
