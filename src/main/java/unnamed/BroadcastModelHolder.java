/*
 * Contract for an object that takes a page view and change and selection listeners, and relays
 * broadcast changes and selections to them.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

public interface BroadcastModelHolder {

	void changeBroadcast(Broadcast broadcast);

	void setSelectedListener(BroadcastSelectedListener callbacks2);

	void setChangedListener(BroadcastChangedListener callbacks);

	void setPageView(BroadcastPageView callbacks2);

	void selectBroadcast(Broadcast broadcast);
}
