/*
 * A selectable list of recording plans, filled from a Cursor delivered by a LoaderManager loader.
 * Once the presenter reports an attached filter, setLoading starts loader 119 with the presenter's
 * filter bundle, and onFilterApplied restarts it with each new filter while the page is visible.
 * The loader callbacks pass every cursor to the BroadcastCardAdapter. A long press starts a delete
 * action mode; confirming it turns the selected positions back into Plan objects and hands them to
 * removePlans. When the page becomes visible and the adapter is still empty, the first load is
 * started. PlanRow turns one cursor row into the fields a card shows.
 */
package unnamed;
import com.bignerdranch.android.multiselector.SwappingHolder;
import android.support.v7.view.ActionMode;

import android.support.annotation.NonNull;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.ui.views.AutofitRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlansFragment extends SelectableListFragment<PlansPageView, PlansPagePresenter> implements PlansPageView {
  private static final String TAG = TagLogger.makeTag(PlansFragment.class);
  public static final String CLASS_NAME = PlansFragment.class.getName();
  BroadcastCardAdapter adapter;

  @Override protected String getTitle() {
    return CLASS_NAME;
  }

  /**
   * Passed to the sync scheduler in trackScreen; the cursor loader itself uses id 119.
   */
  @Override protected int getLoaderId() {
    return 16;
  }

  @Override public PlansPagePresenter getPresenter() {
    return createPresenter();
  }

  public PlansPagePresenter createPresenter() {
    return new PlansPagePresenterImpl(new SystemManagementContextProviderImpl(context),
        NetstreamApplication.getInstance().getUserSession());
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // listener is inherited; when it is absent the presenter is simply not registered.
    if (listener != null) {
      listener.registerPresenter((MvpStatefulPresenter) presenter, PlansPagePresenter.class);
    }
    // Rebuilt on every onActivityCreated so the callback captures the current selector and adapter
    // field.
    actionModeCallback = new DeleteModeCallback(selector) {

      @Override protected void onPrepareActionMode(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.menu_action_mode_delete, menu);
        final Drawable newTrash = ViewUtils.getTintedDrawable(context, R.drawable.ic_action_mode_trash, R.color.action_mode_icon);
        final Drawable newIcon = ViewUtils.getTintedDrawable(context, R.drawable.ic_action_mode_favorite, R.color.action_mode_icon);
        menu.findItem(R.id.main_action_delete).setIcon(newTrash);
        menu.findItem(R.id.main_action_favorite).setIcon(newIcon);
        // The favorite item is tinted but hidden, leaving only delete in the action bar.
        menu.findItem(R.id.main_action_favorite).setVisible(false);
      }

      @Override protected void onDeleteConfirmed() {
        super.onDeleteConfirmed();
        // Positions are looked up in the adapter's current cursor; moveToPosition returns false
        // for rows that no longer exist, and those are skipped. Example: with positions 0 and 5
        // selected and a 3-row cursor, only the plan at row 0 is collected.
        final List<Integer> list = selector.getSelectedPositions();
        final ArrayList<Plan> toRemove = new ArrayList<Plan>(list.size());
        final Cursor cursor = adapter.getCursor();
        for (Integer i : list) {
          if (cursor.moveToPosition(i))
          toRemove.add(PlanMapper.readPlan(cursor));
        }
        // removePlans is not called when no selected position matched a row.
        if (!toRemove.isEmpty())
          removePlans(toRemove);
      }
    };
    // The adapter is created only once per fragment instance; later calls reuse it with its cursor
    // and listener. It starts with a null cursor until the loader delivers one.
    if (adapter == null) {
      adapter = new BroadcastCardAdapter(null, selector);
      adapter.setListener(new BroadcastCardAdapter.BroadcastListener() {
        private ActionMode actionMode;

        @Override public void onBroadcastClick(PlanRow planRow) {
          // In selection mode, a click that leaves nothing selected starts an action mode and
          // finishes it at once; otherwise it refreshes the title of the action mode kept from the
          // last long click. Outside selection mode, the click opens the plan's episodes.
          if (selector.isSelectable()) {
            if (selector.getSelectedPositions().size() == 0) {
              final ActionMode am = presenter.startActionMode(actionModeCallback);
              if (am != null)
                am.finish();
            } else {
              updateActionModeTitle(actionMode);
            }

          } else
            presenter.startPlanEpisodesActivity(planRow.plan);
        }

        // Outside selection mode, a long press starts the action mode and keeps it for later title
        // updates. It then selects the held card and turns off swipe-to-refresh while cards are
        // being selected.
        @Override public void onHolderLongClick(SwappingHolder holder) {
          if (selector.isSelectable())
            selector.setSelected(holder, true);
          else {
            actionMode = presenter.startActionMode(actionModeCallback);
            selector.setSelected(holder, true);
            updateActionModeTitle(actionMode);
            presenter.controlSwipeToRefreshGesture(false);
          }
        }
      });
    }
    // Attached on every call because contentView belongs to the current view, even when the
    // adapter is reused.
    contentView.setAdapter(adapter);
    // Repeats the visibility update here for a page that was already visible when its view was
    // created, now that the adapter exists.
    if (getUserVisibleHint())
      updatePresenterState(getUserVisibleHint(), isAdapterEmpty());
  }

  /**
   * Shared by initLoader in setLoading and restartLoader in onFilterApplied.
   */
  final private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new BroadcastLoaderCallbacks(){

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
      swapCursor(loader, data);
    }

    // The fragment's adapter receives the cursor before the base BroadcastLoaderCallbacks handling
    // runs.
    @Override public void swapCursor(Loader<Cursor> loader, Cursor data) {
      PlansFragment.this.swapCursor(data);
      super.swapCursor(loader, data);

    }

    // Passing null makes the adapter let go of the cursor the loader is resetting.
    @Override public void onLoaderReset(Loader<Cursor> loader) {
      PlansFragment.this.swapCursor(null);
    }

    // The base callbacks treat the result as an empty state only while a filter is applied.
    @Override protected boolean isEmptyState() {
      return (presenter).isFilterApplied();
    }
  };

  /**
   * Must not run before onActivityCreated has created the adapter, or it throws
   * NullPointerException.
   */
  public void swapCursor(Cursor data) {
    adapter.swapCursor(data);
  }

  /**
   * The argument is ignored. initLoader reuses an existing loader 119 without reloading, so a new
   * filter only takes effect through restartLoader in onFilterApplied.
   */
  @Override public void setLoading(boolean b){
    if (presenter.isFilterAttached()) {
      TagLogger.debug(TAG, "onActivityCreated# loading data to PLANS!");
      getLoaderManager().initLoader(119, presenter.getFilterBundle(), loaderCallbacks);
    }
  }

  /**
   * Can run before onActivityCreated, when presenter or adapter may still be null;
   * updatePresenterState and isAdapterEmpty both handle those nulls.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    TagLogger.debug(TAG, "setUserVisibleHint# isVisibleToUser = "+isVisibleToUser + ", presenter = " + presenter);
    super.setUserVisibleHint(isVisibleToUser);
    updatePresenterState(isVisibleToUser, isAdapterEmpty());
  }

  @Override public void onFilterApplied(@NonNull Bundle bundle) {
    TagLogger.debug(TAG, "onFilterApplied#");
    if (getUserVisibleHint()) { // only if the fragment is visible
      TagLogger.debug(TAG, "onFilterApplied# filter = "+ bundle + ", visible = "
          + getUserVisibleHint());
      // Restarting swaps in the new filter bundle; a hidden page skips this and loads later
      // through setLoading when it becomes visible with no rows.
      getLoaderManager().restartLoader(119, bundle, loaderCallbacks);
    }
  }

  @Override public void trackScreen() {
    SyncScheduler.scheduleRecordingSyncWithEpg(context, 20, true, getLoaderId());

  }

  /**
   * Does nothing when the page is hidden or has no presenter. Otherwise it passes false to
   * onFragmentVisibilityChanged, unlocks the filter drawer and starts loading only while there are
   * no rows.
   */
  private void updatePresenterState(boolean isVisibleToUser, boolean isAdapterEmpty){
    if (isVisibleToUser && null != presenter) {
      presenter.onFragmentVisibilityChanged(false);
      presenter.lockFilterDrawer(false);
      if (isAdapterEmpty)
        setLoading(false);
    }
  }

  private boolean isAdapterEmpty() {
    // A missing adapter counts as empty, so the first visible call triggers loading.
    return adapter == null || adapter.getItemCount() <= 0;
  }

  @Override public void setData(Cursor data) {
    swapCursor(data);
  }

  /**
   * Flat holder for the values of one plan card, read from a single cursor row.
   */
  public static class PlanRow {
    public Plan plan;
    public long broadcastId;
    public long startTime;
    public long stopTime;
    public boolean tabletAvailable;
    public String channelId;
    public boolean watched;
    public int episodeCount;

    /**
     * The cursor must already be on a row; integer flags count as true only when exactly 1.
     */
    public static PlanRow fromCursor(Cursor cursor){
      final PlanRow row = new PlanRow();
      row.plan = PlanMapper.readPlan(cursor);
      row.channelId = cursor.getString(cursor.getColumnIndex("channel_external_id"));
      row.tabletAvailable = cursor.getInt(cursor.getColumnIndex("tablet_available"))==1;
      row.broadcastId = cursor.getLong(cursor.getColumnIndex("broadcast_external_id"));
      row.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
      row.stopTime = cursor.getLong(cursor.getColumnIndex("stop_time"));
      row.stopTime = cursor.getLong(cursor.getColumnIndex("stop_time"));
      row.watched = cursor.getInt(cursor.getColumnIndex("watched"))==1;
      // Example: watched = 1 takes number_of_episodes, while watched = 0 with
      // number_of_unwatched_episodes = 2 gives episodeCount 2.
      row.episodeCount = row.watched ?
          cursor.getInt(cursor.getColumnIndex("number_of_episodes")) :
          cursor.getInt(cursor.getColumnIndex("number_of_unwatched_episodes"));
      if (row.plan == null)
        throw new IllegalStateException("Plan can't be null. It should be in db already!"); // this is critical error

      // Replaces the plan's name with the broadcast title when one exists.
      row.plan.setPlanName(getPlanName(cursor));
      return row;
    }

    /**
     * Falls back to plan_name when the title column is SQL NULL.
     */
    private static String getPlanName(Cursor cursor) {
      String broadcastName =  cursor.getString(cursor.getColumnIndex("title"));
      if (broadcastName == null)
        broadcastName = cursor.getString(cursor.getColumnIndex("plan_name")); // if no broadcast found, just return the plan name
      return broadcastName;
    }
  }
}
