/*
 * Base screen for a list of channels whose replay can be activated or deactivated. It hands
 * loading and user actions to a presenter and switches among the progress, content and empty
 * views. In onActivityCreated it gives the presenter to the hosting activity and restores
 * presenter state. It then sets up the toolbar, the shadow, the menu and the listener of any
 * surviving dialog, and loads unless restoring with no reload needed. The view methods such as
 * setData, showData and the dialog methods update the screen, and the app-bar offset listener
 * keeps the shadow in step with scrolling until the action menu or onDestroyView detaches it.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import com.alrimex.core.widget.view.DrawShadowFrameLayout
import unnamed.FavoriteDialogs.showAlert
import unnamed.FavoriteDialogs.showAlertWithOptions
import unnamed.ToastUtils.showLongToast
import unnamed.ViewAnimations.setVisibilityAnimatedWithDuration
import unnamed.ViewUtils.getActionBarHeight
import unnamed.ViewUtils.getTintedDrawable
import unnamed.ViewUtils.setShadowTopOffset
import unnamed.ViewUtils.setVisibilityIfChanged

/**
 * Subclasses choose the content view, view and presenter types and must supply setContentView,
 * getFragmentTag and setAdapter.
 */
abstract class ReplayActivationBaseFragment<CV : View, V : ReplayActivationView, P : ReplayActivationPresenter<V>> : BaseListFragment<CV, List<ChannelWrapper>, V, MvpBaseState, P>(), ReplayActivationView {
    /**
     * Set only when the hosting activity is a PresenterRouter; otherwise it stays null and
     * onActivityCreated skips handing the presenter over.
     */
    private var mvpHost: PresenterRouter? = null
    private val mContext get() = context
    private val progressBar get() = progressView

