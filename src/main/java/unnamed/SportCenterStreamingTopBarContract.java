package unnamed;

public interface SportCenterStreamingTopBarContract {
    /**
     * Adds loadData, which the fragment calls once the presenter is attached.
     */
    public interface Presenter extends StreamingTopBarContract.BasePresenter<SportCenterStreamingTopBarContract.View> {
        void loadData();

        // Registered with the player's hub, which drives it through setMediator; no screen router.
        default void setHost(ScreenRouter router) { }
    }

    public interface View extends StreamingTopBarContract.BaseView<SportCenterStreamingTopBarDisplayObject> {
        // The base view's members under the names the presenter calls them.
        default void setData(SportCenterStreamingTopBarDisplayObject data) { invalidateWithNewData(data); }

        default void showAudioLanguagesButton() { showAudioBtn(); }
    }
}
