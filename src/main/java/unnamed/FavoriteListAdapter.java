/*
 * Shows favorites as rows whose only click target is the overflow view. getView tags that view
 * with the current favorite and position, and onClick reads the tag back to notify the listener
 * with request code 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public class FavoriteListAdapter extends FavoriteAdapter {
    private static final String LOG_TAG = TagLogger.makeTag(FavoriteCardAdapter.class);

    public FavoriteListAdapter(Context context, List<Favorite> favorites) {
        super(context, favorites);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Favorite favorite = favorites.get(position);
        FavoriteRowHolder holder;
        // Only the overflow view gets a click listener, so onClick sees no other id from this
        // adapter.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_row_favorite, parent, false);
            holder = new FavoriteRowHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.strings);
            holder.overflowView = convertView.findViewById(R.id.list_favorite_overflow);
            holder.overflowView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteRowHolder) convertView.getTag();
        }
        holder.titleView.setText(favorite.getName());
        // Re-tagged on every bind so that a recycled row reports its current favorite and
        // position.
        holder.overflowView.setTag(new FavoritePosition(favorite, position));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_favorite_overflow:
                TagLogger.debug(LOG_TAG, "onClick# EDIT");
                FavoritePosition position = (FavoritePosition) v.getTag();
                if (listener != null) {
                    // Request code 0 is the only one this adapter sends.
                    listener.onItemAction((View) v.getParent(), position.position, position.favorite, 0);
                }
                break;
        }
    }
}
