/*
 * Animates the fakeImage view between a starting rectangle given to the constructor and a final
 * size read from resources. It does this by changing the view's CoordinatorLayout size and margins
 * inside a delayed ChangeBounds transition that follows an arc. initAnimator places the view at
 * the starting rectangle, and entering grows it to the final size. Exiting shrinks it back to the
 * starting size, shifted by the given offsets, then runs the caller's end callback. The shared
 * animatingExit flag makes exit calls return false once an exit transition has begun.
 */
package unnamed

import android.support.design.widget.CoordinatorLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.transitionseverywhere.ArcMotion
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.Transition
import com.transitionseverywhere.TransitionManager

class BcdPhoneAnimator(
    view: ViewGroup,
    private val initialWidth: Int,
    private val initialHeight: Int,
    private val leftCoordinate: Int,
    private val topCoordinate: Int
) : BcdAnimator(view), BcdPhoneAnimatorContract {
    /**
     * Set only when the exit transition actually starts and never cleared here, so a second exit
     * call made before that moment is still accepted.
     */
    private var animatingExit: Boolean = false
    private val fakeImage: ImageView = container.findViewById<View>(R.id.fakeImage) as ImageView

    override fun prepareImageForEnterAnimation() = fakeImage.toVisible()

    override fun initAnimator() {
        updateCoverImageLayoutParams(fakeImage, initialWidth, initialHeight, leftCoordinate, topCoordinate)
    }

    override fun animateImageOnEnterAnimation(enter: Boolean, top: Int) {
        // When not entering, the image is only shown, with no transition.
        if (!enter) {
            fakeImage.toVisible()
        } else {
            // The transition is begun before the layout params change, so ChangeBounds records the
            // old bounds first and animates to the new ones on the next layout.
            container.preDraw {
                TransitionManager.beginDelayedTransition(container,
                    ChangeBounds()
                        .setPathMotion(ArcMotion())
                        .setDuration(exitDelayDuration)
                )
                val finalImageWidth = ResourceUtils.getDimen(container.context, R.dimen.bcd_image_final_width)
                val finalImageHeight = ResourceUtils.getDimen(container.context, R.dimen.bcd_image_final_height)
                val finalLeftMargin = ResourceUtils.getDimen(container.context, R.dimen.bcd_image_final_left_margin)
                // Only the width, height and left margin come from resources; the top margin is
                // the caller's value.
                updateCoverImageLayoutParams(fakeImage, finalImageWidth, finalImageHeight, finalLeftMargin, top)
            }
        }
    }

    override fun animateImageOnExitAnimation(left: Int, top: Int, end: () -> Unit): Boolean {
        if (animatingExit) {
            return false
        }
        // The background timer starts now, but the transition waits animationDuration first. With
        // 300 and 400, for example, the background clears at 400 ms while the bounds change runs
        // from 300 to 700 ms.
        container.postDelayed({ container.setBackgroundDrawable(null) }, exitDelayDuration)
        TransitionManager.beginDelayedTransition(container,
            ChangeBounds()
                .setPathMotion(ArcMotion())
                .setStartDelay(animationDuration)
                .setDuration(exitDelayDuration)
                .addListener(object : Transition.TransitionListenerAdapter() {
                    override fun onTransitionStart(transition: Transition) {
                        animatingExit = true
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        super.onTransitionEnd(transition)
                        end()
                        // The end callback runs first, and the image is hidden 100 ms later.
                        fakeImage.postDelayed({ fakeImage.toInvisible() }, 100)
                    }
                })
        )

        // Offsets are added to the starting coordinates; for example, leftCoordinate 20 plus left
        // 5 gives a margin of 25.
        updateCoverImageLayoutParams(
            fakeImage,
            initialWidth,
            initialHeight,
            leftCoordinate + left,
            topCoordinate + top
        )

        return true
    }

    override fun prepareForExitAnimation(left: Int, top: Int) {
        fakeImage.toVisible()

        // Replaces the params using the view's current measured size, which is 0 if it has not
        // been laid out yet, and pins it by its left and top margins only.
        fakeImage.layoutParams = CoordinatorLayout.LayoutParams(fakeImage.width, fakeImage.height).apply {
            setMargins(
                left,
                top,
                0,
                0
            )
        }
    }

    private fun updateCoverImageLayoutParams(
        v: View,
        width: Int,
        height: Int,
        left: Int,
        top: Int
    ) {
        // Casts the existing params, so the view must already sit in a CoordinatorLayout.
        // Reassigning them requests the layout that the transition animates.
        val layoutParams = v.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.setMargins(left, top, 0, 0)
        v.layoutParams = layoutParams
    }
}
