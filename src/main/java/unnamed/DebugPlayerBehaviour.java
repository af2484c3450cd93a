/*
 * Turns player events into timing and status text for a debug overlay, using wall-clock
 * milliseconds from System.currentTimeMillis. The creator supplies the moment play was pressed.
 * The Initialised event stores its own arrival time so that a later Started event can report the
 * gap between being ready and the first frame. Each handled event type writes to its own overlay
 * method and returns, and events of any other type are ignored.
 */
package unnamed;

import android.support.annotation.NonNull;
import kotlin.text.StringsKt;

/**
 * DebugPlayerBehaviour
 */
public final class DebugPlayerBehaviour implements PlayerBehaviour {

    private final StreamingVideoViewContract.DebugInfoOverlay overlay;
    private final long beforePlayerInitTime;
    /**
     * Holds a timestamp, not a duration: the arrival time of the Initialised event. It stays 0
     * until that event comes, so the Started message relies on Initialised arriving first.
     */
    private long timeTakenFromSetUrlToPlayerToOpenContent;

    public DebugPlayerBehaviour(@NonNull final StreamingVideoViewContract.DebugInfoOverlay overlay, long beforePlayerInitTime) {
        this.overlay = overlay;
        this.beforePlayerInitTime = beforePlayerInitTime;
    }

    @Override
    public void onPlayerEvent(@NonNull final PlayerEvents state) {

        if (state instanceof PlayerEvents.ProfileChanged) {
            overlay.debugBitrate("Play pressed -> To the highest profile: "
                    + (System.currentTimeMillis() - beforePlayerInitTime)
                    + "(Approximately)");
            return;
        }

        if (state instanceof PlayerEvents.Initialised) {
            timeTakenFromSetUrlToPlayerToOpenContent = System.currentTimeMillis();
            // The interval is measured from the time carried inside the event: an event time of
            // 1000 and a current time of 1450 give "Set url -> Ready to play: 450 millis".
            overlay.debugFromPlayToFirstFrameText("Set url -> Ready to play: "
                    + (System.currentTimeMillis() - ((PlayerEvents.Initialised) state).getTime())
                    + " millis");
            return;
        }

        if (state instanceof PlayerEvents.Started) {
            final long currentTime = System.currentTimeMillis();

            overlay.debugPlayerProfileChanged("Ready to play -> First frame: "
                    + (currentTime - timeTakenFromSetUrlToPlayerToOpenContent)
                    + " millis");

            overlay.debugReadyToPlayToFirstFrameText("Play pressed -> First frame: "
                    + (currentTime - beforePlayerInitTime)
                    + " millis");
            return;
        }

        if (state instanceof PlayerEvents.TimeTick) {

            final String bitrate = PlayerManager.getInstance().getChannelName();
            // A null value, or "0 bps" in any letter case, is shown as "0".
            overlay.debugTimePlayerGotUrlToInitialization(bitrate == null || StringsKt.equals(bitrate, "0 bps", true) ? "0" : bitrate);
        }

    }
}
