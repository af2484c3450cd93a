/*
 * Wires the recordings screen's shadow frame, tab layout, view pager, toolbar and app bar to their
 * views in the inflated layout, casting each to its field type. unbind sets all five fields back
 * to null.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import com.alrimex.ch.tv.android.R;
import android.view.View;

import butterknife.ButterKnife;

public class RecordingsFragment$$ViewBinder<T extends RecordingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadow = finder.castView(view, R.id.shadow, "field 'shadow'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
  }

  /**
   * Clears only the fields bind set; listeners the fragment added are removed by the fragment
   * itself.
   */
  @Override
  public void unbind(T target) {
    target.shadow = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.appBar = null;
  }
}
