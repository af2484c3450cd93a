/*
 * Binds a leagues row, which is a horizontal nested list of leagues whose adapter is installed
 * when the list attaches to a window. The nested list's scroll state goes through an
 * InternalScrollingStateDelegate. bind feeds the delegate the row position and the item's
 * save/restore object, and recycled resets it after removing the stored attach listener.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SportCenterLeaguesHolder
        extends SimpleAdapterViewHolder<SportCenterLeaguesVisitor> {
    private final InternalScrollingStateDelegate mStateInternal;
    private View.OnAttachStateChangeListener mStateChangeListener;

    public SportCenterLeaguesHolder(@NonNull View view) {
        super(view);
        RecyclerView leaguesView = (RecyclerView) view.findViewById(R.id.leaguesView);
        // The delegate is tied to this one nested list for the holder's whole lifetime.
        mStateInternal = new InternalScrollingStateDelegate(leaguesView);
        ((RecyclerView) view.findViewById(R.id.leaguesView)).setLayoutManager(
                new LinearLayoutManager(ContextHelper.getContext(view), 0, false));
    }

    @Override
    public void bind(@NonNull SportCenterLeaguesVisitor item, int position) {
        RecyclerView leaguesView = (RecyclerView) itemView.findViewById(R.id.leaguesView);
        // The adapter is built from the item's leagues, selection check, selected position and
        // click handler. The listener drops itself on detach, so it runs for one attach only.
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                leaguesView.setAdapter(new LeaguesAdapter(item.getLeagues(), item.getCheckSelection(),
                        item.getSelectedPos(), item.getItemClick()));
                leaguesView.setHasFixedSize(true);
                leaguesView.setNestedScrollingEnabled(false);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
            }
        };
        leaguesView.addOnAttachStateChangeListener(attachListener);
        this.mStateChangeListener = attachListener;
        // Called on every bind, after the attach listener has been registered.
        mStateInternal.bind(position, item.getSaveRestore());
    }

    @Override
    public void recycled(@NonNull AdapterViewHolder<?> holder) {
        RecyclerView leaguesView = (RecyclerView) itemView.findViewById(R.id.leaguesView);
        leaguesView.removeOnAttachStateChangeListener(mStateChangeListener);
        mStateInternal.recycle();
    }
}
