package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite list preview's drag and swipe gestures (ItemTouchHelper): a row dragged up or
 * down moves the channel, a row swiped sideways removes it; each is passed to every attached
 * adapter and presenter.
 */
public class PreviewGestureMediator extends ItemTouchHelper.SimpleCallback {

    private final List<FavoritesContract.PreviewGestureAdapter> listeners = new ArrayList<>();

    public PreviewGestureMediator() {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    public void attach(FavoritesContract.PreviewGestureAdapter listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void detach(FavoritesContract.PreviewGestureAdapter listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        for (FavoritesContract.PreviewGestureAdapter listener : new ArrayList<>(listeners)) {
            listener.onChannelMove(from, to);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        for (FavoritesContract.PreviewGestureAdapter listener : new ArrayList<>(listeners)) {
            listener.onChannelDismiss(position);
        }
    }
}
