/*
 * Shows a token entry form that pairs the device by handing the entered token to a TokenContract
 * presenter. onAttach takes the host activity as a PresenterRouter, and onActivityCreated routes
 * the presenter through it. onActivityCreated also hides the request-token link and customer
 * spinner, aligns the contact icon and connects the token wrapper's presenter for validation.
 * Submitting by button or onDone validates the token, starts the button's progress and calls
 * search. Choosing a spinner item stores a customer id that a request-token click sends with the
 * portal id. showTitle fills the token field, and failed and showMessage show errors on the token
 * wrapper.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.widget.text.ValidationTextInputLayout;
import com.alrimex.core.widget.button.IndeterminateProgressButton;

import unnamed.AppFont;
import unnamed.DetailListener;
import unnamed.FieldValidationCommunicator;
import unnamed.MorphingButtonListener;
import unnamed.MorphingButtonPresenter;
import unnamed.MvpFragment;
import unnamed.MvpStatefulPresenter;
import unnamed.NoOpPresenterRouter;
import org.jetbrains.annotations.Nullable;
import unnamed.PlayerPresenter;
import unnamed.PresenterRouter;
import unnamed.Refreshable;
import unnamed.RouterPresenter;
import unnamed.ScreenPresenter;
import unnamed.SearchPresenter;
import unnamed.TagLogger;
import unnamed.TextPairView;
import unnamed.TokenContract;
import unnamed.ViewUtils;

public class PairingFragment 
	extends MvpFragment
	implements View.OnClickListener, TextPairView
{
	//----------------------------------------
	// Constants
	//----------------------------------------
		
		private static final int revealRadius = 256;
		
		private static final String logTag = TagLogger.makeTag(PairingFragment.class);
		
	//----------------------------------------
	// Fields
	//----------------------------------------

		@Bind(R.id.token_wrapper)
		ValidationTextInputLayout tokenWrapper;
			
		@Bind(R.id.token)
		EditText token;
		
		@Bind(R.id.emailSignInButton)
		IndeterminateProgressButton login;
		
		@BindDimen(R.dimen.login_height)
		int loginBtnHeight;
		
		@BindDimen(R.dimen.circle_progress_padding)
		int progressPadding;
		
		@BindDimen(R.dimen.tablet_progress_size)
		int progressHeight;
		
		@Bind(R.id.request_token)
		TextView requestToken;
		
		@Bind(R.id.customer_ref)
		Spinner customerRefSpinner;
		
		@Bind(R.id.contact_logo)
		View contact;
		
		/**
		 * Created in onActivityCreated, so submitToken, success and failed depend on that callback
		 * having run.
		 */
		private MorphingButtonListener buttonAnimator;
		
		/**
		 * Parsed from the selected spinner item's text; stays 0, the int default, until an item is
		 * selected.
		 */
		private int selectedCustomerId;
		
		private PresenterRouter activityCallbacks = new NoOpPresenterRouter();
		
	//----------------------------------------
	// Methods
	//----------------------------------------

	//region MvpFragment
	//----------------------------------------

		@Override
		protected int getLayoutRes()
		{
			return R.layout.fragment_pairing;
		}
		
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public MvpStatefulPresenter createPresenter()
		{
			return createTokenPresenter();
		}

		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void onAttach(Activity activity)
		{
			super.onAttach(activity);
			
			try
			{
				// A ClassCastException here is caught and logged, leaving the no-op router
				// assigned.
				activityCallbacks = (PresenterRouter) activity;
			}
			catch (final Exception exception)
			{
				TagLogger.error(logTag, "onAttach#" + exception.getMessage(), exception);
			}
		}
		
	//endregion
	
	//region Fragment
	//----------------------------------------    
		
		@Override
		public void onActivityCreated(@Nullable Bundle savedInstanceState)
		{
			super.onActivityCreated(savedInstanceState);
			
			if (activityCallbacks != null)
				activityCallbacks.routePresenter((ScreenPresenter) presenter, TokenContract.class);
			
			// Both views start hidden, though their click and selection handlers stay bound.
			requestToken.setVisibility(View.GONE);
			customerRefSpinner.setVisibility(View.GONE);
			login.setTypeface(AppFont.ROBOTO_BOLD.getTypeface());
				
			ViewUtils.runOnGlobalLayout(tokenWrapper, new Runnable() 
			{ 
				@Override
				public void run()
				{
					final EditText token = PairingFragment.this.token;
					// Centres the icon on the token text baseline; e.g. top 20, baseline 28, icon
					// height 30 gives 20 + 28 - 15 = 33 px of top padding.
					int dY = token.getTop() + token.getBaseline() - contact.getHeight() / 2;
					contact.setPadding(0, dY, 0, 0);
				}
			});
			
			buttonAnimator = new MorphingButtonPresenter(context);
			buttonAnimator.onResult((Refreshable) presenter);
			
			final PlayerPresenter tokenPresenter = new RouterPresenter();
			tokenPresenter.setValidationCommunicator((FieldValidationCommunicator) presenter);
			
			// Connects immediately when already attached, otherwise on attach; the deferred
			// listener removes itself on the first detach.
			if (tokenWrapper.isAttachedToWindow())
				tokenPresenter.navigateScreen(tokenWrapper.getPresenter(), DetailListener.class);
			else
			tokenWrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
			{
				@Override
				public void onViewDetachedFromWindow(View v)
				{
					v.removeOnAttachStateChangeListener(this);
				}
				
				@Override
				public void onViewAttachedToWindow(View v)
				{
					tokenPresenter.navigateScreen(tokenWrapper.getPresenter(), DetailListener.class);
				}
			});
		}
	
	//endregion
	
	//region Presenter
	//----------------------------------------
	
		/**
		 * Creates new instance of {@link SearchPresenter}
		 * 
		 * @return	Created presenter.
		 */
		public TokenContract createTokenPresenter()
		{
			return new SearchPresenter();
		}
		
	//endregion
	
	//region Android annotations
	//----------------------------------------
		
		@Override
		@OnClick({R.id.emailSignInButton, R.id.request_token})
		public void onClick(View view)
		{
			switch (view.getId())
			{
				case R.id.emailSignInButton:
					submitToken();
					
					break;
				case R.id.request_token:
					// Sends the customer id last picked in the spinner, or 0 if none was picked.
					final TokenContract contract = (TokenContract) presenter;
					contract.requestTokenFor(selectedCustomerId, 
						NetstreamApplication.dependencyFactory.getPortalId());
					
					break;
			}
		}
		
		@OnItemSelected(R.id.customer_ref)
		void onItemSelected(int pos)
		{
			final Object item = customerRefSpinner.getItemAtPosition(pos);
			// The item's text must start with an integer followed by a space or end; e.g. "1234
			// Main account" gives 1234, and a non-numeric first word makes parseInt throw
			// NumberFormatException.
			final String firstPart = item.toString().split(" ")[0];
			selectedCustomerId = Integer.parseInt(firstPart);
		}

		@Override
		public void showTitle(String title)
		{
			// Writes the given text into the token input field.
			token.setText(title);
		}
		
	//endregion
	
	//region TextPairView errors
	//----------------------------------------
	
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void failed(Exception error)
		{
			final String auth = getString(R.string.cannot_login);
			// A null or empty localized message falls back to cannot_login; otherwise the error's
			// own message is shown.
			final String message = TextUtils.isEmpty(error.getLocalizedMessage())
				? auth : error.getLocalizedMessage();
			
			showMessage(message);
			buttonAnimator.showMorph(login, revealRadius, getView().getWidth(),
				loginBtnHeight, getString(R.string.login_retry));
			login.stopProgress();
		}
		
	//endregion
	
	//region Button morphing
		
		public void success(Boolean isToProgress)
		{
			final int progressX = getView().getWidth();
			// Sizes the progress state from the fragment view's full width and the login button
			// height.
			buttonAnimator.showProgress(login, progressX, loginBtnHeight);
		}
		
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void onDone()
		{
			// Takes the same validate-and-submit path as a click on the sign-in button.
			submitToken();
		}
	
	//endregion
		
	//region TextPairView
	//----------------------------------------
	
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void showMessage(String message)
		{
			// Messages are shown as the token wrapper's error text.
			tokenWrapper.setError2(message);
		}
	
	//endregion
	
	//----------------------------------------
	// Helpers
	//----------------------------------------
	
		/**
		 * Submits the entered pairing token. If the token field is invalid,
		 * the error is presented and nothing is submitted.
		 */
		private void submitToken()
		{
			final Activity current = getActivity();
			final View currentFocus = current.getCurrentFocus();
			
			// The keyboard is hidden before validation, whatever the outcome.
			ViewUtils.hideKeyboard(currentFocus, context);

			if (tokenWrapper.isValid())
			{
				// Show a progress spinner and hand the token to the presenter.
				login.startProgress();
	
				buttonAnimator.showRevert(login, progressPadding, progressHeight);
	
				final TokenContract contract = (TokenContract) presenter;
				// The field's Editable from getText is passed on directly, not converted to a
				// String as in the login form.
				final Editable pairingToken = token.getText();
	
				contract.search(pairingToken, NetstreamApplication.dependencyFactory.getPortalId());
			}
		}
}
