package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.ContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of the tablet's VOD details activity: picks the details fragment for the content's
 * kind, and offers the back key to the listeners the screen's parts register through the mediator
 * (the last registered first).
 */
public final class VodBcdActivityPresenter extends MvpBaseStatefulPresenter<BcdContract.ActivityView, MvpBaseState>
    implements BcdContract.ActivityPresenter {

  private final List<BackPressedHandlingListener> backPressListeners = new ArrayList<>();

  private BcdContract.TabletMediator mediator;

  @Override
  public void setMediator(Mediator mediator) {
    this.mediator = (BcdContract.TabletMediator) mediator;
  }

  /** A movie (ASSET) gets the movie details fragment, any other kind the series one. */
  @NonNull
  @Override
  public String getContentTypeName(@NonNull String contentType) {
    return ContentType.Companion.from(contentType) == ContentType.ASSET
        ? VodBcdMovieTabletFragment.class.getName() : VodBcdSerieTabletFragment.class.getName();
  }

  @Override
  public void addBackPressListener(@NonNull BackPressedHandlingListener listener) {
    backPressListeners.add(listener);
  }

  @Override
  public void removeBackPressListener(@NonNull BackPressedHandlingListener listener) {
    backPressListeners.remove(listener);
  }

  @Override
  public boolean onBackPressed() {
    for (int i = backPressListeners.size() - 1; i >= 0; i--) {
      if (backPressListeners.get(i).onBackPressed()) {
        return true;
      }
    }
    return false;
  }
}
