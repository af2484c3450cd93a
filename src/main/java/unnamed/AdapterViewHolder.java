package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list holder that binds one visitor item; recycled is called when the adapter recycles it.
 */
public abstract class AdapterViewHolder<T> extends RecyclerView.ViewHolder {
    public AdapterViewHolder(@NonNull View view) {
        super(view);
    }

    public abstract void bind(@NonNull T item, int position);

    public void recycled(@NonNull AdapterViewHolder<?> holder) {
    }
}
