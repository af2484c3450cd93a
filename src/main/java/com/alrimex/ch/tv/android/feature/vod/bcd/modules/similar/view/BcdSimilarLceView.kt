/*
 * Shows a horizontal list of VOD items similar to the one stored in this view's tag, using the
 * load/content/error pattern of MvpLceFrameLayout. Each time the view is attached, it asks the
 * presenter to load items by store id, id and genres. The items come back through setData, which
 * builds a new adapter. Scroll state is saved on detach and restored once, on the next setData.
 * The presenter takes whatever interactor dataProvider holds when createPresenter runs.
 */
package com.alrimex.ch.tv.android.feature.vod.bcd.modules.similar.view

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.alrimex.ch.tv.android.R
import com.alrimex.ch.tv.android.config.NetstreamApplication
import unnamed.BcdSimilarContract
import unnamed.BcdSimilarDisplayObject
import unnamed.OnAttachPresenterCallback
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import com.alrimex.core.mvp.lce.MvpLceFrameLayout
import unnamed.ViewVisitor
import unnamed.MvpBaseState
import unnamed.BcdSimilarPresenter
import unnamed.SystemManagementContextProviderImpl
import unnamed.SpacingItemDecoration
import unnamed.TagLogger
import unnamed.ResourceUtils
import unnamed.VodBcdMoviesSimilarLoadInteractor
import unnamed.VodMoviesAdapter
import unnamed.VodNetworkServiceProviderImpl
import unnamed.VodTypeFactoryImpl
import unnamed.toVisible
import unnamed.ContextHelper

class BcdSimilarLceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpLceFrameLayout<RecyclerView, List<ViewVisitor>, BcdSimilarContract.View, MvpBaseState, BcdSimilarContract.Presenter>(context, attrs, defStyleAttr), BcdSimilarContract.View {

    /**
     * Default interactor, built from the view's context; setDataProvider replaces it.
     */
    private var dataProvider: BcdSimilarContract.Interactor =
        VodBcdMoviesSimilarLoadInteractor(VodNetworkServiceProviderImpl(context))

    /**
     * Scroll position kept from detach until the next setData; null means there is nothing to
     * restore.
     */
    private var mLayoutManagerSavedState: Parcelable? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
        with(contentView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(
                SpacingItemDecoration(
                    ResourceUtils.dimen(
                        context,
                        R.dimen.divider_movies
                    )
                )
            )
            // The list does not take part in nested scrolling with its parent.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Replaces the interactor passed to the presenter created in [createPresenter].
     *
     * @param dataProvider - the interactor the presenter loads similar items from
     */
    fun setDataProvider(dataProvider: BcdSimilarContract.Interactor) {
        this.dataProvider = dataProvider
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so re-attaching reloads the data; the pullToRefresh flag is
        // ignored by loadData.
        loadData(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLayoutManagerSavedState = contentView.layoutManager?.onSaveInstanceState()
    }


    override fun createPresenter(): BcdSimilarContract.Presenter {
        val presenter = BcdSimilarPresenter(
            dataProvider,
            SystemManagementContextProviderImpl(context),
            NetstreamApplication.getInstance().router
        )
        // The cast throws if the activity does not implement OnAttachPresenterCallback; the
        // exception is logged and the presenter is still returned.
        try {
            (ContextHelper.getActivity(this) as OnAttachPresenterCallback).attachPresenter(
                presenter,
                BcdSimilarContract.Presenter::class.java
            )
        } catch (ex: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#${ex.message}", ex)
        }
        return presenter
    }

    override fun setData(data: List<ViewVisitor>) {
        contentView.apply {
            // Each call replaces the adapter and hands it a mutable copy of the list.
            adapter = VodMoviesAdapter(VodTypeFactoryImpl(), data.toMutableList())
            // Restore runs after the new adapter is set, then the state is cleared so it is
            // applied only once.
            mLayoutManagerSavedState?.let {
                layoutManager?.onRestoreInstanceState(it)
                mLayoutManagerSavedState = null
            }
        }
        findViewById<ForeignTypefaceTextView>(R.id.title)?.toVisible()
    }

    override fun loadData(pullToRefresh: Boolean) {
        // The tag must hold a BcdSimilarDisplayObject before attach, or this cast throws.
        val displayObject = tag as BcdSimilarDisplayObject
        presenter.loadData(displayObject.storeExternalId, displayObject.externalId, displayObject.genres)
    }

    /**
     * Gives the gap between the parent's on-screen visible top and its own top; for example, a
     * visible top of 80 and a top of 0 return 80.
     */
    override fun calculateStatusBarHeight(): Int {
        val rect = Rect()
        (parent as View).getGlobalVisibleRect(rect)
        return rect.top - (parent as View).top
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(BcdSimilarLceView::class.java)
    }
}
