package unnamed;

import android.support.annotation.Nullable;

/**
 * What a player's bottom bar shows for the player's state: the play/pause button (selected while
 * paused, so a tap plays) and the seek bar's values the VOD and sport center bottom bars share.
 */
public final class StreamingBottomBarDelegate {
    private final TimeShiftHelper timeShiftHelper = new TimeShiftHelper();

    public void showStarted(@Nullable StreamingBottomBarContract.BaseView view) {
        if (view != null) {
            view.setPlayPauseBtnVisibility(true);
            showResumed(view);
        }
    }

    public void showPaused(@Nullable StreamingBottomBarContract.BaseView view) {
        if (view != null) {
            view.setPlayPauseBtnState(true);
            view.animatePlayPauseToPlayState();
        }
    }

    public void showResumed(@Nullable StreamingBottomBarContract.BaseView view) {
        if (view != null) {
            view.setPlayPauseBtnState(false);
            view.animatePlayPauseToPauseState();
        }
    }

    /**
     * The position in seconds, kept within the seek bar's range 0..max when the max is known.
     */
    public int calculateProgress(int sec, int max) {
        return Math.max(0, max > 0 ? Math.min(sec, max) : sec);
    }

    /** The bar's length in seconds for an asset from start to end (see TimeShiftHelper). */
    public int buildProgress(long start, long end, int streamType) {
        return timeShiftHelper.computeProgress(start, end, streamType);
    }
}
