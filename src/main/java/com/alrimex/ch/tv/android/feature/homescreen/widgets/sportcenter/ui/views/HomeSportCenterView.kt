/*
 * Home-screen widget that lists sport-center events through a SportCenterPresenter. The base
 * WidgetView gets its presenter from createPresenter, which also registers that presenter with the
 * hosting activity. loadData hands load requests to the presenter. The contract callbacks setData
 * and showEmptyView either install an adapter built by the presenter or switch the widget to its
 * empty state.
 */
package com.alrimex.ch.tv.android.feature.homescreen.widgets.sportcenter.ui.views

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.homescreen.ui.views.WidgetView
import com.alrimex.core.widget.view.StyledProgressBar
import unnamed.ContextHelper
import unnamed.HomeDisplayData
import unnamed.HomeSportCenterContract
import unnamed.ListScrollingInternalState
import unnamed.SportCenterPresenter
import unnamed.TagLogger
import unnamed.OnAttachPresenterCallback
import unnamed.R
import unnamed.SportCenterProviderImpl
import unnamed.SystemManagementContextProviderImpl
import unnamed.ViewAnimations
import unnamed.toGone

class HomeSportCenterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : WidgetView<HomeSportCenterContract.View, ListScrollingInternalState, HomeSportCenterContract.Presenter, HomeDisplayData>(context, attrs, defStyleAttr), HomeSportCenterContract.View {

    override fun createPresenter(): SportCenterPresenter {
        // Builds the presenter from context-bound providers and the application's router, then
        // registers it with the activity under the contract interface type. If the activity is not
        // an OnAttachPresenterCallback or the attach call throws, the error is only logged and the
        // presenter is still returned.
        return SportCenterPresenter(
                SportCenterProviderImpl(context),
                SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().router).also { presenter ->
            try {
                (ContextHelper.getActivity(this) as OnAttachPresenterCallback)
                        .attachPresenter(presenter, HomeSportCenterContract.Presenter::class.java)
            } catch (ex: Exception) {
                TagLogger.error(LOG_TAG, "onAttach#${ex.message}", ex)
            }
        }
    }

    override fun setData(data: HomeDisplayData) {
        findViewById<RecyclerView>(R.id.contentView).adapter = (presenter as HomeSportCenterContract.Presenter).obtainAdapter(data)
        // Runs after the adapter swap so that the restored position applies to the new content.
        restoreLayoutManagerPosition()
    }

    override fun showEmptyView() {
        // 0 is View.VISIBLE, so the empty view is shown with a 300 ms animation, while the loading
        // and content views are set to gone at once.
        ViewAnimations.setVisibilityAnimatedWithDuration(0, 300L, findViewById<View>(R.id.emptyView))
        findViewById<StyledProgressBar>(R.id.loadingView).toGone()
        findViewById<RecyclerView>(R.id.contentView).toGone()
    }

    override fun loadData(pullToRefresh: Boolean) {
        (presenter as HomeSportCenterContract.Presenter).loadEvents(pullToRefresh)
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(HomeSportCenterView::class.java)
    }
}
