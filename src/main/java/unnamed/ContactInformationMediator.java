package unnamed;

import android.content.Intent;

/**
 * The contact / about section's mediator: ContactInformationPresenter registers with it and hands
 * the main screen its toolbar, the mini player's visibility and the mail and dial intents.
 */
public interface ContactInformationMediator extends Mediator, RouterMediatorBridge, ToolbarInjectable,
        MiniPlayerInjectable {

    void startExternalActivity(Intent intent);
}
