/*
 * Shows one store's VOD selections as a vertical list inside an MVP load-content-error fragment.
 * The presenter is built from the bundle arguments (store external id, dark logo id, store id)
 * together with the application's network scheduler and router. onAttach keeps the host activity
 * as the attach callback. onActivityCreated then hands the presenter to that callback, sets up the
 * list and starts the first load. The presenter pushes results back through setData,
 * insertNewPageForSelection and changeVisibilityOfLoadingItemPerPage. List state is written in
 * onSaveInstanceState and read back in restoreState through scrollingPositionsSaver.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.core.mvp.lce.MvpLceFragment
import unnamed.VodStoreStylesKt.createBcdScreenStyle
import com.alrimex.ch.tv.android.model.VoVodMiniContent
import kotlinx.android.synthetic.main.fragment_vod_overview.*

class VodOverviewFragment: MvpLceFragment<RecyclerView, List<ViewVisitor>, VodOverviewContract.View,
        ListScrollingInternalState, VodOverviewContract.Presenter>(), VodOverviewContract.View {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(VodOverviewFragment::class.java)
        val FRAGMENT_TAG: String = VodOverviewFragment::class.java.name
    }

    // Writes the presenter's list state into the saved bundle and rebuilds it from that bundle in
    // restoreState.
    private val scrollingPositionsSaver = SaveRestoreListScrollingPositionFragmentHelperImpl()
    // Holds the host activity when it implements OnAttachPresenterCallback. It stays null
    // otherwise, and it is cleared in onDetach.
    private var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun getLayoutRes() = R.layout.fragment_vod_overview

    // "vod_store_external_id" is required, because the !! throws if it is missing. A missing dark
    // logo id becomes an empty string, and a missing store id reads as 0 through Bundle.getLong.
    override fun createPresenter() : VodOverviewPresenter {
        val screenState = VodOverviewPresenter.Companion
        val observer = ContentObserverPlatformWrapperImpl(context)
        val storeExternalId = arguments.getString("vod_store_external_id")!!
        val storeLogoId = arguments.getString("vod_store_dark_logo_id") ?: ""
        val storeId = arguments.getLong("vod_store_id")
        val scheduler = NetstreamApplication.getInstance().createTracker().networkScheduler

        val serviceProvider = VodNetworkServiceProviderImpl(context)
        val contextProvider: PlatformContextOperationsProvider = PlatformContextOperationsProviderImpl(context)
        val contextProvider2: SystemManagementContextProvider = SystemManagementContextProviderImpl(context)

        val router = NetstreamApplication.getInstance().router

        return VodOverviewPresenter(observer, storeExternalId, storeLogoId, storeId, scheduler, serviceProvider, contextProvider, contextProvider2, router)
    }

    // With no saved bundle there is nothing to restore, so the helper is skipped and null is
    // returned.
    override fun restoreState(`in`: Bundle?): ListScrollingInternalState? {
        return if (`in` == null) null else scrollingPositionsSaver.restoreState(`in`)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    // Unlike the Context overload, this one registers through DeviceUtils.runOnUiThread instead of
    // registering directly.
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        DeviceUtils.runOnUiThread { registerCallbackToRegisterPresenter(activity) }
    }

    // If the activity does not implement the callback interface, the cast throws. The exception is
    // logged and the field keeps its previous value.
    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (cce: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + cce.message, cce)
        }
    }

    // The style passed to the inflater is chosen by createBcdScreenStyle from the store external
    // id.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutRes = getLayoutRes()
        return MvpViewInflater.inflate(this,
                inflater, container, savedInstanceState,
                layoutRes, createBcdScreenStyle(arguments.getString("vod_store_external_id")))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is handed to the host before connectivity registration and the first load.
        mOnAttachPresenterCallback?.attachPresenter(mvpPresenter, VodOverviewContract.Presenter::class.java)
        val rvCurrent = recyclerView
        rvCurrent.layoutManager = LinearLayoutManager(rvCurrent.context)
        // Tells RecyclerView that adapter changes do not resize the list itself, which lets it
        // skip full relayouts.
        rvCurrent.setHasFixedSize(true)
        mvpPresenter.registerConnectivityCallback()
        // The initial load is not a pull-to-refresh.
        loadData(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TagLogger.debug(LOG_TAG, "onSaveInstanceState# Presenter is $mvpPresenter in " +
                "onSaveInstanceState of VodOverviewFragment and view $recyclerView")
        // Saves only when a presenter exists. The layout manager state goes under
        // "scroll_position", and the presenter state goes through the helper.
        if (mvpPresenter != null) {
            recyclerView?.layoutManager?.let { outState.putParcelable("scroll_position", it.onSaveInstanceState()) }
            scrollingPositionsSaver.saveState(outState, mvpPresenter.state)
        }
    }

    override fun onDetach() {
        super.onDetach()
        TagLogger.debug(LOG_TAG, "onDetach# Presenter is $mvpPresenter in onDetach of " +
                "VodOverviewFragment")
        // Drops the activity reference so the detached fragment no longer holds the host.
        mOnAttachPresenterCallback = null
    }

    override fun loadData(pullToRefresh: Boolean) {
        mvpPresenter.loadData(pullToRefresh)
    }


    override fun showEmptyView() {
        // Runs only while an activity is attached. The empty view fades in over 300 ms and both
        // the root view and the list are hidden.
        activity?.runOnUiThread {
            ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE,
                    300, emptyView)
            rootView.toGone()
            recyclerView.toGone()
        }
    }

    override fun showContent() {
        super.showContent()
        // After the base class shows content, the empty view is hidden so both are not visible
        // together.
        emptyView.toGone()
    }

    override fun setData(list: List<ViewVisitor>) {
        // Each new data set replaces the whole adapter with one built by the presenter.
        recyclerView.adapter = mvpPresenter.obtainAdapter(list)
    }

    // Replaces the selection item at holderPos when the adapter is a DisplayDataAdapter. It then
    // pushes the page content only to a holder currently laid out at that position; off-screen
    // rows receive nothing here.
    override fun insertNewPageForSelection(holderPos: Int, newSelection: ViewVisitor, newContent: List<VoVodMiniContent>) {
        ((recyclerView.adapter) as? DisplayDataAdapter)
                ?.replaceItemByPosition(holderPos, newSelection)
        TagLogger.debug("TAG!!!", "INSERT DATA FOR ${newContent.size} for holderPos: $holderPos")
        (findHolderByPos(holderPos))?.setContent(newContent)
    }

    override fun changeVisibilityOfLoadingItemPerPage(holderPos: Int) {
        findHolderByPos(holderPos)?.showLoading()
    }

    // Returns null when no holder is bound at that adapter position or when the holder is of
    // another type.
    private fun findHolderByPos(selectionPos: Int): VodOverviewSelectionContentHolder? {
        return recyclerView.findViewHolderForAdapterPosition(selectionPos) as? VodOverviewSelectionContentHolder
    }
}
