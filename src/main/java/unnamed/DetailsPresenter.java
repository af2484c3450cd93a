package unnamed;

import android.os.Bundle;

/**
 * The presenter of the broadcast details panel (BroadcastDetailsFragment): loads the broadcast of
 * the fragment's arguments, follows the fragment's resume and pause, and runs the play-menu
 * actions.
 */
public interface DetailsPresenter extends MvpStatefulPresenter {

    void loadData(Bundle arguments);

    void resume();

    void pause();

    void handleAction(int action);

    void onBackClicked();
}
