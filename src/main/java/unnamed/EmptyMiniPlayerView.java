/*
 * Implements MiniPlayerContract.View with empty bodies, so navigation, listener registration and
 * loadable tracking all do nothing; MiniPlayerBridge.setNavigator uses it when given a null
 * router.
 */
package unnamed;

import android.support.annotation.NonNull;

public class EmptyMiniPlayerView implements MiniPlayerContract.View {
  @Override public void navigateFragment(Mediator fragment, Class<? extends Mediator> cls) {

  }

  @Override public void navigateScreen(MvpStatefulPresenter screen, Class<? extends MvpStatefulPresenter> cls) {

  }

  @Override public void registerListener(ActivityCreatedListener listener) {

  }

  @Override public void unregisterListener(ActivityCreatedListener listener) {

  }

  @Override public void addLoadable(@NonNull Loadable loadable) {

  }

  @Override public void removeLoadable(@NonNull Loadable loadable) {

  }
}
