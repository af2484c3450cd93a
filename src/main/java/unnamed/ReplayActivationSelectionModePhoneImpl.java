/*
 * Runs the phone multi-select action mode for replay activation by extending the multiselector
 * callback and passing its lifecycle events on to a communicator. The communicator is optional and
 * is set through registerPresenter, so every use of it is null-checked. A click on the activate
 * item runs through an action from the factory, which syncs the selected positions, clears them
 * and exits multi-choice mode. Positions still selected when the mode is destroyed are reported
 * for rollback and then cleared.
 */
package unnamed;
import android.support.v7.view.ActionMode;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Multi Select mode for phone device.
 */
public final class ReplayActivationSelectionModePhoneImpl extends ModalMultiSelectorCallback implements
                                                                                             ReplayActivationSelectionModePhone {

    public static final Companion Companion = new Companion();

    private static final String LOG_TAG = TagLogger.makeTag(ReplayActivationSelectionModePhoneImpl.class);

    @Nullable
    private ReplayActivationSelectionPhoneCommunicator mCommunicator;
    @NonNull
    private final ReplayActivationActionFactory actionFactory;

    public ReplayActivationSelectionModePhoneImpl(@NonNull MultiSelector selector,
                                                  @NonNull ReplayActivationActionFactory actionFactory) {
        super(selector);
        this.actionFactory = actionFactory;
    }

    @Override
    public void registerPresenter(@Nullable ReplayActivationSelectionPhoneCommunicator replayActivationSelectionPhoneCommunicator) {
        // Passing null unregisters the communicator; later callbacks then only act on the
        // selector.
        this.mCommunicator = replayActivationSelectionPhoneCommunicator;
    }

    @Override
    public boolean onCreateActionMode(@NonNull ActionMode actionMode, @NonNull Menu menu) {
        super.onCreateActionMode(actionMode, menu);
        if (null != mCommunicator) {
            mCommunicator.createActionMode(actionMode, menu);
        }
        // Returns true so the action mode opens whether or not a communicator is registered.
        return true;
    }

    @Override
    public void onDestroyActionMode(@NonNull ActionMode actionMode) {
        TagLogger.debug(Companion.getLogTag(),
                       "onDestroyActionMode# mMultiSelector.selectedPositions = " + getMultiSelector().getSelectedPositions());
        super.onDestroyActionMode(actionMode);

        if (null != mCommunicator) {
            mCommunicator.destroyActionMode();
        }

        // Positions still selected here were left without an action: report them and clear the selection.
        if (!getMultiSelector().getSelectedPositions().isEmpty()) {
            if (null != mCommunicator) {
                mCommunicator.rollbackSelectionChanges(getMultiSelector().getSelectedPositions());
            }
            getMultiSelector().clearSelections();
        }
    }

    @Override
    public boolean onActionItemClicked(@NonNull ActionMode mode, @NonNull final MenuItem item) {
        // A Kotlin BooleanRef is used because the anonymous Function0 cannot assign a Java local
        // variable. It starts as false until the callback runs.
        Ref.BooleanRef handled = new Ref.BooleanRef();
        handled.element = false;

        actionFactory.createUpdateActivationAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;

            }

            public void performAction() {
                // Only the activate item syncs positions. Any other item id still clears the
                // selection and exits the mode.
                switch (item.getItemId()) {
                    case R.id.activate_channel_menu_item:
                        if (null != mCommunicator) {
                            mCommunicator.syncReplayActivationByPosWithNetwork(getMultiSelector().getSelectedPositions());
                        }
                        break;
                }
                // Clearing here means a later onDestroyActionMode finds no selected positions and
                // sends no rollback.
                getMultiSelector().clearSelections();
                if (null != mCommunicator) {
                    mCommunicator.exitMultiChoiceMode();
                }
                handled.element = true;
            }
        }).execute();

        // This is true only if the factory's action invoked the callback during execute(). If the
        // action deferred or skipped it, false is returned.
        return handled.element;
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        private String getLogTag() {
            return LOG_TAG;
        }
    }
}
