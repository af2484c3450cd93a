/*
 * Shows a date picker as a fixed grid of 35 cells: seven weekday headers followed by 28 days from
 * a dates initializer built around the initially selected date. Each holder remembers the date it
 * shows, with -1 for a header. A tap on an enabled date other than the selected one goes through a
 * no-network decorator, which updates the selected date, tells the listener and rebinds the whole
 * grid. Today and the selected date are matched by their exact millisecond values.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.views.TvGuideCalendarDateView;

import kotlin.jvm.functions.Function0;
import unnamed.FunctionUserAction;
import unnamed.NoNetworkUserActionDecorator;
import unnamed.OnItemClickListener;
import unnamed.SystemManagementContextProviderImpl;
import unnamed.TvGuideCalendarDatesInitializer;
import kotlin.Unit;

public class TvGuideCalendarAdapter extends RecyclerView.Adapter<TvGuideCalendarAdapter.TvGuideCalendarItemHolder> {

    private final OnItemClickListener<Long> dateSelectListener;

    private TvGuideCalendarDatesInitializer calendar;
    private long selectedDate;
    private long todayDate;

    public TvGuideCalendarAdapter(long selectedDate, long todayDate,
                                  OnItemClickListener<Long> dateSelectListener) {
        super();
        this.dateSelectListener = dateSelectListener;
        this.selectedDate = selectedDate;
        this.todayDate = todayDate;

        calendar = new TvGuideCalendarDatesInitializer();
        // The grid's dates are worked out once here from the initial selection; later selections
        // only move the highlight, not the range of dates.
        calendar.initDates(selectedDate);
    }
    @Override
    public TvGuideCalendarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_guide_calendar, parent, false);

        return new TvGuideCalendarItemHolder(view);
    }

    @Override
    public void onBindViewHolder(TvGuideCalendarItemHolder holder, int position) {
        holder.bind(position, calendar.isFirstDayOfWeekSunday());
    }

    @Override
    public int getItemCount() {
        // 7 header cells plus 28 date cells, so the initializer's date and name arrays must hold
        // at least 28 entries.
        return 35;
    }

    class TvGuideCalendarItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.calendar_date_text)
        TvGuideCalendarDateView mDayView;

        long date;

        /**
         * No click listener is set here, because the generated binder attaches one to the date
         * view during ButterKnife.bind.
         */
        public TvGuideCalendarItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick(R.id.calendar_date_text)
        public void onClick(View v) {
            // Ignores taps when no listener is set, and on disabled dates, header cells and the
            // date that is already selected.
            if (dateSelectListener == null || isOutOfRange(date) || date == -1 || selectedDate == date) {
                return;
            }

            // The selection change is wrapped as a user action and run through the decorator,
            // which receives the item's context and the current user session.
            new NoNetworkUserActionDecorator(
                new FunctionUserAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // selectedDate is updated before notifyDataSetChanged, so every cell is
                        // rebound against the new value and the old highlight is cleared.
                        selectedDate = date;
                        dateSelectListener.onItemClick(date);
                        notifyDataSetChanged();
                        return null;
                    }
                }),
                new SystemManagementContextProviderImpl(itemView.getContext()),
                NetstreamApplication.getInstance().getUserSession()
            ).execute();
        }

        /**
         * Date cells are offset by the 7 headers; position 10, for example, reads index 3 of the
         * dates and names arrays.
         */
        void bind(int position, boolean isFirstSunday) {
            // The first 7 cells hold the weekday names, the rest are dates
            if (position >= 0 && position < 7) {
                date = -1;
                mDayView.setState(false, false, false);
                mDayView.setText(isFirstSunday ? TvGuideCalendarDatesInitializer.weekDaysUs[position] :
                                TvGuideCalendarDatesInitializer.weekDaysEu[position]
                );
            } else {
                date = calendar.getDatesStrippedToMidnightMillis()[position - 7];
                final String label = calendar.getDatesStrippedToMidnightMillisName()[position - 7];
                bindDay(date, label);
            }
        }

        private void bindDay(long date, String dateText) {
            // Both comparisons are exact, so todayDate and selectedDate must use the same
            // midnight-stripped millisecond values as the calendar.
            final boolean today = date == todayDate;
            final boolean selected = date == selectedDate;
            final boolean disabled = isOutOfRange(date);
            mDayView.setState(today, selected, disabled);
            mDayView.setText(dateText);
        }

        private boolean isOutOfRange(long date) {
            // Both edges are inclusive, so a date equal to either edge is still enabled.
            return date < calendar.getAvailablePastEdge() || date > calendar.getAvailableFutureEdge();
        }
    }
}
