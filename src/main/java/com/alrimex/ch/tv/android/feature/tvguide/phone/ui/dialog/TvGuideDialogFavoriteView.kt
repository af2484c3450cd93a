/*
 * Shows the phone TV guide's favorites dialog on top of the shared favorites dialog view: it
 * creates a channel-to-favorite presenter, asks it to load favorites, and binds the loaded list
 * through an adapter that reports selections back to that same presenter.
 */
package com.alrimex.ch.tv.android.feature.tvguide.phone.ui.dialog

import android.content.Context
import android.util.AttributeSet
import unnamed.FavoritesDialogPresenter
import com.alrimex.ch.tv.android.core.ui.dialog.favorites.FavoritesDialogView
import unnamed.FavoritesLoadTask
import com.alrimex.ch.tv.android.feature.tvguide.phone.ui.dialog.adapter.ChannelToFavoriteDialogAdapter
import unnamed.ChannelToFavoriteDialogPresenter
import unnamed.ChannelToFavoriteDialogPresenterImpl
import unnamed.OnChannelToFavoriteDialogSelectedListener
import com.alrimex.ch.tv.android.model.Favorite
import unnamed.OnAttachPresenterCallback

class TvGuideDialogFavoriteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FavoritesDialogView<ChannelToFavoriteDialogPresenter>(context, attrs, defStyleAttr) {

    override fun getAdapter(data: List<Favorite>): ChannelToFavoriteDialogAdapter {
        // The presenter must also implement the selection listener; otherwise this cast throws
        // ClassCastException.
        return ChannelToFavoriteDialogAdapter(data, presenter as OnChannelToFavoriteDialogSelectedListener)
    }

    override fun createPresenter(): ChannelToFavoriteDialogPresenter {
        // Registration under the FavoritesDialogPresenter key happens only when the hosting
        // context implements OnAttachPresenterCallback; any other context skips it silently.
        return ChannelToFavoriteDialogPresenterImpl().also {
            (context as? OnAttachPresenterCallback)?.attachPresenter(it, FavoritesDialogPresenter::class.java)
        }
    }

    override fun loadData() {
        // Loading goes entirely through the presenter, which receives a new NoOpFiller task on
        // each call.
        presenter.loadFavorites(FavoritesLoadTask.NoOpFiller())
    }
}
