package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;

/**
 * The player's bars as the hub drives them: the stream, the playback ticks, the volume and their
 * visibility.
 */
public interface StreamingBarsContract {

    interface Presenter extends StreamingContract.DataReadyListener<StreamBroadcastWrapper>, MediatorPresenterBridge<MvpView, MvpBaseState> {

        void onActivityTick(int type, long time, long duration);

        void showControls();

        void hideControls();

        void onVolumeChanged(int newVolume);

        void onLeaveBackground();
    }
}
