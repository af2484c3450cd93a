package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

/**
 * Receives the operation picked in the guide's more popup for a broadcast.
 */
public interface MorePopupOperationListener {
    void onChannelToFavorite(Broadcast broadcast);

    void onHowToWatch();

    void onPlay(Broadcast broadcast);

    void onRecord(Broadcast broadcast);

    void onShowChannel(Channel channel);

    void onActivateReplay(String channelExternalId);

    void onRemote(Channel channel);
}
