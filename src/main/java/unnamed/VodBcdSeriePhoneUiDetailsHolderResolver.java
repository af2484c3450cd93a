/*
 * Supplies the phone layout for a series details list: a vertical grid whose column count sits in
 * a static field, and an adapter built from a details visitor. The interface methods delegate to
 * typed builders that return the concrete types.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class VodBcdSeriePhoneUiDetailsHolderResolver implements BcdUiDetailsHolderResolver {

    public static final Companion Companion = new Companion();
    /**
     * Static and non-final, so it is shared by every instance; the companion reads it each time a
     * layout manager is created, so a change affects only managers created afterwards.
     */
    private static int columnsNumber = 2;

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return createGridLayoutManager(context);
    }

    @NotNull
    public GridLayoutManager createGridLayoutManager(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Span count comes from the companion (2), orientation 1 is GridLayoutManager.VERTICAL,
        // and false keeps normal item order.
        return new GridLayoutManager(context, Companion.columnsNumberOf(Companion), 1, false);
    }

    @Override
    public RecyclerView.Adapter createAdapter(ViewVisitor item) {

        return buildDetailsAdapter(item);
    }

    @NotNull
    public <T extends ViewVisitor> SerieDetailsAdapter buildDetailsAdapter(@NotNull T item) {

        Intrinsics.checkParameterIsNotNull(item, "item");
        // The item must be a VodBcdSerieDetailsVisitor, or the cast throws ClassCastException
        // despite the wider generic bound.
        return new SerieDetailsAdapter((VodBcdSerieDetailsVisitor) item);
    }

    public static final class Companion {


        private int getColumnsNumber() {
            return columnsNumber;
        }

        public static final int columnsNumberOf(Companion companion) {
            return companion.getColumnsNumber();
        }
    }
}
