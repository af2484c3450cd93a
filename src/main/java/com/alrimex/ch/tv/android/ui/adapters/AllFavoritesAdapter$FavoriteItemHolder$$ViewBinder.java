package com.alrimex.ch.tv.android.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class AllFavoritesAdapter$FavoriteItemHolder$$ViewBinder<T extends AllFavoritesAdapter.FavoriteItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the view, rather than leaving the field null.
    view = finder.findRequiredView(source, 2131689514, "field 'mFavoriteText'");
    target.mFavoriteText = finder.castView(view, 2131689514, "field 'mFavoriteText'");
    view = finder.findRequiredView(source, 2131689747, "field 'mButton'");
    target.mButton = finder.castView(view, 2131689747, "field 'mButton'");
  }

  /**
   * Clearing the fields lets the views be released once unbound.
   */
  @Override public void unbind(T target) {
    target.mFavoriteText = null;
    target.mButton = null;
  }
}
