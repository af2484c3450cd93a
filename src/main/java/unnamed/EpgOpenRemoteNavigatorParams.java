package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

/**
 * What the remote (set-top box) screen needs ("epg_open_remote").
 */
public final class EpgOpenRemoteNavigatorParams {
    private final Broadcast broadcast;
    private final Channel channel;
    private final int startFromSecond;

    public EpgOpenRemoteNavigatorParams(Broadcast broadcast, Channel channel, int startFromSecond) {
        this.broadcast = broadcast;
        this.channel = channel;
        this.startFromSecond = startFromSecond;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public Channel getChannel() {
        return channel;
    }

    public int getStartFromSecond() {
        return startFromSecond;
    }
}
