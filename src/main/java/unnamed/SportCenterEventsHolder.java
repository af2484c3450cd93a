/*
 * Binds an events row made of a date title and a horizontal nested list of events. The constructor
 * resolves the today and tomorrow labels and the list's layout manager once per holder. bind sets
 * the title and registers an attach listener that builds a fresh SportCenterEventsAdapter when the
 * nested list is attached to a window. recycled unregisters the most recently stored listener, and
 * updateProgress pushes a time payload to every item of whatever adapter is currently installed.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class SportCenterEventsHolder
        extends SimpleAdapterViewHolder<SportCenterEventsVisitor> {
    private final String textToday;
    private final String textTomorrow;
    private View.OnAttachStateChangeListener mStateChangeListener;

    public SportCenterEventsHolder(@NonNull View view) {
        super(view);
        // string resource ids of the "today" and "tomorrow" labels
        textToday = ContextHelper.getContext(view).getString(R.string.today);
        textTomorrow = ContextHelper.getContext(view).getString(R.string.tomorrow);
        RecyclerView eventsView = (RecyclerView) view.findViewById(R.id.events);
        // Orientation 0 is horizontal, and false keeps the item order unreversed.
        eventsView.setLayoutManager(new LinearLayoutManager(ContextHelper.getContext(view), 0, false));
    }

    @Override
    public void bind(@NonNull SportCenterEventsVisitor item, int position) {
        TextView groupTitle = (TextView) itemView.findViewById(R.id.groupTitle);
        DateTextBinder.bind(groupTitle, item.getGroup().getDate(), textToday, textTomorrow);

        RecyclerView eventsView = (RecyclerView) itemView.findViewById(R.id.events);
        // The adapter is created on attach rather than here, and the listener removes itself on
        // detach, so it runs for one attach only.
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                eventsView.setAdapter(new SportCenterEventsAdapter(ContextHelper.getContext(itemView),
                        item.getEvents(), item.getActionFactory()));
                eventsView.setHasFixedSize(true);
                eventsView.setNestedScrollingEnabled(false);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
            }
        };
        eventsView.addOnAttachStateChangeListener(attachListener);
        // Kept so recycled can unregister it if the row is reused before the nested list detaches.
        this.mStateChangeListener = attachListener;
    }

    @Override
    public void recycled(@NonNull AdapterViewHolder<?> holder) {
        RecyclerView eventsView = (RecyclerView) itemView.findViewById(R.id.events);
        eventsView.removeOnAttachStateChangeListener(mStateChangeListener);
    }

    public final void updateProgress(long millis) {
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.events);
        RecyclerView.Adapter listAdapter = recyclerView.getAdapter();
        // Before the first attach there is no adapter, so no update is sent.
        if (listAdapter != null) {
            RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(R.id.events);
            RecyclerView.Adapter listAdapter2 = recyclerView2.getAdapter();
            // Marks every item changed and passes an EventsTimeUpdater carrying millis as the
            // payload; for example, five events give the range 0 to 4.
            listAdapter.notifyItemRangeChanged(0, listAdapter2 != null ? listAdapter2.getItemCount() : 0, new EventsTimeUpdater(millis));
        }
    }
}
