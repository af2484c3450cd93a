/*
 * Binds the five fields of TvGuideTabletFragment to views of its layout for ButterKnife: bind
 * looks each id up in the source through the finder and casts the toolbar, guide, progress bar and
 * date label to their field types, and unbind sets the same fields back to null. Each lookup
 * carries a field description that ButterKnife uses in its error when a required view is missing.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import com.alrimex.ch.tv.android.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.ui.views.guide.GuideView;

public class TvGuideTabletFragment$$ViewBinder<T extends TvGuideTabletFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.guide_view, "field 'mGuideView'");
    target.mGuideView = finder.castView(view, R.id.guide_view, "field 'mGuideView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.date_time_text_view, "field 'mDateTime'");
    target.mDateTime = finder.castView(view, R.id.date_time_text_view, "field 'mDateTime'");
    // The empty view is stored as a plain View, so unlike the other four it needs no cast.
    view = finder.findRequiredView(source, R.id.epg_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  /**
   * Clears every field bind set, so the fragment keeps no views after unbinding; fields the
   * fragment already nulls in onDestroyView are simply nulled again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mGuideView = null;
    target.mProgressBar = null;
    target.mDateTime = null;
    target.mEmptyView = null;
  }
}
