package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The screen showing the guide's more popup, told of the progress and outcome of its operations.
 */
public interface MorePopupOperationsHandlerCommunicator {
    void showBroadcastData(Broadcast broadcast);

    void showError();

    void onReplayActivated(String channelExtId, long playbackStartTimestamp, boolean isSeriesActivation);

    void onRecordingScheduled(Broadcast broadcast);

    void onPlansScheduled(Broadcast broadcast);

    void onRecordingDeleted(Broadcast broadcast);

    void onPlanDeleted(Broadcast broadcast);

    void showProgress(boolean show);

    void setLoading(boolean loading);
}
