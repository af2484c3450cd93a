package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The player's analytics: tracks what is watched, from the transaction start to its end.
 */
public interface AnalyticsContract {

    interface Presenter extends StreamingContract.DataReadyListener<StreamBroadcastWrapper> {

        void setMediator(Mediator mediator);

        void setBroadcast(Broadcast broadcast);

        void startTracking();

        void stopTracking();
    }
}
