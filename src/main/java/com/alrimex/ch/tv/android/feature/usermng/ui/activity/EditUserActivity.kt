/*
 * Screen for editing an existing user, identified by the "user" intent extra. It prefills the
 * username field and validates the username, password and confirmation fields when the user taps
 * done. It then asks the presenter to update the user, or to delete the user after a confirmation
 * dialog. The presenter built in createPresenter is registered with a UserManagementRouterImpl
 * alongside two mediators, and results come back through the EditUserView callbacks, which set a
 * result and finish. While a request is pending, setRefreshActionButtonState swaps the menu to a
 * progress item and raises a flag that blocks back navigation.
 */
package com.alrimex.ch.tv.android.feature.usermng.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity
import com.alrimex.ch.tv.android.ui.widget.text.LoginEmailTextInputLayout
import com.alrimex.ch.tv.android.ui.widget.text.ValidationTextInputLayout
import kotlinx.android.synthetic.main.activity_edit_user.*
import ru.terrakok.cicerone.Navigator
import unnamed.ActivityCreatedListener
import unnamed.BackPressedHandlingListener
import unnamed.SystemManagementContextProviderImpl
import unnamed.DeleteUserConfirmationDialogInteractor
import unnamed.DeleteUserConfirmationDialogInteractorImpl
import unnamed.BaseUserManagementMediator
import unnamed.EditUserMediator
import unnamed.EditUserPresenter
import unnamed.BaseUserManagementPresenter
import unnamed.EditUserPresenterImpl
import unnamed.EditUserView
import unnamed.DetailListener
import unnamed.TagLogger
import unnamed.MediatorPresenterBridge
import unnamed.MiniPlayerBridge
import unnamed.MiniPlayerContract
import unnamed.MvpBaseState
import unnamed.MvpStatefulPresenter
import unnamed.ContextHelper
import unnamed.ScreenPresenter
import unnamed.OnAttachPresenterCallback
import unnamed.RouterPresenter
import unnamed.SessionManager
import unnamed.UserManagementActionFactory
import unnamed.UserManagementActionFactoryImpl
import unnamed.UserManagementNavigator
import unnamed.UserManagementRouterImpl
import unnamed.ViewUtils
import unnamed.DeviceUtils
import unnamed.R

/**
 * Activity to update an user.
 *
 */
class EditUserActivity : AbstractBaseMvpActivity<EditUserView, MvpBaseState, EditUserPresenter>(), EditUserView, OnAttachPresenterCallback {

    /**
     * Read lazily from the "user" extra; a missing extra becomes an empty string, which onCreate
     * rejects.
     */
    private val mEmail by lazy {
        intent.getStringExtra("user") ?: ""
    }
    /**
     * True while an update or delete request is pending; only setRefreshActionButtonState changes
     * it, and onBackPressed ignores back presses while it is set.
     */
    private var mEditUserInProgress: Boolean = false
    /**
     * Attached to the application's navigator holder only between onResume and onPause.
     */
    private val navigator: Navigator by lazy { UserManagementNavigator(this) }
    /**
     * Lazy, so it is first built on an edit or delete, after the activity has been created.
     */
    private val actionFactory: UserManagementActionFactory by lazy { UserManagementActionFactoryImpl(SystemManagementContextProviderImpl(this), NetstreamApplication.getInstance().router) }
    /**
     * Receives the mediators and presenters registered in createPresenter, registerPresenter and
     * routePresenter.
     */
    private val mRouter = UserManagementRouterImpl()
    /**
     * Assigned near the end of onCreate; deleteUser relies on that having happened.
     */
    private lateinit var mConfirmationDialog: DeleteUserConfirmationDialogInteractor
    /**
     * Assigned in onCreateOptionsMenu; setRefreshActionButtonState throws if it runs before the
     * menu exists.
     */
    private lateinit var mOptionsMenu: Menu

    /**
     * Both mediators are registered under their interface classes before the presenter is
     * registered under BaseUserManagementPresenter.
     */
    override fun createPresenter(): EditUserPresenter {
        val presenter = EditUserPresenterImpl(this)
        mRouter.registerMediator(EditUserMediator(), BaseUserManagementMediator::class.java)
        mRouter.registerMediator(MiniPlayerBridge(), MiniPlayerContract.Listener::class.java)
        registerPresenter(presenter, BaseUserManagementPresenter::class.java)
        return presenter
    }

