/*
 * Shows a preview list of the channels in one favorite list. Each call to updatePreviewList
 * restarts loader 106 with the list id in a bundle, and each finished load replaces the list's
 * adapter with a ChannelPreviewAdapter. On resume, if nothing has been shown yet, it loads with
 * the id -1.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

public class FavoritePreviewFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Channel>> {

	private static final String loaderIdKey = "loader_id_arg";
	private static final String logTag = TagLogger.makeTag(FavoritePreviewFragment.class);
	public static final String simpleName = FavoritePreviewFragment.class.getSimpleName();

	private ListView listView;

	public static FavoritePreviewFragment newInstance() {
		
	    return new FavoritePreviewFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);

		this.listView = (ListView) this.view.findViewById(R.id.favorite_preview_list);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_favorite_preview, container, false);
	}

	@Override
	public void onResume() {

		super.onResume();

		// nothing loaded yet
		if(this.listView.getAdapter() == null) {
			// -1 is the same value onCreateLoader falls back to when no params are given.
			this.updatePreviewList(-1L);
		}
	}

	@Override
	public Loader<List<Channel>> onCreateLoader(int id, Bundle params) {

		// The id travels in the loader bundle, so each restart can point at a different list.
		long favListId = (params != null) ? params.getLong(loaderIdKey) : -1L;

		return new ChannelListLoader(this.context, null, false, false, false, favListId);
	}

	@Override
	public void onLoadFinished(Loader<List<Channel>> loader, List<Channel> channels) {

		// A null result keeps whatever preview is already shown.
		if(channels != null) {
			this.listView.setAdapter(new ChannelPreviewAdapter(channels));
		}
	}

	@Override
	public void onLoaderReset(Loader<List<Channel>> loader) {
		
	}

	public void updatePreviewList(long favListId) {

		TagLogger.debug(logTag, "updatePreviewList - restartLoader - favListId=" + favListId);

		Bundle params = new Bundle();
		params.putLong(loaderIdKey, favListId);

		// restartLoader drops any running load for id 106, so only the most recently requested
		// list ends up displayed.
		this.getLoaderManager().restartLoader(106, params, this);
	}
}
