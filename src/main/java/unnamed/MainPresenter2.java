/*
 * Forwards a BroadcastCallback's calls to two collaborators chosen by Class token: a
 * BcdActivityMediator and a mini-player listener. routeFragment must attach each one first, using
 * NoOpStreamingListener or EmptyMiniPlayerListener when the router is null, and it registers this
 * object back with each. routeScreen and the remaining methods then forward to whichever
 * collaborator is attached.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Provides navigation of components.
 */
public class MainPresenter2 implements BroadcastCallback {

	/**
	 * Null until routeFragment runs with BroadcastView.class. Every broadcast, loadable and
	 * activity-callback method dereferences it, so calling any of them earlier throws
	 * NullPointerException.
	 */
	private BcdActivityMediator brfView;
	/**
	 * Set only by routeFragment with MiniPlayerContract.Listener.class; closeMiniPlayer and
	 * mini-player routeScreen calls depend on it.
	 */
	private MiniPlayerContract.Listener navigator;

	@Override
	public void routeFragment(ScreenRouter router, Class<? extends ScreenRouter> type) {
		// Class tokens are compared by identity, so only these exact classes match; any other type
		// is ignored.
		if (type == BroadcastView.class) {
			attachFragment(router);
		} else if (type == MiniPlayerContract.Listener.class) {
			attachNavigator(router);
		}
	}

	@Override
	public void routeScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> type) {

		if (type == BcdActivityScreen.class || type == BcdActivityPresenter.class) {
			brfView.routeScreen(presenter, type);
		} else if (type == MiniPlayerContract.Presenter.class) {
			navigator.routeScreen(presenter, type);
		}
	}

	private void attachFragment(ScreenRouter router) {
		// A non-null router is cast, so a router that is not a BcdActivityMediator throws
		// ClassCastException.
		brfView = (BcdActivityMediator) (router == null ? new NoOpStreamingListener() : router);
		brfView.registerActivityComponentCallbacks(this);
	}

	private void attachNavigator(ScreenRouter router) {
		navigator = (MiniPlayerContract.Listener) (router == null ? new EmptyMiniPlayerListener() : router);
		navigator.setNavigator(this);
	}

	@Override
	public void closeMiniPlayer() {
		navigator.closeMiniPlayer();
	}

	@Override
	public void registerActivityComponentCallbacks(ActivityCreatedListener listener) {
		brfView.registerActivityComponentCallbacks(listener);
	}

	@Override
	public void unregisterActivityComponentCallbacks(ActivityCreatedListener listener) {
		brfView.unregisterActivityComponentCallbacks(listener);
	}

	@Override
	public void addLoadable(@NonNull Loadable loadable) {
		brfView.addLoadable(loadable);
	}

	@Override
	public void removeLoadable(@NonNull Loadable loadable) {
		brfView.removeLoadable(loadable);
	}

	@Override
	public boolean isActive() {
		return brfView.isActive();
	}

	@Override
	public void onBroadcastPosition(Broadcast broadcast, int position) {
		brfView.onBroadcastPosition(broadcast, position);
	}

	@Override
	public void onBroadcastSelected(Broadcast broadcast) {
		brfView.onBroadcastChanged(broadcast);
	}

	@Override
	public void onError(Throwable throwable, boolean e) {
		brfView.onError(throwable, e);
	}

	@Override
	public void onBroadcastChanged(Broadcast broadcast) {
		brfView.onBroadcastSelected(broadcast);
	}

}
