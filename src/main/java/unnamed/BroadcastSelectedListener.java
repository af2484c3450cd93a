package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Listener for broadcast selection
 */
public interface BroadcastSelectedListener {
    /**
     * @param broadcast the selected broadcast
     */
    void onBroadcastSelected(Broadcast broadcast);
}
