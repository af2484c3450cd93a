package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/VodStreamingTopBarContract;", "", "Presenter", "View", "app_tbwRelease"})
public interface VodStreamingTopBarContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001\u00a8\u0006\u0003", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/VodStreamingTopBarContract$View;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/topbar/StreamingTopBarContract$BaseView;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/vo/VodStreamingTopBarDisplayObject;", "app_tbwRelease"})
    public interface VodStreamingTopBarView extends StreamingTopBarContract.BaseView<VodStreamingTopBarDisplayObject> {
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/VodStreamingTopBarContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/topbar/StreamingTopBarContract$BasePresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/VodStreamingTopBarContract$View;", "loadData", "", "app_tbwRelease"})
    public interface Presenter extends StreamingTopBarContract.BasePresenter<VodStreamingTopBarContract.VodStreamingTopBarView> {
        public void loadData();

        /** The VOD player's top bar is routed by its activity's hub, not by a screen router. */
        @Override
        default void setHost(ScreenRouter router) {
        }
    }
}
