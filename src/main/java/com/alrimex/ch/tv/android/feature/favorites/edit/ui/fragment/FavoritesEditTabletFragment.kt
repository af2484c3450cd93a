/*
 * Tablet screen for editing a favorite's channels. The presenter is built from the "favorite" and
 * "changed" arguments that newInstance writes. Text typed into the search field reloads channels
 * with that query. The cancel, search and searchCancel buttons reach onClick through the
 * ButterKnife binder. Search swaps the header's title, filter and search icons for the search
 * field, and searchCancel swaps them back.
 */
package com.alrimex.ch.tv.android.feature.favorites.edit.ui.fragment

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.OnClick

import unnamed.FavoritesContract
import com.alrimex.ch.tv.android.feature.favorites.edit.ui.adapter.FavoritesEditAdapter
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView

import unnamed.FavoritesEditTabletPresenter
import unnamed.R

class FavoritesEditTabletFragment : FavoritesEditFragment(), View.OnClickListener {
    override fun createPresenter(): FavoritesContract.EditPresenter {
        // This reads the bundle keys that newInstance writes, so the fragment must be created
        // through it.
        return FavoritesEditTabletPresenter(arguments.getParcelable<Favorite>("favorite"), arguments.getBoolean("changed"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val searchText = view!!.findViewById<TextInputEditText>(R.id.searchText)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit reloads with the field's whole current text, looked up again from the
                // view rather than taken from the Editable.
                presenter.loadChannels(presenter.getFavorite(), view!!.findViewById<TextInputEditText>(R.id.searchText).text.toString())
            }
        })
    }

    override fun loadData(pullToRefresh: Boolean) {
        // pullToRefresh is ignored, and the reload passes no search query.
        presenter.loadChannels(presenter.getFavorite())
    }

    override fun toggleSearchMenu(enabled: Boolean) {
        // This enables or disables the search button that opens the search field.
        view!!.findViewById<ImageView>(R.id.search).isEnabled = enabled
    }

    @OnClick(R.id.cancel, R.id.search, R.id.searchCancel)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> presenter.cancel()
            R.id.search -> {
                // INVISIBLE hides these views but keeps their layout space, so the search
                // container takes their place without the header reflowing.
                view!!.findViewById<ForeignTypefaceTextView>(R.id.favoriteName).visibility = View.INVISIBLE
                view!!.findViewById<ImageView>(R.id.filters).visibility = View.INVISIBLE
                view!!.findViewById<ImageView>(R.id.search).visibility = View.INVISIBLE
                view!!.findViewById<LinearLayout>(R.id.searchContainer).visibility = View.VISIBLE
                view!!.findViewById<TextInputEditText>(R.id.searchText).requestFocus()
            }
            R.id.searchCancel -> {
                // This only restores the header. It does not clear the search text or reload, so
                // the list keeps its last query.
                view!!.findViewById<ForeignTypefaceTextView>(R.id.favoriteName).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.filters).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.search).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.searchContainer).visibility = View.INVISIBLE
            }
        }
    }

    override fun dismissOnEditScreen(wrapper: ChannelWrapper) {
        ((rv as RecyclerView).adapter as FavoritesEditAdapter).dismissItem(wrapper)
    }

    companion object {
        @JvmField
        val FRAGMENT_TAG = FavoritesEditTabletFragment::class.java.name

        fun newInstance(favorite: Favorite, changed: Boolean, filter: VoFilterDrawerBundle?): FavoritesEditTabletFragment {
            val fragment = FavoritesEditTabletFragment()
            // The capacity of 3 matches the three keys put below.
            val args = Bundle(3)
            args.putParcelable("favorite", favorite)
            args.putBoolean("changed", changed)
            args.putParcelable("filter", filter)
            fragment.setArguments(args)
            return fragment
        }
    }
}
