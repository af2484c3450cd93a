package unnamed;

import android.support.v7.view.ActionMode;
import android.view.Menu;

import java.util.List;

/**
 * What the phone's selection mode reports to the replay activation presenter.
 */
public interface ReplayActivationSelectionPhoneCommunicator {
    void createActionMode(ActionMode actionMode, Menu menu);

    void destroyActionMode();

    /**
     * The selection was left without an action: the toggles at these positions go back.
     */
    void rollbackSelectionChanges(List<Integer> positions);

    /**
     * Sends the toggles at these positions to the server.
     */
    void syncReplayActivationByPosWithNetwork(List<Integer> positions);

    void exitMultiChoiceMode();
}
