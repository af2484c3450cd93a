/*
 * Resizes, moves and hides a cover ImageView as a sibling AppBarLayout scrolls inside a
 * CoordinatorLayout. Each app bar move reaches onDependentViewChanged, which compares the bar's y
 * with the previous y held in verticalOffsetOld and passes it to transformImage. transformImage
 * hides the image once the bar is fully scrolled. Otherwise it sets height, width and top margin
 * from the scroll fraction. NotifyLayoutParamsChangesListener is told about visibility flips and
 * each new width.
 */
package com.alrimex.ch.tv.android.feature.vod.bcd.ui.view

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.alrimex.ch.tv.android.R
import unnamed.ContextHelper
import unnamed.ResourceUtils
import unnamed.TagLogger
import unnamed.ViewUtils
import unnamed.FragmentDispatcher
import unnamed.toInvisible
import unnamed.toVisible

class BcdCoverScrollingBehaviour constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             val topInset: Int = 0)
    : CoordinatorLayout.Behavior<ImageView>(context, attrs) {

    private val actionBarSize: Int = ResourceUtils.getDimensionPixelSize(context, R.dimen.content_header_height)

    private val collapsedCoverHeight: Int = ResourceUtils.getDimensionPixelSize(context, R.dimen.content_header_cover_image_height)
    private val coverImageHeight: Int = ResourceUtils.getDimensionPixelSize(context, R.dimen.backdrop_cover_image_height)
    private val coverImageWidth: Int = ResourceUtils.getDimensionPixelSize(context, R.dimen.backdrop_cover_image_min_width)
    private val coverImageMarginTop = ResourceUtils.getDimensionPixelSize(context, R.dimen.backdrop_cover_image_min_width)

    /**
     * How far the height shrinks over the scroll: at scroll fraction 1 the unclamped height is
     * coverImageHeight minus this, which equals coverImageMarginTop.
     */
    private val diffHeight: Int = coverImageHeight - coverImageMarginTop

    private val topPaddingFromBackdropToTitle: Int = ResourceUtils.getDimensionPixelSize(context, R.dimen.spacing_mlarge)
    private val leftCollapsedPadding: Int = ResourceUtils.getDimensionPixelSize(context, R.dimen.spacing_large)
    private val maxCollapsedHeight: Int = ViewUtils.getActionBarHeight(context)

    /**
     * Last app bar y seen, kept so the next call can tell scroll direction.
     */
    private var verticalOffsetOld: Int = 0

    /**
     * While true, onDependentViewChanged returns false and leaves the image and verticalOffsetOld
     * untouched.
     */
    var disableScrolling: Boolean = false

    var notifyListener: NotifyLayoutParamsChangesListener? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ImageView, dependency: View) =
            dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ImageView,
                                        dependency: View): Boolean {
        return if (disableScrolling) {
            false
        } else {
            val appbarDependency = dependency as AppBarLayout
            val verticalOffset = appbarDependency.y.toInt()
            // True when the bar moved further up or stayed put, because equal magnitudes count as
            // going up.
            val isGoingTop = Math.abs(appbarDependency.y) >= Math.abs(this.verticalOffsetOld)
            transformImage(child, verticalOffset, appbarDependency, isGoingTop)
            this.verticalOffsetOld = appbarDependency.y.toInt()
            true
        }
    }

    private fun transformImage(imageView: ImageView, dependencyY: Int,
                               appBarLayout: AppBarLayout, isGoingTop: Boolean) {

        // Once hidden, further upward or unchanged scrolling is skipped, so the image only comes
        // back when the bar scrolls down again.
        if (ContextHelper.isInvisible(imageView) && isGoingTop) return

        val appbarTotalScrollRange = appBarLayout.totalScrollRange

        // Fully collapsed means |y| reaches the range, for example range 400 and y -400. A range
        // of 0 always lands here, which keeps the divisions below from seeing zero.
        if (stopAnimatingCoverDimens(appbarTotalScrollRange, dependencyY)) {
            notifyListener?.changeHeaderCoverVisibility(true)
            imageView.toInvisible()

        } else {
            if (ContextHelper.isInvisible(imageView)) {
                notifyListener?.changeHeaderCoverVisibility(false)
                imageView.toVisible()
            }

            val lp = imageView.layoutParams as CoordinatorLayout.LayoutParams
            val topPaddingMatchToolbar = topPaddingFromBackdropToTitle + maxCollapsedHeight
            // Reaches 1 at half the range, for example range 400 and y -100 gives 0.5. Past
            // halfway it exceeds 1, so the height keeps shrinking until the clamp holds it.
            val scrollPercentage = defineScrollPercentageOfCoverImage(dependencyY, appbarTotalScrollRange)
            val height = heightOnCoverAnimation(scrollPercentage)
            val width = widthOnCoverAnimation(height)
            lp.width = width
            lp.height = height

            // Unlike scrollPercentage, this uses the full range, so it runs from 0 to 1 over the
            // whole collapse.
            val alphaScrollPercentage = Math.abs(dependencyY).toFloat() / appBarLayout.totalScrollRange
            lp.topMargin = topOffsetOnCoverImageAnimation(topInset, alphaScrollPercentage, topPaddingMatchToolbar)

            imageView.layoutParams = lp
            // The listener receives the space the cover takes up: its width plus the left padding.
            notifyListener?.changeHeaderLayoutParams(width + leftCollapsedPadding)
        }
    }

    private fun stopAnimatingCoverDimens(appbarTotalScrollRange: Int, dependencyY: Int): Boolean {
        return appbarTotalScrollRange <= Math.abs(dependencyY)
    }

    private fun defineScrollPercentageOfCoverImage(dependencyY: Int, appbarTotalScrollRange: Int): Float {
        return Math.abs(dependencyY).toFloat() / (appbarTotalScrollRange * 0.5).toFloat()
    }

    private fun topOffsetOnCoverImageAnimation(toolbarHeight: Int, scrollPercentage: Float, topPaddingMatchToolbar: Int): Int {
        // the toolbar height only counts where the helper runs the block
        var toolbarOffset = 0
        FragmentDispatcher.execute { toolbarOffset = toolbarHeight }
        // The margin moves linearly from actionBarSize at fraction 0 to toolbarOffset +
        // topPaddingMatchToolbar at fraction 1, because A - (A - t - p) * 1 = t + p.
        val topPaddingFromMatchTitle = actionBarSize - toolbarOffset - topPaddingMatchToolbar
        val scrollValue = (actionBarSize - (topPaddingFromMatchTitle * scrollPercentage)).toInt()
        return scrollValue
    }

    private fun widthOnCoverAnimation(availableHeight: Int): Int {
        // Scales collapsedCoverHeight by the ratio of the current height to the full cover height.
        // A full-height cover gets collapsedCoverHeight as its width, and half height gives half
        // of it.
        return (availableHeight / coverImageHeight.toFloat() * collapsedCoverHeight).toInt()
    }

    private fun heightOnCoverAnimation(scrollPercentage: Float): Int {
        // The result is never below coverImageWidth, whatever the scroll fraction.
        return Math.max((coverImageHeight - (diffHeight * scrollPercentage)).toInt(), coverImageWidth)
    }

    /**
     * Implemented by the host so it can size header content next to the cover and swap in a header
     * cover while this one is hidden.
     */
    interface NotifyLayoutParamsChangesListener {
        fun changeHeaderLayoutParams(width: Int)
        fun changeHeaderCoverVisibility(toVisible: Boolean)
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(BcdCoverScrollingBehaviour::class.java)
    }
}
