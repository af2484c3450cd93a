/*
 * Copies the views with ids shadow and toolbar into the fragment's fields of the same names when
 * bound, where findRequiredView throws if a view is missing, and sets both fields back to null on
 * unbind.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;

public class RemoteFragment$$ViewBinder<T extends RemoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadow = finder.castView(view, R.id.shadow, "field 'shadow'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.shadow = null;
    target.toolbar = null;
  }
}
