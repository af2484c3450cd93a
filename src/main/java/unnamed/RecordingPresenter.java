package unnamed;

import android.app.FragmentManager;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Deletes the series plan of a broadcast's recording (the delete action for a recording made by a
 * series plan): shows the progress through the router and deletes the plan with its recordings.
 * A recording without a plan goes to the single-recording deletion of the screen (the holder).
 */
public class RecordingPresenter implements BroadcastSelectedListener {

    private final ActionRouter<?> router;
    private final BroadcastModelHolder broadcastActions;
    private final RecordingLoader loader;

    /**
     * The fragment manager is the screen's; this action asks nothing through a dialog.
     */
    public RecordingPresenter(FragmentManager fragmentManager, ActionRouter<?> router,
                              BroadcastModelHolder broadcastActions, RecordingLoader loader) {
        this.router = router;
        this.broadcastActions = broadcastActions;
        this.loader = loader;
    }

    @Override
    public void onBroadcastSelected(Broadcast broadcast) {
        if (broadcast.getRecording() != null && broadcast.getRecording().getPlanExternalId() != 0L) {
            router.showLoading();
            loader.start(broadcast);
        } else {
            broadcastActions.selectBroadcast(broadcast);
        }
    }
}
