package com.alrimex.ch.tv.android.ui.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds PairingFragment's annotated views and dimensions. All views are required, so a missing id
 * throws during bind.
 */
public class PairingFragment$$ViewBinder<T extends PairingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689819, "field 'tokenWrapper'");
    target.tokenWrapper = finder.castView(view, 2131689819, "field 'tokenWrapper'");
    view = finder.findRequiredView(source, 2131689820, "field 'token'");
    target.token = finder.castView(view, 2131689820, "field 'token'");
    view = finder.findRequiredView(source, 2131689816, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, 2131689816, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Request-token clicks go to the same onClick as the sign-in button, debounced the same way.
    view = finder.findRequiredView(source, 2131689821, "field 'requestToken' and method 'onClick'");
    target.requestToken = finder.castView(view, 2131689821, "field 'requestToken'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Selections are forwarded by position only. onNothingSelected does nothing, so
    // selectedCustomerId keeps its last value.
    view = finder.findRequiredView(source, 2131689822, "field 'customerRefSpinner' and method 'onItemSelected'");
    target.customerRefSpinner = finder.castView(view, 2131689822, "field 'customerRefSpinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Bound as a plain View without a cast.
    view = finder.findRequiredView(source, 2131689636, "field 'contact'");
    target.contact = view;
    Resources res = finder.getContext(source).getResources();
    target.loginBtnHeight = res.getDimensionPixelSize(2131296456);
    target.progressPadding = res.getDimensionPixelSize(2131296628);
    target.progressHeight = res.getDimensionPixelSize(2131296648);
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the dimensions and selectedCustomerId keep their values.
    target.tokenWrapper = null;
    target.token = null;
    target.login = null;
    target.requestToken = null;
    target.customerRefSpinner = null;
    target.contact = null;
  }
}
