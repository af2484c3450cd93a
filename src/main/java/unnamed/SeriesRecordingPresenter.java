package unnamed;

import android.app.FragmentManager;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Records the series of a broadcast (the record action for an episode of a series that has not
 * ended): shows the progress through the router and schedules the series plan. The broadcast
 * actions of the screen (the holder) are at hand for the single-broadcast case.
 */
public class SeriesRecordingPresenter implements BroadcastChangedListener {

    private final ActionRouter<?> router;
    private final BroadcastModelHolder broadcastActions;
    private final MiniPlayerLoader loader;

    /**
     * The fragment manager is the screen's; this action asks nothing through a dialog.
     */
    public SeriesRecordingPresenter(FragmentManager fragmentManager, ActionRouter<?> router,
                                    BroadcastModelHolder broadcastActions, MiniPlayerLoader loader) {
        this.router = router;
        this.broadcastActions = broadcastActions;
        this.loader = loader;
    }

    @Override
    public void onBroadcastChanged(Broadcast broadcast) {
        if (broadcast.isSeries()) {
            router.showLoading();
            loader.start(broadcast);
        } else {
            broadcastActions.changeBroadcast(broadcast);
        }
    }
}
