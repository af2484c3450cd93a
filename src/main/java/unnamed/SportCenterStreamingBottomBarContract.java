package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/widgets/bottombar/SportCenterStreamingBottomBarContract;", "", "Presenter", "View", "app_tbwRelease"})
public abstract interface SportCenterStreamingBottomBarContract {
    
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&\u00a8\u0006\u0005"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/widgets/bottombar/SportCenterStreamingBottomBarContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/bottombar/StreamingBottomBarContract$BasePresenter;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/widgets/bottombar/SportCenterStreamingBottomBarContract$View;", "loadData", "", "app_tbwRelease"})
    public static abstract interface Presenter extends StreamingBottomBarContract.BasePresenter<SportCenterStreamingBottomBarContract.View> {
        
        public abstract void loadData();

        // Registered with the player's hub, which drives it through setMediator; no screen router.
        default void setHost(ScreenRouter router) { }
    }
    
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/widgets/bottombar/SportCenterStreamingBottomBarContract$View;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/bottombar/StreamingBottomBarContract$BaseView;", "app_tbwRelease"})
    public static abstract interface View extends StreamingBottomBarContract.BaseView {
        // The base view's members under the names the presenter calls them: a live event's bar
        // (no play/pause) spans the event, at the wall clock's position in it.
        default void setLive(boolean live) { setPlayPauseBtnVisibility(!live); }

        default void showProgress(int maxProgress, int secondaryProgress, int playServiceId, int productType) { initSeekBarWithProgress(maxProgress, secondaryProgress, playServiceId, productType); }

        default void setProgress(int progress) { setProgress2(progress); }

        default void setSecondaryProgress(int progress) { setSecondaryProgress2(progress); }
    }
}
