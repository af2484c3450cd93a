package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the wish-list button's state of a sport event's details and shows it on the list's header
 * row, also whenever that row is attached again.
 */
public final class SportCenterHeaderWishListBinder implements RecyclerView.OnChildAttachStateChangeListener {
    private final RecyclerView list;
    private String text = "";
    private boolean added;
    private boolean enabled;

    public SportCenterHeaderWishListBinder(@NonNull RecyclerView list) {
        this.list = list;
        list.addOnChildAttachStateChangeListener(this);
    }

    /** A request runs: the button tells what is being done and takes no click. */
    public void showProcessing(@NonNull String text) {
        show(text, added, false);
    }

    public void showModified(@NonNull String text, boolean added) {
        show(text, added, true);
    }

    public void setEnabled(boolean enabled) {
        show(text, added, enabled);
    }

    private void show(String text, boolean added, boolean enabled) {
        this.text = text;
        this.added = added;
        this.enabled = enabled;
        for (int i = 0; i < list.getChildCount(); i++) {
            onChildViewAttachedToWindow(list.getChildAt(i));
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(view);
        if (holder instanceof SportCenterPhoneHeaderHolder) {
            ((SportCenterPhoneHeaderHolder) holder).setWishList(text, added, enabled);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
