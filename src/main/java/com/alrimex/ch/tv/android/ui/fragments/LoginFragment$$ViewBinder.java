package com.alrimex.ch.tv.android.ui.fragments;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds LoginFragment's annotated views and dimensions. Every view is required, so a missing id
 * throws during bind.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689813, "field 'emailWrapper'");
    target.emailWrapper = finder.castView(view, 2131689813, "field 'emailWrapper'");
    view = finder.findRequiredView(source, 2131689659, "field 'userName'");
    target.userName = finder.castView(view, 2131689659, "field 'userName'");
    view = finder.findRequiredView(source, 2131689815, "field 'passwordWrapper'");
    target.passwordWrapper = finder.castView(view, 2131689815, "field 'passwordWrapper'");
    view = finder.findRequiredView(source, 2131689660, "field 'password'");
    target.password = finder.castView(view, 2131689660, "field 'password'");
    view = finder.findRequiredView(source, 2131689816, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, 2131689816, "field 'login'");
    // Debouncing collapses rapid repeated taps, so a double tap does not start two login attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131689636, "field 'contactLogo'");
    target.contactLogo = view;
    view = finder.findRequiredView(source, 2131689814, "field 'passwordLogo'");
    target.passwordLogo = view;
    // The restore-password view is bound only for clicks; no field holds it.
    view = finder.findRequiredView(source, 2131689817, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Dimensions are read as whole pixel sizes for the current display.
    Resources res = finder.getContext(source).getResources();
    target.loginBtnHeight = res.getDimensionPixelSize(2131296456);
    target.progressPadding = res.getDimensionPixelSize(2131296628);
    target.progressHeight = res.getDimensionPixelSize(2131296648);
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the dimension fields keep their values.
    target.emailWrapper = null;
    target.userName = null;
    target.passwordWrapper = null;
    target.password = null;
    target.login = null;
    target.contactLogo = null;
    target.passwordLogo = null;
  }
}
