/*
 * A dialog view that lists all favorites, loading them with an AllFavoritesFiller task and showing
 * them in an AllFavoritesAdapter. Unlike the single-channel variant, this view builds the adapter
 * itself and passes the presenter in as the item click listener.
 */
package com.alrimex.ch.tv.android.feature.streaming.ui.dialog.favorites.view

import android.content.Context
import android.util.AttributeSet
import com.alrimex.ch.tv.android.core.ui.dialog.favorites.FavoritesDialogView
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.ui.adapters.AllFavoritesAdapter
import unnamed.AllFavoritesDialogPresenter
import unnamed.AllFavoritesDialogPresenterImpl
import unnamed.FavoritesDialogPresenter
import unnamed.FavoritesLoadTask
import unnamed.OnAttachPresenterCallback
import unnamed.OnItemClickListener

class AllFavoritesStreamingDialogView
@JvmOverloads
constructor(
        context : Context,
        attrs : AttributeSet? = null,
        defStyleAttr : Int = 0
) : FavoritesDialogView<AllFavoritesDialogPresenter>(context, attrs, defStyleAttr)
{

    override fun createPresenter() : AllFavoritesDialogPresenter = buildPresenter()

    override fun loadData()
    {
        presenter.loadFavorites(FavoritesLoadTask.AllFavoritesFiller())
    }

    override fun getAdapter(data : List<Favorite>) : AllFavoritesAdapter
    {
        // This cast requires the presenter to implement OnItemClickListener<Favorite>, or it
        // throws ClassCastException at runtime.
        return AllFavoritesAdapter(data, presenter as OnItemClickListener<Favorite>)
    }

    // region ====== Helpers ======

    private fun buildPresenter() : AllFavoritesDialogPresenter
    {
        val presenter = AllFavoritesDialogPresenterImpl()

        if (context is OnAttachPresenterCallback)
        {
            (context as OnAttachPresenterCallback)
                .attachPresenter(presenter,FavoritesDialogPresenter::class.java)
        }

        return presenter
    }

    // endregion
}
