/*
 * Attaches the contributor holder's name TextView to the view with id name and clears that field
 * on unbind.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;

public class BroadcastDetailsContributorsFragment$ContributorHolder$$ViewBinder<T extends BroadcastDetailsContributorsFragment.ContributorHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the item layout lacks the name id.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
  }
}
