/*
 * Abstract base for channel grid screens. Its layout holds a sticky-header grid, which gets an
 * empty ChannelListAdapter and an empty-state view once the activity exists. Subclasses fill the
 * grid through loadData and report picks through OnChannelSelectedListener. The adapter is cleared
 * and dropped on detach.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.core.widget.stickyheader.ChannelsStickyHeaderGridView;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;

public abstract class ChannelGridFragment extends BaseFragment {

    protected ChannelsStickyHeaderGridView gridView;
    protected ChannelListAdapter adapter;
    protected OnChannelSelectedListener listener;
    protected boolean expanded;
    protected boolean checkable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel_grid, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on context and view, which BaseFragment.onViewCreated sets before
        // onActivityCreated runs; the adapter starts with an empty list.
        adapter = new ChannelListAdapter(context, new ArrayList<ChannelWrapper>());
        gridView = (ChannelsStickyHeaderGridView) view.findViewById(R.id.grid_view_channels);
        gridView.setAdapter(adapter);
        // The grid shows the empty-info view whenever the adapter has no items.
        gridView.setEmptyView(view.findViewById(R.id.empty_list_info));
    }

    @Override
    public void onDetach() {
        // The adapter's wrappers are cleared and the adapter dropped, so a reattach builds a fresh
        // one in onActivityCreated.
        super.onDetach();
        if (adapter != null) {
            adapter.clearWrappers();
        }
        adapter = null;
    }

    /**
     * Subclasses fetch and show their channels for the given filter Bundle.
     */
    public abstract void loadData(Bundle filterData);


    public interface OnChannelSelectedListener {
        void onChannelSelected(ChannelWrapper channel);
    }
}
