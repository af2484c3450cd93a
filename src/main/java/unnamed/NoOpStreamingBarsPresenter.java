package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Stands in for the bars presenter while none is registered with the hub.
 */
public class NoOpStreamingBarsPresenter extends MvpLegacyBasePresenter<MvpView> implements StreamingBarsContract.Presenter {

    @Override
    public void setMediator(Mediator mediator) {
    }

    @Override
    public void setData(@NotNull StreamBroadcastWrapper data) {
    }

    @Override
    public void onActivityTick(int type, long time, long duration) {
    }

    @Override
    public void showControls() {
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void onVolumeChanged(int newVolume) {
    }

    @Override
    public void onLeaveBackground() {
    }
}
