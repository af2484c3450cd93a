/*
 * Draws an alphabet index strip over a sticky-header channel grid, inside its right padding, when
 * the ABC filter flag is on and the adapter supplies sections. setAdapter captures the sections,
 * applyABCFilter sets the flag, and onDraw reads both after the grid's own drawing. Paints are set
 * up once after inflation, and each attach to a window shifts the top padding by the current
 * action bar height.
 */
package com.alrimex.ch.tv.android.core.widget.stickyheader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ListAdapter
import android.widget.SectionIndexer

import com.alrimex.ch.tv.android.config.NetstreamApplication
import unnamed.SectionIndexItem
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView

import unnamed.ContextHelper
import unnamed.R
import unnamed.ResourceUtil
import unnamed.ViewUtils

open class ChannelsStickyHeaderGridView @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0) : StickyGridHeadersGridView(context, attrs, defStyleAttr) {

    private val textSize = 15

    private val rectPaint = Paint()
    private val textPaint = Paint()

    private val textRect = Rect()

    private var mSections: Array<SectionIndexItem>? = null

    /**
     * The colors are read once from the application context when the view is built, so the strip
     * ignores a later theme on the view's own context.
     */
    private val bcgColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.cell_background)
    private val textDarkColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.separator_gray)
    private val textLightColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.white)

    protected var mIsABCFilterApplied = false

    /**
     * This holds the action bar height last added to the top padding, so a later attach can take
     * it back out first. For example, padding 10 with a bar of 56 becomes 66, and a second attach
     * gives 66 - 56 + 56 = 66, not 122.
     */
    private var mActionBarPadding = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // initPaints runs only here, so a view built in code rather than inflated keeps the
        // default paint color and text size.
        initPaints(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val actionBarHeight = ViewUtils.getActionBarHeight(ContextHelper.getActivity(this))
        setPadding(paddingLeft,
                paddingTop - mActionBarPadding + actionBarHeight,
                paddingRight,
                paddingBottom)
        mActionBarPadding = actionBarHeight
    }

    private fun initPaints(context: Context) {
        rectPaint.color = bcgColor
        // The 15 text size is scaled by display density, so density 2 gives 30 px.
        textPaint.textSize = textSize * ViewUtils.getDisplayDensity(context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sections = mSections
        if (mIsABCFilterApplied && sections != null) {
            // The section index strip is drawn inside the right padding.
            val rectW = (width - paddingRight).toFloat()
            val rectTop = paddingTop.toFloat()
            val rectLeft = width.toFloat()
            val rectBottom = (height - paddingBottom).toFloat()
            canvas.drawRect(rectW,
                    rectTop,
                    rectLeft,
                    rectBottom,
                    rectPaint)

            // Integer division spreads the titles evenly. Height 1000, top padding 100, bottom 0
            // and 26 sections give 900 / 26 = 34 px per row.
            val step = (height - paddingTop - paddingBottom) / sections.size
            var i = 0
            var count = 0
            while (i < sections.size) {
                val item = sections[i]
                textPaint.getTextBounds(item.getTitle(), 0, item.getTitle().length, textRect)
                textPaint.color = if (item.isEnabled()) textLightColor else textDarkColor
                // Because count is pre-incremented, the first baseline sits at paddingTop + step
                // and the last at paddingTop + n * step. Each title is centered horizontally in
                // the right padding.
                canvas.drawText(item.getTitle().toUpperCase(), rectW + (paddingRight - textRect.width()) / 2, (paddingTop + ++count * step).toFloat(), textPaint)
                i++
            }
        }
    }

    override fun setAdapter(adapter: ListAdapter) {
        super.setAdapter(adapter)
        if (adapter is SectionIndexer) {
            // The sections array is cast without a check. An adapter that is not a SectionIndexer
            // leaves any earlier sections in place.
            mSections = adapter.sections as Array<SectionIndexItem>
        }
    }

    /**
     * This only stores the flag, and onDraw reads it on its next pass.
     */
    fun applyABCFilter(isABCFilterApplied: Boolean) {
        mIsABCFilterApplied = isABCFilterApplied
    }
}
