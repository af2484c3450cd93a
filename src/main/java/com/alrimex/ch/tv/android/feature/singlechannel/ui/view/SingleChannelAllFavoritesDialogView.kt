/*
 * A favorites dialog view that hands both data loading and adapter creation to a single-channel
 * favorite-selection presenter, which it builds itself. When the hosting context implements
 * OnAttachPresenterCallback, the new presenter is also registered there under the
 * SingleChannelSelectFavoriteDialogViewPresenter interface type.
 */
package com.alrimex.ch.tv.android.feature.singlechannel.ui.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.alrimex.ch.tv.android.core.ui.dialog.favorites.FavoritesDialogView
import com.alrimex.ch.tv.android.model.Favorite
import unnamed.FavoritesLoadTask
import unnamed.OnAttachPresenterCallback
import unnamed.ScreenPresenter
import unnamed.SingleChannelSelectFavoriteDialogViewPresenter
import unnamed.SingleChannelSelectFavoriteDialogViewPresenterImpl

class SingleChannelAllFavoritesDialogView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FavoritesDialogView<SingleChannelSelectFavoriteDialogViewPresenter>(context, attrs, defStyleAttr)
{

    // Each call builds and registers a fresh presenter instance through buildPresenter.
    override fun createPresenter() : SingleChannelSelectFavoriteDialogViewPresenter = buildPresenter()

    override fun loadData()
    {
        presenter.loadFavorites(FavoritesLoadTask.NoOpFiller())
    }

    override fun getAdapter(data : List<Favorite>) : RecyclerView.Adapter<out RecyclerView.ViewHolder>
    {
        // The presenter builds the adapter here, so item click handling stays with the presenter
        // and not this view.
        return presenter.getAdapter(data)
    }

    private fun buildPresenter() : SingleChannelSelectFavoriteDialogViewPresenter
    {
        val presenter = SingleChannelSelectFavoriteDialogViewPresenterImpl()

        // When the context lacks the callback, registration is skipped and only this view holds
        // the presenter.
        if (context is OnAttachPresenterCallback)
        {
            (context as OnAttachPresenterCallback)
                .attachPresenter(presenter as ScreenPresenter<*, *>, SingleChannelSelectFavoriteDialogViewPresenter::class.java)
        }

        return presenter
    }

}
