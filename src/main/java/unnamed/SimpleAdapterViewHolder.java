package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A list holder whose row shows its layout as inflated unless the subclass binds the item.
 */
public abstract class SimpleAdapterViewHolder<T> extends AdapterViewHolder<T> {

    public SimpleAdapterViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(@NonNull T item, int position) {
    }
}
