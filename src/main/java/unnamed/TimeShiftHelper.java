package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The seek bar arithmetic of the live bottom bar, in seconds: the bar's length for a broadcast, a
 * position kept inside it, and where "now" lies on it; and the play/pause button kept in line with
 * the player when the bar's screen starts, resumes or stops.
 */
final class TimeShiftHelper {

    /**
     * The bar's length: the broadcast's duration, plus the replay window before it for the streams
     * that can be moved in (all but the live channel, type 1).
     */
    int computeProgress(long start, long stop, int streamType) {
        int duration = (int) TimeUnit.MILLISECONDS.toSeconds(Math.max(0L, stop - start));
        return streamType == 1 ? duration : duration + (int) TimeUtils.getPastWindowSeconds();
    }

    int computeSeekPosition(int position, int maxProgress) {
        return Math.max(0, Math.min(position, maxProgress));
    }

    /**
     * Where now lies on a bar that begins at streamStartSeconds (epoch seconds), kept inside
     * [0, endTime].
     */
    int computeStartPosition(long streamStartSeconds, int endTime) {
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return (int) Math.max(0L, Math.min((long) endTime, now - streamStartSeconds));
    }

    void onStart(StreamingBottomBarContract.View view) {
        view.setPlayPauseBtnState(PlayerManager.getInstance().isPlaying());
    }

    void onResume(StreamingBottomBarContract.View view) {
        view.setPlayPauseBtnState(PlayerManager.getInstance().isPlaying());
    }

    void onStop(StreamingBottomBarContract.View view) {
        view.setPlayPauseBtnState(false);
    }
}
