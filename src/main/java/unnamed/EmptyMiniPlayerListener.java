/*
 * Implements each MiniPlayerContract.Listener method with an empty body, so it can be passed where
 * a listener is required: every call returns at once and its arguments are dropped.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

public class EmptyMiniPlayerListener implements MiniPlayerContract.Listener {
  @Override public void closeMiniPlayer() {

  }

  @Override public void playBroadcast(Broadcast broadcast, int unneeded, int streamType, long startTime) {

  }

  @Override public void registerListener(ActivityCreatedListener listener) {

  }

  @Override public void unregisterListener(ActivityCreatedListener listener) {

  }

  @Override public void addLoadable(Loadable loadable) {

  }

  @Override public void removeLoadable(Loadable loadable) {

  }

  @Override public void setNavigator(Router router) {

  }

  @Override public void registerPresenter(MvpStatefulPresenter screen, Class cls) {

  }
}
