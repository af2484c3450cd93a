package unnamed;

/**
 * What the replay activation update reports to its presenter.
 */
public interface UpdateReplayActivationCommunicator {
    /**
     * Some update failed: the ids to activate and to deactivate whose call did not succeed.
     */
    void onUpdateError(Exception error, String[] idsToActivate, String[] idsToDeactivate);

    void onUpdateSuccess(String[] idsToActivate, String[] idsToDeactivate, long activatedTime);
}
