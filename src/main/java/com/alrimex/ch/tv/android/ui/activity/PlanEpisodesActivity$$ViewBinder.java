/*
 * Binds the three views of the plan-episodes activity. bind looks up each required view by
 * resource id in source, casts it to the field's type through the finder and assigns it to target.
 * unbind sets the same fields back to null.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;

@SuppressWarnings("unchecked")
public class PlanEpisodesActivity$$ViewBinder<T extends PlanEpisodesActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.drawerLayout = (DrawerLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.plan_episodes_activity, "field 'drawerLayout'"),
            R.id.plan_episodes_activity, "field 'drawerLayout'");
    target.shadow = (DrawShadowFrameLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.browse_drawer_content_fragment_overlay, "field 'shadow'"),
            R.id.browse_drawer_content_fragment_overlay, "field 'shadow'");
    target.appBar = (AppBarLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.plan_episodes_appbar, "field 'appBar'"),
            R.id.plan_episodes_appbar, "field 'appBar'");
  }

  /**
   * Clears the references so the target keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.drawerLayout = null;
    target.shadow = null;
    target.appBar = null;
  }
}
