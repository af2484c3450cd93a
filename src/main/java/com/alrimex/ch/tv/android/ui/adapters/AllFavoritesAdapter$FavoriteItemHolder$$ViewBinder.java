/*
 * Binds the two views of a favorites row into its holder and clears them again. bind looks each
 * view up by id, fails if it is absent, and casts it into the holder's field. unbind nulls both
 * fields so the holder drops its view references.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import com.alrimex.ch.tv.android.R;
import android.view.View;

import butterknife.ButterKnife;

public class AllFavoritesAdapter$FavoriteItemHolder$$ViewBinder<T extends AllFavoritesAdapter.FavoriteItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favorite_menu_title, "field 'mFavoriteText'");
    target.mFavoriteText = finder.castView(view, R.id.favorite_menu_title, "field 'mFavoriteText'");
    view = finder.findRequiredView(source, R.id.radio_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.radio_button, "field 'mButton'");
  }

  @Override public void unbind(T target) {
    target.mFavoriteText = null;
    target.mButton = null;
  }
}
