/*
 * Routes mini player calls between three parts set at runtime: a presenter, a view that handles
 * registration and loadables, and a broadcast player. registerPresenter fills one slot by Class
 * token and setNavigator fills the view; each substitutes an empty implementation for null. Each
 * forwarding method needs its slot set first, since an unset field is still null.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Broadcast;

public class MiniPlayerBridge implements MiniPlayerContract.Listener {

  private MiniPlayerContract.Presenter presenter;
  private MiniPlayerContract.View mediator;
  private MiniPlayerContract.BroadcastPlayer miniPlayer;

  /**
   * A token matching neither class is ignored; for BroadcastListView.class, setPlayer casts screen
   * to BroadcastPlayer.
   */
  @Override public void registerPresenter(MvpStatefulPresenter screen, Class cls) {
    if (cls == MiniPlayerContract.Presenter.class) {
      setPresenter((MiniPlayerContract.Presenter)screen);
    } else if (cls == BroadcastListView.class) {
      setPlayer(screen);
    }

  }

  @Override public void setNavigator(Router router) {
    this.mediator = (MiniPlayerContract.View)(router != null ? router : new EmptyMiniPlayerView());
  }

  @Override public void closeMiniPlayer() {
    this.presenter.stopPlayback();
  }

  @Override public void playBroadcast(@NonNull Broadcast broadcast, int streamSourceId, int streamType,
      long startTime) {
    this.miniPlayer.playBroadcast(broadcast, streamSourceId, streamType, startTime);
  }

  @Override public void registerListener(@NonNull ActivityCreatedListener listener) {
    this.mediator.registerListener(listener);
  }

  @Override public void unregisterListener(@NonNull ActivityCreatedListener listener) {
    this.mediator.unregisterListener(listener);
  }

  @Override public void addLoadable(@NonNull Loadable loadable) {
    this.mediator.addLoadable(loadable);
  }

  @Override public void removeLoadable(@NonNull Loadable loadable) {
    this.mediator.removeLoadable(loadable);
  }

  private void setPresenter(MiniPlayerContract.Presenter miniPlayerPresenter) {
    this.presenter = miniPlayerPresenter != null ? miniPlayerPresenter : new EmptyMiniPlayerPresenter();
    // The presenter gets this bridge as its router, so its calls come back through here.
    this.presenter.setRouter(this);
  }

  private void setPlayer(MvpStatefulPresenter player) {
    this.miniPlayer = (MiniPlayerContract.BroadcastPlayer)(player != null ? player : new EmptyBroadcastListPresenter());
  }
}
