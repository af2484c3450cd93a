package unnamed;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * RecyclerView adapter helpers.
 */
public final class AdapterExtensionsKt {

    private AdapterExtensionsKt() {
    }

    /**
     * Replaces the adapter's rows with newItems and tells it what changed: rows are matched by
     * position, a row whose content differs is rebound with the given payload, rows beyond the
     * shorter list are inserted or removed. swap stores the new list in the adapter before the
     * changes are dispatched.
     */
    public static void dispatchDataSetChanged(RecyclerView.Adapter<?> adapter, final List<?> newItems,
                                              final List<?> oldItems, final Object payload,
                                              Function2<List<?>, List<?>, Unit> swap) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems == null ? 0 : oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems == null ? 0 : newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldPosition == newPosition;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldItems.get(oldPosition);
                return oldItem == null ? newItems.get(newPosition) == null : oldItem.equals(newItems.get(newPosition));
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return payload;
            }
        }, false);
        swap.invoke(oldItems, newItems);
        diff.dispatchUpdatesTo(adapter);
    }
}
