/*
 * Sets a view's layout height from each integer animation frame and hides the view with GONE once
 * the height reaches 0.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

class HeightCollapseListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
        if (animation.animatedValue as Int == 0) {
            view.visibility = View.GONE
        }
    }
}
