package unnamed;

/**
 * The payload of a time update for the events rows: the time (ms) their progress is shown for.
 */
public final class EventsTimeUpdater {
    private final long time;

    public EventsTimeUpdater(long time) {
        this.time = time;
    }

    public final long getTime() {
        return time;
    }
}
