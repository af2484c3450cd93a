package unnamed;

import android.support.annotation.NonNull;

/**
 * Interface for updating replay activation.
 */
public interface UpdateReplayActivationInteractor extends Interactor<UpdateReplayActivationCommunicator> {

    /**
     * Update replay activation.
     *
     * @param idsToActivate   ids to be activated.
     * @param idsToDeactivate ids to be deactivated.
     */
    void updateActivation(@NonNull String[] idsToActivate, @NonNull String[] idsToDeactivate);
}
