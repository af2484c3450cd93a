/*
 * Shows a store's categories as a horizontally scrolling list inside one row of an outer list. The
 * constructor sets up the inner RecyclerView once. `bind` registers an attach listener that builds
 * a `CategoriesAdapter` from the visitor's display object and commands, then hands the row
 * position to the scroll-state delegate. `recycled` removes the listener stored by the latest
 * `bind` and resets the delegate.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoriesHolder extends SimpleAdapterViewHolder<CategoriesVisitor> {
    private final RecyclerView categories;
    private final InternalScrollingStateDelegate scrollingStateDelegate;
    /**
     * Holds only the listener from the most recent `bind`, so `recycled` can detach exactly that
     * one.
     */
    private View.OnAttachStateChangeListener attachStateListener;

    public CategoriesHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        categories = (RecyclerView) view.findViewById(R.id.categories);
        scrollingStateDelegate = new InternalScrollingStateDelegate(categories);
        // Horizontal orientation with reverseLayout false, so the first category sits at the start
        // edge.
        categories.setLayoutManager(new LinearLayoutManager(categories.getContext(), LinearLayoutManager.HORIZONTAL, false));
        categories.setHasFixedSize(true);
        // Disabled so that swipes on the inner list are not dispatched as nested scrolling to an
        // enclosing scrolling parent.
        categories.setNestedScrollingEnabled(false);
    }

    @Override
    public void bind(@NotNull final CategoriesVisitor item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");

        // The adapter is set once the list is attached to a window; the listener removes itself on detach.
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A fresh adapter is built on every attach from the visitor captured at `bind`, so
                // a reattached row shows that visitor's data. The selection background style is
                // derived from the store external id.
                categories.setAdapter(
                        new CategoriesAdapter(
                                item.getDisplayObject().getCategories(), item.getSelectPos(), item.getCheckSelection(), item.getItemClick(), VodStoreStylesKt.createSelectionBackgroundSelectorStyle(
                                item.getDisplayObject().getStoreExternalId())
                        )
                );
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
            }
        };
        categories.addOnAttachStateChangeListener(listener);
        attachStateListener = listener;
        // Passes the row position and the visitor's save/restore command so the delegate can track
        // the inner list's scroll state for this row.
        scrollingStateDelegate.bind(position, item.getSaveRestore());
    }

    @Override
    public void recycled(@NotNull AdapterViewHolder<?> holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.recycled(holder);
        // Prevents a recycled holder from rebuilding the adapter for an old item on its next
        // attach.
        categories.removeOnAttachStateChangeListener(attachStateListener);
        scrollingStateDelegate.recycle();
    }
}
