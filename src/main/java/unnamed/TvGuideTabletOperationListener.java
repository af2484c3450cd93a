package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

/**
 * The actions of the tablet guide's channel dialog.
 */
public interface TvGuideTabletOperationListener {

    /** Plays the channel's broadcast on the device. */
    void playBroadcast(Broadcast broadcast);

    /** Plays the channel's broadcast on the set-top box. */
    void playBroadcastOnStb(Broadcast broadcast);

    /** Opens the dialog that adds the channel to a favourite list. */
    void onFavoriteClicked(Channel channel);

    /** The guide now shows channel names (true) or logos (false). */
    void onTitleStyleChanged(boolean isTitle);

    /** Switches replay on for the channel. */
    void onChannelActivationClicked(String channelId);

    /** The "how to watch" entry: opens the web shop. */
    void onCloseClicked();
}
