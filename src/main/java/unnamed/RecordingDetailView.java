package unnamed;

/**
 * The broadcast details panel as BroadcastDetailPresenter drives it: the panel's own calls
 * (BroadcastDetailsView) and the recording state of the broadcast — its status line and icon, the
 * over-quota warning, and the replay and tablet availability of its channel.
 */
public interface RecordingDetailView extends BroadcastDetailsView {

    /**
     * Shows or hides the progress of a running action.
     */
    void setRefreshing(boolean refreshing);

    /**
     * Clears the recording state shown before the panel is drawn again.
     */
    void showEmpty();

    void setReplayActivationDate(boolean replayActivated);

    void setTabletAvailable(boolean available);

    void showRecordedStatus();

    void showScheduledStatus();

    void showReplayIcon();

    /**
     * The description of the primary action (a string resource).
     */
    void setActionLabel(int labelRes);

    void showNoRecording();

    void showRecordingState(String state);

    /**
     * The recording was refused: the recording quota is used up.
     */
    void showOverQuota();
}
