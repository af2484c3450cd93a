package unnamed;

import android.app.FragmentManager;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Deletes the recording of one broadcast (the delete action for a single broadcast, or for a
 * recording that belongs to no series plan): shows the progress through the router and starts the
 * deletion.
 */
public class StreamingPresenterFactory implements BroadcastSelectedListener {

    private final ActionRouter<?> router;
    private final SingleRecordingDeleteLoader loader;

    /**
     * The fragment manager is the screen's; this action asks nothing through a dialog.
     */
    public StreamingPresenterFactory(FragmentManager fragmentManager, ActionRouter<?> router,
                                     SingleRecordingDeleteLoader loader) {
        this.router = router;
        this.loader = loader;
    }

    @Override
    public void onBroadcastSelected(Broadcast broadcast) {
        router.showLoading();
        loader.start(broadcast);
    }
}
