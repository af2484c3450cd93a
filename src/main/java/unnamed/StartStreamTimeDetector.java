package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Implementation class responsible for determining the time when the stream begins to play, if not set at instantiation
 */
public final class StartStreamTimeDetector implements PlayerBehaviour {

    private long startStreamTime;

    /**
     * Constructor
     *
     * @param startStreamTime the time when the stream starts to play
     */
    public StartStreamTimeDetector(long startStreamTime) {
        super();
        this.startStreamTime = startStreamTime;
    }

    @Override
    public void onPlayerEvent(@NotNull PlayerBehaviour.PlayerEvents state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Only the Started event matters here; all other events are ignored.
        if (state instanceof PlayerBehaviour.PlayerEvents.Started) { //init when the player has started
            this.startIfNotStarted();
        }

    }

    private void startIfNotStarted() {
        // Zero or a negative value means unset. Only the first Started event records a time, and
        // later ones keep it.
        if (startStreamTime <= 0) { //if field not set
            startStreamTime = System.currentTimeMillis();
        }
    }

    /**
     * Constructor which sets the start time with the current time in ms
     */
    public StartStreamTimeDetector() {
        // The time is already positive, so a later Started event will not change it.
        this(System.currentTimeMillis());
    }

    public final long getStartStreamTime() {
        return startStreamTime;
    }

    public final void setStartStreamTime(long startStreamTime) {
        this.startStreamTime = startStreamTime;
    }
}
