/*
 * Base fragment that shows a grid of VOD items in a loading/content/error MVP fragment, with the
 * presenter supplying the adapter, column counts and span sizes. onCreateView inflates the layout
 * with a style built from the store external id argument, then onActivityCreated fits the grid
 * layout manager and item decoration. setData installs a fresh adapter and paginator, while
 * insertNewPageData and notifyOnCategorySelected reach through the WrapperAdapter into the inner
 * VodMoviesAdapter. The selected genre id, its position and the scroll state are written by
 * onSaveInstanceState under the companion keys and read back by restoreListState.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrimex.ch.tv.android.R
import unnamed.VodStoreStylesKt.createMoviesStyle
import unnamed.VodContentListContract
import unnamed.VodListContentState
import unnamed.VodMoviesAdapter
import unnamed.VodMoviesDecorator
import unnamed.OnAttachPresenterCallback
import com.alrimex.core.mvp.lce.MvpLceFragment
import unnamed.MvpViewInflater
import unnamed.ViewAnimations
import unnamed.SaveRestoreListScrollingPositionFragmentHelperImpl
import unnamed.ViewVisitor
import unnamed.animateProgressContainerVisibility
import unnamed.toGone
import unnamed.BundleFormatter
import unnamed.DeviceUtils
import unnamed.EMPTY
import unnamed.TagLogger
import unnamed.ListPaginator
import com.alrimex.core.widget.list.recyclerview.WrapperAdapter
import unnamed.MvpBaseState
import kotlinx.android.synthetic.main.fragment_vod_content.*
import org.jetbrains.anko.dimen
import org.jetbrains.anko.support.v4.ctx

/**
 * V, P and S tie the view, presenter and saved state together, so subclasses pick concrete
 * contract types while this class drives the RecyclerView content view.
 */
