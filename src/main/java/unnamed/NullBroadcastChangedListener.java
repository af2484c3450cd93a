package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The changed listener of a BroadcastInteractor without one: a changed broadcast goes nowhere.
 */
public class NullBroadcastChangedListener implements BroadcastChangedListener {
    @Override
    public void onBroadcastChanged(Broadcast broadcast) {
    }
}
