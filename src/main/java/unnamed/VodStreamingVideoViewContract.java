package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/videoview/VodStreamingVideoViewContract;", "", "Presenter", "StreamingUrlInteractor", "View", "app_tbwRelease"})
public interface VodStreamingVideoViewContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002\u00a8\u0006\u0003", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/videoview/VodStreamingVideoViewContract$View;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$BaseView;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$BookmarkRestartStreamActions;", "app_tbwRelease"})
    public interface View extends StreamingContract.BookmarkRestartStreamActions, StreamingVideoViewContract.BaseView {
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&J\b\u0010\u0005\u001a\u00020\u0004H&J\b\u0010\u0006\u001a\u00020\u0004H&J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\n\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\f", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/videoview/VodStreamingVideoViewContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$BasePresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/videoview/VodStreamingVideoViewContract$View;", "loadData", "", "pause", "play", "seekTo", "position", "", "seeking", "", "app_tbwRelease"})
    public interface Presenter extends StreamingVideoViewContract.BasePresenter<VodStreamingVideoViewContract.View> {
        public void loadData();

        public void seekTo(int position);

        public void seeking(boolean seeking);

        public void pause();

        public void play();

        /** The VOD player's video view is routed by its activity's hub, not by a screen router. */
        @Override
        default void setHost(ScreenRouter router) {
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004H&\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/videoview/VodStreamingVideoViewContract$StreamingUrlInteractor;", "", "loadUrl", "Lio/reactivex/Observable;", "", "assetId", "deviceNetworkId", "app_tbwRelease"})
    public interface StreamingUrlInteractor {
        @NotNull
        public Observable<String> loadUrl(@NotNull String assetId, @NotNull String deviceNetworkId);
    }
}
