/*
 * A selectable list of the recordings in one plan, which is passed in as a parcelable fragment
 * argument. onActivityCreated reads the plan, builds a RecordingCardAdapter for it and starts
 * loader 122 with no arguments. onFilterApplied restarts the same loader with the filter bundle,
 * and the loader callbacks pass each cursor to the adapter. A long press starts a delete action
 * mode; confirming it turns the selected positions into Recording objects for removeRecordings.
 * createPresenter builds the presenter from the same plan argument.
 */
package unnamed;
import android.support.v7.view.ActionMode;
import com.bignerdranch.android.multiselector.SwappingHolder;

import android.support.annotation.NonNull;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.ui.views.AutofitRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecordingsFragment2 extends SelectableListFragment<PlanEpisodesPageView, PlanEpisodesPagePresenter> implements PlanEpisodesPageView {
  private static final String TAG = TagLogger.makeTag(RecordingsFragment2.class);
  public static final String CLASS_NAME = RecordingsFragment2.class.getName();
  
  private static final String PLAN_ARG = "plan";
  private Plan plan;
  RecordingCardAdapter adapter;
  
  /**
   * Both onActivityCreated and createPresenter read the plan back from these arguments.
   */
  public static RecordingsFragment2 newInstance(Plan plan) {
    RecordingsFragment2 fragment = new RecordingsFragment2();
    Bundle args = new Bundle();
    args.putParcelable(PLAN_ARG, plan);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (listener != null) {
      listener.registerPresenter((MvpStatefulPresenter) presenter, PlanEpisodesPagePresenter.class);
    }
    final Bundle bundle = getArguments();
    if (bundle == null) // no bundle received
      throw new IllegalArgumentException("No plan has been provided!");

    // getParcelable returns null for a missing key, and that null then goes into the adapter.
    plan = bundle.getParcelable(PLAN_ARG);
    actionModeCallback = new DeleteModeCallback(selector) {

      @Override protected void onPrepareActionMode(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.menu_action_mode_delete, menu);
        final Drawable newTrash = ViewUtils.getTintedDrawable(context, R.drawable.ic_action_mode_trash, R.color.action_mode_icon);
        final Drawable newIcon = ViewUtils.getTintedDrawable(context, R.drawable.ic_action_mode_favorite, R.color.action_mode_icon);
        menu.findItem(R.id.main_action_delete).setIcon(newTrash);
        menu.findItem(R.id.main_action_favorite).setIcon(newIcon);
        menu.findItem(R.id.main_action_favorite).setVisible(false);
      }

      @Override protected void onDeleteConfirmed() {
        super.onDeleteConfirmed();
        // Positions are looked up in the current cursor; positions past its end fail
        // moveToPosition and are skipped.
        final List<Integer> list = selector.getSelectedPositions();
        final ArrayList<Recording> toRemove = new ArrayList<Recording>(list.size());
        final Cursor cursor = adapter.getCursor();
        for (Integer i : list) {
          if (cursor.moveToPosition(i))
          toRemove.add(RecordingMapper.readRecording(cursor));
        }
        // removeRecordings is not called when no selected position matched a row.
        if (!toRemove.isEmpty())
          removeRecordings(toRemove);
      }
    };
    // A new adapter with no cursor is built on every call; the loader fills it in later.
    adapter = new RecordingCardAdapter(null, selector, plan);

    adapter.setListener(new RecordingCardAdapter.RecordingListener() {
      private ActionMode actionMode;

      @Override public void onRecordingClick(Recording recording) {
        // When selector.isSelectable() is true the click goes to the action-mode branch; otherwise it opens
        // the recording's broadcast.
        if (selector.isSelectable()) {
          // The title refresh below uses the action mode kept from the last long click.
          if (selector.getSelectedPositions().size() == 0) {
            final ActionMode am = presenter.startActionMode(actionModeCallback);
            if (am != null)
              am.finish();
          } else {
            updateActionModeTitle(actionMode);
          }

        } else
          presenter.openBcd(recording.getBroadcast());
      }

      @Override public void onHolderLongClick(SwappingHolder holder) {
        if (selector.isSelectable())
          selector.setSelected(holder, true);
        else {
          // Outside selection mode, a long press starts the action mode, selects the held card,
          // shows the count and closes the Bcd.
          actionMode = presenter.startActionMode(actionModeCallback);
          selector.setSelected(holder, true);
          updateActionModeTitle(actionMode);
          presenter.closeBcd();

        }
      }
    });
    contentView.setAdapter(adapter);
    // Starts the load right after the adapter is attached; the flag is ignored.
    setLoading(false);
  }

  final private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new BroadcastLoaderCallbacks(){

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
      swapCursor(loader, data);
    }

    @Override public void swapCursor(Loader<Cursor> loader, Cursor data) {
      // The adapter receives the cursor before the base BroadcastLoaderCallbacks handling runs.
      RecordingsFragment2.this.swapCursor(data);
      super.swapCursor(loader, data);

    }

    @Override public void onLoaderReset(Loader<Cursor> loader) {
      // Null makes the adapter let go of the cursor the loader is resetting.
      RecordingsFragment2.this.swapCursor(null);
    }



    @Override protected boolean isEmptyState() {
      return (presenter).isFilterApplied();
    }
  };

  public void swapCursor(Cursor data) {
    adapter.swapCursor(data);
  }

  @Override public void setLoading(boolean b) {
    // The first load runs with null arguments, so it is unfiltered; an existing loader 122 is
    // reused rather than reloaded.
    getLoaderManager().initLoader(122, null, loaderCallbacks);
  }

  @Override public void onFilterApplied(@NonNull Bundle bundle) {
    // Replaces the loader's arguments with the filter whether or not the page is visible.
    getLoaderManager().restartLoader(122, bundle, loaderCallbacks);
  }

  @Override public void trackScreen() {
    SyncScheduler.scheduleRecordingSyncWithEpg(context, 30, true, getLoaderId());
  }

  @Override protected String getTitle() {
    return CLASS_NAME;
  }

  @Override public PlanEpisodesPagePresenter getPresenter() {
    return createPresenter();
  }

  public PlanEpisodesPagePresenter createPresenter(){
    // getArguments() must be set before this runs, or the chained call throws
    // NullPointerException.
    TagLogger.error(TAG, "createPresenter# "+ (Plan) getArguments().getParcelable(PLAN_ARG));

    return new PlanEpisodesPagePresenterImpl((Plan) getArguments().getParcelable(PLAN_ARG),
        new SystemManagementContextProviderImpl(context), NetstreamApplication.getInstance().getUserSession());
  }

  @Override public void setData(Cursor data) {
    swapCursor(data);
  }
}
