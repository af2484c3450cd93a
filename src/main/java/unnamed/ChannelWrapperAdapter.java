/*
 * Base for channel adapters that keep two lists: sourceWrappers, the caller's list, and items, a
 * list of copies that subclasses display. clearWrappers and addWrappers change the source and then
 * rebuild items. refreshSorted either sorts the copies by name or rebuilds them in source order.
 * No method notifies observers, so callers call notifyDataSetChanged afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

abstract class ChannelWrapperAdapter extends BaseAdapter {

    final LayoutInflater inflater;
    List<ChannelWrapper> items;
    private final Object lock = new Object();
    /**
     * Held by reference, so clearWrappers and addWrappers also change the caller's list.
     */
    final List<ChannelWrapper> sourceWrappers;

    protected ChannelWrapperAdapter(Context activity, List<ChannelWrapper> channelWrappers) {
        inflater = LayoutInflater.from(activity);
        this.sourceWrappers = channelWrappers;
        rebuildItems();
    }

    public void clearWrappers() {
        synchronized (lock) {
            if (sourceWrappers != null) {
                sourceWrappers.clear();
                rebuildItems();
            }
        }
    }

    public void addWrappers(List<ChannelWrapper> newWrappers) {
        synchronized (lock) {
            if (sourceWrappers != null) {
                sourceWrappers.addAll(newWrappers);
                rebuildItems();
            }
        }
    }

    public void refreshSorted(boolean doSort) {
        if (doSort) {
            // Sorts items only, without taking the lock, and ignores case: "charlie", "Bravo",
            // "alpha" become alpha, Bravo, charlie.
            Collections.sort(items, new Comparator<Object>() {

                @Override
                public int compare(Object o1, Object o2) {
                    ChannelWrapper lhs = (ChannelWrapper) o1;
                    ChannelWrapper rhs = (ChannelWrapper) o2;
                    return lhs.getChannel().getName().toLowerCase().compareTo(rhs.getChannel().getName().toLowerCase());
                }
            });
        } else {
            // Restores source order with fresh copies, dropping any earlier sort.
            rebuildItems();
        }
    }

    public List<ChannelWrapper> getItems() {
        return items;
    }

    private void rebuildItems() {
        // A null source leaves items unset.
        if (sourceWrappers != null) {
            items = new ArrayList<>(sourceWrappers.size());
            for (ChannelWrapper sourceWrapper : sourceWrappers) {
                this.items.add(ChannelWrapper.copy(sourceWrapper));
            }
        }
    }

}
