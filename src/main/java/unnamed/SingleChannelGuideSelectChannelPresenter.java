package unnamed;

import android.os.Bundle;
import com.alrimex.ch.tv.android.model.Channel;
import java.util.List;

/**
 * Presenter of the channel chooser of the single-channel guide. It loads the channels of the
 * chosen favourite list (-1: all channels), switches the list through the favourites dialog, and
 * keeps the chosen list id across recreation.
 */
public interface SingleChannelGuideSelectChannelPresenter extends MvpLegacyPresenter<SingleChannelGuideSelectChannelView>,
        DataOperationStateCallback<List<Channel>, Exception>, SingleChannelSelectChannelFavSelected {
    void saveInstanceState(Bundle state);

    void restoreInstanceState(Bundle state, long defaultId);

    void loadChannels();

    void onItemClick(Channel channel);

    void showFavoritesDialog();
}
