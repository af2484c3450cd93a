/*
 * Shows and hides an offline banner at the top of an activity by animating its height, alpha and
 * top padding together with another view's top padding. showOfflineModeBanner finds both views by
 * ID and calls expand or collapse. Those start an AnimatorSet of listener-driven ValueAnimators
 * plus an alpha animator. fullscreenViewId and compensateStatusBar are shared state: the adjust
 * methods write them, and expand and collapse read them to set the banner's own padding.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class OfflineModeViewUtil(val activity: Activity) {
    private val animationInterpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
    /**
     * Set on the AnimatorSet, so it becomes the duration of each child animation, in milliseconds.
     */
    private val animationDurrationMs: Long = 500
    /**
     * -1 means no fullscreen view; the banner's own padding is then set statically, not animated.
     */
    private var fullscreenViewId: Int = -1
    /**
     * When true and no fullscreen view is set, the banner gets the status bar height as top
     * padding.
     */
    private var compensateStatusBar: Boolean = true

    /**
     * Stores the fullscreen view ID; -1 also turns off the status bar compensation.
     */
    fun setFullscreenViewId(fullscreenViewId: Int) {
        this.fullscreenViewId = fullscreenViewId
        if (fullscreenViewId == -1) {
            this.compensateStatusBar = false
        }
    }

    fun showOfflineModeBanner(
        llNotNetId: Int,
        l2MoveByPadding: Int,
        enabled: Boolean,
    ) {
        // Both views must exist in the current layout; otherwise the call does nothing.
        if (activity.findViewById<View>(llNotNetId) != null &&
            activity.findViewById<View>(l2MoveByPadding) != null
        ) {
            val bannerView = activity.findViewById<View>(llNotNetId)!!
            val overlayView = activity.findViewById<View>(l2MoveByPadding)!!
            // true collapses and false expands. Each branch acts only from the matching end state,
            // so a call made while the height is between the ends is ignored.
            if (enabled) {
                // Compares against the converted height that expand animates to; for example, a
                // status bar height of 24 on density 2 gives 48.
                if (bannerView.layoutParams.height == getPxSize(this.getStatusBarHeight())) {
                    this.collapse(bannerView, overlayView)
                }
            } else {
                if (bannerView.layoutParams.height == 0) {
                    this.expand(bannerView, overlayView)
                }
            }
        }
    }

    /**
     * Sets whether the status bar height is used as top padding of the banner,
     * then applies the padding with no fullscreen view.
     */
    fun adjustOfflineBannerToStatusBar(
        llNotNetId: Int,
        compensate: Boolean,
    ) {
        // The Boolean overload resets fullscreenViewId to -1 through the Int overload.
        this.compensateStatusBar = compensate
        this.adjustOfflineBannerToStatusBar(llNotNetId, -1)
    }

    /**
     * Applies status bar padding to the view if appropriate based on compensation flag and fullscreen overlay ID.
     */
    fun adjustOfflineBannerToStatusBar(
        llNotNetId: Int,
        fullscreenViewId: Int,
    ) {
        this.fullscreenViewId = fullscreenViewId

        if (activity.findViewById<View>(llNotNetId) != null) {
            val view = activity.findViewById<View>(llNotNetId)!!
            // Without a fullscreen view the top padding applies at once; with one it is zeroed
            // here and left to the padding animator.
            if (fullscreenViewId == -1) {
                view.setPadding(
                    0,
                    if (this.compensateStatusBar) this.getStatusBarHeight() else 0,
                    0,
                    0,
                )
            } else {
                view.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Converts dp to pixels.
     */
    private fun getPxSize(value: Int): Int {
        val density: Float = activity.resources.displayMetrics.density
        // Adds 0.5 before truncating to round to nearest, e.g. 25 * 1.5 + 0.5 = 38.0 gives 38.
        return (value * density + 0.5f).toInt()
    }

    /**
     * Gets the height of the status bar.
     */
    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform dimension is not found, which the check below
        // maps to a height of 0.
        val resourceId =
            this.activity.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android",
            )
        return if (resourceId > 0) {
            this.activity.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Expands the banner view and animates the padding of the other view.
     */
    private fun expand(
        bannerView: View,
        overlayView: View,
    ) {
        // Skips the animation when the height already equals the raw status bar height.
        if (bannerView.layoutParams.height != this.getStatusBarHeight()) {
            val bannerViewTargetHeight: Int = this.getPxSize(this.getStatusBarHeight())
            val overlayPaddingStart: Int = this.getStatusBarHeight()

            // Resets the banner's static top padding before animating, using the stored fullscreen
            // ID.
            this.adjustOfflineBannerToStatusBar(bannerView.id, this.fullscreenViewId)
            // The banner must be visible before the fade and height growth run, since collapse
            // leaves it GONE.
            bannerView.visibility = View.VISIBLE

            val animateOverlayPadding: ValueAnimator =
                ValueAnimator.ofInt(
                    0,
                    overlayPaddingStart,
                )
            animateOverlayPadding.addUpdateListener(
                OverlayPaddingExpandListener(overlayView),
            )
            animateOverlayPadding.interpolator = animationInterpolator

            val animateHeight: ValueAnimator =
                ValueAnimator.ofInt(0, bannerViewTargetHeight)
            animateHeight.addUpdateListener(
                HeightExpandListener(bannerView),
            )
            animateHeight.interpolator = animationInterpolator

            // Only added to the set below when a fullscreen view is set, where the banner's static
            // padding was zeroed.
            val animatePadding: ValueAnimator =
                ValueAnimator.ofInt(0, overlayPaddingStart)
            animatePadding.addUpdateListener(
                PaddingExpandListener(bannerView),
            )
            animatePadding.interpolator = animationInterpolator

            val alphaAnim: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    bannerView,
                    "alpha",
                    0.0f,
                    1.0f,
                )
            alphaAnim.interpolator = animationInterpolator

            val set: AnimatorSet = AnimatorSet()
            set.duration = animationDurrationMs
            // with() makes every added animator start together with the first one.
            val builder: AnimatorSet.Builder = set.play(animateOverlayPadding).with(animateHeight)

            if (this.fullscreenViewId != -1) {
                builder.with(animatePadding)
            }

            builder.with(alphaAnim)
            set.start()
        }
    }

    /**
     * Collapses the banner view and animates the padding of the other view.
     */
    private fun collapse(
        bannerView: View,
        overlayView: View,
    ) {
        // A banner already at height 0 is left untouched, so repeated collapse calls do nothing.
        if (bannerView.layoutParams.height != 0) {
            val bannerViewStartHeight: Int = this.getPxSize(this.getStatusBarHeight())
            val overlayPaddingStart: Int = this.getStatusBarHeight()

            this.adjustOfflineBannerToStatusBar(bannerView.id, this.fullscreenViewId)

            val animateOverlayPadding: ValueAnimator =
                ValueAnimator.ofInt(
                    overlayPaddingStart,
                    0,
                )
            animateOverlayPadding.addUpdateListener(
                OverlayPaddingCollapseListener(overlayView),
            )
            animateOverlayPadding.interpolator = animationInterpolator

            // Shrinks from the converted height; HeightCollapseListener turns the banner GONE when
            // the value reaches 0.
            val animateHeight: ValueAnimator = ValueAnimator.ofInt(bannerViewStartHeight, 0)
            animateHeight.addUpdateListener(
                HeightCollapseListener(bannerView),
            )
            animateHeight.interpolator = animationInterpolator

            val animatePadding: ValueAnimator = ValueAnimator.ofInt(overlayPaddingStart, 0)
            animatePadding.addUpdateListener(PaddingCollapseListener(bannerView))
            animatePadding.interpolator = animationInterpolator

            val alphaAnim: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    bannerView,
                    "alpha",
                    1.0f,
                    0.0f,
                )
            alphaAnim.interpolator = animationInterpolator

            val set: AnimatorSet = AnimatorSet()
            set.duration = animationDurrationMs
            val builder: AnimatorSet.Builder = set.play(animateOverlayPadding).with(animateHeight)

            // As in expand, the banner's own padding animates only with a fullscreen view set.
            if (this.fullscreenViewId != -1) {
                builder.with(animatePadding)
            }

            builder.with(alphaAnim)
            set.start()
        }
    }
}
