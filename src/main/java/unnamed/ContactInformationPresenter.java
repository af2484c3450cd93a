package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.about.view.ContactInformationView;

/**
 * Presenter of the contact / about section; the host shows its toolbar and mini player and starts
 * the mail and dial intents.
 */
public interface ContactInformationPresenter extends MiniPlayerInjectable, ToolbarInjectable,
    MediatorPresenterBridge<ContactInformationView, MvpBaseState>, MvpLegacyPresenter<ContactInformationView> {
  void handleIntent(@NonNull Intent intent);
}
