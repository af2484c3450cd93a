/*
 * Shows an email and password sign-in form and hands valid credentials to a LoginContract
 * presenter. onAttach takes the host activity as a PresenterRouter. onActivityCreated registers
 * the presenter with it, aligns the two field icons and creates the button animator. It also
 * connects each input wrapper's presenter to the screen presenter for validation. The sign-in
 * click and onDone both go through attemptLogin, which hides the keyboard, validates, starts the
 * button's progress and submits. success then grows the button into a progress state, while failed
 * shows an error and morphs the button into a retry button.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.widget.text.ValidationTextInputLayout;
import com.alrimex.core.widget.button.IndeterminateProgressButton;

import unnamed.AppFont;
import unnamed.DetailListener;
import unnamed.FieldValidationCommunicator;
import unnamed.LoginContract;
import unnamed.LoginPresenter2;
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
import unnamed.StartStopView;
import unnamed.TagLogger;
import unnamed.ViewUtils;
import unnamed.ViewVisibilityKt;

public class LoginFragment 
	extends MvpFragment
	implements StartStopView
{
	//----------------------------------------
	// Constants
	//----------------------------------------
		
		private static final String logTag = 
			TagLogger.makeTag(LoginFragment.class);
		
		/**
		 * Passed as the radius argument to showMorph when a login attempt fails.
		 */
		private static final int revealRadius = 256;
		
	//----------------------------------------
	// Fields
	//----------------------------------------

		@Bind(R.id.contact_logo)
		View contactLogo;
		
		@Bind(R.id.email_wrapper)
		ValidationTextInputLayout emailWrapper;
			
		@Bind(R.id.userName)
		EditText userName;
		
		@Bind(R.id.password_wrapper)
		ValidationTextInputLayout passwordWrapper;
		
		@Bind(R.id.password_logo)
		View passwordLogo;
		
		@Bind(R.id.password)
		EditText password;
				
		@Bind(R.id.emailSignInButton)
		IndeterminateProgressButton login;
		
		@BindDimen(R.dimen.login_height)
		int loginBtnHeight;
		
		@BindDimen(R.dimen.circle_progress_padding)
		int progressPadding;
		
		@BindDimen(R.dimen.tablet_progress_size)
		int progressHeight;
		
		/**
		 * Created in onActivityCreated and null before it, so attemptLogin, success and failed
		 * rely on that callback having run.
		 */
		private MorphingButtonListener buttonAnimator;
		
		/**
		 * Starts as a no-op router, so if the cast in onAttach fails the field still holds a
		 * usable object.
		 */
		private PresenterRouter activityCallbacks = new NoOpPresenterRouter();
		
	//----------------------------------------
	// Methods
	//----------------------------------------

	//region MvpFragment
	//----------------------------------------

		@Override
		protected int getLayoutRes()
		{
			return R.layout.fragment_login;
		}
		
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public MvpStatefulPresenter createPresenter()
		{
			return createLoginPresenter();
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
				// The cast throws ClassCastException when the activity does not implement
				// PresenterRouter; the catch only logs it, leaving the earlier router in place.
				activityCallbacks = 
					(PresenterRouter) activity;
			}
			catch (final Exception exception)
			{
				TagLogger.error(logTag, "onAttach#" + exception.getMessage(), exception);
			}
		}
		
	//endregion
	
	//region Presenter
	//----------------------------------------

		/**
		 * Creates new instance of {@link LoginPresenter2}
		 * 
		 * @return	Created LoginPresenter2.
		 */
		public LoginContract createLoginPresenter()
		{
			return new LoginPresenter2();
		}		
	
	//endregion
		
	//region Fragment
	//----------------------------------------    
		
		@Override
		public void onActivityCreated(@Nullable Bundle savedInstanceState)
		{
			super.onActivityCreated(savedInstanceState);
			
			// The presenter from createPresenter is cast here and below to ScreenPresenter,
			// Refreshable, FieldValidationCommunicator and LoginContract, so it must implement all
			// four or these casts throw.
			if (activityCallbacks != null)
				activityCallbacks.routePresenter((ScreenPresenter) presenter, LoginContract.class);
			
			login.setTypeface(AppFont.ROBOTO_BOLD.getTypeface());
				
			// Tops, baselines and heights are only meaningful after a layout pass, so the icon
			// alignment waits for emailWrapper to be laid out.
			ViewUtils.runOnGlobalLayout(emailWrapper, new Runnable() 
			{ 
				@Override
				public void run()
				{
					final EditText name = LoginFragment.this.userName;
					// Puts the icon's vertical centre on the text baseline; e.g. top 40, baseline
					// 30, icon height 24 gives 40 + 30 - 12 = 58 px of top padding (integer
					// division drops odd halves).
					int dY = name.getTop() + name.getBaseline() - contactLogo.getHeight() / 2;
					contactLogo.setPadding(0, dY, 0, 0);
					
					final EditText pass = LoginFragment.this.password;
					dY = pass.getTop() + pass.getBaseline() - passwordLogo.getHeight() / 2;
					passwordLogo.setPadding(0, dY, 0, 0);
				}
			});
			
			buttonAnimator = new MorphingButtonPresenter(context);
			// The animator reports its results to the screen presenter through the Refreshable
			// interface.
			buttonAnimator.onResult((Refreshable) presenter);
			
			final PlayerPresenter emailPresenter = new RouterPresenter();
			emailPresenter.setValidationCommunicator((FieldValidationCommunicator) presenter);
			
			// The wrapper's presenter is connected at once if the wrapper is already attached;
			// otherwise this waits for attachment, and the listener removes itself on the first
			// detach.
			if (emailWrapper.isAttachedToWindow())
				emailPresenter.navigateScreen(emailWrapper.getPresenter(), DetailListener.class);
			else
				emailWrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
				{
					@Override
					public void onViewDetachedFromWindow(View v)
					{
						v.removeOnAttachStateChangeListener(this);
					}
					
					@Override
					public void onViewAttachedToWindow(View v)
					{
						emailPresenter.navigateScreen(emailWrapper.getPresenter(), DetailListener.class);
					}
				});
			
			final PlayerPresenter passwordPresenter = new RouterPresenter();
			passwordPresenter.setValidationCommunicator((FieldValidationCommunicator) presenter);
			
			if (passwordWrapper.isAttachedToWindow())
				passwordPresenter.navigateScreen(passwordWrapper.getPresenter(), DetailListener.class);
			else
			passwordWrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
			{
				@Override
				public void onViewDetachedFromWindow(View v)
				{
					v.removeOnAttachStateChangeListener(this);
				}
				
				@Override
				public void onViewAttachedToWindow(View v)
				{
					passwordPresenter.navigateScreen(passwordWrapper.getPresenter(), DetailListener.class);
				}
			});
		}
			
	//endregion
		
	//region Android annotations
	//----------------------------------------
		
		@OnClick({R.id.emailSignInButton, R.id.restore_password})
		public void onClick(View view)
		{
			// Both clickable views share this handler; any other id falls through and does
			// nothing.
			switch (view.getId())
			{
				case R.id.emailSignInButton:
					attemptLogin();
					
					break;
				case R.id.restore_password:
					// Restore-password hands the clicked view to the presenter as an anchor.
					final LoginContract contract = (LoginContract) presenter;
					contract.attachAnchor(view);
					
					break;
			}
		}
			
	//endregion
	
	//region StartStopView
	//----------------------------------------
	
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void showProvidersLogo()
		{
			final Activity host = getActivity();
			// Searches the host activity's view hierarchy, not the fragment's own layout.
			final View logoView = ButterKnife.findById(host, R.id.logo_providers);
			ViewVisibilityKt.toVisible(logoView);
		}
		
		@Override
		public void clearErrors()
		{
			// The String cast selects the String overload of setError2, clearing each wrapper's
			// error.
			emailWrapper.setError2((String) null);
			passwordWrapper.setError2((String) null);
		}
		
	//endregion
		
	//region Button morphing
	//----------------------------------------
	
		@Override
		public void onDone()
		{
			attemptLogin();
		}
	
		public void success(Boolean isToProgress)
		{
			// Uses the whole fragment view's width and the login button height from resources as
			// the progress target size.
			final int progressX = getView().getWidth();
			buttonAnimator.showProgress(login, progressX, loginBtnHeight);
		}
		
	//endregion
		
	//region StartStopView errors
	//----------------------------------------
	
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void failed(Exception error)
		{
			// A null or empty localized message falls back to cannot_login; e.g. a message of ""
			// shows the cannot_login text, and "Timeout" is shown as is.
			final String cannotLogin = getString(R.string.cannot_login);
			final String message = TextUtils.isEmpty(error.getLocalizedMessage())
				? cannotLogin : error.getLocalizedMessage();
			
			showPasswordError(message);
			buttonAnimator.showMorph(login, revealRadius, getView().getWidth(),
				loginBtnHeight, getString(R.string.login_retry));
			// The error is shown and the button morphs to the retry label before progress stops.
			login.stopProgress();
		}
		
	//endregion
	
	//----------------------------------------
	// Helpers
	//----------------------------------------
		
		/**
		 * Attempts to sign in with the credentials entered in the login form.
		 * If validation fails, the errors are presented and no actual login
		 * attempt is made.
		 */
		private void attemptLogin()
		{
			final Activity current = getActivity();
			final View currentFocus = current.getCurrentFocus();
			
			// The keyboard is hidden from whichever view has focus, whether or not validation then
			// passes.
			ViewUtils.hideKeyboard(currentFocus, context);

			// && short-circuits, so the password is only validated once the email is valid.
			if (validateEmail() && validatePassword())
			{
				// Show a progress spinner and hand the credentials to the presenter.
				login.startProgress();
	
				buttonAnimator.showRevert(login, progressPadding, progressHeight);
	
				final LoginContract contract = (LoginContract) presenter;
				final String name = userName.getText().toString();
				final String pass = password.getText().toString();
	
				// The portal id comes from the application-wide dependency factory, not from the
				// form.
				contract.submitQuery(name, pass, NetstreamApplication.dependencyFactory.getPortalId());
			}
		}
		
		/**
		 * On failure it clears both field errors and then shows cannot_login under the password
		 * field, not the email field.
		 */
		private boolean validateEmail()
		{
			final boolean isEmail = emailWrapper.isValid();

			if (!isEmail)
			{
				clearErrors();
				final String emailRequired = context.getString(R.string.cannot_login);
				showPasswordError(emailRequired);
			}
			
			return isEmail;
		}
		
		/**
		 * Sets no message of its own; any error display is left to the wrapper's isValid.
		 */
		private boolean validatePassword()
		{
			return passwordWrapper.isValid();
		}
		
		private void showPasswordError(String error)
		{
			passwordWrapper.setError2(error);
		}
}
