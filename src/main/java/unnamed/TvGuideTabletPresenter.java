package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * A broadcast details presenter hosted by a broadcast screen (the guide on tablet, or the details
 * activity): it shows the chosen broadcast, runs the play-menu actions, and follows the recording
 * actions it starts and the changes of the stored recordings.
 */
public interface TvGuideTabletPresenter extends DetailsPresenter, ScreenPresenter,
        RecordingProgressHandler, FetchRecordingResultReceiver.Listener {

    void showBroadcast(Broadcast broadcast);

    void onError(Exception e);

    /**
     * Runs a play-menu action: 0 play on the tablet, 1 play on the TV, 2 record, 3 delete the
     * recording; true when the action is one of these.
     */
    boolean onActionSelected(int action);

    boolean hasActions();

    boolean isHostReady();

    void onBroadcastUpdated(Broadcast broadcast);
}
