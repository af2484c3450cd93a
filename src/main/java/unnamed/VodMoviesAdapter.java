/*
 * Adapter over a mutable model list that appends pages of items and drops movie items. After each
 * change it reports the affected range, computed from the item count taken before the change.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.util.List;

public final class VodMoviesAdapter extends DisplayDataAdapter {

    public VodMoviesAdapter(@NonNull TypeFactory factory, @NonNull List<ViewVisitor> models) {
        super (factory,models);
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        Intrinsics.checkParameterIsNotNull(models, "models");
    }

    public final void insertNewPage(@NonNull List<? extends ViewVisitor> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        int sizeBeforeAdding = getItemCount();
        getModels().addAll(items);
        // The new range starts at the old count: with 10 items and a page of 5, it reports 5
        // inserted at position 10.
        notifyItemRangeInserted(sizeBeforeAdding, items.size());
    }

    public final void deleteMoviesData() {
        int size = getItemCount();
        CollectionsKt.removeAll(getModels(), (Function1) MovieModelFilter.INSTANCE);
        // The removed range is reported from position 1, counting the items dropped: 12 before and
        // 2 after reports 10 removed from position 1.
        notifyItemRangeRemoved(1, size - getItemCount());
    }
}
