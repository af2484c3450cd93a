package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * Passes the settings section's toolbar, mini player state and the logo-or-name choice to its
 * mediator; calls made before a mediator is set are dropped.
 */
public final class PreferencePresenterImpl extends MvpLegacyBasePresenter<PreferenceView>
    implements PreferencePresenter {

  private PreferenceMediator mediator;

  @Override
  public void setMediator(Mediator mediator) {
    this.mediator = mediator instanceof PreferenceMediator ? (PreferenceMediator) mediator : null;
  }

  @Override
  public void injectToolbar(Toolbar toolbar) {
    if (mediator != null) {
      mediator.injectToolbar(toolbar);
    }
  }

  @Override
  public void setMiniPlayerVisibility(int visibility) {
    if (mediator != null) {
      mediator.setMiniPlayerVisibility(visibility);
    }
  }

  /**
   * The stored flag has already changed; the guides are told to redraw their channel headers.
   */
  @Override
  public void replaceChannelLogoWithName(boolean replace) {
    if (mediator != null) {
      mediator.replaceChannelLogoWithName(replace);
    }
  }
}
