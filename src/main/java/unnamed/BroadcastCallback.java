/*
 * Combines the navigation, mini-player view and mini-player action contracts with callbacks for
 * broadcast selection, position, change and error, plus active-state and clear calls.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

public interface BroadcastCallback extends NavigationDispatcher, MiniPlayerContract.View2, MiniPlayerActionHandler {

	void onBroadcastSelected(Broadcast broadcast);

	void onBroadcastPosition(Broadcast broadcast, int position);

	void onError(Throwable throwable, boolean e);

	void onBroadcastChanged(Broadcast broadcast);

	boolean isActive();
	void clear();

}
