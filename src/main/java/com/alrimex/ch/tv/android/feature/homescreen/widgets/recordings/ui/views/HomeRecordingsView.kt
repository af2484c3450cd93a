/*
 * Shows a home-screen list of recordings driven by a HomeRecordingsPresenter. That presenter is
 * given PVR network access, system context, the app router, a content-observer wrapper and the
 * app's Rx schedulers. createPresenter also registers the presenter with the hosting activity
 * under the HomeRecordingsContract.Presenter type. loadData forwards load requests, setData
 * installs the adapter the presenter builds from HomeDisplayData and then shows the content, and
 * showEmptyView replaces the list with the empty state.
 */
package com.alrimex.ch.tv.android.feature.homescreen.widgets.recordings.ui.views

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.homescreen.ui.views.WidgetView
import com.alrimex.core.widget.view.StyledProgressBar
import unnamed.ContentObserverPlatformWrapperImpl
import unnamed.ContextHelper
import unnamed.HomeDisplayData
import unnamed.HomeRecordingsContract
import unnamed.HomeRecordingsPresenter
import unnamed.ListScrollingInternalState
import unnamed.PresenterRouter
import unnamed.PvrNetworkServiceProviderImpl
import unnamed.R.id as ViewIds
import unnamed.SystemManagementContextProviderImpl
import unnamed.TagLogger
import unnamed.ViewAnimations
import unnamed.toGone

class HomeRecordingsView @JvmOverloads constructor(

        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)

    : WidgetView<HomeRecordingsContract.View, ListScrollingInternalState, HomeRecordingsContract.Presenter, HomeDisplayData>(context, attrs, defStyleAttr),
        HomeRecordingsContract.View {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(HomeRecordingsView::class.java)
    }

    override fun createPresenter(): HomeRecordingsContract.Presenter {
        val pvrNetworkServiceProvider = PvrNetworkServiceProviderImpl(context)
        val systemManagementContextProvider = SystemManagementContextProviderImpl(context)
        val appNavigationRouter = NetstreamApplication.getInstance().router
        val contentObserverPlatformWrapper = ContentObserverPlatformWrapperImpl(context)
        val rxSchedulers = NetstreamApplication.getInstance().rxSchedulers()
        val presenter = HomeRecordingsPresenter(pvrNetworkServiceProvider, systemManagementContextProvider,

                appNavigationRouter, contentObserverPlatformWrapper, rxSchedulers)

        try {
            // A host activity that is not a PresenterRouter makes this cast throw. The exception
            // is only logged, and the unbound presenter is still returned to the base class.
            val baseActivity = ContextHelper.getActivity(this) as PresenterRouter
            baseActivity.bindPresenter(presenter, HomeRecordingsContract.Presenter::class.java)
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
        return presenter
    }

    override fun setData(data: HomeDisplayData) {
        // The presenter supplies the adapter. The nullable cast accepts null, which leaves the
        // RecyclerView without an adapter when showContent runs.
        findViewById<RecyclerView>(ViewIds.contentView).adapter = presenter.obtainAdapter(data) as RecyclerView.Adapter<*>?
        showContent()
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadRecorings(pullToRefresh)
    }

    override fun showEmptyView() {
        // These calls run directly rather than being posted, so callers must already be on the UI
        // thread. The empty view fades in over 300 ms as the loading and content views are hidden.
        ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, findViewById<View>(ViewIds.emptyView))
        findViewById<StyledProgressBar>(ViewIds.loadingView).toGone()
        findViewById<RecyclerView>(ViewIds.contentView).toGone()
    }

}
