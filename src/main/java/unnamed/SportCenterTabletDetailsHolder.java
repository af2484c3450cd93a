/*
 * Tablet holder for the details section. It sets up the nested contents list as a single
 * horizontal row and wraps the view in the same details delegate the phone holder uses. Each bind
 * gives the delegate the description, the state listener and a new adapter, and recycling is
 * forwarded to the delegate.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.annotation.NonNull;

public final class SportCenterTabletDetailsHolder extends SimpleAdapterViewHolder<SportCenterDetailsVisitor> {

    private final BcdDetailsHolderDelegate delegate;

    public SportCenterTabletDetailsHolder(@NonNull View view) {
        super(view);

        RecyclerView recyclerView = view.findViewById(R.id.contents);
        // Horizontal linear layout, not a grid: on tablets the details entries sit in one
        // scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                ContextHelper.getContext(view),
                LinearLayoutManager.HORIZONTAL,
                false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        this.delegate = new BcdDetailsHolderDelegate(view);
    }

    @Override
    public void bind(@NonNull SportCenterDetailsVisitor item, int position) {
        // A new adapter per bind means a reused holder shows only the current item's details.
        delegate.bind(item.getDetails().getDescription(), item.getExpandableStateChangedListener(),
                new SportCenterDetailsAdapter(ContextHelper.getContext(itemView), item));
    }

    @Override
    public void recycled(@NonNull AdapterViewHolder<?> holder) {
        super.recycled(holder);
        delegate.recycled();
    }
}
