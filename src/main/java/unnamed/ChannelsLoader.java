package unnamed;

import com.alrimex.ch.tv.android.model.Channel;

/**
 * A channel list presenter as its host screen sees it: the host registers itself, and a chosen
 * channel goes to the host.
 */
public interface ChannelsLoader<V extends ChannelListCallback> extends MvpLegacyPresenter<V> {
    void setHost(ScreenRouter router);

    void selectChannel(Channel channel);
}
