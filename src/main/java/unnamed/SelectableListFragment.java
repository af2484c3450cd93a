/*
 * Base for recording and plan pages that show cursor rows in a grid, with swipe-to-refresh, a
 * multi-selection action mode for deleting items, and a placeholder for empty results. Subclasses
 * supply the loader callbacks, the sync trigger and the action-mode callback, which this class
 * reads but never assigns. onActivityCreated wires up the views, navigator, delete tasks and sync
 * listener, and later lifecycle steps undo this in pairs: resume with pause, and activity-created
 * with destroy-view. Loader creation turns the refresh indicator on; a finished load keeps it on
 * only while a sync runs; sync results and delete outcomes turn it off.
 */
package unnamed;
import android.support.v7.view.ActionMode;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;
import ru.terrakok.cicerone.Navigator;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Loader;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.manager.SyncDataManager;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.ui.views.AutofitRecyclerView;

import java.util.ArrayList;
import java.util.List;

abstract class SelectableListFragment<V extends BaseRecordingPageView, P extends BaseRecordingPresenter<V>>
        extends BaseListFragment<AutofitRecyclerView, Cursor, V, MvpBaseState, P>
        implements SwipeRefreshLayout.OnRefreshListener, RangeListener, BaseRecordingPageView {

    /**
     * Bundle key used by onSaveInstanceState to store the selector state and by restoreSelection
     * to read it back.
     */
    private static final String MULTI_SELECTOR_KEY = "multi_selector";
    /**
     * Its selected positions drive the action-mode title. After a restore, its selectable flag
     * decides whether the action mode is started again.
     */
    protected final MultiSelector selector = new MultiSelector();
    /**
     * Never assigned in this class. A subclass must set it before onActivityCreated whenever a
     * restored selection can be selectable, because restoreSelection then uses it.
     */
    protected ModalMultiSelectorCallback actionModeCallback;
    /**
     * Null when the host activity is not a PresenterRouter; onAttach only logs that case.
     */
    protected PresenterRouter listener;
    private static final int MODE_TYPE = 2;
    private static final String TAG = TagLogger.makeTag(SelectableListFragment.class);
    private View progressView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created in onActivityCreated and handed to the session provider only between onResume and
     * onPause.
     */
    private Navigator syncCallback;
    /**
     * removeRecordings and removePlans pass their work through its runChecked instead of calling
     * the removers directly.
     */
    private NavigationRouter taskExecutor;
    private TextView emptyTextView;
    private View swipeContainer;
    /**
     * Both removers report to the same page view, so a delete outcome they report ends the refresh
     * indicator. onDetach drops them.
     */
    private OnRecordingsLoadedListener recordingRemover;
    private OnPlansLoadedListener planRemover;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            listener = (PresenterRouter) activity;
        } catch (Exception e) {
            TagLogger.error(TAG, "onAttach#" + e.getMessage(), e);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recording, container, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recording;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        syncCallback = new RecordingsNavigatorFactory().createNavigator(getActivity(), -1);
        taskExecutor = new NavigationRouterImpl( new SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().getUserSession());
        progressView = view.findViewById(R.id.progressbar);
        emptyTextView = (TextView) view.findViewById(R.id.empty);
        swipeContainer = view.findViewById(R.id.swipe_container);
        final AutofitRecyclerView recyclerView = contentView;
        // The grid uses 1 column when DeviceUtils.isTablet() returns true, and 2 columns
        // otherwise.
        recyclerView.setLayoutManager(new GridLayoutManager(
                context, DeviceUtils.isTablet() ? 1 : 2)
        );
        // Receives delete results from both removers. A success shows a short toast and stops the
        // refresh indicator; an error stops it without a message. Either way, a reported outcome
        // ends the spinner that onDeleteConfirmed started.
        final EmptyBroadcastPageView pageView = new EmptyBroadcastPageView() {
            @Override
            public void showRecordingStatus(@Nullable Broadcast broadcast) {
                Toast.makeText(context, "Deletion was successful", Toast.LENGTH_SHORT).show();
                setRefreshing2(false);
            }

            @Override
            public void showPlanStatus(@Nullable Broadcast broadcast) {
                Toast.makeText(context, "Deletion was successful", Toast.LENGTH_SHORT).show();
                setRefreshing2(false);
            }

            @Override
            public void onRecordingError(RecordingExceptionWrapper exceptionWrapper) {
                setRefreshing2(false);
            }

            @Override
            public void onPlanError(PlanExceptionWrapper exceptionWrapper) {
                setRefreshing2(false);
            }
        };
        recordingRemover = new RecordingRemoverTask(
                getFragmentManager(), new RecordingRemoverDeps(context, getLoaderManager(),
                pageView));
        planRemover = new PlanRemoverTask(
                getFragmentManager(), new PlanRemoverDeps(context, getLoaderManager(),
                pageView));
        // onViewStateRestored calls the same method after onActivityCreated in the fragment
        // lifecycle, so with a saved bundle the selection is restored at both points.
        restoreSelection(savedInstanceState);
        // Registers for sync results under this page's loader id. onDestroyView removes the
        // registration with the same id, so getLoaderId must return the same value at both points.
        SyncDataManager.getInstance(context).addListener(this,
                getLoaderId());
        // The swipe container and the refresh layout are one view held under two types: onResult
        // checks the first and changes the second.
        refreshLayout = (SwipeRefreshLayout) swipeContainer;
        styleRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // Without this call the framework does not call onCreateOptionsMenu, and the refresh
        // action does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session provider holds this page's navigator only while the fragment is resumed;
        // onPause removes it.
        NetstreamApplication.getInstance().getSessionProvider().setNavigator(syncCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SyncDataManager.getInstance(context).removeListener(this,
                getLoaderId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        progressView = null;
        refreshLayout = null;
        recordingRemover = null;
        planRemover = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recordings, menu);
        MenuItem item = menu.findItem(R.id.refresh_action);
        tintMenuItem(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean succeeded;
        // The refresh item takes the same path as the swipe gesture. Other items return false
        // without calling super.
        if (item.getItemId() == R.id.refresh_action) {

            onRefresh();
            succeeded = true;
        } else {
            succeeded = false;
        }
        return succeeded;
    }

    private void tintMenuItem(MenuItem item) {
        final TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = context.getTheme();
        // Resolves the theme's windowBackground with references followed, so resourceId names the
        // final resource whose color is then read.
        theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        // SRC_IN keeps the icon's shape from its alpha channel and paints all of it in that single
        // color.
        item.getIcon().setColorFilter(ViewUtils.getColor(context, typedValue.resourceId),
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(MULTI_SELECTOR_KEY, selector.saveSelectionStates());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreSelection(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Both the swipe gesture and the menu action end here. The indicator is switched off
        // later, by onResult or by a finished load, not here.
        trackScreen();
    }

    @Override
    public void controlSwipeToRefreshGesture(boolean enable) {
        swipeContainer.setEnabled(enable);
    }

    @Override
    public void onResult(int syncStatus, int loaderId) {
        final Activity activity = getActivity();
        // Ignores a status of 100500, results for any loader id other than this page's or 14, and
        // calls that arrive after the container or activity is gone or while the activity is
        // finishing. Any other result stops the refresh indicator.
        if (syncStatus==100500||(loaderId!=getLoaderId()&&loaderId!=14)
                || swipeContainer==null
                || activity==null
                ||activity.isFinishing()) return;
        // Posts to the UI thread because Android views may only be changed there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    protected void removeRecordings(final ArrayList<Recording> recordings) {
        // The anonymous function captures the list reference, not a copy, so the removal sees the
        // list as it stands when the router invokes the function.
        taskExecutor.runChecked(new Function0<Unit>() {
            @Override public Unit invoke() {
                recordingRemover.onRecordingsLoaded(recordings);
                return null;
            }
        }).execute();
    }

    /**
     * Same deferral as removeRecordings, but for plans through planRemover.
     */
    protected void removePlans(final ArrayList<Plan> recordings) {
        taskExecutor.runChecked(new Function0<Unit>() {
            @Override public Unit invoke() {
                planRemover.onPlansLoaded(recordings);
                return null;
            }
        }).execute();
    }

    protected void updateActionModeTitle(ActionMode actionMode) {
        if (actionMode!=null) {
            final String text;
            // With selections, the title carries their count; for example, three selected
            // positions format the string with "3". With no selections, the title is set to null.
            if (selector.getSelectedPositions().size()>0) {
                text = getString(R.string.recordings_multiple_selection, String.valueOf(selector.getSelectedPositions().size()));
            } else {
                text = null;
            }
            actionMode.setTitle(text);
            // Invalidating makes the framework run the callback's prepare step again, so the menu
            // can follow the new selection.
            actionMode.invalidate();
        }
    }

    protected abstract String getTitle();

    /**
     * Schedules the sync of this page's data (swipe to refresh and the refresh action).
     */
    public abstract void trackScreen();

    /**
     * Default id -1. Subclasses override it to tie the page to its sync registration, the onResult
     * filter and the isSyncing check.
     */
    protected int getLoaderId() {
        return -1;
    }

    private void restoreSelection(Bundle savedInstanceState) {
        // A missing bundle or key leaves the selector unchanged.
        if (savedInstanceState != null && savedInstanceState.containsKey(
                MULTI_SELECTOR_KEY)) {
            selector.restoreSelectionStates(
                    savedInstanceState.getBundle(MULTI_SELECTOR_KEY));
        }
        // The action mode restarts only when the selector is still in selectable mode.
        // clearOnPrepare is turned off first so that starting the mode keeps the restored
        // selection. startActionMode may return null, which updateActionModeTitle accepts.
        if (selector.isSelectable()) {
            actionModeCallback.setClearOnPrepare(false);
            updateActionModeTitle(((BaseRecordingPresenter) presenter)
                    .startActionMode(actionModeCallback));
        }
    }

    private void styleRefreshLayout(final SwipeRefreshLayout refreshLayout) {
        if (refreshLayout==null) return;
        final Resources res = getResources();
        // Start and end offsets are pixel sizes read from dimension resources; false means the
        // spinner does not scale while it moves.
        refreshLayout.setProgressViewOffset(false,
                res.getDimensionPixelSize(R.dimen.toolbar_elevation),
                res.getDimensionPixelSize(R.dimen.default_app_padding));
        refreshLayout.setColorSchemeResources(R.color.app_green, R.color.app_red);
    }

    /**
     * Shared setter for loaders, delete callbacks and error handling. It needs refreshLayout,
     * which is set from onActivityCreated until onDetach.
     */
    private void setRefreshing2(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void setRefreshing(boolean pullToRefresh) {
        setRefreshing2(pullToRefresh);
    }

    /**
     * The list is empty: the placeholder shows.
     */
    @Override
    public void showEmpty() {
        setEmptyVisible(true);
    }

    /**
     * A failed load ends the refresh and leaves the placeholder.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        setRefreshing2(false);
        setEmptyVisible(true);
    }

    /**
     * True while a sync runs for this page's loader id or for id 14, the same two ids onResult
     * accepts.
     */
    private boolean isSyncing() {
        final SyncDataManager syncDataManager = SyncDataManager.getInstance(context);
        return syncDataManager.isRunning(getLoaderId())
                || syncDataManager.isRunning(14);
    }

    private void setEmptyVisible(boolean visible) {
        // A result is in: the centred spinner goes, and the placeholder shows only for an empty list.
        progressView.setVisibility(View.GONE);
        emptyTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An inner class, so it works on the outer fragment's presenter, fragment manager and refresh
     * indicator. Subclasses supply the one-argument onPrepareActionMode and may override
     * isDeleteAllowed and onDeleteConfirmed.
     */
    public abstract class DeleteModeCallback extends ModalMultiSelectorCallback {
        /**
         * Fragment tag of the delete confirmation dialog; inside this class it shadows the outer
         * logging TAG.
         */
        private static final String TAG = "delete_confirmation_dialog_tag";
        /**
         * Only the positive button runs onDeleteConfirmed. After any button, the mode returned by
         * startActionMode is finished when it is not null.
         */
        private final AlertDialogFragment.DialogButtonListener listener
                = new AlertDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(final DialogInterface dialog,
                                final int which, Bundle bundle, final String tag) {
                switch(which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        onDeleteConfirmed();
                        break;
                    default: break;
                }
                ActionMode actionMode = ((BaseRecordingPresenter) presenter)
                        .startActionMode(actionModeCallback);
                if (actionMode!=null) {
                    actionMode.finish();
                }
            }

        };

        /**
         * A confirmation dialog still showing from before re-creation is found by its tag and
         * given this instance's listener, so its buttons reach the current fragment. The fragment
         * manager is queried at once, so the fragment must be attached when this is constructed.
         */
        DeleteModeCallback(MultiSelector selector) {
            super(selector);
            final AlertDialogFragment fragment = (AlertDialogFragment) getFragmentManager()
                    .findFragmentByTag(TAG);
            if (fragment!=null) {
                fragment.setButtonListener(listener);
            }
        }

        /**
         * Hides the tabs for as long as the mode lasts, then calls the one-argument
         * onPrepareActionMode declared below, which is separate from the two-argument callback
         * method. Returning true lets the mode start.
         */
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            super.onCreateActionMode(actionMode, menu);
            ((BaseRecordingPresenter) presenter).changeTabsVisibility(
                    View.GONE);
            onPrepareActionMode(menu);
            return true;
        }

        /**
         * Undoes the mode: it clears the selection, re-enables swipe to refresh, shows the tabs
         * again and sets the status bar color.
         */
        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            super.onDestroyActionMode(actionMode);
            getMultiSelector().clearSelections();
            ((BaseRecordingPresenter) presenter).controlSwipeToRefreshGesture(
                    true);
            ((BaseRecordingPresenter) presenter).changeTabsVisibility(
                    View.VISIBLE);
            ContextHelper.setStatusBarColor(getActivity(),
                    R.color.action_mode_status_bar);
        }

        /**
         * Any of the three delete ids opens the confirmation and consumes the click; any other id
         * reports it as not handled.
         */
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_delete:
                case R.id.main_action_delete:
                case R.id.cab_delete:
                    showDeleteConfirmation();
                    return true;
                // Edit finishes the mode in every case and returns isDeleteAllowed, which is false
                // unless a subclass overrides it.
                case R.id.menu_edit: {
                    final boolean allowed = isDeleteAllowed();
                    actionMode.finish();
                    return allowed;
                }
                default:
                    return false;
            }
        }

        protected abstract void onPrepareActionMode(Menu menu);

        boolean isDeleteAllowed() {
            return false;
        }

        /**
         * The base only starts the refresh indicator; the page view built in onActivityCreated
         * stops it when a remover reports success or an error.
         */
        protected void onDeleteConfirmed() {
            setRefreshing2(true);
        }

        private void showDeleteConfirmation() {
            final AlertDialogFragment dialogFragment = FavoriteDialogs
                    .showAlertWithOptions(null,
                            getString(R.string.recordings_delete_items_prompt),
                            null, R.string.cancel,
                            R.string.button_confirm,
                            0, 0, listener);
            // Not cancelable, so back presses and outside touches do not dismiss the dialog.
            dialogFragment.setCancelable(false);
            dialogFragment.setRetainEnabled(false);
            // Shown under TAG so that a later DeleteModeCallback constructor can find it and
            // reattach its listener.
            dialogFragment.show(getFragmentManager(), TAG);
        }
    }

    /**
     * Does not implement onLoaderReset, so concrete subclasses must supply it along with
     * isEmptyState.
     */
    public abstract class BroadcastLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        protected BroadcastLoaderCallbacks() {
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            swapCursor(loader, data);
        }

        /**
         * Turns the indicator on as each loader is created; swapCursor later decides whether it
         * stays on.
         */
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            setRefreshing2(true);
            final boolean list;
            final boolean favoritesOnly;
            final boolean unwatchedOnly;
            // Null arguments, like a missing key, give false for each of the three flags.
            if (args != null) {
                list = args.getBoolean("web_channel", false);
                favoritesOnly = args.getBoolean("upcoming_recording",
                        false);
                unwatchedOnly = args.getBoolean("not_watched_recording",
                        false);
            } else {
                unwatchedOnly = false;
                favoritesOnly = false;
                list = false;
            }
            // Passed empty to buildQuerySelection and then converted into the loader's selection
            // arguments. Note that the flags are passed in the order favoritesOnly, list,
            // unwatchedOnly, which differs from the order they were read.
            final List<String> selectionArgs = new ArrayList<>();
            final String selection = ((BaseRecordingPresenter) presenter)
                    .buildQuerySelection(favoritesOnly, list, unwatchedOnly, selectionArgs);
            final Uri uri;
            // The loader id picks the content URI: 115, 119 and 122 each map to one URI. Any other
            // id throws IllegalArgumentException after the indicator has already been turned on.
            switch (id) {
                case 115: {
                    uri = ContentContract.ChannelRecordingColumns.PLAN_EPISODES_URI;
                }
                break;
                case 119: {
                    uri = ContentContract.PlanColumns.CHANNEL_RECORDINGS_URI;
                }
                break;
                case 122: {
                    uri = ContentContract.ChannelRecordingColumns.PLAN_CHANNEL_RECORDINGS_URI;
                }
                break;
                default: {
                    final String msg ="No loader with id (" + id + ") could be provided!";
                    throw new IllegalArgumentException(msg);
                }
            }
            // Null projection and null sort order request every column in the provider's default
            // order.
            return new CursorLoader(context, uri,
                    null, selection,
                    selectionArgs.toArray(new String[selectionArgs.size()]),
                    null);
        }

        /**
         * Runs for every finished load via onLoadFinished and updates the indicator and the
         * placeholder.
         */
        public void swapCursor(Loader<Cursor> loader,
                               Cursor cursor) {
            // After data arrives, the spinner stays on only while isSyncing reports a running
            // sync.
            setRefreshing2(isSyncing());
            if (cursor == null || cursor.getCount() == 0) {
                // A null or empty cursor shows the placeholder: the empty-announcement text when
                // isEmptyState returns true, and the no-items text otherwise.
                emptyTextView.setText(isEmptyState()
                        ? R.string.announcement_list_placeholder_empty
                        : R.string.channel_list_no_items);
                setEmptyVisible(true);
            } else {
                setEmptyVisible(false);
            }
        }

        protected abstract boolean isEmptyState();
    }
}
