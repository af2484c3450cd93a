package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Runs the operations of the guide's more popup (record, record the series, activate replay) and
 * reports their progress and outcome to its communicator. Broadcasts that are not full are loaded
 * first (DataOperationStateCallback).
 */
public interface MorePopupOperationsHandler extends RecordingProgressHandler, ActivationOperationStateCommunicator,
        DataOperationStateCallback<Broadcast, Exception> {
    void setCommunicator(MorePopupOperationsHandlerCommunicator communicator);

    /**
     * Forgets the pending operations.
     */
    void reset();

    void detach();

    void activateReplay(String channelId);

    void startRecordingOperation(Broadcast broadcast);

    void onRetry();
}
