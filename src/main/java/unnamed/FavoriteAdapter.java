/*
 * Abstract base for lists of Favorite entries. It stores the list and an inflater, answers count,
 * item and id queries, and holds an optional FavoriteActionListener. Subclasses build the rows
 * with FavoriteRowHolder and, as the View.OnClickListener, report actions to that listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public abstract class FavoriteAdapter extends BaseAdapter implements View.OnClickListener {

    protected final LayoutInflater inflater;
    protected final List<Favorite> favorites;

    @Override
    public Object getItem(int i) {
        return getFavorite(i);
    }

    /**
     * Null until setOnItemActionListener is called and again after clearListener, so it must be
     * checked before use.
     */
    protected FavoriteActionListener listener;

    public static class FavoriteRowHolder {
        protected View itemView;
        protected TextView titleView;
        protected View contentView;
        protected View overflowView;

        protected FavoriteRowHolder() {}
    }

    /**
     * Pairs a favorite with its row index.
     */
    public static class FavoritePosition {
        protected final Favorite favorite;
        protected final int position;

        protected FavoritePosition(Favorite favorite, int position) {
            this.favorite = favorite;
            this.position = position;
        }
    }

    protected FavoriteAdapter(Context activity, List<Favorite> favorites) {
        inflater = LayoutInflater.from(activity);
        this.favorites = favorites;
    }

    @Override
    public int getCount() {
        return favorites.size();
    }

    public Favorite getFavorite(int index) {
        return favorites.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    public void setOnItemActionListener(FavoriteActionListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public interface FavoriteActionListener {
        void onItemAction(View textView, int index, Favorite favorite, int menuBrowse);
    }

}
