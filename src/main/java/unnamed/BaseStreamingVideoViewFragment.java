package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import com.telvinex.OSMPUtils.voSurfaceView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The video view of the VOD and sport-center players (StreamingVideoViewFragment's peers): the
 * player's surface in an empty root, made as the live player makes it, the presenter's player
 * events while the screen is resumed, and the debug overlay lines as log lines.
 */
public abstract class BaseStreamingVideoViewFragment extends BaseMvpFragment<MvpView, MvpBaseState, MvpStatefulPresenter>
        implements StreamingVideoViewContract.BaseView {

    private static final String TAG = TagLogger.makeTag(BaseStreamingVideoViewFragment.class);

    /* The surface the player draws on in this screen */
    private voSurfaceView surface;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The player outlives the screen, so one is made only while PlayerManager holds none.
        surface = new voSurfaceView(hostActivity);
        ((ViewGroup) rootView).addView(surface, 0);
        if (PlayerManager.getInstance().isPlayerNull()) {
            PlayerManager.getInstance().setPlayer(new ExtendedPlayerWrapper(new VideoPlayer(hostActivity.getApplicationContext())));
        }
        PlayerManager.getInstance().setSurfaceView(surface);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerManager.getInstance().setSurfaceView(surface);
        ((StreamingVideoViewContract.BasePresenter) presenter).resumePlayerEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((StreamingVideoViewContract.BasePresenter) presenter).pausePlayerEvents();
    }

    /**
     * The player activity, which registers the presenter with its mediator.
     */
    protected OnAttachPresenterCallback getMediator() {
        return getMvpActivity();
    }

    @Override
    public void debugFromPlayToFirstFrameText(@NotNull String text) {
        TagLogger.debug(TAG, text);
    }

    @Override
    public void debugReadyToPlayToFirstFrameText(@NotNull String text) {
        TagLogger.debug(TAG, text);
    }

    @Override
    public void debugTimePlayerGotUrlToInitialization(@NotNull String text) {
        TagLogger.debug(TAG, text);
    }

    @Override
    public void debugBitrate(@NotNull String text) {
        TagLogger.debug(TAG, text);
    }

    @Override
    public void debugPlayerProfileChanged(@NotNull String text) {
        TagLogger.debug(TAG, text);
    }
}
