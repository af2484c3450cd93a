/*
 * Binds a sports row, which is a horizontal nested list of sports whose SportCenterSportsAdapter
 * is created when that list attaches to a window. bind registers the attach listener and passes
 * the row position and the item's save/restore object to an InternalScrollingStateDelegate built
 * around the nested list. recycled unregisters the last stored listener.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SportCenterSportsHolder
        extends SimpleAdapterViewHolder<SportCenterSportsVisitor> {
    private final InternalScrollingStateDelegate mStateInternal;
    private View.OnAttachStateChangeListener mStateChangeListener;

    public SportCenterSportsHolder(@NonNull View view) {
        super(view);
        RecyclerView leaguesView = (RecyclerView) view.findViewById(R.id.sports);
        // The delegate wraps the nested sports list, and the layout manager set next scrolls it
        // horizontally (orientation 0, not reversed).
        mStateInternal = new InternalScrollingStateDelegate(leaguesView);
        ((RecyclerView) view.findViewById(R.id.sports)).setLayoutManager(
                new LinearLayoutManager(ContextHelper.getContext(view), 0, false));
    }

    @Override
    public void bind(@NonNull SportCenterSportsVisitor item, int position) {
        RecyclerView sportsView = (RecyclerView) itemView.findViewById(R.id.sports);
        // Deferring adapter creation to attach means each bind's listener installs its adapter
        // once and then removes itself on detach.
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                sportsView.setAdapter(new SportCenterSportsAdapter(
                        item.getSports(),
                        item.getActionFactory(),
                        R.drawable.sport_item_background)); // drawable resource id of the item background
                sportsView.setHasFixedSize(true);
                sportsView.setNestedScrollingEnabled(false);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
            }
        };
        sportsView.addOnAttachStateChangeListener(attachListener);
        // Stored so recycled can remove it if the list never detaches.
        this.mStateChangeListener = attachListener;
        mStateInternal.bind(position, item.getSaveRestore());
    }

    @Override
    public void recycled(@NonNull AdapterViewHolder<?> holder) {
        RecyclerView leaguesView = (RecyclerView) itemView.findViewById(R.id.sports);
        leaguesView.removeOnAttachStateChangeListener(mStateChangeListener);
    }
}
