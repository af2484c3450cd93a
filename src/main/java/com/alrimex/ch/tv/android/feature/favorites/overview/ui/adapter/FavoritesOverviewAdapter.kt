package com.alrimex.ch.tv.android.feature.favorites.overview.ui.adapter

import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrimex.ch.tv.android.R
import com.alrimex.ch.tv.android.model.Favorite
import unnamed.FavoritesContract
import unnamed.PlatformResourcesProvider

/**
 * The rows of the favourites overview: a tap previews the list, the delete button deletes it and
 * the overflow menu edits, renames or deletes it. Holds its own copy of the lists.
 */
class FavoritesOverviewAdapter(private val resources: PlatformResourcesProvider,
                               private val favorites: MutableList<Favorite>,
                               private val overview: FavoritesContract.Overview) :
        RecyclerView.Adapter<FavoritesOverviewAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById<TextView>(R.id.strings)!!
        val delete: View = itemView.findViewById<View>(R.id.list_favorite_remove_holder)!!
        val overflow: View = itemView.findViewById<View>(R.id.list_favorite_overflow)!!
    }

    override fun getItemCount() = favorites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row_favorite, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val favorite = favorites[position]
        holder.title.text = favorite.name
        holder.itemView.setOnClickListener { overview.preview(favorite) }
        holder.delete.setOnClickListener { overview.delete(favorite) }
        holder.overflow.setOnClickListener { anchor ->
            val popup = PopupMenu(anchor.context, anchor)
            popup.menu.add(0, 0, 0, resources.getString(R.string.menu_edit))
            popup.menu.add(0, 1, 1, resources.getString(R.string.str_rename))
            popup.menu.add(0, 2, 2, resources.getString(R.string.menu_delete))
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    0 -> overview.edit(favorite)
                    1 -> overview.rename(favorite)
                    else -> overview.delete(favorite)
                }
                true
            }
            popup.show()
        }
    }

    fun add(favorite: Favorite) {
        favorites.add(favorite)
        notifyItemInserted(favorites.size - 1)
    }

    fun update(oldFavorite: Favorite, newFavorite: Favorite) {
        val index = favorites.indexOfFirst { it.externalId == oldFavorite.externalId }
        if (index > -1) {
            favorites[index] = newFavorite
            notifyItemChanged(index)
        }
    }

    fun remove(favorite: Favorite) {
        val index = favorites.indexOfFirst { it.externalId == favorite.externalId }
        if (index > -1) {
            favorites.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
