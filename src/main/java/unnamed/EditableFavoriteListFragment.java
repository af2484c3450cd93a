/*
 * A drag-and-sort list for editing the channels of one favorite list. The factory methods store a
 * favorite id and an optional channel in the arguments. onActivityCreated reads them, wires the
 * DragSortListView's drop, remove and scroll handlers to a ChannelEditAdapter, and starts loader
 * 100. Loaded channels are wrapped as checked ChannelWrappers; when a channel was given, only the
 * wrapper matching it is kept. Every load, drop and setChannels call reports the full current
 * order to the host activity's Listener, and a removal reports the removed wrapper.
 */
package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;
import java.util.List;

public class EditableFavoriteListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Channel>> {

	private static final String logTag = TagLogger.makeTag(EditableFavoriteListFragment.class);
	public static final String simpleName = EditableFavoriteListFragment.class.getSimpleName();

	/**
	 * The same key is written by newInstanceWithChannel and read back in onActivityCreated.
	 */
	private static final String favoriteIdKey = "favorite_id";
	
	private ChannelEditAdapter adapter;
	private DragSortListView listView;
	private Listener listener;
    private long favoriteId;
    private Channel channel;

	/**
	 * Implemented by the host activity. onOrderChanged receives the whole list in its current
	 * order, and onChannelToggled receives the wrapper that was just removed.
	 */
	public interface Listener {

		public void onOrderChanged(List<ChannelWrapper> list);
		
		public void onChannelToggled(ChannelWrapper wrapper);
	}

	public static EditableFavoriteListFragment newInstance(long favoriteId) {
		
	    // With no channel, every channel returned by the loader is listed.
	    return EditableFavoriteListFragment.newInstanceWithChannel(favoriteId, null);
	}
	
