package unnamed;

import android.app.FragmentManager;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Records one broadcast (the record action for a single broadcast, or for an episode of a series
 * that has ended): shows the progress through the router and starts the scheduling.
 */
public class ReplayPresenter implements BroadcastChangedListener {

    private final ActionRouter<?> router;
    private final ReplayLoader loader;

    /**
     * The fragment manager is the screen's; this action asks nothing through a dialog.
     */
    public ReplayPresenter(FragmentManager fragmentManager, ActionRouter<?> router, ReplayLoader loader) {
        this.router = router;
        this.loader = loader;
    }

    @Override
    public void onBroadcastChanged(Broadcast broadcast) {
        router.showLoading();
        loader.start(broadcast);
    }
}
