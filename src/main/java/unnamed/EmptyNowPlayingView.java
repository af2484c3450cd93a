/*
 * Provides a now-playing presenter in which every method of NowPlayingContract.Presenter has an
 * empty body, so clicks, index changes, data updates, reloads and tracking start or stop calls are
 * accepted and ignored. It keeps no fields and its own methods never touch the view, so it can
 * fill the presenter slot where no behaviour is wanted.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

/**
 * Empty implementation of {@link NowPlayingContract.Presenter} interface.
 */
public class EmptyNowPlayingView extends MvpLegacyBasePresenter<NowPlayingContract.View> implements NowPlayingContract.Presenter {

    @Override
    public void onBroadcastClicked(@NonNull Broadcast broadcast) {

    }

    @Override
    public void onRecordingContentChanged() {

    }

    @Override
    public void onNowPlayingChannelClicked(@NonNull Channel channel) {

    }

    /**
     * Leaves mainView at whatever size its layout gave it.
     */
    @Override
    public void resizeViewToFitBottomBar(@NonNull View mainView) {

    }

    @Override
    public void onIndexChanged(int newIndex) {

    }

    @Override
    public void setData(@NonNull StreamBroadcastWrapper streamBroadcastWrapper) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void setMediator(Mediator mediator) {

    }

    @Override
    public void recordingContentChanged() {
    }

    @Override
    public void setHost(ScreenRouter router) {
    }

    @Override
    public void setBroadcast(Broadcast broadcast) {
    }

    @Override
    public void startTracking() {
    }

    @Override
    public void stopTracking() {
    }
}
