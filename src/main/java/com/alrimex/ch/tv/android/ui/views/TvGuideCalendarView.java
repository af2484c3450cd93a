package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.ui.adapters.TvGuideCalendarAdapter;
import com.alrimex.core.mvp.widget.MvpFrameLayout;

import unnamed.CalendarPresenter;
import unnamed.CalendarView;
import unnamed.MvpBaseState;
import unnamed.PlayerController2;
import unnamed.PresenterRouter;
import unnamed.TimeUtils;
import unnamed.TvGuideCalendarDatesInitializer;

/**
 * The TV guide's calendar: weekday headers over four weeks of days, presented by
 * {@link CalendarPresenter}, which the host gets under {@link PlayerController2}.
 */
public class TvGuideCalendarView extends MvpFrameLayout<CalendarView, MvpBaseState, PlayerController2> implements CalendarView {

    private final RecyclerView dates;

    public TvGuideCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dates = new RecyclerView(context);
        dates.setLayoutManager(new GridLayoutManager(context, TvGuideCalendarDatesInitializer.columns));
        addView(dates, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public PlayerController2 createPresenter() {
        final CalendarPresenter calendarPresenter = new CalendarPresenter(getContext());
        if (getContext() instanceof PresenterRouter) {
            ((PresenterRouter) getContext()).attachPresenter(calendarPresenter, PlayerController2.class);
        }
        return calendarPresenter;
    }

    @Override
    public void scrollTo(int position) {
        dates.scrollToPosition(position);
    }

    @Override
    public void setTimeOffset(long dayMillis) {
        dates.setAdapter(new TvGuideCalendarAdapter(dayMillis,
                TimeUtils.startOfDayMillis(System.currentTimeMillis()), presenter));
    }

    @Override
    public boolean isScrollable() {
        return dates.canScrollVertically(1) || dates.canScrollVertically(-1);
    }

    @Override
    public int getCalendarHeight() {
        return dates.computeVerticalScrollRange();
    }
}
