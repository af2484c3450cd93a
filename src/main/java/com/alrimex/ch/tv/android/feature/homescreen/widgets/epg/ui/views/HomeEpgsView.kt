/*
 * Shows a home-screen list widget whose items come from a HomeEpgsPresenter built for the VoFilter
 * stored in this view's tag. The WidgetView base calls createPresenter, which also registers the
 * presenter with the hosting activity. loadData hands load requests to the presenter, and setData
 * installs the adapter the presenter builds from the result. showEmptyView swaps the list for the
 * empty state. The tag must hold a VoFilter before the presenter is created.
 */
package com.alrimex.ch.tv.android.feature.homescreen.widgets.epg.ui.views

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.homescreen.ui.views.WidgetView
import com.alrimex.ch.tv.android.model.VoFilter
import com.alrimex.core.widget.view.StyledProgressBar
import unnamed.ContextHelper
import unnamed.EpgNetworkServiceProviderImpl
import unnamed.HomeDisplayData
import unnamed.HomeEpgsContract
import unnamed.HomeEpgsPresenter
import unnamed.ListScrollingInternalState
import unnamed.PresenterRouter
import unnamed.R.id as ViewIds
import unnamed.SystemManagementContextProviderImpl
import unnamed.TagLogger
import unnamed.ViewAnimations
import unnamed.toGone

class HomeEpgsView @JvmOverloads constructor(

        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)

    : WidgetView<HomeEpgsContract.View, ListScrollingInternalState, HomeEpgsPresenter, HomeDisplayData>(context, attrs, defStyleAttr),
        HomeEpgsContract.View {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(HomeEpgsView::class.java)
    }

    override fun createPresenter(): HomeEpgsPresenter {
        // This cast sits outside the try, so a missing or differently typed tag makes presenter
        // creation fail.
        val filter = this.tag as VoFilter
        val epgNetworkServiceProvider = EpgNetworkServiceProviderImpl(context)
        val systemManagementContextProvider = SystemManagementContextProviderImpl(context)
        val appNavigationRouter = NetstreamApplication.getInstance().router
        val presenter = HomeEpgsPresenter(filter, epgNetworkServiceProvider, systemManagementContextProvider, appNavigationRouter)

        try {
            // If the host activity is not a PresenterRouter, this cast throws. The error is logged
            // and the presenter is still returned, but unbound.
            val baseActivity = ContextHelper.getActivity(this) as PresenterRouter
            baseActivity.bindPresenter(presenter, HomeEpgsContract.Presenter::class.java)
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
        return presenter
    }

    override fun setData(data: HomeDisplayData) {
        findViewById<RecyclerView>(ViewIds.contentView).adapter = presenter.obtainAdapter(data) as RecyclerView.Adapter<*>?
        showContent()
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadEpgs(pullToRefresh)
    }

    override fun showEmptyView() {
        // Posting to the view's message queue makes these visibility changes run later on the UI
        // thread, even when called from another thread. The empty view fades in over 300 ms while
        // the loading and content views are hidden.
        post {
            ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, findViewById<View>(ViewIds.emptyView))
            findViewById<StyledProgressBar>(ViewIds.loadingView).toGone()
            findViewById<RecyclerView>(ViewIds.contentView).toGone()
        }
    }

}
