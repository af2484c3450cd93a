package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The sport center player's hub: the activity's presenter and the top bar, bottom bar and video
 * presenters register here under their contract classes, and the hub passes the player's events
 * between them.
 */
public final class SportCenterStreamingPresenterHub implements SportCenterStreamingContract.Mediator {
    private SportCenterStreamingContract.Presenter streamingPresenter;
    private SportCenterStreamingTopBarContract.Presenter topBarPresenter;
    private SportCenterStreamingBottomBarContract.Presenter bottomBarPresenter;
    private SportCenterStreamingVideoViewContract.Presenter videoPresenter;

    @Override
    public void registerPresenter(MvpStatefulPresenter presenter, Class clazz) {
        // Any other presenter class is ignored.
        if (clazz == SportCenterStreamingContract.Presenter.class) {
            streamingPresenter = (SportCenterStreamingContract.Presenter) presenter;
        } else if (clazz == SportCenterStreamingTopBarContract.Presenter.class) {
            topBarPresenter = (SportCenterStreamingTopBarContract.Presenter) presenter;
        } else if (clazz == SportCenterStreamingBottomBarContract.Presenter.class) {
            bottomBarPresenter = (SportCenterStreamingBottomBarContract.Presenter) presenter;
        } else if (clazz == SportCenterStreamingVideoViewContract.Presenter.class) {
            videoPresenter = (SportCenterStreamingVideoViewContract.Presenter) presenter;
        } else {
            return;
        }
        ((MediatorPresenterBridge) presenter).setMediator(this);
    }

    @Override
    public void started() {
        streamingPresenter.started();
        if (topBarPresenter != null) {
            topBarPresenter.videoStarted();
        }
    }

    @Override
    public void onTimeTick(int sec, long leftPos, long rightPos) {
        if (bottomBarPresenter != null) {
            bottomBarPresenter.onTime(sec, leftPos, rightPos);
        }
    }

    @Override
    public void onError(String message, boolean closeScreen) {
        streamingPresenter.onErrorWhileStreaming(message, closeScreen);
    }

    @Override
    public void notifySingleTap() {
        streamingPresenter.changeBarsVisibility();
    }

    @Override
    public List<String> getAudioLanguages() {
        return videoPresenter == null ? Collections.<String>emptyList() : videoPresenter.getAudioDescriptions();
    }

    @Override
    public void openAudioLanguagesDialog() {
        streamingPresenter.openAudioLanguagesDialog();
    }

    /** The bottom bar's minimize button (its action 9): there is no quality choice, the player is minimized. */
    @Override
    public void openStreamQualityDialog() {
        streamingPresenter.minimizePlayer();
    }
}
