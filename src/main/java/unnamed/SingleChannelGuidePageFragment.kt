/*
 * Shows one channel's broadcasts for one time page in a RecyclerView and leaves loading, clicks
 * and scroll math to a presenter built from the fragment arguments. Loading runs only while the
 * page is visible. onActivityCreated and setUserVisibleHint register the presenter to listeners
 * and call loadData, and hiding the page unregisters it. The scroll listener keeps the list's
 * vertical offset in mInternalScrollY. When a user scroll settles, the presenter receives that
 * offset as a percentage, and onPageSelected scrolls by the difference to a requested offset.
 * After data is set, the presenter is asked to scroll once layout completes.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Broadcast
import com.alrimex.ch.tv.android.model.Channel
import com.alrimex.core.mvp.lce.MvpLceFragment
import java.util.Date

class SingleChannelGuidePageFragment :
    MvpLceFragment<RecyclerView, List<Broadcast>, SingleChannelGuidePageView, MvpBaseState, SingleChannelGuidePagePresenter>(),
    SingleChannelGuidePageView {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(SingleChannelGuidePageFragment::class.java)

    }

    override fun getLayoutRes(): Int = R.layout.fragment_single_channel_guide_page

    private val recyclerView: RecyclerView? get() = view?.findViewById(R.id.recyclerView)

    private val emptyView: View? get() = view?.findViewById(R.id.emptyView)

    private var mIsScrolledByUser: Boolean = false

    private var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null

    private var mInternalScrollY: Int = 0

    override fun createPresenter(): SingleChannelGuidePagePresenter? {
        // All four arguments must be present. A missing one throws instead of building a presenter
        // with default values.
        if (!arguments.containsKey("channel") || !arguments.containsKey(
                "page_start_time"
            ) || !arguments.containsKey("page_stop_time") || !arguments
                .containsKey("page_position")
        ) {
            throw IllegalArgumentException("Can't show single channel guide page without required data!")
        }

        val presenter = SingleChannelGuidePagePresenterImpl(context,
            loaderManager,
            SystemManagementContextProviderImpl(context),
            NetstreamApplication.getInstance().router
        )
        presenter.setSingleChannelGuidePageData((arguments.getParcelable<Channel>("channel") as Channel),
            arguments.getLong("page_start_time"),
            arguments.getLong("page_stop_time"),
            arguments.getInt("page_position")
        )

        // Registration here goes through context. onAttach separately stores the activity, cast to
        // the same callback type, in mOnAttachPresenterCallback.
        if (context is OnAttachPresenterCallback) {
            (context as OnAttachPresenterCallback).registerPresenter(presenter, SingleChannelGuidePagePresenter::class.java)
        }

        return presenter
    }

    /**
     * setData queues this through ViewUtils.runOnGlobalLayout, so the presenter scrolls only after
     * the new adapter's rows are laid out.
     */
    private val mScrollListByOffsetRunnable = Runnable {
        presenter.scrollListByOffset()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // If the host activity does not implement the callback, an error is logged and
        // mOnAttachPresenterCallback stays null.
        try {
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        val recyclerView = recyclerView!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, 0))
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(mInternalOnScrollListener)
        TagLogger.debug(
            LOG_TAG,
            "onActivityCreated#" +
            " userVisibleHint = " +
            userVisibleHint +
            ", start = " + Date(arguments.getLong(
                "page_start_time"
            ))
        )
        // setUserVisibleHint can arrive before the view exists. This check starts loading for a
        // page that was already visible when its view was created.
        if (userVisibleHint) {
            presenter.registerToListeners()
            loadData(false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        TagLogger.debug(
            LOG_TAG,
            "setUserVisibleHint#" +
            " isVisibleToUser = " +
            isVisibleToUser +
            ", start = " + Date(arguments.getLong("page_start_time"))
        )
        super.setUserVisibleHint(isVisibleToUser)
        // presenter is null until createPresenter has run, so earlier visibility changes only
        // update the hint.
        if (presenter != null) if (isVisibleToUser) {
            presenter.registerToListeners()
            loadData(false)
        } else {
            presenter.unregisterFromListeners()
        }
    }

    override fun onDetach() {
        super.onDetach()

        val guidePresenter = presenter
        guidePresenter?.unregisterFromListeners()
    }

    override fun onDestroyView() {
        // The listener added in onActivityCreated is removed while the RecyclerView is still
        // reachable through view, before super tears the view down.
        if (recyclerView != null) {
            recyclerView!!.removeOnScrollListener(mInternalOnScrollListener)
        }
        super.onDestroyView()


    }

    override fun setData(data: List<Broadcast>) {
        val recyclerView = recyclerView!!

        // Each call builds a new adapter over a mutable copy of data. The item-click and
        // more-popup lambdas forward to the presenter.
        recyclerView.adapter = GuidePageAdapter(context, data.toMutableList(),
            { broadcast ->
                presenter.onItemClick(broadcast)
                Unit
            },
            { anchor, broadcast, pos ->
                presenter.showMorePopup(anchor, broadcast, pos)
                Unit
            })

        showData()
        ViewUtils.runOnGlobalLayout(recyclerView, mScrollListByOffsetRunnable)

    }

    override fun onPageSelected(offset: Int) {
        val recyclerView = recyclerView!!
        var dy: Int = 0
        // Both branches compute offset minus mInternalScrollY. For example, at mInternalScrollY
        // 300 and offset 120, the list scrolls by -180.
        if (offset > mInternalScrollY) {
            //scroll down
            dy = offset - mInternalScrollY
        } else {
            dy = -(mInternalScrollY - offset)
        }
        recyclerView.scrollBy(0, dy)
    }

    override fun scrollListByOffset(offset: Int) {
        TagLogger.debug(LOG_TAG, "scrollListByOffset_FRAG#" + " mInternalScrollY = " + mInternalScrollY)

        // The tracked offset is zeroed first, and onScrolled then adds the dy actually scrolled.
        // From a reset, scrollBy(0, 250) leaves it at 250 if the list can move that far.
        mInternalScrollY = 0

        recyclerView!!.scrollBy(0, offset)
    }

    override fun loadData(pullToRefresh: Boolean) {
        val adapter = recyclerView?.adapter
        // The first load happens when there is no adapter and the loading view is hidden. It shows
        // the loading state and calls loadData. Every other case calls reloadData.
        if (adapter == null && emptyView!!.visibility != View.VISIBLE) {
            showLoading(false)
            presenter.loadData()
        } else {
            presenter.reloadData()
        }
    }

    /**
     * emptyView doubles as the loading indicator. Loading shows it and hides the list, the reverse
     * of showData.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        ViewUtils.setVisibilityIfChanged(emptyView, View.VISIBLE)
        ViewUtils.setVisibilityIfChanged(recyclerView, View.GONE)
    }


    override fun isPageVisibleToUser(): Boolean {
        return userVisibleHint
    }


    override fun reloadLiveCellUi(position: Int) {
        // notifyItemChanged with a payload re-binds only the row at position and hands
        // AppConstants.ADAPTER_DATA_CHANGED to the adapter.
        reloadAdapterByPosWithEvent(position, AppConstants.ADAPTER_DATA_CHANGED)
    }


    private fun reloadAdapterByPosWithEvent(position: Int, event: Any) {
        recyclerView?.adapter?.notifyItemChanged(position, event)
    }

    private fun showData() {
        ViewUtils.setVisibilityIfChanged(emptyView, View.GONE)
        ViewUtils.setVisibilityIfChanged(recyclerView, View.VISIBLE)
    }

    //Tracks the list's scroll offset and reports it to the presenter once a user scroll settles
    private val mInternalOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // mIsScrolledByUser is set on the first drag and never cleared. After one user drag,
            // every later idle state reports the offset, including those after programmatic
            // scrolls.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mIsScrolledByUser) {

                TagLogger.debug(
                    LOG_TAG,
                    "onScrollStateChanged#" + " mInternalScrollY = " + mInternalScrollY
                )

                val offsetPercentage = presenter.calculateOffsetPercentage(mInternalScrollY)

                TagLogger.debug(
                    LOG_TAG,
                    "onScrollStateChanged#" + " offset percentage = " + offsetPercentage
                )
                presenter.setMainContentScrollOffsetPercentage(offsetPercentage)
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mIsScrolledByUser = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Summing dy gives the offset since the last reset. For example, scrolls of 40, 60 and
            // -30 leave it at 70.
            mInternalScrollY += dy

            TagLogger.debug(
                LOG_TAG,
                "onScrolled#" + " dy = " + dy + ", mInternalScrollY = " + mInternalScrollY
            )

        }
    }

}
