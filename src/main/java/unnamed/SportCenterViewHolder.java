package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A sport center event card in the home screen's sport widget; shown and opened like an event row.
 */
public final class SportCenterViewHolder extends AdapterViewHolder<HomeSportCenterAssetVisitor> {

    public SportCenterViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(@NonNull HomeSportCenterAssetVisitor item, int position) {
        SportCenterEventHolder.bindEvent(itemView, item.getEvent(), item.getActionFactory());
    }
}
