package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.VoEpg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The actions a broadcast screen starts through the app router: each is run with execute(), and
 * runs only while the device is online (otherwise the no-network dialog shows).
 */
public interface NavigationRouter {

    /**
     * Opens the player for the broadcast ("epg_open_player").
     */
    UserAction startPlayback(Broadcast broadcast, int streamingCurrentPosition, int source,
                             long startStreamFromEpoch, long timePassedToPlayVideo);

    /**
     * Plays the broadcast of the channel on the TV box ("epg_open_remote").
     */
    UserAction playOnChannel(Broadcast broadcast, Channel channel, int startFromSecond);

    /**
     * Runs the work when online.
     */
    UserAction runChecked(Function0<Unit> work);

    /**
     * Shows the broadcast's details in the screen's container ("epg_open_bcd"), as on the tablet.
     */
    UserAction showBroadcastDetails(VoEpg epg, int source);

    /**
     * Opens the single-channel guide's channel chooser on the favourite list ("epg_switch_channel").
     */
    UserAction openNavigation(long favoriteId);
}
