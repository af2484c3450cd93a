/*
 * Declares the view, presenter and mediator roles of the Vod player screen on top of the shared
 * streaming contracts. The presenter drives the View through loading, playback, minimizing, the
 * audio-language dialog and errors, while the mediator carries player commands and events such as
 * play, seek, pause, time ticks and language selection.
 */
package unnamed;

public interface VodStreamingContract {

    interface View extends StreamingContract.BaseView {
        void hideLoading();

        void startPlayback();

        void minimize();

        void showAudioLanguagesDialog();

        void hideAudioLanguagesDialog();

        void showError(String errorMessage, boolean closeActivityOnError);
    }

    interface Presenter extends StreamingContract.BasePresenter<View> {
        void seeking(boolean isSeeking);

        void started();

        void minimizePlayer();

        void releasePlayer();

        void openAudioLanguagesDialog();

        void closeAudioLanguagesDialog();

        void onErrorWhileStreaming(String errorMessage, boolean closeActivityOnError);

        void notifyTimerOnSingleTap();

        /** The bars timer starts with the video (started), not with the activity. */
        default void onResume() {
        }

        /**
         * Empty by default like onResume, so implementations override it only when they need pause
         * handling.
         */
        default void onPause() {
        }
    }

    interface Mediator extends StreamingContract.BaseMediator {
        void play();

        void seekTo(int position);

        void pause();

        void seeking(boolean isSeeking);

        void started();

        void paused();

        void resumed();

        void onTimeTick(int playerPosInSec, long leftPos, long rightPos);

        void showError(String message, boolean closeScreen);

        void openLanguageSelection();

        java.util.List<String> getLanguages();

        void toggleFullScreen();
    }
}
