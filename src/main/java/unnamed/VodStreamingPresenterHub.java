package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The VOD player's hub (StreamingPresenterHub's peer): routes the calls between the player
 * activity's presenter and the video view, top bar and bottom bar presenters. Each presenter gets
 * the hub as its mediator when it registers; a call for a presenter not (yet) registered is dropped.
 */
public class VodStreamingPresenterHub implements VodStreamingContract.Mediator {
    private VodStreamingContract.Presenter streaming;
    private VodStreamingVideoViewContract.Presenter videoView;
    private VodStreamingTopBarContract.Presenter topBar;
    private VodStreamingBottomBarContract.Presenter bottomBar;

    @Override
    public void registerPresenter(MvpStatefulPresenter presenter, Class clazz) {
        if (clazz == VodStreamingContract.Presenter.class) {
            streaming = (VodStreamingContract.Presenter) presenter;
        } else if (clazz == VodStreamingVideoViewContract.Presenter.class) {
            videoView = (VodStreamingVideoViewContract.Presenter) presenter;
        } else if (clazz == VodStreamingTopBarContract.Presenter.class) {
            topBar = (VodStreamingTopBarContract.Presenter) presenter;
        } else if (clazz == VodStreamingBottomBarContract.Presenter.class) {
            bottomBar = (VodStreamingBottomBarContract.Presenter) presenter;
        } else {
            return;
        }
        ((MediatorPresenterBridge) presenter).setMediator(this);
    }

    @Override
    public void play() {
        if (videoView != null) videoView.play();
    }

    @Override
    public void pause() {
        if (videoView != null) videoView.pause();
    }

    @Override
    public void seekTo(int position) {
        if (videoView != null) videoView.seekTo(position);
    }

    @Override
    public void seeking(boolean isSeeking) {
        if (videoView != null) videoView.seeking(isSeeking);
        if (streaming != null) streaming.seeking(isSeeking);
    }

    @Override
    public void started() {
        if (streaming != null) streaming.started();
        if (topBar != null) topBar.videoStarted();
        if (bottomBar != null) bottomBar.started();
    }

    @Override
    public void paused() {
        if (bottomBar != null) bottomBar.paused();
    }

    @Override
    public void resumed() {
        if (bottomBar != null) bottomBar.resumed();
    }

    @Override
    public void onTimeTick(int playerPosInSec, long leftPos, long rightPos) {
        if (bottomBar != null) bottomBar.onTime(playerPosInSec, leftPos, rightPos);
    }

    @Override
    public void showError(String message, boolean closeScreen) {
        if (streaming != null) streaming.onErrorWhileStreaming(message, closeScreen);
    }

    @Override
    public void openLanguageSelection() {
        if (streaming != null) streaming.openAudioLanguagesDialog();
    }

    @Override
    public List<String> getLanguages() {
        return videoView != null ? videoView.getAudioDescriptions() : Collections.<String>emptyList();
    }

    @Override
    public void toggleFullScreen() {
        if (streaming != null) streaming.minimizePlayer();
    }
}
