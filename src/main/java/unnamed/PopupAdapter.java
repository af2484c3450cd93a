package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrimex.core.widget.popup.data.PopupAdapterItem;

/**
 * The rows of a drop-down popup: a text row per operation and a thin line for a divider, which
 * cannot be clicked.
 */
public class PopupAdapter extends BaseAdapter {
    private final Context context;
    private final PopupAdapterItem[] items;

    public PopupAdapter(Context context, PopupAdapterItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public PopupAdapterItem getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return items[position].getId();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items[position].getType();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return items[position].getType() != PopupAdapterItem.TYPE_DIVIDER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupAdapterItem item = items[position];
        if (item.getType() == PopupAdapterItem.TYPE_DIVIDER) {
            if (convertView == null) {
                convertView = new View(context);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                convertView.setBackgroundResource(android.R.drawable.divider_horizontal_dark);
            }
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle());
        return convertView;
    }
}
