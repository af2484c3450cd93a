/*
 * Supplies the tablet layout for a series details list: a horizontal linear layout manager and an
 * adapter built from a details visitor, matching the phone resolver except for the layout manager.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class VodBcdSerieTabletUiDetailsHolderResolver implements BcdUiDetailsHolderResolver {
    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return createLinearLayoutManager(context);
    }

    @NotNull
    public LinearLayoutManager createLinearLayoutManager(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal rather
        // than reversed order.
        return new LinearLayoutManager(context, 0, false);
    }

    @Override
    public RecyclerView.Adapter createAdapter(ViewVisitor item) {
        return buildDetailsAdapter(item);
    }

    @NotNull
    public <T extends ViewVisitor> SerieDetailsAdapter buildDetailsAdapter(@NotNull  T item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The item must be a VodBcdSerieDetailsVisitor, or the cast throws ClassCastException.
        return new SerieDetailsAdapter((VodBcdSerieDetailsVisitor) item);
    }
}
