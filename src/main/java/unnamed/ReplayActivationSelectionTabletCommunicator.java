package unnamed;

import android.view.ActionMode;
import android.view.Menu;

/**
 * What the tablet's selection mode reports to the replay activation presenter; the selected
 * positions are those checked in the list.
 */
public interface ReplayActivationSelectionTabletCommunicator {
    void createActionMode(ActionMode actionMode, Menu menu);

    void destroyActionMode();

    void rollbackSelectionChanges();

    void syncReplayActivationByPosWithNetwork();

    void exitMultiChoiceMode();

    void itemReplayActivationStateChangedByPos(int pos, long id);
}
