/*
 * Gives StreamingNowPlayingContract.Presenter a do-nothing implementation: each method, from
 * channel clicks to setMediator and reload, has an empty body, and no fields are kept. Unlike
 * StreamingNowPlayingPresenterImpl, it loads no channels and never dereferences a mediator, so
 * resizeViewToFitBottomBar works before or without setMediator.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Channel;

public class NoOpStreamingNowPlayingPresenter extends MvpLegacyBasePresenter<StreamingNowPlayingContract.View>
        implements StreamingNowPlayingContract.Presenter<StreamingNowPlayingContract.View> {
    @Override
    public void onNowPlayingChannelClicked(@NonNull Channel channel) {

    }

    @Override
    public void resizeViewToFitBottomBar(@NonNull View mainView) {

    }

    @Override
    public void recordingContentChanged() {

    }

    @Override
    public void setData(@NonNull StreamBroadcastWrapper streamBroadcastWrapper) {

    }

    @Override
    public void setMediator(Mediator mediator) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void setHost(ScreenRouter router) {
    }
}
