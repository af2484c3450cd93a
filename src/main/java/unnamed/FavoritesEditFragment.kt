/*
 * Shows the channel list for editing a favorite and switches between loading, content and empty
 * views as the presenter asks. When attached, it keeps the host activity as a callback. In
 * onActivityCreated it hands the presenter to that callback, then sets up the list and the empty
 * view. The presenter state (favorite, changed flag and filter) is saved to the bundle and rebuilt
 * by restoreState. setData builds the adapter on the first call and only replaces its items after
 * that.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import com.alrimex.core.mvp.lce.MvpLceFragment

import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView

abstract class FavoritesEditFragment :
    MvpLceFragment<RecyclerView, List<ChannelWrapper>, FavoritesContract.Edit, FavoritesContract.EditState, FavoritesContract.EditPresenter>(),
    FavoritesContract.Edit {

    /**
     * Set only when the host activity implements the interface. Otherwise it stays null and the
     * presenter hand-off in onActivityCreated is skipped.
     */
    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_favorites_edit
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    /**
     * This overload registers only on non-tablet devices. The Context overload above registers on
     * every device.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (!DeviceUtils.isTablet()) {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onAttachPresenterCallback?.attachScreenPresenter(mvpPresenter, FavoritesContract.EditPresenter::class.java)
        initList()
        initEmptyView()
        // The loading state is turned off only after the content view has been laid out.
        ViewUtils.runOnGlobalLayout(contentView) { setRefreshing(false) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_FAVORITE, mvpPresenter?.state?.favorite)
        // If the presenter or its state is null, the changed flag is saved as true, while the
        // favorite and filter are saved as null.
        outState.putBoolean(KEY_CHANGED, mvpPresenter?.state?.isChanged ?: true)
        outState.putParcelable(KEY_FILTER, mvpPresenter?.state?.filter)
    }

    /**
     * Returns null when there is no bundle. If the changed key is missing, getBoolean yields
     * false.
     */
    override fun restoreState(bundle: Bundle?): FavoritesContract.EditState? {
        return bundle?.let {
            FavoritesEditState(
                it.getParcelable<Favorite>(KEY_FAVORITE),
                it.getBoolean(KEY_CHANGED),
                it.getParcelable<VoFilterDrawerBundle>(KEY_FILTER)
            )
        }
    }

    // FavoritesContract.Edit
    override fun showLoading(pullToRefresh: Boolean) {
        // The list is made INVISIBLE rather than GONE, so it keeps its layout space while the
        // spinner shows.
        loadingView.visibility = View.VISIBLE
        (contentView as RecyclerView).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
    }

    override fun showContent() {
        loadingView.visibility = View.GONE
        (contentView as RecyclerView).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
    }

    override fun showEmptyView() {
        loadingView.visibility = View.GONE
        (contentView as RecyclerView).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
    }

    override fun setData(data: List<ChannelWrapper>) {
        // The first call creates the adapter with a mutable copy of the data and a click listener
        // that forwards to presenter.updateFavorite. Later calls only pass the new list to
        // setItems.
        if ((contentView as RecyclerView).adapter == null) {
            (contentView as RecyclerView).adapter =
                FavoritesEditAdapter(
                    BcdRepositoryImpl(context),
                    data.toMutableList(),
                    FunctionalWrapperClickListener { mvpPresenter.updateFavorite(it) }
                )
        } else {
            ((contentView as RecyclerView).adapter as FavoritesEditAdapter).setItems(data)
        }
    }

    // PRIVATE
    private fun initList() {
        with(contentView as RecyclerView) {
            // The layout manager is assigned only while no adapter exists yet.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun initEmptyView() {
        with(requireView().findViewById<ForeignTypefaceTextView>(R.id.emptyIcon)) {
            setTypefaceStyle(3)
            setText(R.string.ic_favorites_notification)
            // The size is given in pixels, so the dimension resource value is used without further
            // scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextUtilsKt.getDimension2(context, R.dimen.icon_size_extra_large))
        }
        requireView().findViewById<ForeignTypefaceTextView>(R.id.emptyDescription).setText(R.string.favorites_empty_long)
    }

    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        // If the activity does not implement the callback, the cast throws. The error is then
        // logged and the field keeps its previous value.
        try {
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    // CONSTANTS
    companion object {
        private val LOG_TAG = TagLogger.makeTag(FavoritesEditFragment::class.java)
        /**
         * These keys are shared by onSaveInstanceState and restoreState, so a key renamed in one
         * must be renamed in the other.
         */
        private val KEY_FAVORITE = "favorite"
        private val KEY_CHANGED = "changed"
        private val KEY_FILTER = "filter"
    }
}
