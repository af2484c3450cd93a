/*
 * Combines error reporting with a content view of one Broadcast and adds no members of its own.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

public interface BroadcastErrorCallback extends ErrorCallback, ContentView<Broadcast> {
}
