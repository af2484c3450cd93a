package unnamed;

/**
 * A quarter hour of the guide's time line: its start and stop in milliseconds.
 */
public class TimeLineItem {

    private final long start;
    private final long stop;

    public TimeLineItem(long start, long stop) {
        this.start = start;
        this.stop = stop;
    }

    public long getStart() {
        return start;
    }

    public long getStop() {
        return stop;
    }
}
