/*
 * Binds the four views of the startup screen. bind finds each required view by resource id in
 * source, casts it through the finder where the field is narrower than View, and assigns it to
 * target. unbind sets all four fields back to null.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.ui.views.SwipableViewPager;

@SuppressWarnings("unchecked")
public class StartupActivity$$ViewBinder<T extends StartupActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.loginPager = (SwipableViewPager) finder.castView(
            (View) finder.findRequiredView(source, R.id.start_login_pager, "field 'loginPager'"),
            R.id.start_login_pager, "field 'loginPager'");
    target.tabLayout = (TabLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.start_tab_layout, "field 'tabLayout'"),
            R.id.start_tab_layout, "field 'tabLayout'");
    // The logo field is typed View, so the found view is assigned without a castView step.
    target.logo = (View) finder.findRequiredView(source, R.id.start_logo, "field 'logo'");
    target.copyright = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.start_copyright, "field 'copyright'"),
            R.id.start_copyright, "field 'copyright'");
  }

  @Override public void unbind(T target) {
    target.loginPager = null;
    target.tabLayout = null;
    target.logo = null;
    target.copyright = null;
  }
}
