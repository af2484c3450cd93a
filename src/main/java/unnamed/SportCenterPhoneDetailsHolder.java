/*
 * Phone holder for the details section. The constructor makes the nested contents list a vertical
 * grid and wraps the same view in a details delegate. Each bind builds a new
 * SportCenterDetailsAdapter for the item and gives it, with the description and the state
 * listener, to the delegate. Recycling is forwarded to the delegate after the superclass.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.annotation.NonNull;

public final class SportCenterPhoneDetailsHolder extends SimpleAdapterViewHolder<SportCenterDetailsVisitor> {

    public static final Companion companion = new Companion();
    // Span count of the details grid.
    private static int columnsNumber = 2;

    private final BcdDetailsHolderDelegate delegate;

    public SportCenterPhoneDetailsHolder(@NonNull View view) {
        super(view);

        RecyclerView recyclerView = view.findViewById(R.id.contents);
        // The span count is read through Companion from the static field, so every phone holder
        // gets the same count, 2 as initialised.
        recyclerView.setLayoutManager(new GridLayoutManager(
                ContextHelper.getContext(view),
                Companion.readColumnsNumber(companion),
                GridLayoutManager.VERTICAL,
                false));
        // setHasFixedSize tells RecyclerView that adapter changes do not resize it; with nested
        // scrolling off, the outer list does the scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        this.delegate = new BcdDetailsHolderDelegate(view);
    }

    @Override
    public void bind(@NonNull SportCenterDetailsVisitor item, int position) {
        // A new adapter on every bind, so a reused holder never keeps the previous item's
        // contents.
        delegate.bind(item.getDetails().getDescription(), item.getExpandableStateChangedListener(),
                new SportCenterDetailsAdapter(ContextHelper.getContext(itemView), item));
    }

    @Override
    public void recycled(@NonNull AdapterViewHolder<?> holder) {
        super.recycled(holder);
        delegate.recycled();
    }

    /**
     * Accessor for columnsNumber; the private constructor leaves the static companion field as its
     * only instance.
     */
    public static final class Companion {
        private final int getColumnsNumber() {
            return SportCenterPhoneDetailsHolder.columnsNumber;
        }

        private Companion() {
        }

        public static final int readColumnsNumber(Companion $this) {
            return $this.getColumnsNumber();
        }
    }
}
