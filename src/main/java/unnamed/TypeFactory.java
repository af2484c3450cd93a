package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives each list item its view type (the visitors call the typed overloads of the sub-interfaces)
 * and creates the holder for a view type.
 */
public interface TypeFactory {
    @NonNull
    AdapterViewHolder<?> holder(int type, @NonNull View view, @NonNull ViewGroup parent);
}
