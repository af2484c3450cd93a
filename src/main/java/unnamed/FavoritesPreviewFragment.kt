/*
 * Shows the channels of one Favorite in a RecyclerView and lets the user dismiss them by gesture
 * or delete the whole favorite after a confirmation dialog. newInstance puts the Favorite into the
 * arguments, and createPresenter reads it from there. onActivityCreated hands the presenter to the
 * host activity, sets up the list, title and empty view, then asks the presenter to load channels.
 * The presenter answers through setData, showContent, showEmptyView and dismiss.
 * PreviewGestureMediator links the adapter and the presenter for swipe and drag. The favorite and
 * a changed flag are saved into the Bundle and rebuilt into FavoritesPreviewState on restore.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Channel
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import com.alrimex.core.mvp.lce.MvpLceFragment

class FavoritesPreviewFragment : MvpLceFragment<RecyclerView, List<Channel>, FavoritesContract.Preview, FavoritesContract.PreviewState, FavoritesContract.PreviewPresenter>(), FavoritesContract.Preview, FavoritesContract.PreviewOperationListener {

    companion object {

        private const val KEY_FAVORITE = "favorite"

        private const val KEY_CHANGED = "changed"

        private val LOG_TAG = TagLogger.makeTag(FavoritesPreviewFragment::class.java)

        private const val DELETE_DIALOG_FRAGMENT = "delete_dialog_fragment"

        @JvmField
        val FRAGMENT_TAG = FavoritesPreviewFragment::class.java.name

        /**
         * Fragments must be built here: createPresenter reads KEY_FAVORITE with !!, so a fragment
         * without this argument throws when its presenter is created.
         */
        fun newInstance(data: Favorite): FavoritesPreviewFragment {
            val fragment = FavoritesPreviewFragment()
            val args = Bundle(1)
            args.putParcelable(KEY_FAVORITE, data)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Lazy because activity is only available after attach; the first use is the positive button
     * of the delete dialog.
     */
    private val actionFactory: FavoritesActionFactory by lazy {
        FavoritesActionFactoryImpl(SystemManagementContextProviderImpl(activity), NetstreamApplication.getInstance().router)
    }

    /**
     * One mediator lives as long as the fragment. The presenter is attached in onViewCreated and
     * detached in onDestroyView. The adapter is attached when setData first creates it.
     */
    private val gestureCallback = PreviewGestureMediator()

    /**
     * Stays unset when the host activity does not implement OnAttachPresenterCallback; the
     * presenter is then never handed to the host.
     */
    private var attachCallback: OnAttachPresenterCallback? = null

    override fun getLayoutRes(): Int {
        return R.layout.favorites_preview_fragment
    }

    override fun createPresenter(): FavoritesContract.PreviewPresenter {
        return FavoritesPreviewPresenter(arguments.getParcelable<Favorite>(KEY_FAVORITE)!!)
    }

    /**
     * A null bundle means a fresh start with no state. Otherwise the state is rebuilt from the two
     * keys written in onSaveInstanceState.
     */
    override fun restoreState(bundle: Bundle?): FavoritesContract.PreviewState? {
        return if (bundle == null) {
            null
        } else FavoritesPreviewState(bundle.getParcelable(KEY_FAVORITE),
                bundle.getBoolean(KEY_CHANGED));

    }

    override fun setData(data: List<Channel>) {
        // The adapter and ItemTouchHelper are created only while the list has no adapter, so
        // repeated setData calls only swap the channel list and do not stack touch helpers.
        if (contentView.adapter == null) {
            contentView.adapter = FavoritesPreviewAdapter(BcdRepositoryImpl(activity), this)
            gestureCallback.attach(contentView.adapter as FavoritesContract.PreviewGestureAdapter)
            ItemTouchHelper(gestureCallback).attachToRecyclerView(contentView)
        }
        (contentView.adapter as FavoritesPreviewAdapter).setChannels(data)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Limits this path to platforms before M; from M on, the Context overload above does the
        // registration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            // The cast throws if the host does not implement the interface. The exception is
            // caught and logged, and attachCallback keeps its previous value.
            attachCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host receives the presenter before the list is set up and before loading starts.
        attachCallback?.attachPresenter(presenter, FavoritesContract.PreviewPresenter::class.java)
        initList()
        initTitle()
        initEmptyView()
        loadData(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(KEY_FAVORITE, presenter?.getState()?.getFavorite())
        // If the presenter or its state is missing, the favorite is saved as null and changed
        // defaults to true.
        outState.putBoolean(KEY_CHANGED, presenter?.getState()?.isChanged() ?: true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gestureCallback.attach(presenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        gestureCallback.detach(presenter)
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadChannels()
    }

    override fun showContent() {
        contentView.visibility = View.VISIBLE
        // Both !! throw if called after the view is gone or if the layout lacks emptyView.
        view!!.findViewById<View>(R.id.emptyView)!!.visibility = View.GONE
    }

    override fun showEmptyView() {
        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        contentView.visibility = View.INVISIBLE
        view!!.findViewById<View>(R.id.emptyView)!!.visibility = View.VISIBLE
    }

    /**
     * count is the number of channels left; for example, dismissing the last of one channel gives
     * 0 and shows the empty view.
     */
    override fun dismiss(count: Int, dismissed: Channel) {
        presenter.dismissOnEditScreen(dismissed)

        if (count != 0) {
            showContent()
        } else {
            showEmptyView()
        }

    }

    override fun showDeleteFavoriteDialog(next: Favorite?) {
        AlertDialogFragment.AlertDialogBuilder()
                .setTitle(getString(R.string.title_alert_dialog_delete_favorite))
                .setMessage(getString(R.string.description_alert_dialog_delete_favorite))
                .setPositiveText(getString(R.string.delete_dialog))
                .setNegativeText(getString(R.string.cancel_dialog))
                .createDialog().also {
                    // Positive runs the deletion through an action from actionFactory. Negative,
                    // only on tablets, passes the same next favorite back to
                    // presenter.showDeleteFavoriteDialog. Cancelling the dialog triggers neither
                    // branch.
                    it.setButtonListener { dialog, where, extraBundle, tag ->
                        run {
                            // confirm deletion
                            if (where == DialogInterface.BUTTON_POSITIVE) {
                                actionFactory.createAction {
                                    presenter.deleteFavorite(next)
                                }.execute()
                            } else if (where == DialogInterface.BUTTON_NEGATIVE) {
                                if (DeviceUtils.isTablet()) {
                                    presenter.showDeleteFavoriteDialog(next)
                                }
                            }
                        }
                    }

                    it.isCancelable = true

                    // The tag DELETE_DIALOG_FRAGMENT identifies the dialog in the fragment
                    // manager.
                    it.show(fragmentManager, DELETE_DIALOG_FRAGMENT)
                }

    }

    override fun deleteFavoriteFailed() {
        (activity as AbstractBaseMvpActivity<*, *, *>).showMessage(getString(R.string.favorite_update_unsuccessful), false)
    }

    private fun initList() {
        with(contentView) {
            // The layout manager is set only while no adapter exists yet, which is before the
            // first setData on this view.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun initTitle() {
        if (DeviceUtils.isTablet()) {
            // The title is filled only on tablets, and !! throws if the layout lacks favoriteName.
            val title = view!!.findViewById<TextView>(R.id.favoriteName)!!
            title.text = presenter.getFavorite().name
        }
    }

    private fun initEmptyView() {
        view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyIcon)!!.apply {
            setTypefaceStyle(3)
            setText(R.string.empty_state_favorite)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.empty_view_rec_icon_size))
        }
        view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyDescription)!!.apply {
            setText(R.string.favorites_empty_long)
        }
        view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyDescriptionSecondLine)!!.apply {
            // Clears the second description line so it shows no text.
            text = null
        }
    }

}
