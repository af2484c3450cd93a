package com.alrimex.ch.tv.android.feature.tvguide.phone.ui.dialog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

import unnamed.OnChannelToFavoriteDialogSelectedListener;

/**
 * Rows of the add-channel-to-favourite dialog: the user's lists by name, then a row to create a
 * new list. A list row reports its list, the last row null; both with the number of lists, which
 * the listener checks against the lists limit.
 */
public class ChannelToFavoriteDialogAdapter extends RecyclerView.Adapter<ChannelToFavoriteDialogAdapter.FavoriteHolder> {

    private final List<Favorite> favorites;
    private final OnChannelToFavoriteDialogSelectedListener listener;

    public ChannelToFavoriteDialogAdapter(List<Favorite> favorites, OnChannelToFavoriteDialogSelectedListener listener) {
        this.favorites = favorites;
        this.listener = listener;
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_list, parent, false);
        view.findViewById(R.id.radio_button).setVisibility(View.GONE);
        return new FavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        holder.bind(position < favorites.size() ? favorites.get(position) : null);
    }

    @Override
    public int getItemCount() {
        return favorites.size() + 1;
    }

    class FavoriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView title;
        private Favorite favorite;

        FavoriteHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.favorite_menu_title);
            itemView.setOnClickListener(this);
        }

        void bind(Favorite favorite) {
            this.favorite = favorite;
            if (favorite != null) {
                title.setText(favorite.getName());
            } else {
                title.setText(R.string.tv_create_new_favorite);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onFavoriteSelected(favorite, favorites.size());
            }
        }
    }
}
