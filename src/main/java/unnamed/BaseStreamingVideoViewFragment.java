package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telvinex.OSMPUtils.voSurfaceView;

import org.jetbrains.annotations.NotNull;

/**
 * The video part of the VOD and sport center players: the surface the player draws on (a player
 * is made only while PlayerManager holds none, as in the live player), with the player's events
 * resumed and paused with the fragment. The subclass builds the presenter and hands it to the host
 * through getPresenterStore().
 */
public abstract class BaseStreamingVideoViewFragment extends BaseMvpFragment<Object, MvpBaseState, MvpStatefulPresenter>
        implements StreamingVideoViewContract.BaseView {
    private static final String TAG = TagLogger.makeTag(BaseStreamingVideoViewFragment.class);

    private voSurfaceView surface;

    /** The host activity, which registers the presenters with its hub. */
    protected PresenterRouter getPresenterStore() {
        return getMvpActivity();
    }

    /** The player activity, which registers the presenter with its mediator. */
    protected OnAttachPresenterCallback getMediator() {
        return getMvpActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        surface = attachPlayerSurface(hostActivity, (ViewGroup) rootView);
    }

    /**
     * Puts the player's surface at the back of the root and hands it to PlayerManager. The player
     * outlives a screen (the mini player goes on with it), so one is made only while PlayerManager
     * holds none. The live player's video view does the same.
     */
    public static voSurfaceView attachPlayerSurface(android.app.Activity host, ViewGroup root) {
        voSurfaceView surface = new voSurfaceView(host);
        root.addView(surface, 0);
        if (PlayerManager.getInstance().isPlayerNull()) {
            PlayerManager.getInstance().setPlayer(new ExtendedPlayerWrapper(new VideoPlayer(host.getApplicationContext())));
        }
        PlayerManager.getInstance().setSurfaceView(surface);
        return surface;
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

    @Override
    public void onDestroy() {
        // Leaving the player releases it; a configuration change keeps it.
        if (presenter != null && getActivity() != null && getActivity().isFinishing()) {
            ((StreamingVideoViewContract.BasePresenter) presenter).release();
        }
        super.onDestroy();
    }

    public View findCachedViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void clearFindViewByIdCache() {
    }

    /* Debug overlay: the player timings go to the log */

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
