package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Multi choice mode of the tablet's channel grid: checked items are reported to the presenter, the
 * activate item sends them to the server, and leaving the mode without it rolls them back.
 */
public final class ReplayActivationSelectionModeTabletImpl implements AbsListView.MultiChoiceModeListener,
        ReplayActivationSelectionModeTablet {

    @Nullable
    private ReplayActivationSelectionTabletCommunicator mCommunicator;
    @NonNull
    private final ReplayActivationActionFactory actionFactory;

    public ReplayActivationSelectionModeTabletImpl(@NonNull ReplayActivationActionFactory actionFactory) {
        this.actionFactory = actionFactory;
    }

    @Override
    public void registerPresenter(@Nullable ReplayActivationSelectionTabletCommunicator communicator) {
        this.mCommunicator = communicator;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        if (null != mCommunicator) {
            mCommunicator.itemReplayActivationStateChangedByPos(position, id);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (null != mCommunicator) {
            mCommunicator.createActionMode(mode, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        actionFactory.createUpdateActivationAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (null != mCommunicator && item.getItemId() == R.id.activate_channel_menu_item) {
                    mCommunicator.syncReplayActivationByPosWithNetwork();
                }
                mode.finish();
                return Unit.INSTANCE;
            }
        }).execute();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Items still checked here were left without an action: their toggles go back. The
        // presenter's destroyActionMode finishes the mode itself, so only the exit is reported.
        if (null != mCommunicator) {
            mCommunicator.rollbackSelectionChanges();
            mCommunicator.exitMultiChoiceMode();
        }
    }
}
