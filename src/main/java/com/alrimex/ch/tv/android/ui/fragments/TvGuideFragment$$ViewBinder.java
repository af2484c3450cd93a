/*
 * Connects a TvGuideFragment's view fields to the views in its inflated layout, and later releases
 * them. bind looks up each view by resource id through the Finder and casts it to the field's
 * type. It gives the two now-tag views debounced click handlers that call the fragment's onClick,
 * and reads two dimension resources into pixel fields. unbind sets every view field back to null,
 * but the two dimension ints keep their values. The fragment may use these fields only after bind
 * and before unbind.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.ui.views.SwipableViewPager;
import com.alrimex.ch.tv.android.ui.views.TvGuideCalendarView;
import com.alrimex.ch.tv.android.ui.views.TvGuideTimeLineView;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class TvGuideFragment$$ViewBinder<T extends TvGuideFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a null field. The text passed with each lookup names the field, and for the tags
   * also the method, for that failure message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendar_view, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.timeline_container, "field 'timelineContainer'");
    // Fields declared as plain View are assigned directly, with no cast.
    target.timelineContainer = view;
    view = finder.findRequiredView(source, R.id.time_line_header, "field 'timeLine'");
    target.timeLine = finder.castView(view, R.id.time_line_header, "field 'timeLine'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.left_now_tag, "field 'leftTag' and method 'onClick'");
    target.leftTag = finder.castView(view, R.id.left_now_tag, "field 'leftTag'");
    // The debouncing listener suppresses rapid repeat clicks, so quick taps on a tag reach the
    // fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_now_tag, "field 'rightTag' and method 'onClick'");
    target.rightTag = finder.castView(view, R.id.right_now_tag, "field 'rightTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.empty_tv_guide_header_text, "field 'emptyDescription'");
    target.emptyDescription = finder.castView(view, R.id.empty_tv_guide_header_text, "field 'emptyDescription'");
    view = finder.findRequiredView(source, R.id.epg_progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.draggable_view, "field 'draggableView'");
    target.draggableView = view;
    view = finder.findRequiredView(source, R.id.shadow_dom, "field 'shadow'");
    target.shadow = finder.castView(view, R.id.shadow_dom, "field 'shadow'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.epg_app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.epg_app_bar, "field 'appBar'");
    // Dimensions are resolved in whole pixels from the resources of the context the views were
    // found in.
    Resources res = finder.getContext(source).getResources();
    target.nowTagWidth = res.getDimensionPixelSize(R.dimen.tag_width);
    target.targetElevation = res.getDimensionPixelSize(R.dimen.epg_default_elevation);
  }

  /**
   * Only view references are released here. nowTagWidth and targetElevation keep their values, and
   * the click listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.calendarView = null;
    target.timelineContainer = null;
    target.timeLine = null;
    target.viewPager = null;
    target.leftTag = null;
    target.rightTag = null;
    target.emptyView = null;
    target.emptyDescription = null;
    target.progress = null;
    target.draggableView = null;
    target.shadow = null;
    target.toolbar = null;
    target.appBar = null;
  }
}
