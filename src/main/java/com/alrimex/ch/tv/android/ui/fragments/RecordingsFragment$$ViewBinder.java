package com.alrimex.ch.tv.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds RecordingsFragment's five required views; a missing id throws during bind. No clicks or
 * dimensions are bound here.
 */
public class RecordingsFragment$$ViewBinder<T extends RecordingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689826, "field 'shadow'");
    target.shadow = finder.castView(view, 2131689826, "field 'shadow'");
    view = finder.findRequiredView(source, 2131689785, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131689785, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131689828, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131689828, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131689515, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689515, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689827, "field 'appBar'");
    target.appBar = finder.castView(view, 2131689827, "field 'appBar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound view so the fragment keeps no references to a destroyed view.
    target.shadow = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.appBar = null;
  }
}
