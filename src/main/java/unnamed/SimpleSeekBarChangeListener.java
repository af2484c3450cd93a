package unnamed;

/**
 * A {@link SeekBarChangeListener} whose callbacks do nothing until overridden, under the names the
 * VOD bottom bar uses: the thumb dragged (progress, max), the touch started and stopped, and the
 * position the finger left the seek bar at.
 */
public abstract class SimpleSeekBarChangeListener implements SeekBarChangeListener {

    @Override
    public void onProgressChanged(int progress, int max) {
    }

    public void onStartTrackingTouch() {
    }

    public void onStopTrackingTouch() {
    }

    public void onProgressSeeked(int progress) {
    }

    @Override
    public final void onSeekStarted() {
        onStartTrackingTouch();
    }

    @Override
    public final void onSeekStopped() {
        onStopTrackingTouch();
    }

    @Override
    public final void onSeekTouchUp(int progress) {
        onProgressSeeked(progress);
    }
}
