package unnamed;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

/**
 * Presenter of the replay activation screen: loads the channels, keeps the switches the user
 * toggled and sends them to the server.
 */
public interface ReplayActivationPresenter<V> extends MvpLegacyPresenter<V> {
    void attachMediator(ReplayActivationMediator mediator);

    void attachToolbar(Toolbar toolbar);

    void onFilterApplied(VoFilterDrawerBundle filter);

    void loadChannels();

    boolean needsReload();

    void setState(int state);

    void setViewDestroyed(boolean destroyed, String fragmentTag);

    void saveInstanceState(Bundle bundle);

    void restoreInstanceState(Bundle bundle);

    void onOptionsMenuItemClicked();

    void toggleReplayActivation(int position, ChannelWrapper channel);

    void confirmDeactivation();

    /**
     * The user kept the channel's replay: its switch goes back.
     */
    void negativeBtnDeactivationChannelDialogClicked(int position, ChannelWrapper channel);
}
