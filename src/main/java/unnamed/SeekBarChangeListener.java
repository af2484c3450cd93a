package unnamed;

/**
 * Told of the user's seeking on the player's seek bar (the bottom bar hands on the seek bar's
 * events).
 */
public interface SeekBarChangeListener {

    /**
     * The user dragged the thumb to progress.
     */
    void onProgressChanged(int progress, int secondaryProgress);

    void onSeekStarted();

    void onSeekStopped();

    /**
     * The finger left the seek bar at progress.
     */
    void onSeekTouchUp(int progress);
}
