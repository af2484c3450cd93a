package unnamed;

import android.view.Menu;

import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.List;

/**
 * The replay activation screen: the channels whose replay can be switched on or off.
 */
public interface ReplayActivationView extends MvpView {
    void setActionMenu(Menu menu);

    void showNoNetwork();

    void pullToRefresh(boolean fromUser);

    void showProgress();

    void setData(List<ChannelWrapper> data);

    void showData();

    void updateReplayActivationFailed(Exception ex);

    void showDeactivateChannelDialog(ChannelWrapper channel, int position);

    void showErrorDialog();
}
