/*
 * Binds the required drawer_layout view to the activity's drawerLayout field, failing if the view
 * is missing, and clears that field on unbind.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;

public class AbstractChannelListActivity$$ViewBinder<T extends AbstractChannelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    target.drawerLayout = null;
  }
}
