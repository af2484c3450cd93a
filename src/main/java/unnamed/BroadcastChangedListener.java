/*
 * Callback that receives a Broadcast when it is reported as changed.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

public interface BroadcastChangedListener {

    void onBroadcastChanged(Broadcast broadcast);
}
