/*
 * Makes a TextView collapse to a line limit and grow to its full text on click, animating its
 * layout height between the two sizes. The first measure pass installs the click listener only
 * when the full text needs more lines than the limit. Each toggle measures or reads both heights,
 * notifies listeners, animates the height and restores WRAP_CONTENT at the end.
 */
package com.alrimex.core.widget.text

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

/**
 * TextView that expands to its full text and collapses back to a limited number of lines with an animation
 * when clicked, provided its text needs more lines than the collapsed state allows.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Callbacks fire when an expand or collapse animation starts, with the collapsed height and
     * the full-text height in pixels.
     */
    interface ExpandableStateChangedListener {
        fun onExpanded(collapsedHeight: Int, expandedHeight: Int)

        fun onCollapsed(collapsedHeight: Int, expandedHeight: Int)
    }

    open class SimpleExpandableStateChangedListener : ExpandableStateChangedListener {
        override fun onCollapsed(collapsedHeight: Int, expandedHeight: Int) {}

        override fun onExpanded(collapsedHeight: Int, expandedHeight: Int) {}
    }

    private var collapsedHeight: Int = 0
    /**
     * Collapsed line limit, copied from maxLines at construction; changing it after the first
     * measure no longer affects whether clicks are enabled.
     */
    private var maxLinesNumber = maxLines
    private var animationDuration: Long = 0
    /**
     * True only until the first measure pass, which uses it to run the overflow check once.
     */
    private var expanded = true
    private var canToggle: Boolean = false
    /**
     * Set when an expansion finishes and cleared when a collapse finishes, so toggle reads it as
     * the expanded state.
     */
    private var animating: Boolean = false
    private var initializing: Boolean = false
    private val expandInterpolator = AccelerateDecelerateInterpolator()
    private val collapseInterpolator = AccelerateDecelerateInterpolator()
    private val expandableStateChangedListeners = arrayListOf<ExpandableStateChangedListener>()

    /**
     * Listeners are dropped on detach, so a view that is attached again must have them added
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        expandableStateChangedListeners.clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (expanded) {
            maxLines = Integer.MAX_VALUE

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // With a limit of 3 and text wrapping to 5 lines, 5 > 3 enables clicks; text of 3
            // lines or fewer never becomes clickable.
            if (lineCount > maxLinesNumber) {
                setOnClickListener(this)
                canToggle = true
            }

            maxLines = maxLinesNumber
            expanded = false
        }
        // Measures again with the collapsed limit restored, so the first layout shows the
        // collapsed text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onClick(v: View) {
        toggle()
    }

    fun addExpandableStateChangedListener(listener: ExpandableStateChangedListener) {
        expandableStateChangedListeners.add(listener)
    }

    fun isCanToggle() = canToggle

    fun isAnimating() = animating

    fun toggle() {
        if (animating) collapse() else expand()
    }

    fun setMaxLinesInCollapsedState(maxLines: Int) {
        this.maxLinesNumber = maxLines
    }

    private fun expand() {
        if (animating || initializing) return

        initializing = true

        // Measures at the current width with unbounded height while maxLines is still the limit,
        // recording for example 60px as the collapsed height.
        measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        collapsedHeight = measuredHeight

        maxLines = Integer.MAX_VALUE

        // Measuring again after lifting the limit yields the full-text height, for example 100px,
        // which becomes the animation target.
        measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        val deltaHeight = measuredHeight

        notifyExpanded(collapsedHeight, deltaHeight)

        val valueAnimator = ValueAnimator.ofInt(collapsedHeight, deltaHeight)
        valueAnimator.addUpdateListener (object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Each frame writes the interpolated height back through the layoutParams setter
                // so the view is laid out again at that size.
                layoutParams.height = animation.animatedValue as Int
                layoutParams = layoutParams
            }
        })

        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val layoutParams = layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)
                animating = true
                initializing = false
            }
        })

        valueAnimator.interpolator = collapseInterpolator
        valueAnimator.setDuration(animationDuration).start()
    }

    private fun collapse() {
        if (!animating || initializing) return

        initializing = true

        // Current measured height is the expanded height to animate down from.
        val deltaHeight = measuredHeight
        notifyCollapsed(collapsedHeight, deltaHeight)

        val valueAnimator = ValueAnimator.ofInt(deltaHeight, collapsedHeight)
        valueAnimator.addUpdateListener (object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val layoutParams = layoutParams
                layoutParams.height = animation.animatedValue as Int
                setLayoutParams(layoutParams)
            }
        })
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The line limit returns only after the height reaches the collapsed size, so the
                // full text stays laid out while the height shrinks.
                maxLines = maxLinesNumber
                val layoutParams = layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)
                animating = false
                initializing = false
            }
        })
        valueAnimator.interpolator = expandInterpolator
        valueAnimator.setDuration(animationDuration).start()
    }

    private fun notifyCollapsed(collapsedHeight: Int, expandedHeight: Int) {
        for (expandableStateChangedListener in expandableStateChangedListeners) {
            expandableStateChangedListener.onCollapsed(collapsedHeight, expandedHeight)
        }
    }

    private fun notifyExpanded(collapsedHeight: Int, expandedHeight: Int) {
        for (expandableStateChangedListener in expandableStateChangedListeners) {
            expandableStateChangedListener.onExpanded(collapsedHeight, expandedHeight)
        }
    }
}
