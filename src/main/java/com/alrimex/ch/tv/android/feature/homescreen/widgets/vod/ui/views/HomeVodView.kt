/*
 * Home-screen widget that lists VOD assets through a HomeVodPresenter. createPresenter builds the
 * presenter, keyed by the view's tag, and registers it with the hosting activity. loadData
 * forwards to loadVodAssets. The contract callbacks setData and showEmptyView either install an
 * adapter built by the presenter or switch the widget to its empty state.
 */
package com.alrimex.ch.tv.android.feature.homescreen.widgets.vod.ui.views

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.homescreen.ui.views.WidgetView
import com.alrimex.core.widget.view.StyledProgressBar
import unnamed.ContextHelper
import unnamed.HomeDisplayData
import unnamed.HomeVodContract
import unnamed.HomeVodPresenter
import unnamed.ListScrollingInternalState
import unnamed.TagLogger
import unnamed.OnAttachPresenterCallback
import unnamed.PlatformContextOperationsProviderImpl
import unnamed.R
import unnamed.SystemManagementContextProviderImpl
import unnamed.VodNetworkServiceProviderImpl
import unnamed.ViewAnimations
import unnamed.toGone

class HomeVodView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : WidgetView<HomeVodContract.View, ListScrollingInternalState, HomeVodPresenter, HomeDisplayData>(context, attrs, defStyleAttr), HomeVodContract.View {

    override fun createPresenter(): HomeVodPresenter {
        return HomeVodPresenter(
                tag as String,
                VodNetworkServiceProviderImpl(context),
                PlatformContextOperationsProviderImpl(context),
                SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().router).also { presenter ->
            try {
                (ContextHelper.getActivity(this) as OnAttachPresenterCallback)
                        .attachPresenter(presenter, HomeVodContract.Presenter::class.java)
            } catch (ex: Exception) {
                TagLogger.error(LOG_TAG, "onAttach#${ex.message}", ex)
            }
        }
    }

    override fun setData(data: HomeDisplayData) {
        findViewById<RecyclerView>(R.id.contentView).adapter = presenter.obtainAdapter(data)
        // Called after the adapter swap so that the saved scroll position applies to the new
        // content.
        restoreLayoutManagerPosition()
    }

    override fun showEmptyView() {
        // The visibility changes are posted to the view's message queue, so they run on the UI
        // thread after the current work instead of inside this call.
        post {
            ViewAnimations.setVisibilityAnimatedWithDuration(0, 300L, findViewById<View>(R.id.emptyView))
            findViewById<StyledProgressBar>(R.id.loadingView).toGone()
            findViewById<RecyclerView>(R.id.contentView).toGone()
        }
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadVodAssets(pullToRefresh)
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(HomeVodView::class.java)
    }
}