abstract class VodContentListBaseFragment<V : VodContentListContract.View, P : VodContentListContract.Presenter<V, S>,
        S : MvpBaseState> : MvpLceFragment<RecyclerView, List<ViewVisitor>, V, S, P>(), VodContentListContract.View {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_vod_content
    }

    /**
     * Holds the hosting activity cast to OnAttachPresenterCallback, or stays null if that cast
     * never succeeded.
     */
    protected var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null
    /**
     * Rebuilt on every setData call and unbound both before it is replaced and in onDestroyView.
     */
    private var listPaginator: ListPaginator? = null
    private val scrollingPositionsSaver = SaveRestoreListScrollingPositionFragmentHelperImpl()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    /**
     * Both onAttach overloads register the callback, so the cast can run more than once; repeating
     * the assignment gives the same result.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        DeviceUtils.runOnUiThread { registerCallbackToRegisterPresenter(activity) }
    }

    /**
     * Reads the keys written by onSaveInstanceState; a missing genre id falls back to String.EMPTY
     * and a missing position to the Bundle default of 0.
     */
    fun restoreListState(bundle: Bundle): VodContentListContract.State {
        TagLogger.warn(LOG_TAG, "onSaveInstanceState# in list content state: " + BundleFormatter.format(bundle))
        val selectedGenreId = bundle.getString(KEY_SELECTED_GENRE_ID, String.EMPTY)
        val selectedGenrePosition = bundle.getInt(KEY_SELECTED_GENRE_POSITION)
        val scrollingState = scrollingPositionsSaver.restoreState(bundle)
        return VodListContentState(selectedGenreId, selectedGenrePosition, scrollingState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutRes = getLayoutRes()
        // Both the arguments bundle and the "vod_store_external_id" entry are required; the !!
        // operators throw if either is absent.
        val vodStoreExternalId = arguments!!.getString("vod_store_external_id")!!
        return MvpViewInflater.inflate(this, inflater, container, savedInstanceState, layoutRes, createMoviesStyle(vodStoreExternalId))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list can only be configured here, once contentView exists; the loading view starts
        // hidden.
        setupList()
        loadingView.toGone()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TagLogger.debug(LOG_TAG, "onSaveInstanceState# Presenter is " + presenter + " in onSaveInstanceState of VodListContentFragment and view " + contentView)
        // Nothing is saved while no presenter is attached, so a later restore sees the defaults.
        if (presenter != null) {
            val state = presenter.listState
            TagLogger.warn(LOG_TAG, "onSaveInstanceState# in list content state: " + state)
            outState.putString(KEY_SELECTED_GENRE_ID, state.selectedSelectionExternalId)
            outState.putInt(KEY_SELECTED_GENRE_POSITION, state.selectedSelectionPos)
            scrollingPositionsSaver.saveState(outState, state.scrollingState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (listPaginator != null) {
            listPaginator!!.unbind()
        }
        contentView.removeCallbacks(null)
    }

    override fun onDetach() {
        super.onDetach()
        TagLogger.debug(LOG_TAG, "onDetach# Presenter is " + presenter + " in onDetach of VodListContentFragment")
    }

    override fun showLoading(pullToRefresh: Boolean) {
        // pullToRefresh is ignored, and loading is always shown the same way.
        animateProgressContainerVisibility(context, false, loadingView, emptyView)
    }

    override fun loadData(pullToRefresh: Boolean) {
        // The presenter is always asked for a non-refresh load, whatever the caller passed.
        presenter.loadData(false)
    }

    override fun isAdapterSet(): Boolean {
        return contentView != null && contentView.adapter != null
    }

    override fun setData(models: List<ViewVisitor>) {
        val rv = contentView
        // The old paginator is unbound first so it stops driving page loads for the adapter being
        // replaced.
        if (listPaginator != null) {
            listPaginator!!.unbind()
        }
        rv.adapter = presenter.obtainAdapter(models)
        // Pagination starts disabled and stays so until something calls
        // setHasMoreDataToLoad(true).
        listPaginator = RecyclerViewPagination.Builder(rv, presenter).build()
        listPaginator?.setHasMoreDataToLoad(false)
    }

    override fun showContent() {
        super.showContent()
        emptyView.toGone()
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                // The work is posted to the UI thread, and a missing view or adapter counts as
                // zero items.
                val recyclerView: RecyclerView? = contentView
                val adapter = recyclerView?.adapter
                val count = if (recyclerView != null && adapter != null) adapter.itemCount else 0
                if (count > 0) {
                    showEmptyView()
                } else {
                    showContent()
                }
            }
        })
    }

    override fun showEmptyView() {
        ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, emptyView)
        loadingView.toGone()
        // Clearing the adapter makes isAdapterSet return false afterwards.
        contentView.adapter = null
    }

    override fun insertNewPageData(models: List<ViewVisitor>) {
        // Nothing is inserted unless the current adapter is a WrapperAdapter whose inner adapter
        // is a VodMoviesAdapter.
        val wrappedAdapter = getWrappedAdapter()
        val currentAdapter: RecyclerView.Adapter<*>? = if (wrappedAdapter != null) wrappedAdapter.getWrappedAdapter() else null
        val vodMoviesAdapter: VodMoviesAdapter? = if (currentAdapter is VodMoviesAdapter) currentAdapter else null
        vodMoviesAdapter?.insertNewPage(models)
    }

    override fun notifyOnCategorySelected() {
        val wrappedAdapter = getWrappedAdapter()
        val currentAdapter: RecyclerView.Adapter<*>? = if (wrappedAdapter != null) wrappedAdapter.getWrappedAdapter() else null
        val vodMoviesAdapter: VodMoviesAdapter? = if (currentAdapter is VodMoviesAdapter) currentAdapter else null
        // Existing items are dropped and paging is switched off until it is enabled again for the
        // new category.
        vodMoviesAdapter?.deleteMoviesData()
        listPaginator?.setHasMoreDataToLoad(false)
    }

    private fun obtainLayoutManager(): RecyclerView.LayoutManager {
        // The span lookup works against this column count; with 3 columns, a position returning 3
        // fills a whole row, while positions returning 1 sit three to a row.
        val columnsCount = presenter.calculateColumnCount()

        val gridLayoutManager = GridLayoutManager(context, columnsCount)
        gridLayoutManager.setSpanSizeLookup(obtainGridSpanLookup())

        return gridLayoutManager
    }

    private fun obtainGridSpanLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // Each position's span is delegated to the presenter, so the layout manager and
                // adapter positions must agree.
                return presenter.calculateColumnSizeBasedOnPos(position)
            }
        }
    }

    private fun setupList() {
        val recyclerView = contentView
        val layoutManager = obtainLayoutManager()
        recyclerView.layoutManager = layoutManager
        // The card margin dimension is turned into pixels and handed to the decorator, which
        // spaces every item.
        val margin = context.dimen(R.dimen.kino24_card_margin)
        val vodCollectionsDecorator = VodMoviesDecorator(margin)
        recyclerView.addItemDecoration(vodCollectionsDecorator)
        // Adapter changes are declared not to change the RecyclerView's own size, so it skips
        // relayout of itself.
        recyclerView.setHasFixedSize(true)
    }

    /**
     * For subclasses; it applies only horizontal padding and clears the top and bottom.
     */
    protected fun RecyclerView.setDefaultListPadding() {
        val padding = this@VodContentListBaseFragment.context.dimen(R.dimen.kino24_item_movies_with_padding)
        setPadding(padding, 0, padding, 0)
    }

    private fun getWrappedAdapter(): WrapperAdapter? {
        val recyclerView = contentView
        val adapter = recyclerView.adapter
        // Returns null for a plain adapter or no adapter, which callers treat as "nothing to
        // update".
        return if (adapter is WrapperAdapter) adapter else null
    }

    // The hosting activity is expected to implement OnAttachPresenterCallback.
    private fun registerCallbackToRegisterPresenter(activity: Activity?) {
        // A failed cast, including one on a null activity, is caught and logged, and the field
        // keeps its previous value.
        try {
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    companion object {

        private val LOG_TAG = TagLogger.makeTag(VodContentListBaseFragment::class.java)
        /**
         * Shared by onSaveInstanceState and restoreListState, so both must keep using the same
         * keys.
         */
        private const val KEY_SELECTED_GENRE_ID = "selected_genre_id"
        private const val KEY_SELECTED_GENRE_POSITION = "selected_genre_position"
    }
}
