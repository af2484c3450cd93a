package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/SportCenterStreamingContract;", "", "Mediator", "Presenter", "View", "app_tbwRelease"})
public abstract interface SportCenterStreamingContract {
    
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/SportCenterStreamingContract$Mediator;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$BaseMediator;", "started", "", "app_tbwRelease"})
    public static abstract interface Mediator extends StreamingContract.BaseMediator {
        public abstract void started();

        // What the widget presenters ask of the hub.
        void onTimeTick(int sec, long leftPos, long rightPos);

        void onError(String message, boolean closeScreen);

        void notifySingleTap();

        java.util.List<String> getAudioLanguages();

        void openAudioLanguagesDialog();

        void openStreamQualityDialog();
    }
    
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001\u00a8\u0006\u0003"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/SportCenterStreamingContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$BasePresenter;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/SportCenterStreamingContract$View;", "app_tbwRelease"})
    public static abstract interface Presenter extends StreamingContract.BasePresenter<SportCenterStreamingContract.View>, StreamingContract.HideBarsTimerDelegate {
        void started();

        void openAudioLanguagesDialog();

        void notifyTimerOnSingleTap();

        void closeAudioLanguagesDialog();

        void minimizePlayer();

        void releasePlayer();

        void onErrorWhileStreaming(String errorMessage, boolean closeActivityOnError);

        // The activity's resume and pause need nothing of this player's presenter.
        default void onResume() { }

        default void onPause() { }
    }
    
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/streaming/SportCenterStreamingContract$View;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$BaseView;", "app_tbwRelease"})
    public static abstract interface View extends StreamingContract.BaseView {
        void showBars();

        void showAudioLanguagesDialog();

        void hideAudioLanguagesDialog();

        // The base view's members under the names the presenter calls them.
        default void hideLoading() { hideProgress(); }

        default void minimize() { minimizePlayer(); }

        default void showError(String message, boolean closeActivityOnError) { showErrorDialogWithoutTitle(message, closeActivityOnError); }
    }
}
