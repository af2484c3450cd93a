/*
 * Shows a pull-to-refresh list of account names that a presenter loads, and keeps a local
 * `accounts` copy beside the adapter's own copy so both can be restored and edited. On first
 * layout it loads data unless saved state already filled `accounts`; the presenter then answers
 * through `setData`. Add and edit go through a navigator that is registered only between
 * `onResume` and `onPause`, and their results come back through `onActivityResult`. A delete goes
 * from a confirmation dialog to an action that shows a blocking loading dialog and calls the
 * presenter, which reports back through the success or failure callbacks. `onActivityCreated` sets
 * things up in order: the toolbar elevation listener exists before `initShadow` registers it, and
 * the dialog interactors exist before any delete can start.
 */
package unnamed

import android.app.Activity
import android.app.DialogFragment
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.ui.activity.AbstractDrawerMvpActivity
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import com.alrimex.core.widget.view.DrawShadowFrameLayout

import ru.terrakok.cicerone.Navigator

import java.util.ArrayList

class UserManagementFragment : BaseListFragment<RecyclerView, List<String>, UserManagementView, MvpBaseState, UserManagementPresenter>(),
        UserManagementView {

    //#########################################################################################
    // Static Fields
    //#########################################################################################

    companion object {
        private val LOG_TAG = TagLogger.makeTag(UserManagementFragment::class.java)
        val FRAGMENT_TAG = UserManagementFragment::class.java.name
        /**
         * Read once when the class loads; it decides the shadow layout, which menu item is tinted,
         * and whether `onDestroyView` has a listener to remove.
         */
        private val IS_TABLET: Boolean = DeviceUtils.isTablet()

        /**
         * Lets `showLoadingDialog` skip adding a second copy and lets `dismissLoadingDialog` find
         * the one that is showing.
         */
        private const val LOADING_FRAGMENT_TAG = "loading_fragment_tag"
        /**
         * Bundle key for the account list written in `onSaveInstanceState` and read back in
         * `initList`.
         */
        private const val KEY_ACCOUNTS = "accounts"

        private const val HINT_DIALOG_TAG = "hint_dialog_tag"


    }

    //#########################################################################################
    // Fields
    //#########################################################################################

    private lateinit var toolbarElevationListener: UserManagerToolbarElevationOffsetListener

    /**
     * Assigned only in `onCreateOptionsMenu`, so reading it before the menu is built throws.
     */
    private lateinit var optionsMenu: Menu

    /**
     * Stays null when the host activity does not implement `PresenterRouter`, and
     * `onActivityCreated` then skips the attach call.
     */
    private var onAttachPresenterCallback: PresenterRouter? = null

    /**
     * Both interactors are built in `initDialogInteractors`, which must run before `delete` or
     * `onUserDeletedSuccessfully` touches them.
     */
    private lateinit var confirmationDialog: DeleteUserConfirmationDialogInteractor
    private lateinit var superUserDeletedDialog: DeleteUserDialogInteractor

    //list
    private var accounts: MutableList<String> = ArrayList<String>()

    //#########################################################################################
    // Delegates
    //#########################################################################################

    private val navigatorDelegate: Navigator by lazy {
        // Lazy, so it is bound to the activity attached when it is first used, normally at the
        // first `onResume`.
        UserManagementNavigator(activity)
    }

    private val actionFactoryDelegate: UserManagementActionFactory by lazy {
        // Builds delete actions from a context provider over the current activity and the
        // application-wide router.
        UserManagementActionFactoryImpl(SystemManagementContextProviderImpl(activity), NetstreamApplication.getInstance().router)
    }

    //#########################################################################################
    // Abstract Methods
    //#########################################################################################

    override fun getLayoutRes(): Int {
        return R.layout.frag_user_management
    }

    override fun createPresenter(): UserManagementPresenter {
        return UserManagementPresenterImpl(context)
    }

    //#########################################################################################
    // Overridden Methods
    //#########################################################################################

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host that is not a `PresenterRouter` makes the cast throw; the exception is only
        // logged, so the fragment keeps working without a router.
        try {
            onAttachPresenterCallback = activity as PresenterRouter
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onAttachPresenterCallback?.onAttachPresenter(presenter, UserManagementPresenter::class.java)
        // The root view must be a `SwipeRefreshLayout`, otherwise this cast throws.
        val refreshLayout = view as SwipeRefreshLayout
        refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        view!!.findViewById<Toolbar>(R.id.toolbarActionbar).title = getString(R.string.title_user_mng)
        presenter.setToolbar(view!!.findViewById<Toolbar>(R.id.toolbarActionbar))
        presenter.setToolbarMode(4)
        presenter.setHomeAsUpEnabled(true)
        // Must be created before `initShadow`, which adds it to the app bar on phones.
        toolbarElevationListener = UserManagerToolbarElevationOffsetListener(
                view!!.findViewById<DrawShadowFrameLayout>(R.id.userMngShadow),
                view!!.findViewById<Toolbar>(R.id.toolbarActionbar))
        initShadow()
        initEmptyView()
        initAddNewUserBtn()
        // Restores `accounts` from saved state before the global-layout check below decides
        // whether to load.
        initList(savedInstanceState)
        initDialogInteractors()
        setHasOptionsMenu(true)

        // `loadData` does not start the spinner itself, so it is turned on here, and `setData`
        // turns it off when the result arrives.
        ViewUtils.runOnGlobalLayout(refreshLayout, Runnable {
            // nothing restored yet, so load the accounts
            if (accounts.isEmpty()) {
                refreshLayout.isRefreshing = true
                loadData(false)
            }
            // The floating add button is revealed only after the first layout pass.
            view?.findViewById<FloatingActionButton>(R.id.userMngAddNewUser)?.show()

        })
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is resumed, commands sent through the application's navigator holder
        // are handled by this fragment's navigator.
        NetstreamApplication.getInstance().navigatorHolder.setNavigator(navigatorDelegate)
    }

    override fun onPause() {
        super.onPause()
        NetstreamApplication.getInstance().navigatorHolder.removeNavigator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only phones added the listener in `initShadow`, so only they remove it.
        if (!UserManagementFragment.IS_TABLET) {
            val appBarLayout = view!!.findViewById<AppBarLayout>(R.id.userMngAppBar)
            appBarLayout.removeOnOffsetChangedListener(toolbarElevationListener)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an `ArrayList` so the bundle holds a serializable snapshot that later list
        // edits cannot change.
        outState.putSerializable(KEY_ACCOUNTS, ArrayList(accounts))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_content_portal, menu)
        val hintMenu = menu.findItem(R.id.action_hint)
        if (hintMenu != null) {
            ContextHelper.tintMenuItem(hintMenu, android.R.attr.windowBackground)
        }

        // tablets show the add item in the menu, phones the help item
        val addUserMenu: MenuItem = if (UserManagementFragment.IS_TABLET) {
            menu.findItem(R.id.usr_mng_add)
        } else {
            menu.findItem(R.id.usr_mng_help)
        }
        ContextHelper.applyIconTint(addUserMenu, context, R.attr.actionBarIconColor)
        this.optionsMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Shows a one-button hint dialog under its own tag; returning true marks the item as
            // handled.
            R.id.usr_mng_help -> {
                AlertDialogFragment.AlertDialogBuilder()
                        .setPositiveText(getString(R.string.abc_content))
                        .setMessage(getString(R.string.hint_user_mng))
                        .setTitle(getString(R.string.title_user_mng))
                        .build()
                        .show(fragmentManager, HINT_DIALOG_TAG)
                    true
                }
            R.id.usr_mng_add -> {
                startCreateUserActivity()
                true
            }
            else -> {
                // Items not handled here go to the default handling.
                super.onOptionsItemSelected(item)
            }
        }

    }

    override fun setData(data: List<String>) {
        val refreshLayout = view as SwipeRefreshLayout

        // Stops the spinner started either by a pull gesture or by the first-layout load.
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }

        // The empty view follows the new data, and the list and adapter are always replaced, so
        // empty data clears the previous contents.
        showEmptyView(data.isEmpty())
        // `accounts` and the adapter get separate copies, so later changes must update both, as
        // the add, delete and update helpers do.
        accounts = ArrayList(data)
        val recyclerView = this.contentView as android.support.v7.widget.RecyclerView
        // The presenter must also implement `UserManagementOperationListener`, since row actions
        // are sent to it.
        recyclerView.adapter = UsersAdapter(BcdRepositoryImpl(context), ArrayList(data), presenter as UserManagementOperationListener)
    }

    override fun loadData(pullToRefresh: Boolean) {
        // `pullToRefresh` is ignored; a pull and the first load both call `loadUsers`, and the
        // result arrives in `setData`.
        presenter.loadUsers()
    }

    override fun deleteUserConfirmed(user: String) {
        // The lambda is what the created action runs on `execute`: it shows the loading dialog
        // first and then asks the presenter to delete.
        actionFactoryDelegate.createDeleteAction {
            showLoadingDialog()
            presenter.deleteUser(user)
        }.execute()
    }

    override fun delete(user: String) {
        TagLogger.debug(LOG_TAG, "delete# $user")
        // The confirmation interactor was registered with this fragment in
        // `initDialogInteractors`.
        confirmationDialog.show(user, context, fragmentManager)
    }

    override fun onUserDeletedSuccessfully(user: String?) {
        // The loading dialog is closed first, so it also goes away when the adapter check below
        // fails.
        dismissLoadingDialog()
        val adapter = (this.contentView as android.support.v7.widget.RecyclerView).adapter
        val usersAdapter = if (adapter is UsersAdapter) adapter else null
        if (usersAdapter != null) {
            deleteUserFromUi(user, usersAdapter)

            val superUser = SessionManager.getInstance().userId
            // An extra dialog appears only when the deleted account matches the session's user id;
            // a null id never matches.
            if (superUser != null && superUser == user) {
                superUserDeletedDialog.show(context, getFragmentManager())
            }
        }
    }

    override fun postActionUserDeletionSucceeded() {
        presenter.onUserDeletionSucceeded()
    }

    override fun onUserDeleteFailed(e: java.lang.Exception?) {
        // The host must be an `AbstractDrawerMvpActivity` or this cast throws; the error is shown
        // after the loading dialog is closed.
        dismissLoadingDialog()
        (activity as AbstractDrawerMvpActivity<*, *, *>)
                .showError(e, false)
    }


    override fun edit(user: String) {
        TagLogger.debug(LOG_TAG, "edit# $user")
        startEditUserActivity(user)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than `RESULT_OK` change nothing, and neither does an adapter that is not a
        // `UsersAdapter`.
        if (resultCode == Activity.RESULT_OK) {
            val adapter = (this.contentView as android.support.v7.widget.RecyclerView).adapter
            val usersAdapter = if (adapter is UsersAdapter) adapter else null
            if (usersAdapter != null) {
                when (requestCode) {
                    // user added
                    18 -> {
                        addUserToUi(data, usersAdapter)
                    }
                    // user edited or deleted
                    19 -> {
                        // A null intent or a missing extra counts as not deleted. For example,
                        // user="bob" with user_deleted=true removes bob, while user="bob" with
                        // old_user="alice" replaces alice with bob.
                        val isDeleted = if (data != null) data.getBooleanExtra("user_deleted", false) else false
                        if (data != null) {
                            val currentUser = data.getStringExtra("user")
                            if (currentUser != null) {
                                if (isDeleted) {
                                    deleteUserFromUi(currentUser, usersAdapter)
                                } else {
                                    val oldUser = data.getStringExtra("old_user")
                                    if (oldUser != null) {
                                        updateUserUi(currentUser, oldUser, usersAdapter)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //#########################################################################################
    // Private Methods
    //#########################################################################################

    private fun initDialogInteractors() {
        // Both interactors get this fragment as their presenter, so their dialogs can call back
        // into it.
        confirmationDialog = DeleteUserConfirmationDialogInteractorImpl(getFragmentManager())
        confirmationDialog.registerPresenter(this)

        superUserDeletedDialog = DeleteUserDialogInteractorImpl(getFragmentManager())
        superUserDeletedDialog.registerPresenter(this)
    }

    private fun initShadow() {
        if (UserManagementFragment.IS_TABLET) {
            // On tablets both the shadow and the content are pushed below the action bar; with a
            // 56 px bar and a 4 px elevation the container's top margin becomes 60 px.
            val mDrawShadowHeightInPx = ViewUtils.getActionBarHeight(context)
            ViewUtils.setShadowTopOffset(view!!.findViewById<DrawShadowFrameLayout>(R.id.userMngShadow), mDrawShadowHeightInPx)

            val params = view!!.findViewById<View>(R.id.userMngMainContainer).layoutParams
            (params as FrameLayout.LayoutParams).topMargin = mDrawShadowHeightInPx + resources.getDimensionPixelSize(R.dimen.default_toolbar_elevation)
        } else {
            val appBarLayout = view!!.findViewById<AppBarLayout>(R.id.userMngAppBar)
            // On phones the listener follows app bar offsets and adjusts the shadow and toolbar as
            // the bar scrolls.
            appBarLayout.addOnOffsetChangedListener(toolbarElevationListener)
        }
    }

    private fun initEmptyView() {
        val emptyIcon = view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyIcon)
        emptyIcon.text = getString(R.string.icon_users)
        emptyIcon.textSize = resources.getDimension(R.dimen.empty_icon_text_size)
        emptyIcon.typeface = AppFont.FONT_ICON.typeface
        // Removes any compound drawables so that only the icon glyph set above is drawn.
        emptyIcon.setCompoundDrawables(null, null, null, null)
        view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyDescription).text = getString(R.string.text_users)
    }

    private fun initAddNewUserBtn() {
        // Safe call: if the layout has no add button, no tint or click listener is set.
        val addUserBtn = view?.findViewById<FloatingActionButton>(R.id.userMngAddNewUser)
        if (addUserBtn != null) {
            tintAddUserBtn(addUserBtn)
            addUserBtn.setOnClickListener { startCreateUserActivity() }
        }
    }

    private fun initList(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The restored list replaces `accounts` so that the first-layout check sees it and
            // skips loading.
            accounts = savedInstanceState.getStringArrayList(KEY_ACCOUNTS)
        }
        val recyclerView = this.contentView as android.support.v7.widget.RecyclerView
        // An adapter that already exists is kept; otherwise one is built from a copy of
        // `accounts`.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = UsersAdapter(BcdRepositoryImpl(recyclerView.context), ArrayList(accounts), presenter as UserManagementOperationListener)
        }
    }

    private fun showEmptyView(isEmpty: Boolean): Boolean {
        if (isEmpty) {
            ViewAnimations.setVisibilityAnimated(View.VISIBLE, view!!.findViewById<View>(R.id.userMngEmptyView))
        } else {
            ViewAnimations.setVisibilityAnimated(View.GONE, view!!.findViewById<View>(R.id.userMngEmptyView))
        }
        // Returns its argument, so a caller can use the same value to branch.
        return isEmpty
    }

    private fun tintAddUserBtn(addUserBtn: ImageView) {
        val addUserIcon = ViewUtils.getDrawable(context, R.drawable.ic_add_user)
        // The add icon is tinted with the theme's toolbar color before it is set on the button.
        ViewUtils.applyThemeColorFilter(context, addUserIcon, R.attr.toolbarColor)
        addUserBtn.setImageDrawable(addUserIcon)
    }

    private fun startCreateUserActivity() {
        // The string is the screen key handed to the navigator.
        navigatorDelegate.applyCommand(UserManagementAddAccountCommand("accounts_add_account"))
    }

    private fun startEditUserActivity(user: String) {
        navigatorDelegate.applyCommand(UserManagementEditAccountCommand("accounts_edit_account", UserManagementEditAccountNavigatorParams((user))))
    }

    private fun showLoadingDialog() {
        // If a loading dialog is already showing, repeated deletes do not stack another one.
        if (getFragmentManager().findFragmentByTag(LOADING_FRAGMENT_TAG) == null) {
            (AlertDialogFragment2.Builder(AlertDialogFragment2.Builder::class.java)
                    .setViewStubLayoutId(R.layout.progress_dialog_fragment)
                    .build() as AlertDialogFragment2)
                    .apply {
                        // Cannot be cancelled, so it stays until a success or failure callback
                        // dismisses it.
                        isCancelable = false
                        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    }.show(getFragmentManager(), LOADING_FRAGMENT_TAG)
        }
    }

    private fun dismissLoadingDialog() {
        val loadingDialog = getFragmentManager().findFragmentByTag(LOADING_FRAGMENT_TAG) as? DialogFragment
        // Skips a dialog that is already being removed, so a second dismiss is not sent.
        if (loadingDialog != null && !loadingDialog.isRemoving) {
            loadingDialog.dismiss()
        }
    }

    private fun addUserToUi(data: Intent?, usersAdapter: UsersAdapter) {
        if (data != null) {
            val newUser = data.getStringExtra("user")
            if (newUser != null) {
                // Adds the account to both the adapter and `accounts`, keeping the two copies in
                // step.
                usersAdapter.addUser(newUser)
                accounts.add(newUser)
                showEmptyView(accounts.isEmpty())
                Snackbar.make(view!!.findViewById<View>(R.id.userMngMainContainer),
                        getString(R.string.USER_MANAGEMENT_ADD_USER_SUCCESS),
                        Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun deleteUserFromUi(currentUser: String?, usersAdapter: UsersAdapter) {
        // Removes the account from both copies; `accounts.remove` does nothing if the name is
        // absent.
        usersAdapter.removeUser(currentUser)
        accounts.remove(currentUser)
        showEmptyView(accounts.isEmpty())
        Snackbar.make(view!!.findViewById<View>(R.id.userMngMainContainer),
                getString(R.string.USER_MANAGEMENT_DELETE_USER_SUCCESS),
                Snackbar.LENGTH_LONG).show()
    }

    private fun updateUserUi(currentUser: String, oldUser: String, usersAdapter: UsersAdapter) {
        usersAdapter.updateUser(oldUser, currentUser)
        // `oldUser` must already be in `accounts`; if `indexOf` returns -1, this assignment
        // throws.
        accounts[accounts.indexOf(oldUser)] = currentUser
        // Indefinite, so the confirmation stays on screen until the user taps the action button.
        val bar = Snackbar.make(view!!.findViewById<View>(R.id.userMngMainContainer),
                getString(R.string.USER_MANAGEMENT_UPDATE_USER_SUCCESS),
                Snackbar.LENGTH_INDEFINITE)
        bar.setAction(getString(R.string.DIALOG_BUTTON_POSITIVE)) { _ ->
            bar.dismiss()
        }
        bar.show()
    }
}
