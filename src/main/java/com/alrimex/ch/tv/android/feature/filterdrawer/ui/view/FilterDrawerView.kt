/*
 * Builds the filter drawer's presenter from a context-backed system provider, a BcdRepositoryImpl
 * resources provider and the router held by the application instance, and hands it to the hosting
 * context when that context implements OnAttachPresenterCallback. Each time the view is attached
 * to a window, the presenter restores itself from its own filter bundle.
 */
package com.alrimex.ch.tv.android.feature.filterdrawer.ui.view

import android.content.Context
import android.util.AttributeSet
import com.alrimex.ch.tv.android.config.NetstreamApplication
import unnamed.AppNavigationRouter
import unnamed.BcdRepositoryImpl
import unnamed.FilterDrawerMvpView
import unnamed.FilterDrawerPresenter
import unnamed.FilterDrawerPresenterImpl
import unnamed.OnAttachPresenterCallback
import unnamed.PlatformResourcesProvider
import unnamed.SystemManagementContextProvider
import unnamed.SystemManagementContextProviderImpl
import unnamed.TagLogger

class FilterDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractBaseFilterDrawerView<FilterDrawerMvpView, FilterDrawerPresenter>(
    context,
    attrs,
    defStyleAttr
), FilterDrawerMvpView {

    override fun createPresenter(): FilterDrawerPresenter {
        val systemManagementContextProvider: SystemManagementContextProvider = SystemManagementContextProviderImpl(context)
        val platformResourcesProvider: PlatformResourcesProvider = BcdRepositoryImpl(context)
        val appNavigationRouter: AppNavigationRouter = NetstreamApplication.getInstance().router
        val presenter: FilterDrawerPresenter = FilterDrawerPresenterImpl(
            systemManagementContextProvider,
            platformResourcesProvider,
            appNavigationRouter
        )
        // Let the hosting screen know about the new presenter
        if (context is OnAttachPresenterCallback) {
            val router = context as OnAttachPresenterCallback
            // The presenter's interface class is passed alongside the instance; when the context
            // does not implement the callback, nothing is registered and the presenter is only
            // returned.
            router.attachPresenter(presenter,
                FilterDrawerPresenter::class.java)
        }
        return presenter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is given its own filterBundle, so this restore runs on every attach,
        // whether or not the view's state was restored first.
        presenter.restoreBundleAfterAttachedToWindow(presenter.filterBundle)
    }

    companion object {
        val LOG_TAG = TagLogger.makeTag(FilterDrawerView::class.java.simpleName)
    }
}