    /**
     * Sets up the content view once it is found and the presenter is made.
     */
    abstract fun setContentView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView()
    }

    /**
     * Lazy, so the activity is read on first use in onResume, when the fragment is attached.
     */
    private val navigator by lazy { ReplayActivationNavigator(activity) }

    /**
     * The shadow offset is the visible app-bar height: with totalScrollRange 200 and
     * verticalOffset -50 it is 150, and when fully collapsed at -200 it is 0.
     */
    private val appBarOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> setShadowTopOffset(view.findViewById<DrawShadowFrameLayout>(R.id.shadow), appBarLayout.totalScrollRange + verticalOffset) }

    // Only the deactivate-channel dialog is handled; clicks from other dialogs are ignored
    private val dialogListener = AlertDialogFragment.DialogButtonListener { dialog, which, bundle, tag ->
        if (tag == deactivateChannelDialogTag) {
            // These keys must match the ones written in prepareBundleForDialog.
            val channel = bundle.getParcelable<ChannelWrapper>("channel")
            val position = bundle.getInt("position")
            when (which) {
                // Only the negative button passes the stored position and channel on; the positive
                // button confirms with no arguments.
                DialogInterface.BUTTON_POSITIVE -> presenter.confirmDeactivation()
                DialogInterface.BUTTON_NEGATIVE -> presenter.negativeBtnDeactivationChannelDialogClicked(position, channel)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.replay_fragment
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // A host that is not a PresenterRouter throws here, which is logged and leaves mvpHost
            // null.
            mvpHost = activity as PresenterRouter
        } catch (ex: Exception) {
            TagLogger.error(logTag, "onAttach#${ex.message}", ex)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenter is handed over and its state restored before the toolbar, loadData and
        // pullToRefresh use it.
        mvpHost?.run { onAttachPresenter(presenter, ReplayActivationPresenter::class.java) }
        presenter.restoreInstanceState(savedInstanceState)
        presenter.setViewDestroyed(false, getFragmentTag())
        presenter.setState(0)

        setToolbar()
        loadData()
        setShadow()

        setHasOptionsMenu(true)

        // A deactivate dialog still held by the fragment manager, such as one kept across
        // recreation, gets this instance's listener again so its clicks are handled.
        reattachListenerToDialog()

        // First creation always loads; a restore loads only when the presenter reports it needs
        // to.
        if (savedInstanceState == null || presenter.needsReload()) {
            pullToRefresh(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The navigator is registered only while resumed; onPause removes it.
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.saveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.replay_menu, menu)
    }

    /**
     * Setting the action menu also tints the filter icon and stops the shadow from following
     * scrolling.
     */
    override fun setActionMenu(menu: Menu) {
        activity.menuInflater.inflate(R.menu.actionbar, menu)
        menu.findItem(R.id.action_add_filter).icon = getTintedDrawable(mContext, R.drawable.tv_program_filter_btn, R.color.toolbar_content_color)
        setAbcOrderEnabling(false)
    }

    override fun showNoNetwork() {
        // After the toast, the shadow is linked to app-bar scrolling again.
        showLongToast(activity, R.color.action_mode_status_bar)
        setAbcOrderEnabling(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the activate-on-another-screen item is consumed; other items return false so other
        // handlers may take them.
        return if (item.itemId == R.id.justin_tv_activate_on_another_screen) {
            presenter.onOptionsMenuItemClicked()
            true
        } else false
    }

    open fun loadData() {}

    abstract fun getFragmentTag(): String

    abstract fun setAdapter(data: List<ChannelWrapper>)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.setViewDestroyed(true, getFragmentTag())
        // Removes the same listener instance that setShadow added.
        val appBar = view.findViewById<AppBarLayout>(R.id.replayAppBar)!!
        appBar.removeOnOffsetChangedListener(appBarOffsetChangedListener)
    }

    override fun pullToRefresh(fromUser: Boolean) {
        // Progress stays visible until setData, showData or updateReplayActivationFailed swaps it
        // for content or the empty view.
        showProgress()
        presenter.loadChannels()
    }

    override fun showProgress() {
        setVisibilityIfChanged(progressBar, View.VISIBLE)
        // The empty view is hidden too, so an earlier empty state does not show under the
        // progress.
        setVisibilityAnimatedWithDuration(View.GONE, 300L, contentView, view.findViewById<View>(R.id.emptyView))
    }

    override fun setData(data: List<ChannelWrapper>) {
        // An empty list shows the empty view without calling setAdapter, so the adapter is left as
        // it was.
        if (data.isEmpty())
            showEmptyView()
        else {
            setAdapter(data)
            showContent()
        }
    }

    override fun showData() {
        showContent()
    }

    override fun updateReplayActivationFailed(ex: Exception) {
        // The exception is not shown; the content view simply comes back.
        showContent()
    }

    override fun showDeactivateChannelDialog(channel: ChannelWrapper, position: Int) {
        // Channel and position travel in the dialog arguments, so they are read back from the
        // bundle in dialogListener.
        val bundle = prepareBundleForDialog(channel, position)
        val dialog = showAlert(mContext.getString(R.string.livestream_deactivate_channel), mContext.getString(R.string.deactivate), bundle, dialogListener)
        dialog.show(fragmentManager, deactivateChannelDialogTag)
    }

    override fun showErrorDialog() {
        val errorDialog = showAlertWithOptions(mContext.getString(R.string.livestream_deactivate_channel), mContext.getString(R.string.deactivate), null, -1, R.string.activation_deactivate, -1, android.R.drawable.ic_dialog_alert, dialogListener)
        // Not cancelable, so only a button closes it.
        errorDialog.isCancelable = false
        errorDialog.show(fragmentManager, errorDialogTag)
    }

    private fun prepareBundleForDialog(channel: ChannelWrapper, position: Int): Bundle {
        // Sized for the two entries put below.
        val bundle = Bundle(2)
        bundle.putParcelable("channel", channel)
        bundle.putInt("position", position)
        return bundle
    }

    private fun setShadow() {
        val appBar = view.findViewById<AppBarLayout>(R.id.replayAppBar)!!
        appBar.addOnOffsetChangedListener(appBarOffsetChangedListener)
        setShadowTopOffset(view.findViewById<DrawShadowFrameLayout>(R.id.shadow), getActionBarHeight(mContext))
    }

    /**
     * When enabled, the listener is re-added and the current offset is computed with the same
     * formula as the listener; when disabled, the shadow is pinned at the action bar height.
     */
    private fun setAbcOrderEnabling(enabled: Boolean) {
        val appBar = view.findViewById<AppBarLayout>(R.id.replayAppBar)!!
        if (enabled) {
            appBar.addOnOffsetChangedListener(appBarOffsetChangedListener)
            val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            // With any other behavior the shadow keeps its previous offset until the next offset
            // change.
            if (behavior is AppBarLayout.Behavior) {
                setShadowTopOffset(view.findViewById<DrawShadowFrameLayout>(R.id.shadow), appBar.totalScrollRange + behavior.topAndBottomOffset)
            }
        } else {
            appBar.removeOnOffsetChangedListener(appBarOffsetChangedListener)
            setShadowTopOffset(view.findViewById<DrawShadowFrameLayout>(R.id.shadow), getActionBarHeight(mContext))
        }
    }

    private fun setToolbar() {
        view.findViewById<Toolbar>(R.id.toolbarActionbar)!!.setTitle(getString(R.string.favorite))
        val toolbar = view.findViewById<Toolbar>(R.id.toolbarActionbar)
        presenter.attachToolbar(toolbar)
    }

    private fun showContent() {
        // Progress and empty views hide at once while the content fades in over 300 ms.
        setVisibilityIfChanged(progressBar, View.GONE)
        setVisibilityIfChanged(view.findViewById<View>(R.id.emptyView), View.GONE)
        setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, contentView)
    }

    private fun showEmptyView() {
        // The reverse of showContent: the empty view fades in and the content is hidden at once.
        setVisibilityIfChanged(progressBar, View.GONE)
        setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, view.findViewById<View>(R.id.emptyView))
        setVisibilityIfChanged(contentView, View.GONE)
    }

    private fun reattachListenerToDialog() {
        val dialog = fragmentManager.findFragmentByTag(deactivateChannelDialogTag)
        if (dialog != null) {
            // The cast assumes only an AlertDialogFragment is ever shown under this tag.
            val alertDialogFragment = dialog as AlertDialogFragment
            alertDialogFragment.setButtonListener(dialogListener)
        }
    }

    companion object {
        private val logTag = TagLogger.makeTag(ReplayActivationBaseFragment::class.java)

        /**
         * These tags are used in the fragment manager; reattachListenerToDialog looks up only the
         * deactivate tag.
         */
        private val deactivateChannelDialogTag = "deactivate_channel_dialog_tag"
        private val errorDialogTag = "error_dialog_tag"
    }
}
