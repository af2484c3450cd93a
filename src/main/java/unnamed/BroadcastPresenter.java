/*
 * Connects a broadcast screen to its child presenters. navigateScreen binds an activity presenter
 * and a channel detail presenter, making this object the host of each, and most view calls are
 * then passed to the activity presenter. showBroadcast also sends the broadcast to the registered
 * selection listeners, while stopPlayer and clear go to the navigation callback. The activity
 * presenter must be bound before showBroadcast, showError, isActive or any listener or loadable
 * method runs, because they use it with no null check.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

public class BroadcastPresenter implements BroadcastView {
	private BcdActivityPresenter activityPresenter;
	/**
	 * Starts as an empty router, so stopPlayer and clear have a target even if setNavigator is
	 * never called.
	 */
	private BroadcastCallback callback = new EmptyRouter();
	private ChannelDetailPresenter channelDetailPresenter;
	/**
	 * Keeps insertion order and holds no duplicates, because addListener skips a listener that is
	 * already present by equals.
	 */
	private final java.util.List<SelectionListener> selectionListeners = new java.util.ArrayList<>();

	// NAVIGATION *********************************************************************************

	@Override
	public void setNavigator(NavigationDispatcher navigationDispatcher) {
		if (navigationDispatcher == null) {
			navigationDispatcher = new EmptyRouter();
		}
		// The dispatcher, or the empty router that replaces null, must also implement
		// BroadcastCallback, or this cast throws ClassCastException.
		callback = (BroadcastCallback) navigationDispatcher;
	}

	@Override
	public void navigateScreen(MvpStatefulPresenter screenPresenter, Class<? extends MvpStatefulPresenter> screen) {
		// Class objects are compared by identity, so only the exact presenter classes match; a
		// subclass or any other class matches no branch and is ignored.
		if (screen == BcdActivityPresenter.class) {
			bindActivityPresenter(screenPresenter);
		} else if (screen == ChannelDetailPresenter.class) {
			bindChannelDetailPresenter(screenPresenter);
		} else if (screen == DetailsPresenter.class) {
			((ScreenPresenter) screenPresenter).setHost(this);
		}
	}

	// LISTENER ***********************************************************************************

	@Override
	public void updateBroadcast(@NonNull Broadcast broadcast) { }

	@Override
	public void showBroadcastPosition(@NonNull Broadcast broadcast, int index) { }

	@Override
	public void showBroadcast(@NonNull Broadcast broadcast) {
		// The activity presenter is shown the broadcast before any selection listener hears of it.
		activityPresenter.showBroadcast(broadcast);
		// Looping over a copy lets a listener add or remove listeners inside onSelectionChanged
		// without a ConcurrentModificationException; such changes take effect on the next call.
		for (SelectionListener listener : new java.util.ArrayList<>(selectionListeners)) {
			listener.onSelectionChanged(broadcast);
		}
	}

	@Override
	public void addListener(@NonNull SelectionListener listener) {
		if (!selectionListeners.contains(listener)) {
			selectionListeners.add(listener);
		}
	}

	@Override
	public void removeListener(@NonNull SelectionListener listener) {
		selectionListeners.remove(listener);
	}

	@Override
	public void stopPlayer() {
		callback.closeMiniPlayer();
	}

	@Override
	public void showError(@Nullable Throwable exception, boolean ioError) {
		activityPresenter.showError(exception, ioError);
	}

	@Override
	public boolean isActive() {
		return activityPresenter.isActive();
	}

	@Override
	public void clear() {
		callback.clear();
	}

	@Override
	public void addActivityCreatedListener(@NonNull ActivityCreatedListener l) {
		activityPresenter.addActivityCreatedListener(l);
	}

	@Override
	public void removeActivityCreatedListener(@NonNull ActivityCreatedListener l) {
		activityPresenter.removeActivityCreatedListener(l);
	}

	@Override
	public void addLoadable(@NonNull Loadable callbacks) {
		activityPresenter.addLoadable(callbacks);
	}

	@Override
	public void removeLoadable(@NonNull Loadable callbacks) {
		activityPresenter.removeLoadable(callbacks);
	}

	// UTILITY ************************************************************************************

	private void bindActivityPresenter(MvpStatefulPresenter screenPresenter) {
		// A null presenter becomes an empty view, which must be castable to BcdActivityPresenter
		// on the next line.
		if (screenPresenter == null) screenPresenter = new EmptyBroadcastView();
		activityPresenter = (BcdActivityPresenter) screenPresenter;
		activityPresenter.setHost(this);
	}

	private void bindChannelDetailPresenter(MvpStatefulPresenter screenPresenter) {
		if (screenPresenter == null) screenPresenter = new NoOpViewHolder();
		channelDetailPresenter = (ChannelDetailPresenter) screenPresenter;
		channelDetailPresenter.setHost(this);
	}
}
