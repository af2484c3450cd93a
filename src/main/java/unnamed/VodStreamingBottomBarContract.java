package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/VodStreamingBottomBarContract;", "", "Presenter", "View", "app_tbwRelease"})
public interface VodStreamingBottomBarContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/VodStreamingBottomBarContract$View;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/bottombar/StreamingBottomBarContract$BaseView;", "app_tbwRelease"})
    public interface VodStreamingBottomBarView extends StreamingBottomBarContract.BaseView {
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&J\b\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\u0006H&J\b\u0010\b\u001a\u00020\u0006H&J\b\u0010\t\u001a\u00020\u0006H&\u00a8\u0006\n", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/VodStreamingBottomBarContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/bottombar/StreamingBottomBarContract$BasePresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/VodStreamingBottomBarContract$View;", "getSeekBarChangeListener", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/bottombar/ui/seekbar/SeekBarChangeListener;", "loadData", "", "paused", "resumed", "started", "app_tbwRelease"})
    public interface Presenter extends StreamingBottomBarContract.BasePresenter<VodStreamingBottomBarContract.VodStreamingBottomBarView> {
        public void loadData();

        @NotNull
        public SeekBarChangeListener getSeekBarChangeListener();

        public void paused();

        public void resumed();

        public void started();

        /** The VOD player's bottom bar is routed by its activity's hub, not by a screen router. */
        @Override
        default void setHost(ScreenRouter router) {
        }
    }
}
