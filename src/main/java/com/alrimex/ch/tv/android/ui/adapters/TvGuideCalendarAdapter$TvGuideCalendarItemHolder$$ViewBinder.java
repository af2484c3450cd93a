/*
 * Binds the date cell of a calendar item into its holder and sends taps on it to the holder's
 * onClick through a debouncing listener, which drops rapid repeat taps. unbind clears the view
 * field.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import com.alrimex.ch.tv.android.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TvGuideCalendarAdapter$TvGuideCalendarItemHolder$$ViewBinder<T extends TvGuideCalendarAdapter.TvGuideCalendarItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_date_text, "field 'mDayView' and method 'onClick'");
    target.mDayView = finder.castView(view, R.id.calendar_date_text, "field 'mDayView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDayView = null;
  }
}
