/*
 * Contract for the host of a broadcast screen. On top of screen routing and holding a navigator,
 * it shows broadcasts and errors, reports whether it is active, and offers add and remove pairs
 * for loadables, activity-created listeners and selection listeners.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

public interface BroadcastView extends ScreenRouter, NavigatorHolder {
	void addLoadable(@NonNull Loadable loadable);
	void showBroadcast(@NonNull Broadcast broadcast);
	void removeLoadable(@NonNull Loadable loadable);
	void showBroadcastPosition(@NonNull Broadcast broadcast, int position);
	/**
	 * BroadcastPresenter names the flag ioError and only forwards it to its activity presenter.
	 */
	void showError(@Nullable Throwable throwable, boolean removeViews);
	boolean isActive();
	void clear();
	void updateBroadcast(@NonNull Broadcast broadcast);
	void addActivityCreatedListener(@NonNull ActivityCreatedListener listener);
	void removeActivityCreatedListener(@NonNull ActivityCreatedListener listener);
	/** The details panel (SelectionListener) follows the broadcast the screen shows. */
	void addListener(@NonNull SelectionListener listener);
	void removeListener(@NonNull SelectionListener listener);
	/** Stops the playback running in the screen's mini player. */
	void stopPlayer();
	}
