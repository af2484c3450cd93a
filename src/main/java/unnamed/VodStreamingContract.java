package unnamed;

/**
 * Groups the view, presenter and mediator interfaces, each extending its base from
 * StreamingContract.
 */
public interface VodStreamingContract {

    interface View extends StreamingContract.BaseView {
    }

    interface Presenter extends StreamingContract.BasePresenter<View> {
        void seeking(boolean isSeeking);
    }

    interface Mediator extends StreamingContract.BaseMediator {
        void play();

        void seekTo(int position);

        void pause();

        void seeking(boolean isSeeking);

        void started();

        void paused();

        void resumed();
    }
}
