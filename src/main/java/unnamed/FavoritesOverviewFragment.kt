/*
 * Shows the user's favorites in a RecyclerView inside a SwipeRefreshLayout and hands every load
 * and user action to the presenter P. The presenter answers through setData, the create, update
 * and delete success callbacks, and operationFailed. The success callbacks edit the adapter that
 * setData installed, so setData must run first. Rename and delete first ask the user in a dialog.
 * A confirmation then wraps the presenter call in an action from actionFactory and executes it.
 * showLoading and showContent switch the refresh spinner and list visibility, and they tell the
 * presenter each time.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.alrimex.ch.tv.android.R
import com.alrimex.ch.tv.android.config.NetstreamApplication
import unnamed.FavoritesContract
import com.alrimex.ch.tv.android.feature.favorites.overview.ui.adapter.FavoritesOverviewAdapter
import unnamed.FavoritesActionFactory
import unnamed.FavoritesActionFactoryImpl
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity
import unnamed.OnAttachPresenterCallback
import com.alrimex.core.mvp.lce.MvpLceFragment
import unnamed.MvpBaseState
import unnamed.AlertDialogFragment
import unnamed.FavoritesInputDialogFragment
import unnamed.BcdRepositoryImpl
import unnamed.SystemManagementContextProviderImpl
import unnamed.TagLogger
import unnamed.DeviceUtils
import unnamed.ViewUtils
import kotlinx.android.synthetic.main.fragment_favorites_overview.*

abstract class FavoritesOverviewFragment<P : FavoritesContract.OverviewPresenter> : MvpLceFragment<SwipeRefreshLayout,
        List<Favorite>, FavoritesContract.Overview, MvpBaseState, P>(), FavoritesContract.Overview {

    // Tags passed to show() so the fragment manager can identify the rename and delete dialogs.
    companion object {
        private val LOG_TAG = TagLogger.makeTag(FavoritesOverviewFragment::class.java)
        private var RENAME_DIALOG_FRAGMENT: String = "rename_dialog_fragment"
        private var DELETE_DIALOG_FRAGMENT: String = "delete_dialog_fragment"
    }

    // Holds the host activity when it implements OnAttachPresenterCallback; otherwise it keeps its
    // previous value, null at first.
    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_favorites_overview
    }

    // Built on first use, which is the first confirmed rename or delete, so activity must be
    // attached by then.
    private val actionFactory: FavoritesActionFactory by lazy {
        FavoritesActionFactoryImpl(
            SystemManagementContextProviderImpl(activity),
            NetstreamApplication.getInstance().router
        )
    }

    // Registers the host activity as the callback whatever the device type.
    @Suppress("DEPRECATION")
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)

    }

    // This overload registers the host only on non-tablet devices.
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (!DeviceUtils.isTablet()) {
            registerCallbackToRegisterPresenter(activity)

        }

    }

    // A pull gesture reloads with pullToRefresh true. The first load waits until the layout's
    // first global layout pass and uses false.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layout = contentView as SwipeRefreshLayout

        layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(true)
            }
        })

        initList()
        ViewUtils.runOnGlobalLayout(layout, object : Runnable {
            override fun run() {
                loadData(false)
            }
        })
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    // Every call replaces the adapter with a new one over a mutable copy of data. Later add,
    // update and remove calls therefore change that copy, not the presenter's list.
    override fun setData(data: List<Favorite>) {
        showContent()

        val list = recyclerView as RecyclerView

        list.adapter = (FavoritesOverviewAdapter(
            BcdRepositoryImpl(context),
            data.toMutableList(),
            this
        ))
    }


    // Editing does the same thing as previewing.
    override fun edit(favorite: Favorite) {
        preview(favorite)
    }

    override fun preview(favorite: Favorite) {
        presenter.preview(favorite)
    }

    // The favorite goes into the dialog's bundle and is also captured by the listener. The new
    // name is read from the g_input field at click time.
    override fun rename(favorite: Favorite) {

        val dialogData = Bundle(1)
        dialogData.putParcelable("favorite", favorite)

        val renameDialog = FavoritesInputDialogFragment.Builder()
            .setTitle(getString(R.string.str_rename))
                .setViewStubLayoutId(R.layout.dialog_favorite_input)
            .setPositiveText(getString(R.string.str_rename))
            .setNegativeText(getString(R.string.str_cancel))
            .setDialogData(dialogData)
            .build() as AlertDialogFragment

        renameDialog.setButtonListener(object : AlertDialogFragment.DialogButtonListener {
            override fun onClick(dialog: DialogInterface, which: Int, dialogData: Bundle?,
                                 tag: String?) {

                // Only the positive button renames; any other button does nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    actionFactory.createAction {
                        presenter.rename(favorite,
                            renameDialog.dialog.findViewById<EditText>(R.id.g_input)!!.text.toString())
                    }.execute()
                }
            }
        })
        renameDialog.isCancelable = true
        renameDialog.show(fragmentManager, RENAME_DIALOG_FRAGMENT)
    }

    // Positive deletes through an action. Negative reports the cancel to the presenter. Any other
    // button value is ignored.
    override fun delete(favorite: Favorite) {
        val alertDialog = AlertDialogFragment.AlertDialogBuilder()
                .setTitle(getString(R.string.delete_alert_title))
                .setMessage(getString(R.string.delete_alert_message))
                .setPositiveText(getString(R.string.str_ok))
                .setNegativeText(getString(R.string.str_cancel))
                .build() as AlertDialogFragment

        alertDialog.setButtonListener(object : AlertDialogFragment.DialogButtonListener {
            override fun onClick(dialog: DialogInterface?, which: Int, dialogData: Bundle?,
                                 tag: String?) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    actionFactory.createAction {
                        presenter.delete(favorite)
                    }.execute()

                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    presenter.onDeleteCancelled()
                }
            }
        })

        alertDialog.isCancelable = true
        alertDialog.show(fragmentManager, DELETE_DIALOG_FRAGMENT)
    }

    // Requires a FavoritesOverviewAdapter from an earlier setData, since the cast fails on any
    // other adapter type.
    override fun createFavoriteSucceeded(favorite: Favorite) {
        showContent()
        (recyclerView as RecyclerView).adapter.let {
            (it as FavoritesOverviewAdapter).add(favorite)
        }
    }

    // Hands both the old and the new favorite to the adapter, which replaces the old entry.
    override fun updateFavoriteSucceeded(oldfavorite: Favorite, newFavorite: Favorite) {
        showContent()
        (recyclerView as RecyclerView).adapter.let {
            (it as FavoritesOverviewAdapter).update(oldfavorite, newFavorite)
        }
    }

    override fun deleteFavoriteSucceeded(favorite: Favorite) {
        showContent()
        (recyclerView as RecyclerView).adapter.let {
            (it as FavoritesOverviewAdapter).remove(favorite)
        }
    }

    // Stops the spinner, then shows a generic error through the host, which must be an
    // AbstractBaseMvpActivity for the cast to succeed.
    override fun operationFailed() {
        showContent()
        (activity as AbstractBaseMvpActivity<*, *, *>).showGenericError(false)
    }


    // The spinner is turned on only if a pull gesture has not already started it. The list becomes
    // INVISIBLE rather than GONE, so it keeps its place in the layout.
    override fun showLoading(pullToRefresh: Boolean) {
        val layout = contentView as SwipeRefreshLayout
        if (!layout.isRefreshing) {
            layout.isRefreshing = true
        }
        (recyclerView as RecyclerView).visibility = View.INVISIBLE
        presenter.onLoadingStarted()
    }

    // Does the opposite of showLoading: it stops the spinner, shows the list and notifies the
    // presenter.
    override fun showContent() {
        val layout = contentView as SwipeRefreshLayout
        if (layout.isRefreshing) {
            layout.isRefreshing = false
        }
        (recyclerView as RecyclerView).visibility = View.VISIBLE
        presenter.onContentShown()
    }

    // Sets a vertical LinearLayoutManager only while no adapter is attached yet.
    private fun initList() {
        val list = recyclerView as RecyclerView

        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(list.context)
        }
    }


    // Shows the name-in-use message through the host activity.
    private fun showFavoriteNameAlreadyInUseDialog() {
        (activity as AbstractBaseMvpActivity<*, *, *>).showMessage(resources.getString(
            R.string.str_name_already_in_use), false)
    }

    // The cast throws when the activity does not implement OnAttachPresenterCallback. The
    // exception is logged, and the field is left unchanged.
    private fun registerCallbackToRegisterPresenter(activity: Activity) {

        try {
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
