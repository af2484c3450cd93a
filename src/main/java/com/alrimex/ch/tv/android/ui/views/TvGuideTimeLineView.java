package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.core.mvp.widget.MvpHorizontalScrollView;

import unnamed.ChannelListController;
import unnamed.MvpBaseState;
import unnamed.PresenterRouter;
import unnamed.TimeLinePresenter;
import unnamed.TimeLineView;
import unnamed.TvGuideTimeLineDecoratorImpl;
import unnamed.ViewUtils;

/**
 * The TV guide's time-line header: one title per 30 minutes, scrolled so the chosen span sits in
 * the middle. Touches go to {@link TimeLinePresenter}, which the host gets under
 * {@link ChannelListController}.
 */
public class TvGuideTimeLineView extends MvpHorizontalScrollView<TimeLineView, MvpBaseState, ChannelListController>
        implements TimeLineView, View.OnTouchListener {

    public TvGuideTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public ChannelListController createPresenter() {
        final TimeLinePresenter timeLinePresenter = new TimeLinePresenter(getContext());
        if (getContext() instanceof PresenterRouter) {
            ((PresenterRouter) getContext()).attachPresenter(timeLinePresenter, ChannelListController.class);
        }
        return timeLinePresenter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return presenter.onTouchEvent(v, event);
    }

    // All touches go to this view; the presenter turns them into steps
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void setTimeLineData(String[] data) {
        final ViewGroup container = presenter.getTimeLineContainer();
        container.removeAllViews();
        new TvGuideTimeLineDecoratorImpl(LayoutInflater.from(getContext())).decorate(data, container);
        if (container.getParent() == null) {
            addView(container);
        }
        // Item widths are known only after layout
        ViewUtils.runOnGlobalLayout(this, new Runnable() {
            @Override
            public void run() {
                presenter.setDayOffset(getMeasuredWidth());
            }
        });
    }

    @Override
    public boolean isTimeLineVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void drawTimeLine(int startOffset, int endOffset, int timeOffset) {
        smoothScrollTo(startOffset, endOffset);
    }
}