	/**
	 * When a channel is given, onLoadFinished keeps only the loaded channel with the same external
	 * id.
	 */
	public static EditableFavoriteListFragment newInstanceWithChannel(long favoriteId, Channel channel) {
		
		final EditableFavoriteListFragment instance = new EditableFavoriteListFragment();
		
	    final Bundle args = new Bundle();
	    args.putLong(favoriteIdKey, favoriteId);
	    args.putParcelable("channel", channel);
	    instance.setArguments(args);	    
	    return instance;
	}		
	
	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);

		try {
			// If the activity does not implement Listener, the failure is logged and the listener
			// stays null, so all callbacks are skipped.
			this.listener = (Listener) activity;

		} catch (Exception e) {
			TagLogger.error(logTag, "onAttach#"+e.getMessage(), e);
		}
	}
	
	@Override
	public void onDetach() {

		super.onDetach();

		this.listView.setDropListener(null);
		// The handler field itself is nulled, so it is no longer available if onActivityCreated
		// sets it on a list again.
		this.dropListener = null;
		this.listView = null;

		if(this.adapter != null){
			this.adapter.clearWrappers();
		}

		this.adapter = null;

		this.listener = null;
		
		this.channel = null;	
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_favorite_edit, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);

		Bundle args = getArguments();
		
		// The fragment must be created through one of the factory methods.
		if(args == null) {
		    
		    throw new IllegalArgumentException("Arguments can't be null!");
		}

		// Bundle.getLong returns 0 when the key is absent.
		this.favoriteId = args.getLong(favoriteIdKey);
		this.channel =  args.getParcelable("channel");

		this.adapter = new ChannelEditAdapter(this.context, new ArrayList<ChannelWrapper>());
		
		this.listView = (DragSortListView) this.view.findViewById(R.id.favorite_edit_list);

		this.listView.setDropListener(dropListener);
		this.listView.setRemoveListener(removeListener);

		this.listView.setDragScrollProfile(dragScrollProfile);
		
		final TextView empty = (TextView) this.view.findViewById(R.id.empty);		
		this.listView.setEmptyView(empty);		
		
		this.listView.setAdapter(this.adapter);	
		
		DragSortController controller = new DragSortController(this.listView);

		controller.setDragHandleId(R.id.drag_handle);
		controller.setRemoveEnabled(true);
		controller.setSortEnabled(true);
		controller.setRemoveMode(1);

		this.listView.setFloatViewManager(controller);
		this.listView.setOnTouchListener(controller);
		this.listView.setDragEnabled(true);		

		// With a negative id and no channel, nothing is loaded; the list stays empty until
		// setChannels fills it.
		if(this.favoriteId >= 0 || this.channel != null){
		    
		    this.getLoaderManager().initLoader(100, null, EditableFavoriteListFragment.this);
		}
	}

	private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {

		@Override
		public void drop(int from, int to) {
			
			// The wrapper at from is taken out and reinserted at to. The adapter's whole order is
			// then copied into a new list, so the listener gets a snapshot rather than the
			// adapter's own storage.
			final ChannelWrapper wrapper = adapter.getWrapper(from);
			
			adapter.removeWrapper(wrapper);
			adapter.insertWrapper(wrapper, to);
			adapter.notifyDataSetChanged();
			
			final List<ChannelWrapper> list = new ArrayList<ChannelWrapper>();
			
			for (int i = 0; i < adapter.getCount(); i++) {
				
				list.add(adapter.getWrapper(i));
			}
			
			if(listener != null){
				listener.onOrderChanged(list);
			}			
		}
	};

	private DragSortListView.RemoveListener removeListener = new DragSortListView.RemoveListener() {

		@Override
		public void remove(int which) {

			// The wrapper is read before removal so it can still be passed to onChannelToggled.
			final ChannelWrapper wrapper = adapter.getWrapper(which);
			adapter.removeWrapper(wrapper);
			
			if(listener != null){
				listener.onChannelToggled(wrapper);
			}
			
			adapter.notifyDataSetChanged();
		}
	};

	private DragSortListView.DragScrollProfile dragScrollProfile = new DragSortListView.DragScrollProfile() {

		@Override
		public float getSpeed(float w, long t) {
			// Near the edge (w above 0.8) the speed jumps to the item count divided by 0.001, for
			// example 50 items gives 50000. Below that, speed grows linearly, so w 0.5 gives 5.
			if (w > 0.8f) {
				return adapter.getCount() / 0.001f;
			} else {
				return 10.0f * w;
			}
		}
	};

	@Override
	public Loader<List<Channel>> onCreateLoader(int id, Bundle params) {

		// Only the favorite id reaches the loader; the single-channel filter is applied afterwards
		// in onLoadFinished.
		return new ChannelListLoader(this.context, this.favoriteId);
	}

	@Override
	public void onLoadFinished(Loader<List<Channel>> loader, List<Channel> channels) {

		TagLogger.debug( EditableFavoriteListFragment.logTag, "onLoadFinished#");
		
		// Clearing first means a null or empty result leaves an empty list, so the empty view
		// shows.
		adapter.clearWrappers();
		
		if(channels == null || channels.isEmpty()) {
			
			adapter.notifyDataSetChanged();
			return;
		}

		final List<ChannelWrapper> wrappers = new ArrayList<ChannelWrapper>();

		// Only the first channel whose external id matches is kept. If none matches, the adapter
		// stays empty and the listener still receives an empty list.
		if(this.channel != null) {

			for (Channel channel : channels) {
				
				if(channel.getExternalId().equals(this.channel.getExternalId())){
					
					wrappers.add(new ChannelWrapper(channel, true));
					break;
				}
			}

			
		} else {

			for (Channel channel : channels) {

				wrappers.add( new ChannelWrapper(channel, true) );
			}			
		}

		adapter.addWrappers(wrappers);			
		adapter.notifyDataSetChanged();
		
		if(listener != null){
			listener.onOrderChanged(wrappers);
		}
	}

	@Override
	public void onLoaderReset(Loader<List<Channel>> loader) {
		
	}

	/**
	 * Replaces the adapter contents and then tells the listener. This requires onActivityCreated
	 * to have run, because it uses adapter and listView.
	 */
	public void setChannels(List<ChannelWrapper> wrappers) {
		
		adapter.clearWrappers();
		adapter.addWrappers(wrappers);
		adapter.notifyDataSetChanged();

		// Posted so the selection runs after the list has taken in the new data; it then scrolls
		// to the last row.
		this.listView.post(new Runnable() {
		    @Override
			public void run() {
		    	
		    	listView.setSelection(listView.getCount() - 1);
		    }
		});
		
		if(listener != null){
			listener.onOrderChanged(wrappers);
		}
	}
	
	public void logFragmentRef(){
	    
	    // Discards the current load for id 100 and reloads with the current favorite id and
	    // channel.
	    this.getLoaderManager().restartLoader(100, null, this);
	}
}
