package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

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
}
