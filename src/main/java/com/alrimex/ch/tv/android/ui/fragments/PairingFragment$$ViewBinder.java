/*
 * Wires the pairing fragment's fields to views in the inflated layout and to dimension resources.
 * The sign-in and request-token views forward clicks through debouncing listeners to the
 * fragment's onClick. The customer spinner forwards only the selected position to onItemSelected.
 * unbind nulls every view field and leaves the three pixel-size ints untouched.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import com.alrimex.ch.tv.android.R;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PairingFragment$$ViewBinder<T extends PairingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.token_wrapper, "field 'tokenWrapper'");
    target.tokenWrapper = finder.castView(view, R.id.token_wrapper, "field 'tokenWrapper'");
    view = finder.findRequiredView(source, R.id.token, "field 'token'");
    target.token = finder.castView(view, R.id.token, "field 'token'");
    // The description string names both the field and the method, so a missing id reports both
    // uses.
    view = finder.findRequiredView(source, R.id.emailSignInButton, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.emailSignInButton, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // requestToken is both kept as a field and given the listener, letting the fragment hide it
    // while clicks still reach onClick.
    view = finder.findRequiredView(source, R.id.request_token, "field 'requestToken' and method 'onClick'");
    target.requestToken = finder.castView(view, R.id.request_token, "field 'requestToken'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the position is passed on; onNothingSelected is empty, so a cleared selection leaves
    // the previously chosen customer id in place.
    view = finder.findRequiredView(source, R.id.customer_ref, "field 'customerRefSpinner' and method 'onItemSelected'");
    target.customerRefSpinner = finder.castView(view, R.id.customer_ref, "field 'customerRefSpinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // contact_logo is stored as a plain View with no cast, matching the field type.
    view = finder.findRequiredView(source, R.id.contact_logo, "field 'contact'");
    target.contact = view;
    // Pixel sizes are read from the same dimension resources the login form uses.
    Resources res = finder.getContext(source).getResources();
    target.loginBtnHeight = res.getDimensionPixelSize(R.dimen.login_height);
    target.progressPadding = res.getDimensionPixelSize(R.dimen.circle_progress_padding);
    target.progressHeight = res.getDimensionPixelSize(R.dimen.tablet_progress_size);
  }

  @Override
  public void unbind(T target) {
    target.tokenWrapper = null;
    target.token = null;
    target.login = null;
    target.requestToken = null;
    target.customerRefSpinner = null;
    target.contact = null;
  }
}
