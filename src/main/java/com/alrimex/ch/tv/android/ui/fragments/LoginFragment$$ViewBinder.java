/*
 * Wires the login fragment's fields to views in the inflated layout and to dimension resources,
 * and clears the view fields again. bind looks up each view by id through the Finder and casts it
 * to the field's type. For the sign-in button and the restore-password link it also installs a
 * debouncing click listener that forwards to the fragment's shared onClick. unbind nulls only the
 * view fields; the three pixel sizes are plain ints and keep their values.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import com.alrimex.ch.tv.android.R;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in the error it raises when a required id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.email_wrapper, "field 'emailWrapper'");
    target.emailWrapper = finder.castView(view, R.id.email_wrapper, "field 'emailWrapper'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.password_wrapper, "field 'passwordWrapper'");
    target.passwordWrapper = finder.castView(view, R.id.password_wrapper, "field 'passwordWrapper'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.emailSignInButton, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.emailSignInButton, "field 'login'");
    // The same view is stored in login and given this listener, so login.onClick runs through the
    // fragment's one onClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_logo, "field 'contactLogo'");
    target.contactLogo = view;
    view = finder.findRequiredView(source, R.id.password_logo, "field 'passwordLogo'");
    target.passwordLogo = view;
    // restore_password has no field, only a listener, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.restore_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Dimensions are converted to whole pixels for the current display, so the fragment's
    // animation code receives ready-to-use pixel ints.
    Resources res = finder.getContext(source).getResources();
    target.loginBtnHeight = res.getDimensionPixelSize(R.dimen.login_height);
    target.progressPadding = res.getDimensionPixelSize(R.dimen.circle_progress_padding);
    target.progressHeight = res.getDimensionPixelSize(R.dimen.tablet_progress_size);
  }

  @Override
  public void unbind(T target) {
    target.emailWrapper = null;
    target.userName = null;
    target.passwordWrapper = null;
    target.password = null;
    target.login = null;
    target.contactLogo = null;
    target.passwordLogo = null;
  }
}
