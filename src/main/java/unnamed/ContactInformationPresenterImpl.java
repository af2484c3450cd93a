package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.feature.about.view.ContactInformationView;

/**
 * Passes the contact section's toolbar, mini player state and intents to its mediator; calls made
 * before a mediator is set are dropped.
 */
public final class ContactInformationPresenterImpl extends MvpLegacyBasePresenter<ContactInformationView>
    implements ContactInformationPresenter {

  private ContactInformationMediator mediator;

  @Override
  public void setMediator(Mediator mediator) {
    this.mediator = mediator instanceof ContactInformationMediator ? (ContactInformationMediator) mediator : null;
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

  @Override
  public void handleIntent(@NonNull Intent intent) {
    if (mediator != null) {
      mediator.startExternalActivity(intent);
    }
  }
}
