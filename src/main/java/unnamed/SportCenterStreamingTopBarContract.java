package unnamed;

public interface SportCenterStreamingTopBarContract {
    /**
     * Adds loadData, which the fragment calls once the presenter is attached.
     */
    public interface Presenter extends StreamingTopBarContract.BasePresenter<SportCenterStreamingTopBarContract.View> {
        void loadData();
    }

    public interface View extends StreamingTopBarContract.BaseView<SportCenterStreamingTopBarDisplayObject> {
    }
}
