/*
 * Base for lists of favorites: it loads them through the application cache's task queue and binds
 * each result to a ListView through an adapter that subclasses build. A load starts from
 * onActivityCreated when the list has no adapter, from every onResume after the first, and from
 * refresh and restartLoader. Each finished load creates a fresh adapter. The adapter's action
 * listener points at this fragment while resumed and is cleared on pause. On detach, tasks queued
 * under this fragment's loader id are cancelled.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public abstract class FavoritesListFragment extends BaseFragment implements AdapterView.OnItemClickListener, FavoriteAdapter.FavoriteActionListener {

    private static final String TAG = TagLogger.makeTag(FavoritesListFragment.class);
    /**
     * Every load this class queues uses this one id, and onDetach cancels by the same id.
     */
    private static final String loaderId = Integer.toString(105);
    protected ListView listView;
    protected FavoriteAdapter adapter;
    protected ItemSelectListener listener;
    private TextView emptyView;
    /**
     * Stays false until the first onResume, so the resume right after the initial load does not
     * load a second time; every later resume reloads.
     */
    private boolean loaded = false;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        try {
            // If the host is not an ItemSelectListener, the cast failure is only logged and
            // listener stays null.
            listener = (ItemSelectListener) activity;
        } catch (Exception e) {
            TagLogger.error(TAG, "onAttach#" + e.getMessage(), e);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        TagLogger.debug(TAG, "onCreateView#");
        final View result = inflater.inflate(R.layout.fragment_favorites_list, container, false);
        listView = (ListView) result.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        return result;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        emptyView = (TextView) view.findViewById(R.id.favorites_empty);
        // The empty view is looked up before the load because the load callback writes to it. A
        // load starts here only when the list has no adapter yet.
        if (listView.getAdapter() == null) {
            loadFavorites();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TagLogger.debug(TAG, "onResume#");
        if (adapter != null) {
            // Reattaches this fragment as the adapter's action listener, undoing the clearListener
            // call in onPause.
            adapter.setOnItemActionListener(this);
        }
        if (loaded) {
            refresh();
        } else {
            loaded = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NetstreamApplication.getInstance().getCache()
                .cancelAllTasksOf(loaderId);
    }

    @Override
    public void onPause() {
        if (adapter != null) {
            adapter.clearListener();
        }
        super.onPause();
    }

    void loadFavorites() {
        NetstreamApplication.getInstance().getCache()
                .enqueue(new FavoritesLoadTask(
                        loaderId, new FavoritesLoadTask.JoinedFavoritesFiller()) {
                    @Override protected void onPostExecute(Object o) {
                        onFavoritesLoaded((List) o);
                    }

                    protected void onFavoritesLoaded(final List<Favorite> result) {
                        super.onPostExecute(result);
                        TagLogger.debug(TAG, "onPostExecute#");
                        // Each finished load replaces the adapter instead of updating the old one.
                        // Its listener is set at once, so item actions work without waiting for
                        // onResume.
                        adapter = createAdapter(result);
                        adapter.setOnItemActionListener(FavoritesListFragment.this);
                        listView.setAdapter(adapter);
                        // The empty-view text is set only after data has arrived, so the text
                        // stays unset while the first load runs.
                        emptyView.setText(getString(R.string.favorite_empty_view));
                    }
                });
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        handleItemClick(parent, view, position);
    }

    public void refresh() {

        loadFavorites();
    }

    /**
     * The id is only logged; every id leads to the same full reload.
     */
    public void restartLoader(final int id) {

        TagLogger.debug(TAG, "restartLoader with id: " + id);
        loadFavorites();
    }

    protected abstract void handleItemClick(final AdapterView<?> parent, final View view, final int position);

    protected abstract FavoriteAdapter createAdapter(List<Favorite> result);

    public interface ReloadListener {

        void refresh();
    }

    public interface ItemSelectListener {

        void onItemSelected(final long itemId);
    }
}
