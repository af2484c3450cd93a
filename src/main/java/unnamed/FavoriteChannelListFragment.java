/*
 * A grid of channel wrappers for picking the channels of a favorite list. Loader 102 builds a
 * ChannelListLoader2 from the favorite id, the optional channel and any filter parameters.
 * showChannels marks as checked the channels the host activity already holds, works out which
 * index letters have no channel, and installs either a sectioned or a plain adapter. A click
 * toggles a channel's checked state and reports it to the listener. The host can clear a check
 * with uncheckChannel.
 */
package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.activity.FavoriteChannelListActivity;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;
import com.splunk.mint.Mint;

import java.util.List;
import java.util.Set;

public class FavoriteChannelListFragment extends ChannelGridFragment implements
		LoaderManager.LoaderCallbacks<List<ChannelWrapper>>, AdapterView.OnItemClickListener {

    public static final String tag = TagLogger.makeTag(FavoriteChannelListFragment.class);
	public static final String simpleName = FavoriteChannelListFragment.class.getSimpleName();

	private static final String favoriteIdKey = "favorite_id";

    private long favoriteId;
	private Channel channel;
	

	public static FavoriteChannelListFragment newInstance(long favoriteId, Channel channel) {
		
		FavoriteChannelListFragment instance = new FavoriteChannelListFragment();
		
	    Bundle args = new Bundle();
	    args.putLong(FavoriteChannelListFragment.favoriteIdKey, favoriteId);
	    args.putParcelable("channel", channel);
	    instance.setArguments(args);	    
	    return instance;
	}	
	
	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

		try {
			// If the activity does not implement OnChannelSelectedListener, the failure is logged
			// and clicks still toggle checks without notifying anyone.
			this.listener = (OnChannelSelectedListener) activity;

		} catch (Exception e) {
			TagLogger.error(  tag, "onAttach#"+e.getMessage(), e);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		Bundle args = getArguments();
		
		if(args == null) {
		    
		    throw new IllegalArgumentException("No fav list id was specified!");
		}

		this.gridView.setOnItemClickListener(this);
		
		favoriteId = args.getLong(FavoriteChannelListFragment.favoriteIdKey);
		// The loader is started with null params, so the first load is not checkable and keeps the
		// current expanded value.
		this.channel = args.getParcelable("channel");
	
		// start the favorites loader
		this.getLoaderManager().initLoader(102, null, this);
	}

	@Override
	public void loadData(Bundle params) {
		// load data with explicitly restarting the LoaderManager loader
		this.getLoaderManager().restartLoader(102, params, this);
		// params must be non-null here. Fast scroll follows the abc_order flag and is changed only
		// when it differs.
		boolean abcSortingParam = params.getBoolean("abc_order");			
		
		if(this.gridView.isFastScrollEnabled() != abcSortingParam){
			this.gridView.setFastScrollEnabled(abcSortingParam);
		}
	}
			
	@Override
	public void onLoadFinished(Loader<List<ChannelWrapper>> loader, List<ChannelWrapper> data) {
		showChannels(loader, data);
	}

	@Override
	public void onLoaderReset(Loader<List<ChannelWrapper>> loader) {
		
	}	

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		
		final ChannelWrapper wrapper = this.adapter.getWrapper(position);
		// The check is toggled before notifying, so the listener sees the new state. The
		// breadcrumb is written only when a listener exists.
		wrapper.setChecked(!wrapper.isChecked());
		
		if(this.listener != null){	
			Mint.leaveBreadcrumb((this.getClass().getSimpleName() + " ButtonAction pressed:  ChannelId: " + wrapper.getChannel().getExternalId()));
			this.listener.onChannelSelected(wrapper);
		}
		
		this.adapter.notifyDataSetChanged();
	}	

	/**
	 * Unchecks the first adapter item equal to the given wrapper and redraws. An empty list
	 * returns early without a redraw.
	 */
	public void uncheckChannel(ChannelWrapper wrapper){
		
		final List<ChannelWrapper> wrappers = this.adapter.getItems();
		
		if(wrappers.isEmpty()) return;
		
		for (ChannelWrapper item : wrappers) {
			
			if(item.equals(wrapper)){
				item.setChecked(false);
				break;
			}
		}
		
		this.adapter.notifyDataSetChanged();
	}			
	
	@Override
	public Loader<List<ChannelWrapper>> onCreateLoader(int loaderId, Bundle params) {

		boolean webTvChannels = false;
		boolean replayChannels = false;	
		boolean highResolution = false;
		String countryCode = null;
		
		switch(loaderId) {
			case 102:
				// This crossfade is called with false here and with true at the end of
				// showChannels, bracketing the load.
				ViewUtils.crossfadeViews(this.getActivity(), false, this.getActivity().findViewById(R.id.fragment_empty_message),this.getActivity().findViewById(R.id.fragment_progress_container),this.getActivity().findViewById(R.id.fragment_content));
				
				// Any non-null params make the list checkable and set expanded from abc_order.
				// Without params, checkable is false and expanded keeps its previous value.
				this.checkable = false;
				
				if(params != null) {
					
					this.checkable = true;

					this.expanded = params.getBoolean("abc_order");
					
					countryCode = params.getString("country_code");
					webTvChannels = params.getBoolean("web_channel");
					replayChannels = params.getBoolean("replay_channel");
					highResolution = params.getBoolean("high_resolution");					
				}
							
				// When a channel was passed in, its external id is given to the loader; otherwise
				// null is passed.
				return new ChannelListLoader2( this.getActivity(), countryCode, webTvChannels, replayChannels, highResolution, this.favoriteId, (this.channel != null) ? this.channel.getExternalId() : null, checkable);
				
			default:
			    throw new IllegalStateException("No right loader id for favorites was specified!");
		}
	}

	public void showChannels(final Loader<List<ChannelWrapper>> loader, List<ChannelWrapper> channels){
		
		// Results from other loader ids and null data are ignored, so the current adapter stays in
		// place.
		if(loader.getId() != 102 || channels == null){
			
			return;
		}
		
		// The index starts as '#' plus a to z. Each channel's lowercase first character, with
		// non-letters mapped to '#', is removed, so only letters without any channel remain. For
		// example, "Arte", "BBC" and "3sat" leave "cdefghijklmnopqrstuvwxyz". This only happens
		// when the list is checkable; otherwise the full string is passed.
		String indexLetters = "#abcdefghijklmnopqrstuvwxyz";
		
		if(checkable){				
			// The host activity must be a FavoriteChannelListActivity; its current channels decide
			// which wrappers start checked.
			final Set<Long> favIds = ChannelWrapper.getIds(((FavoriteChannelListActivity)this.getActivity()).getChannels());

			for (ChannelWrapper channelWrapper : channels) {
				
				if(favIds.contains( channelWrapper.getChannel().getId() ) ) {
					
					channelWrapper.setChecked(true);
				}				
				
				char indexLetter = channelWrapper.getChannel().getName().toLowerCase().subSequence(0, 1).charAt(0);
				
				if( !Character.isLetter(indexLetter) ) {
					
					indexLetter = '#';
				}
				
				indexLetters = indexLetters.replaceAll(String.valueOf(indexLetter), "");
			}
			
		}
		
		// In expanded (abc) mode, a sectioned adapter that receives the letter index is used;
		// otherwise a plain list adapter is used.
		this.adapter = (expanded) ? new ChannelSectionAdapter(this.getActivity(), channels, indexLetters) : new ChannelListAdapter(this.getActivity(), channels);
		
		this.adapter.refreshSorted(this.expanded);
		this.gridView.setAdapter(this.adapter);
		this.gridView.applyABCFilter(this.expanded);
		
		ViewUtils.crossfadeViews(this.getActivity(), true, this.getActivity().findViewById(R.id.fragment_empty_message),this.getActivity().findViewById(R.id.fragment_progress_container),this.getActivity().findViewById(R.id.fragment_content));
	}	
}
