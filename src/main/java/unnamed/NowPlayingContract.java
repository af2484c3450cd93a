package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The now-playing panel of the player, as its null object sees it: the streaming now-playing
 * presenter that also stands in for the analytics presenter.
 */
public interface NowPlayingContract {

    interface View extends StreamingNowPlayingContract.View {
    }

    interface Presenter extends StreamingNowPlayingContract.Presenter<View>, AnalyticsContract.Presenter {

        void onBroadcastClicked(Broadcast broadcast);

        void onRecordingContentChanged();

        void onIndexChanged(int newIndex);
    }
}
