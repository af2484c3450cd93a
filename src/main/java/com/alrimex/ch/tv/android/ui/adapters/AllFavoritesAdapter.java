/*
 * Lists favorites as selectable rows in a RecyclerView and reports taps to an optional listener.
 * The selected favorite is fixed when the adapter is built: it is either passed in or read from
 * the stored favorite-list preference. Each row compares its favorite's id against that selection
 * to check its radio button and color its title. Rows are inflated once per holder and filled
 * again through bind when they are recycled.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

import unnamed.OnItemClickListener;
import unnamed.Preferences;
import unnamed.ViewUtils;

public class AllFavoritesAdapter extends RecyclerView.Adapter<AllFavoritesAdapter.FavoriteItemHolder> {

    private final List<Favorite> favorites;
    private final long selectedFavoriteId;
    private final OnItemClickListener<Favorite> clickListener;

    public AllFavoritesAdapter(List<Favorite> favorites, OnItemClickListener<Favorite> clickListener) {
        this(favorites, Preferences.getFavoriteListId(), clickListener);
    }

    public AllFavoritesAdapter(List<Favorite> favorites, Long selectedFavoriteId, OnItemClickListener<Favorite> clickListener) {
        this.favorites = favorites;
        // A null id falls back to the stored preference, so both constructors end up with a
        // concrete selection; because the field is final, changing the selection needs a new
        // adapter.
        this.selectedFavoriteId = selectedFavoriteId != null ? selectedFavoriteId : Preferences.getFavoriteListId();
        this.clickListener = clickListener;
    }

    @Override
    public FavoriteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_favorite_list, parent, false);
        return new FavoriteItemHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteItemHolder holder, int position) {
        holder.bind(favorites.get(position));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    class FavoriteItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.favorite_menu_title)
        TextView mFavoriteText;
        @Bind(R.id.radio_button)
        RadioButton mButton;

        private Favorite favorite;

        FavoriteItemHolder(View itemView) {
            super(itemView);
            // The whole row reacts to taps, and onClick reports the favorite last set by bind.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was given.
            if (clickListener != null) {
                clickListener.onItemClick(favorite);
            }
        }

        void bind(Favorite favorite) {
            this.favorite = favorite;
            mFavoriteText.setText(this.favorite.getName());

            final boolean selected = selectedFavoriteId == this.favorite.getId();
            mButton.setChecked(selected);

            final Context context = itemView.getContext();
            // The selected row's title turns blue and every other row's title is set back to
            // black, which matters because a recycled holder keeps the color of the row it showed
            // before.
            mFavoriteText.setTextColor(selected ? ViewUtils.getColor(context, R.color.blue) :
                            ViewUtils.getColor(context, R.color.black_text));
        }
    }
}