    /**
     * Unchecked casts: a presenter that is not an MvpStatefulPresenter fails here with a
     * ClassCastException.
     */
    override fun registerPresenter(presenter: Any?, clazz: Class<*>?) {
        mRouter.registerPresenter(presenter as MvpStatefulPresenter<*, *>, clazz as Class<out MvpStatefulPresenter<*, *>>?)
    }

    override fun <T : ScreenPresenter<*, *>?> routePresenter(destination: T, screen: Class<out MvpStatefulPresenter<*, *>>?) {
        mRouter.registerPresenter(destination, screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_user)
        initViews()

        TagLogger.debug(LOG_TAG, "onCreate# mEmail = $mEmail")

        // The check runs only after the layout, the view setup and the log line, so an empty email
        // throws IllegalArgumentException during creation.
        if (TextUtils.isEmpty(mEmail)) {
            throw IllegalArgumentException("No email address was defined!")
        }
        // Applies only on tablets: a tablet background plus an extra top margin on the container.
        if (DeviceUtils.isTablet()) {
            container.background = ViewUtils.getDrawable(this, R.drawable.background_userprofil_tablet)
            val params = container.layoutParams as FrameLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelSize(R.dimen.userprofil_top_padding_tablet)
        }

        // The confirm-password field's presenter is routed under DetailListener once the view is
        // attached; if it is not attached yet, routing waits for attachment, and the listener
        // removes itself on the first detach.
        val router = RouterPresenter().apply { setValidationCommunicator(presenter) }
        if (confirmPasswordWrapper.isAttachedToWindow) {
            router.navigateScreen(confirmPasswordWrapper.presenter, DetailListener::class.java)
        } else {
            confirmPasswordWrapper.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                }

                override fun onViewAttachedToWindow(v: View) {
                    router.navigateScreen(confirmPasswordWrapper.presenter, DetailListener::class.java)
                }
            })
        }

        // Prefill with the current email and put the cursor after the last character.
        usernameWrapper.editText?.let {
            it.setText(mEmail)
            it.setSelection(it.text.length)
        }

        // Replaces the placeholder token with the configured minimum; with a minimum of 8, the
        // token in the message becomes "8".
        passwordWrapper.setErrorText(getString(R.string.text_input_edittext_msg_invalid_password).replace(PASSWORD_MIN_LENGTH, NetstreamApplication.passwordMinLength().toString()))

        supportActionBar?.title = mEmail

        // The dialog reports a confirmed deletion back to this activity through
        // deleteUserConfirmed.
        mConfirmationDialog = DeleteUserConfirmationDialogInteractorImpl(fragmentManager).apply { this.registerPresenter(this@EditUserActivity) }

        // INVISIBLE hides the mini player but keeps its layout space.
        miniPlayer.visibility = View.INVISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_user_activity, menu)
        mOptionsMenu = menu
        val progressItem = menu.findItem(R.id.menu_action_progress)
        progressItem?.let {
            ContextHelper.tintMenuItem(it, android.R.attr.windowBackground)
        }
        return true
    }

    /**
     * Done starts validation and update; delete only opens the confirmation dialog, and the actual
     * deletion starts in deleteUserConfirmed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.menu_action_done -> {
                    editUser()
                    true
                }
                R.id.menu_action_delete -> {
                    deleteUser(mEmail)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onResume() {
        super.onResume()
        NetstreamApplication.getInstance().navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        NetstreamApplication.getInstance().navigatorHolder.removeNavigator()
    }

    override fun onBackPressed() {
        // Back presses are ignored while a request is pending; otherwise the listeners are asked
        // in order, none stops at the first that returns true, and the default behaviour runs only
        // if no listener handled it.
        if (!mEditUserInProgress && backPressListeners.none { it.onBackPressed() }) {
            super.onBackPressed()
        }
    }

    /**
     * Duplicate registrations are skipped, so each listener is asked at most once per back press.
     */
    private val backPressListeners = ArrayList<BackPressedHandlingListener>()

    override fun registerBackPressListener(listener: BackPressedHandlingListener) {
        if (listener !in backPressListeners) backPressListeners.add(listener)
    }

    override fun unregisterBackPressListener(listener: BackPressedHandlingListener) {
        backPressListeners.remove(listener)
    }

    override fun registerComponentActivityCallbacks(callback: ActivityCreatedListener) = addLifecycleListener(callback)

    override fun unregisterComponentActivityCallbacks(callback: ActivityCreatedListener) = removeLifecycleListener(callback)

    override fun startEditUserValidation() {
        editUser()
    }

    /**
     * Called after confirmation; the menu switches to progress before the presenter starts the
     * deletion.
     */
    override fun deleteUserConfirmed(user: String) {
        actionFactory
                .createDeleteAction {
                    setRefreshActionButtonState(true)
                    presenter.deleteUser(user)
                }
                .execute()
    }

    override fun onUserDeleteFailed(e: Exception?) {
        setRefreshActionButtonState(false)
        showError(e, false)
    }

    /**
     * Deleting the logged-in user resets the session silently and finishes without setting a
     * result; deleting another user returns RESULT_OK with "user_deleted" set to true.
     */
    override fun onUserDeletedSuccessfully(user: String?) {
        TagLogger.debug(LOG_TAG, "onUserDeletedSuccessfully# deleted = $user")
        val loggedInUser = SessionManager.getInstance().getUserId()

        if (loggedInUser != null && loggedInUser == mEmail) {
            SessionManager.getInstance().resetSilently()
        } else {
            intent.putExtra("user_deleted", true)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Returns the new name under "user" and the name the screen was opened with under "old_user",
     * reusing the launching intent.
     */
    override fun onUserUpdatedSuccessfully(user: String?) {
        TagLogger.debug(LOG_TAG, "onUserUpdatedSuccessfully# deleted = $user")
        intent.putExtra("user", user)
        intent.putExtra("old_user", mEmail)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Falls back to a generic message when the exception is null or has an empty message; the
     * error is shown on the confirm-password field.
     */
    override fun onUserUpdateFailed(e: Exception?) {
        setRefreshActionButtonState(false)
        var message: String? = null
        if (TextUtils.isEmpty(e?.message)) {
            message = getString(R.string.user_update_error)
        } else {
            if (e != null) {
                message = e.message
            }
        }
        confirmPasswordWrapper.setError(message)
    }

    /**
     * Steps run in this order: hide the keyboard, clear old errors, validate the email, then the
     * password; validatePassword runs only once the email is valid, and the update is sent only
     * when both checks pass.
     */
    private fun editUser() {
        actionFactory
                .createEditAction {
                    ViewUtils.hideKeyboard(currentFocus, this)
                    clearErrorInInput()
                    if (validateEmail()) {
                        if (validatePassword()) {
                            setRefreshActionButtonState(true)
                            presenter.updateUser(mEmail, usernameWrapper.editText?.text.toString(),
                                    passwordWrapper.editText?.text.toString())
                        }
                    }
                }
                .execute()
    }

    private fun deleteUser(user: String) {
        mConfirmationDialog.show(user, this, fragmentManager)
    }

    private fun validateEmail(): Boolean = usernameWrapper.validate(LoginEmailTextInputLayout.emailValidator)

    /**
     * Both validators always run, so both fields show their errors together; with a minimum of 6,
     * password "abc12" fails the first check while a matching confirmation "abc12" still passes
     * the second.
     */
    private fun validatePassword(): Boolean {
        val isValid1 = passwordWrapper.validate(object : ValidationTextInputLayout.Validator {
            override fun isValid(text: String) = (!TextUtils.isEmpty(text) && text.length >= NetstreamApplication.passwordMinLength())
        })

        val isValid2 = confirmPasswordWrapper.validate(object : ValidationTextInputLayout.Validator {
            override fun isValid(text: String) =
                    (!TextUtils.isEmpty(text) && text == passwordWrapper.editText?.text.toString())
        })

        return (isValid1 && isValid2)
    }

    private fun clearErrorInInput() {
        usernameWrapper.setError(null)
        passwordWrapper.setError(null)
        confirmPasswordWrapper.setError(null)
    }

    /**
     * true hides done and delete, shows progress and sets the pending flag; false restores the
     * menu and clears the flag.
     */
    private fun setRefreshActionButtonState(edit: Boolean) {
        val doneItem = mOptionsMenu.findItem(R.id.menu_action_done)
        val deleteItem = mOptionsMenu.findItem(R.id.menu_action_delete)
        val progressItem = mOptionsMenu.findItem(R.id.menu_action_progress)

        doneItem?.isVisible = !edit
        deleteItem?.isVisible = !edit
        progressItem?.isVisible = edit
        mEditUserInProgress = edit
    }

    companion object {
        val LOG_TAG = TagLogger.makeTag(EditUserActivity::class.java.simpleName)
        /**
         * Token in the invalid-password string that onCreate replaces with the minimum length.
         */
        private const val PASSWORD_MIN_LENGTH = "{{passwordMinLength}}"

    }
}
