/*
 * Binds list items through the parent adapter. When a bind carries payloads, it skips the full
 * bind and only looks among them for an EventsTimeUpdater, whose time it pushes into the holder's
 * progress display.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;

public final class SportCenterAdapter extends DisplayDataAdapter {
    @Override
    public void onBindViewHolder(@NotNull AdapterViewHolder<ViewVisitor> holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        if(!payloads.isEmpty()) {
            Iterator iterator = ((Iterable)payloads).iterator();

            Object match;
            // This finds the first payload whose class is exactly EventsTimeUpdater. Subclasses
            // don't match, and if nothing matches the holder is left unchanged.
            do {
                if(!iterator.hasNext()) {
                    match = null;
                    break;
                }

                Object candidate = iterator.next();
                if(Intrinsics.areEqual(candidate.getClass(), EventsTimeUpdater.class)) {
                    match = candidate;
                    break;
                }
            } while(true);

            EventsTimeUpdater updater = (EventsTimeUpdater)((match instanceof EventsTimeUpdater)?match:null);
            // Any holder that receives such a payload must be a SportCenterEventsHolder, or this
            // cast fails.
            if(updater != null) {
                ((SportCenterEventsHolder)(Object)holder).updateProgress(updater.getTime());
            }

        } else {
            // An empty payload list means a full rebind, which the parent handles.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public SportCenterAdapter(@NotNull TypeFactory factory, @NotNull List<ViewVisitor> models) {
        super(factory, models);
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        Intrinsics.checkParameterIsNotNull(models, "models");
    }
}
