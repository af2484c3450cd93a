/*
 * Sets a view's layout height from each integer animation frame; requestLayout makes the new
 * height take effect.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

class HeightExpandListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
