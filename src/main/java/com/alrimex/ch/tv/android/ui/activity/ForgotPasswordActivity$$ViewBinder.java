/*
 * Binds the forgot-password activity's views. bind looks up each required view by its resource id
 * in source, casts it through the finder to the field's type and stores it on target. It also
 * wires clicks on the submit button to target.onClick through a debouncing listener. unbind clears
 * the same five fields.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.ui.widget.text.LoginEmailTextInputLayout;

@SuppressWarnings("unchecked")
public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.emailWrapper = (LoginEmailTextInputLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.forgot_password_email_input_layout, "field 'emailWrapper'"),
						R.id.forgot_password_email_input_layout, "field 'emailWrapper'");
		target.email = (EditText) finder.castView(
				(View) finder.findRequiredView(source, R.id.forgot_password_email_edittext, "field 'email'"),
						R.id.forgot_password_email_edittext, "field 'email'");
		View view;
		// The button lookup is kept in a local so the one view both fills resetPassword and
		// receives the click listener; the description string names both uses for the finder's
		// error message.
		view = (View) finder.findRequiredView(source, R.id.forgot_password_submit_button, "field 'resetPassword' and method 'onClick'");
		target.resetPassword = (AppCompatButton) finder.castView(view, R.id.forgot_password_submit_button, "field 'resetPassword'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.contact = (View) finder.findRequiredView(source, R.id.forgot_password_contact_us, "field 'contact'");
		target.success = (View) finder.findRequiredView(source, R.id.forgot_password_success_message, "field 'success'");
	}

	@Override public void unbind(T target) {
		target.emailWrapper = null;
		target.email = null;
		target.resetPassword = null;
		target.contact = null;
		target.success = null;
	}
}
