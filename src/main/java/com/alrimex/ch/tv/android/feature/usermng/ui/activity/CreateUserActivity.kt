/*
 * Runs a screen that collects an email, a password and a password confirmation, checks them on the
 * device and passes them to a presenter that creates the user, then returns the result to the
 * caller. onCreate builds the layout, adjusts it for tablets and, once the confirm-password field
 * is attached, links that field's presenter to the activity's presenter through a RouterPresenter.
 * createPresenter registers mediators and the presenter with a UserManagementRouterImpl, which
 * also takes presenters routed by child views. While a submit is pending, the accept item is
 * replaced by another menu item and back presses are ignored; success finishes the screen and
 * failed ends that state.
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
import kotlinx.android.synthetic.main.c_create_user_layout.*
import ru.terrakok.cicerone.Navigator
import unnamed.ContextHelper
import unnamed.CreateUserView
import unnamed.CreateUserMediator
import unnamed.BaseUserManagementMediator
import unnamed.BackPressedHandlingListener
import unnamed.MvpBaseState
import unnamed.ScreenPresenter
import unnamed.CreateUserPresenter
import unnamed.BaseUserManagementPresenter
import unnamed.CreateUserPresenterImpl
import unnamed.DetailListener
import unnamed.DeviceUtils
import unnamed.FieldValidationCommunicator
import unnamed.MediatorPresenterBridge
import unnamed.MiniPlayerBridge
import unnamed.MiniPlayerContract
import unnamed.MvpStatefulPresenter
import unnamed.OnAttachPresenterCallback
import unnamed.R
import unnamed.RouterPresenter
import unnamed.SystemManagementContextProviderImpl
import unnamed.UserManagementActionFactory
import unnamed.UserManagementActionFactoryImpl
import unnamed.UserManagementNavigator
import unnamed.UserManagementRouterImpl
import unnamed.ViewUtils

class CreateUserActivity : AbstractBaseMvpActivity<CreateUserView, MvpBaseState, CreateUserPresenter>(), CreateUserView, OnAttachPresenterCallback {

    /**
     * Created on first access through navigator, which onResume does, so it is bound to this
     * activity instance.
     */
    private val navigatorLazy: Lazy<UserManagementNavigator> = lazy { UserManagementNavigator(this) }
    /**
     * Built on first use in createUser, with the application-wide router.
     */
    private val actionFactoryLazy: Lazy<UserManagementActionFactory> = lazy {
        UserManagementActionFactoryImpl(SystemManagementContextProviderImpl(this), NetstreamApplication.getInstance().router)
    }

    /**
     * Assigned in onCreateOptionsMenu; setRefreshActionButtonState reads it, so it must not run
     * before the menu exists.
     */
    private lateinit var mOptionsMenu: Menu
    /**
     * Set to true when a submit starts and back to false by failed; while true, onBackPressed does
     * nothing.
     */
    private var mAddingUserInProgress = false

    /**
     * Stores the presenters and mediators added by createPresenter, routePresenter and
     * registerPresenter.
     */
    private val mRouter = UserManagementRouterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.c_create_user_layout)
        initViews()

        if (DeviceUtils.isTablet()) {
            container.background = ViewUtils.getDrawable(this, R.drawable.main_activity_tablet_bg)
            (container.layoutParams as FrameLayout.LayoutParams).topMargin = resources.getDimensionPixelSize(R.dimen.actionbar_height)
            screenTitle.visibility = View.VISIBLE
        }

        val routerPresenter = RouterPresenter()
        // The cast requires the presenter from createPresenter to implement
        // FieldValidationCommunicator, or a ClassCastException is thrown here.
        routerPresenter.setValidationCommunicator(presenter as FieldValidationCommunicator)

        // The field's presenter is linked immediately if the view is already attached; otherwise
        // the link waits for attach, and the listener removes itself on detach.
        if (confirmPasswordWrapper.isAttachedToWindow) {
            routerPresenter.navigateScreen(confirmPasswordWrapper.presenter, DetailListener::class.java)
        } else {
            confirmPasswordWrapper.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener  {
                override fun onViewAttachedToWindow(v: View) {
                    routerPresenter.navigateScreen(confirmPasswordWrapper.presenter, DetailListener::class.java)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                }
            })
        }

        // update error text with the minimum password length
        passwordWrapper.setErrorText(getString(R.string.login_password_edit_hint).replace(PASSWORD_MIN_LENGTH, NetstreamApplication.passwordMinLength().toString()))

        // initially hide mini-player
        miniPlayer.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()

        // The navigator is held only while resumed, so router commands reach this screen only
        // while it is in the foreground.
        NetstreamApplication.getInstance().navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()

        NetstreamApplication.getInstance().navigatorHolder.removeNavigator()
    }

    override fun <T : ScreenPresenter<*, *>?> routePresenter(destination: T, screen: Class<out MvpStatefulPresenter<*, *>>?) {
        mRouter.registerPresenter(destination, screen)
    }

    /**
     * Unchecked casts: a presenter that is not an MvpStatefulPresenter throws a
     * ClassCastException.
     */
    override fun registerPresenter(presenter: Any?, clazz: Class<*>?) {
        mRouter.registerPresenter(presenter as MvpStatefulPresenter<*, *>, clazz as Class<out MvpStatefulPresenter<*, *>>?)
    }

    override fun createPresenter(): CreateUserPresenter {
        val presenter = CreateUserPresenterImpl(this)
        // Both mediators are registered before the presenter itself.
        mRouter.registerMediator(CreateUserMediator(), BaseUserManagementMediator::class.java)
        mRouter.registerMediator(MiniPlayerBridge(), MiniPlayerContract.Listener::class.java)
        registerPresenter(presenter, BaseUserManagementPresenter::class.java)
        return presenter
    }

    override fun onBackPressed() {
        // Listeners are asked in registration order and none stops at the first one that returns
        // true; default back handling runs only if no listener consumed the press and no submit is
        // pending.
        if (!mAddingUserInProgress && backPressListeners.none { it.onBackPressed() }) super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.c_add_user_menu, menu)
        mOptionsMenu = menu
        // iAccept is the item setRefreshActionButtonState shows while a submit is pending.
        val refreshMenu = menu.findItem(R.id.iAccept)
        if (refreshMenu != null) {
            ContextHelper.tintMenuItem(refreshMenu, android.R.attr.windowBackground)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuAccept -> {
                createUser()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun success(data: String) {
        // Puts the returned data into the activity's own intent under "user" and sends it back as
        // the RESULT_OK result.
        intent.putExtra("user", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun failed(e: Exception) {
        setRefreshActionButtonState(false)
        // Restores the accept item and shows the error on the confirm field, using request_error
        // when the message is null or empty.
        confirmPasswordWrapper.setError(if (TextUtils.isEmpty(e.message)) getString(R.string.request_error) else e.message)
    }

    private val backPressListeners = ArrayList<BackPressedHandlingListener>()

    override fun registerBackPressListener(listener: BackPressedHandlingListener) {
        // Adding the same listener twice has no effect.
        if (listener !in backPressListeners) backPressListeners.add(listener)
    }

    override fun unregisterBackPressListener(listener: BackPressedHandlingListener) {
        backPressListeners.remove(listener)
    }

    override fun startCreateUserValidation() {
        createUser()
    }

    private fun createUser() {
        // Keyboard hiding, validation and submit are in the block given to the factory's
        // createUser action; execute() is called on that action.
        actionFactory.createUser {
            ViewUtils.hideKeyboard(currentFocus, this)

            clearErrorInInput()
            // && stops at the first invalid field, so with a bad email the passwords are not
            // checked and only the email shows an error.
            if (validateEmail() && validatePassword() && validateConfirmPassword()) {
                setRefreshActionButtonState(true)
                presenter.submit(usernameWrapper.editText?.text.toString(), passwordWrapper.editText?.text.toString())
            }
        }.execute()
    }

    private fun validatePassword(): Boolean {
        return passwordWrapper.validate(object : ValidationTextInputLayout.Validator {
            override fun isValid(s: String): Boolean {
                // With a minimum of 6, "abcde" fails and "abcdef" passes.
                return !TextUtils.isEmpty(s) && s.length >= NetstreamApplication.passwordMinLength()
            }
        })
    }

    private fun validateEmail(): Boolean {
        return usernameWrapper.validate(LoginEmailTextInputLayout.emailValidator)
    }

    private fun validateConfirmPassword(): Boolean {
        return confirmPasswordWrapper.validate(object : ValidationTextInputLayout.Validator {
            override fun isValid(s: String): Boolean {
                // Compares against the password field's current text; an empty confirmation is
                // rejected even if the password is also empty.
                return !TextUtils.isEmpty(s) && s == passwordWrapper.editText?.text.toString()
            }
        })
    }

    private fun clearErrorInInput() {
        usernameWrapper.setError(null)
        passwordWrapper.setError(null)
        confirmPasswordWrapper.setError(null)
    }

    /**
     * true hides menuAccept and shows iAccept, false does the reverse; the flag also controls
     * back-press handling.
     */
    private fun setRefreshActionButtonState(adding: Boolean) {
        val refreshItem = mOptionsMenu.findItem(R.id.menuAccept)
        val refreshMenuItem = mOptionsMenu.findItem(R.id.iAccept)
        if (adding) {
            refreshItem?.isVisible = !adding
            refreshMenuItem?.isVisible = adding
        } else {
            refreshItem?.isVisible = !adding
            refreshMenuItem?.isVisible = adding
        }
        mAddingUserInProgress = adding
    }

    /**
     * Reading this property creates the navigator on first access.
     */
    private val navigator: Navigator
         get() = navigatorLazy.value

    private val actionFactory: UserManagementActionFactory
        get() = actionFactoryLazy.value

    companion object {
        /**
         * Replaced in onCreate with the configured minimum password length.
         */
        private const val PASSWORD_MIN_LENGTH = "{{passwordMinLength}}"
    }
}
