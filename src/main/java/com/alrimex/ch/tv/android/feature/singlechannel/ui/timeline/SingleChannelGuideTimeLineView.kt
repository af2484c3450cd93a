/*
 * A horizontally scrolling single-channel guide timeline that hands touch handling and
 * scroll-position decisions to its presenter and draws its items through a decorator.
 * setTimeLineData creates the decorator, adds the decorated view as the scroll content and, after
 * the first layout, reports the measured width to the presenter. selectItem marks the item through
 * the decorator and then scrolls. Saving state stores the presenter's centered item position with
 * the superclass state, and attaching to a window scrolls back to a saved position above zero.
 */
package com.alrimex.ch.tv.android.feature.singlechannel.ui.timeline

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.alrimex.ch.tv.android.feature.tvguide.phone.ui.timeline.interactor.TimeLineSaveRestoreInteractor
import com.alrimex.core.mvp.widget.MvpHorizontalScrollView
import unnamed.MvpBaseState
import kotlin.jvm.JvmOverloads
import kotlin.properties.Delegates
import unnamed.OnAttachPresenterCallback
import unnamed.SingleChannelGuideTimeLineDataProviderImpl.SingleChannelTimeLineDataHolder
import unnamed.SingleChannelGuideTimeLineDecorator
import unnamed.SingleChannelGuideTimeLineMvpView
import unnamed.SingleChannelGuideTimeLinePresenter
import unnamed.SingleChannelGuideTimeLinePresenterImpl
import unnamed.TagLogger
import unnamed.TimeLineDecorator
import unnamed.ViewUtils

class SingleChannelGuideTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpHorizontalScrollView<SingleChannelGuideTimeLineMvpView, MvpBaseState, SingleChannelGuideTimeLinePresenter>(
    context, attrs, defStyleAttr
), View.OnTouchListener,
    SingleChannelGuideTimeLineMvpView {

    companion object {

        val LOG_TAG = TagLogger.makeLogTag(SingleChannelGuideTimeLineView::class.java.simpleName)
    }

    private val saveRestoreInteractor = TimeLineSaveRestoreInteractor()
    /**
     * Reading this before setTimeLineData assigns it throws IllegalStateException, so selectItem
     * only works after data is set.
     */
    private var mDecorator: TimeLineDecorator<SingleChannelTimeLineDataHolder> by Delegates.notNull()

    init {
        // The view listens to its own touches so that every event reaches the presenter through
        // onTouch.
        setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean =
        presenter.onTouch(v, event)

    // All touches go to this view; they are handled by the presenter in onTouch
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun createPresenter(): SingleChannelGuideTimeLinePresenter? =
        SingleChannelGuideTimeLinePresenterImpl(context).also {
            // A hosting context that implements the callback receives the new presenter, keyed by
            // the presenter interface class.
            if (context is OnAttachPresenterCallback) {
                (context as OnAttachPresenterCallback).attachPresenter(
                    it,
                    SingleChannelGuideTimeLinePresenter::class.java
                )
            }
        }

    override fun onSaveInstanceState(): Parcelable? {
        // Without a presenter there is no centered position to keep, so only the plain superclass
        // state is returned.
        val parcelable = if (presenter == null) {
            super.onSaveInstanceState()
        } else {
            saveRestoreInteractor.savePosition(presenter.getCenteredItemPos())
            saveRestoreInteractor.saveState(super.onSaveInstanceState())
        }

        return parcelable
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The interactor unwraps the saved state before the superclass reads it.
        super.onRestoreInstanceState(saveRestoreInteractor.restoreState(state))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val position = saveRestoreInteractor.getSavedPosition()

        // A saved position of zero or less counts as nothing to restore, so the first item is
        // never scrolled back to.
        if (position > 0) {
            presenter.setCenteredItemPosAndScroll(position)
        }
    }

    override fun selectItem(dx: Int, dy: Int, position: Int) {
        mDecorator.selectItem(position)
        scrollTo(dx, dy)
    }

    override fun setTimeLineData(data: Array<SingleChannelTimeLineDataHolder>) {
        val inflater = LayoutInflater.from(context)
        // Each call builds a new decorator from the view's own context.
        mDecorator = SingleChannelGuideTimeLineDecorator(inflater)

        addView(mDecorator.decorate(data, presenter.timeLineViewGroup) as View)

        // measuredWidth is only meaningful after layout, so reporting it waits for the first
        // global layout.
        ViewUtils.runOnGlobalLayout(this, Runnable // runnable to run after first calculation
        {
            presenter.scheduleRunAfterFirstLayoutRound(measuredWidth)
        })
    }
}
