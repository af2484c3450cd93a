/*
 * Renders each favorite as a row with three clickable regions and reports which one was tapped.
 * getView reuses rows through a tagged holder and re-tags every region with the current favorite
 * and position; onClick reads that tag back and maps the region to a request code for the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public class FavoriteCardAdapter extends FavoriteAdapter {

    public FavoriteCardAdapter(Context context, List<Favorite> favorites) {
        super(context, favorites);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Favorite favorite = favorites.get(position);
        FavoriteRowHolder holder;
        // New rows wire the click targets once; recycled rows keep them and only get new tags
        // below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_row_favorite, parent, false);
            holder = new FavoriteRowHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.strings);
            holder.contentView = convertView.findViewById(R.id.list_favorite_title_holder);
            holder.contentView.setOnClickListener(this);
            holder.itemView = convertView.findViewById(R.id.list_favorite_remove_holder);
            holder.itemView.setOnClickListener(this);
            holder.overflowView = convertView.findViewById(R.id.list_favorite_overflow);
            holder.overflowView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteRowHolder) convertView.getTag();
        }
        holder.titleView.setText(favorite.getName());
        // A fresh tag is made on every bind, since a recycled row may now show a different
        // position.
        FavoritePosition position2 = new FavoritePosition(favorite, position);
        holder.contentView.setTag(position2);
        holder.itemView.setTag(position2);
        holder.overflowView.setTag(position2);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Codes sent to the listener are 1 for the title, 2 for remove, and 0 for the overflow or
        // any other id.
        int requestCode = 0;
        switch (v.getId()) {
            case R.id.list_favorite_title_holder:
                requestCode = 1;
                break;
            case R.id.list_favorite_overflow:
                break;
            case R.id.list_favorite_remove_holder:
                requestCode = 2;
                break;
        }
        FavoritePosition position = (FavoritePosition) v.getTag();
        if (listener != null) {
            // The listener gets the clicked region's parent view along with the tagged position
            // and favorite.
            listener.onItemAction((View) v.getParent(), position.position, position.favorite, requestCode);
        }
    }
}
