/*
 * Lists favorites in a spinner by name, using the platform dropdown item layout for both the
 * closed and the open view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public class FavoriteSpinnerAdapter extends ArrayAdapter<Favorite> {
    private static final String LOG_TAG = TagLogger.makeTag(FavoriteSpinnerAdapter.class);

    public FavoriteSpinnerAdapter(Context context, List<Favorite> favorites) {
        super(context, android.R.layout.simple_spinner_dropdown_item, favorites);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view shows the item's toString text; the next line replaces it with getName.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Returns the same view as the closed spinner, so both use the dropdown layout.
        return getView(position, convertView, parent);
    }
}
