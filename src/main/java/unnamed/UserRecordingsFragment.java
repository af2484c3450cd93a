/*
 * Lists the user's recordings from a cursor loaded through LoaderManager, with multi-select
 * deletion in a contextual action mode and a one-shot timer for the next scheduled recording.
 * Cursors reach setRecordings from the loader callbacks or from setData. setRecordings swaps the
 * adapter's cursor, then scans from the end for a scheduled row preceded by a non-scheduled one
 * and arms TickTimer for that row's start. When the timer fires, onTick notifies the recording
 * content URIs and clears nextStartTime. The timer exists from onCreate to onDetach, is stopped in
 * onPause and is re-armed in onResume with the time still left.
 */
package unnamed;
import android.support.v7.view.ActionMode;
import com.bignerdranch.android.multiselector.SwappingHolder;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.ui.views.AutofitRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserRecordingsFragment extends SelectableListFragment<UserRecordingsPageView, UserRecordingsPagePresenter> implements UserRecordingsPageView, TickTimer.TickListener {

    private static final String TAG = TagLogger.makeTag(UserRecordingsFragment.class);
    public static final String CLASS_NAME = UserRecordingsFragment.class.getName();

    private TickTimer scheduler;
    /**
     * Start time in ms that the timer is armed for; Long.MIN_VALUE means no timer is pending,
     * which onResume and onTick rely on.
     */
    private long nextStartTime = Long.MIN_VALUE;
    /**
     * Created once in onActivityCreated and kept when the view is rebuilt; it starts without a
     * cursor.
     */
    RecordingCardAdapter recordingsAdapter;

    private final LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new BroadcastLoaderCallbacks() {

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Finished loads go through swapCursor, so the list and the timer are updated before
            // the base class handles the cursor.
            swapCursor(loader, data);
        }

        @Override
        public void swapCursor(Loader<Cursor> loader, Cursor data) {
            setRecordings(data);
            super.swapCursor(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // A reset loader empties the list with a null cursor, which also skips the timer scan.
            setRecordings(null);
        }

        @Override
        protected boolean isEmptyState() {
            // Reports whether a filter is applied, as the base callbacks' empty-state flag.
            return (presenter).isFilterApplied();
        }
    };

    @Override
    protected String getTitle() {
        return CLASS_NAME;
    }

    @Override
    protected int getLoaderId() {
        return 15;
    }

    @Override
    public void onResult(int itemsCount, int selectedPosition) {
        super.onResult(itemsCount, selectedPosition);
    }

    @Override
    public void controlSwipeToRefreshGesture(boolean canRefresh) {
        super.controlSwipeToRefreshGesture(canRefresh);
    }

    @Override
    public UserRecordingsPagePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setData(Cursor data) {
        setRecordings(data);
    }

    public UserRecordingsPagePresenter createPresenter() {
        return new UserRecordingsPagePresenterImpl(
                new SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().getUserSession()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the scheduler
        scheduler = new TickTimer(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Release scheduler
        scheduler.release();
        // After this the timer is gone; onPause, onResume and scheduleNextRecording all use it, so
        // they may run only between onCreate and onDetach.
        scheduler = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        TagLogger.debug(TAG, "onActivityCreated#");

        super.onActivityCreated(savedInstanceState);

        // listener comes from the base class; when it is null, the presenter is not attached for
        // lifecycle routing.
        if (listener != null) {
            // Attach presenter to be able to route it's lifecycle calls
            listener.attachPresenter((MvpStatefulPresenter) presenter, UserRecordingsPagePresenter.class);
        }

        // Specify a CAB callback
        actionModeCallback = new DeleteModeCallback(selector) {

            @Override
            protected void onPrepareActionMode(Menu menu) {
                getActivity().getMenuInflater().inflate(R.menu.recorder_mode_menu, menu);

                // Setup colored actions
                final MenuItem delete = menu.findItem(R.id.cab_delete);
                delete.setIcon(ViewUtils.getTintedDrawable(context, R.drawable.ic_delete, R.color.white_color));

                final MenuItem deleteAll = menu.findItem(R.id.cab_delete_all);
                deleteAll.setIcon(ViewUtils.getTintedDrawable(context, R.drawable.ic_select_all, R.color.white_color));
            }

            @Override
            protected void onDeleteConfirmed() {
                super.onDeleteConfirmed();

                // Positions come from the selector and are mapped back to rows of the adapter's
                // cursor; any position the cursor cannot reach is skipped.
                List<Integer> deleteItems = selector.getSelectedPositions();
                ArrayList<Recording> recordings = new ArrayList<Recording>(deleteItems.size());

                // Get the selected recordings and delete it
                Cursor recordingsCursor = recordingsAdapter.getCursor();
                for (Integer position : deleteItems) {
                    if (recordingsCursor.moveToPosition(position)) {
                        recordings.add(RecordingMapper.readRecording(recordingsCursor));
                    }
                }

                // Remove from view
                if (!recordings.isEmpty()) {
                    removeRecordings(recordings);
                }
            }
        };

        // The adapter and its click listener are built only on the first call, and later view
        // rebuilds reuse them.
        if (recordingsAdapter == null) {
            recordingsAdapter = new RecordingCardAdapter(null, selector);
            recordingsAdapter.setListener(new RecordingCardAdapter.RecordingListener() {

                // The mode started by a long click, kept so that later clicks can refresh its
                // title.
                private ActionMode actionMode;

                @Override
                public void onRecordingClick(Recording element) {
                    if (selector.isSelectable()) {
                        // In selection mode with nothing selected, the mode returned by
                        // presenter.startActionMode is finished at once.
                        if (selector.getSelectedPositions().size() == 0) {
                            final ActionMode nextActionMode = presenter.startActionMode(actionModeCallback);

                            if (nextActionMode != null) {
                                // Dismiss the mode
                                nextActionMode.finish();
                            }
                        } else {
                            // Otherwise only the stored mode's title is refreshed.
                            updateActionModeTitle(actionMode);
                        }
                    } else {
                        // Outside selection mode, a click opens the recording's broadcast through
                        // the presenter.
                        presenter.openBcd(element.getBroadcast());
                    }
                }

                @Override
                public void onHolderLongClick(SwappingHolder holder) {
                    // While already selecting, a long click only adds the holder to the selection.
                    if (selector.isSelectable()) {
                        selector.setSelected(holder, true);
                    } else {
                        // Start the action mode
                        actionMode = presenter.startActionMode(actionModeCallback);

                        selector.setSelected(holder, true);
                        updateActionModeTitle(actionMode);

                        // Entering selection mode also calls closeBcd and switches off
                        // swipe-to-refresh through the presenter.
                        presenter.closeBcd();
                        presenter.controlSwipeToRefreshGesture(false);
                    }
                }
            });
        }

        // Setup the source
        contentView.setAdapter(recordingsAdapter);

        // A page that is already visible refreshes now and loads if its list is empty; a hidden
        // page waits for setUserVisibleHint.
        if (getUserVisibleHint()) {
            refreshIfVisible(true, isListEmpty());
        }
    }

    public void setRecordings(Cursor recordings) {
        // A null cursor from onLoaderReset is passed on as is; seekToCurrentRecording ignores it.
        recordingsAdapter.swapCursor(recordings);

        seekToCurrentRecording(recordings);
    }

    @Override
    public void setLoading(boolean reload) {
        // Without an attached filter, nothing is loaded. initLoader with id 115 reuses an existing
        // loader and its data, so repeated calls do not restart the query; onFilterApplied uses
        // restartLoader instead.
        if (presenter.isFilterAttached()) {
            TagLogger.debug(TAG, "onActivityCreated# loading data to USER_RECORDINGS!");
            getLoaderManager().initLoader(
                    115,
                    presenter.getFilterBundle(),
                    loaderCallbacks
            );
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause ticking
        scheduler.stop();
    }

    @Override
    public void onResume() {
        // The timer stopped in onPause is re-armed only for a start still in the future, with the
        // remaining delay: a start at now + 90000 ms gives startOnce(90000). Long.MIN_VALUE or a
        // past start skips this.
        super.onResume();

        // Always get a fresh time
        long now = System.currentTimeMillis();

        // Previously scheduled event still left
        if (nextStartTime > 0 && nextStartTime > now) {
            // Reschedule
            scheduler.startOnce(nextStartTime - now);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        TagLogger.debug(TAG, "setUserVisibleHint# isVisibleToUser = " + isVisibleToUser + ", presenter = " + presenter);
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible triggers a refresh, plus a load when the list has no items.
        refreshIfVisible(isVisibleToUser, isListEmpty());
    }

    @Override
    public void onFilterApplied(@NonNull Bundle args) {
        TagLogger.debug(TAG, "onFilterApplied#");

        // Update only if visible
        if (getUserVisibleHint()) {
            TagLogger.debug(TAG, "onFilterApplied# filter = " + args + ", visible = " + getUserVisibleHint());

            // A hidden page ignores the new filter here; restartLoader discards the old loader's
            // data, so the new arguments take effect.
            getLoaderManager().restartLoader(
                    115,
                    args,
                    loaderCallbacks
            );
        }
    }

    @Override
    public void trackScreen() {
        SyncScheduler.scheduleRecordingSync(context, 10, true, 15);
    }

    @Override
    public void onTick() {
        // Notify to recalculate
        context.getContentResolver().notifyChange(ContentContract.ChannelRecordingColumns.CHANNEL_RECORDINGS_URI, null);
        // All three recording URIs are notified, so loaders watching any of them reload once the
        // scheduled start has passed.
        context.getContentResolver().notifyChange(ContentContract.PlanColumns.PLAN_CHANNEL_RECORDINGS_URI, null);
        context.getContentResolver().notifyChange(ContentContract.ChannelRecordingColumns.PLAN_EPISODES_URI, null);

        // Reset
        nextStartTime = Long.MIN_VALUE;
    }

    private void seekToCurrentRecording(Cursor recordings) {
        // A null or empty cursor leaves the timer untouched.
        if (recordings != null && recordings.getCount() != 0) {

            // Move the pointer to ensure desc order
            recordings.moveToLast();

            // A walk happens only when the last row is scheduled; otherwise no timer is armed.
            if (!isNotScheduled(recordings)) {
                // Scheduling routine
                while (recordings.moveToPrevious() && !scheduleNextRecording(recordings)) ;
                // The walk leaves the cursor on some middle row, so it is put back on the first
                // row.
                recordings.moveToFirst();
            }
        }
    }

    /**
     * Called for each row while walking backwards. At the first row that is not scheduled, it
     * steps forward to the following scheduled row and arms the timer for that row's start_time.
     * For rows recorded, recorded, scheduled 20:00 and scheduled 21:00, the walk passes the 20:00
     * row, reaches the second recorded row and arms the timer for 20:00. If every row is
     * scheduled, no timer is set.
     */
    private boolean scheduleNextRecording(Cursor recordings) {
        boolean nextScheduled = false;

        if (isNotScheduled(recordings)) {
            recordings.moveToNext();
            long nextStart = recordings.getLong(recordings.getColumnIndex("start_time"));
            long now = System.currentTimeMillis();

            // An unchanged start keeps the running timer, so repeated cursor swaps do not restart
            // it.
            if (nextStartTime != nextStart) {
                nextStartTime = nextStart;
                // Reset old
                scheduler.stop();

                TagLogger.warn(TAG, "Timer was scheduled: " + TimeUnit.MILLISECONDS.toSeconds(nextStartTime - now));
                // Schedule future
                scheduler.startOnce(nextStartTime - now);
            }

            // Break
            nextScheduled = true;
        }

        return nextScheduled;
    }

    /**
     * True for every state other than SCHEDULED, as computed from the row's start_time and
     * stop_time.
     */
    private boolean isNotScheduled(Cursor recordings) {
        // Get starttime from record
        long start = recordings.getLong(recordings.getColumnIndex("start_time"));
        long stop = recordings.getLong(recordings.getColumnIndex("stop_time"));

        return Recording.getCalculatedState(start, stop) != Recording.RecordingState.SCHEDULED;
    }

    private void refreshIfVisible(boolean isVisibleToUser, boolean emptyList) {
        // Nothing happens for a hidden page or a missing presenter. A visible page unlocks the
        // filter drawer and loads only when it has no items.
        if (isVisibleToUser && presenter != null) {
            presenter.onFragmentVisibilityChanged(false);
            presenter.lockFilterDrawer(false);

            if (emptyList) {
                setLoading(false);
            }
        }
    }

    private boolean isListEmpty() {
        // The list counts as empty before the adapter exists, as well as when it has zero items.
        return recordingsAdapter == null || recordingsAdapter.getItemCount() <= 0;
    }
}
