package unnamed;

/**
 * A day group of events: date is the start of the day in epoch milliseconds.
 */
public final class SportCenterGroupDisplayObject {
    private final long date;

    public SportCenterGroupDisplayObject(long date) {
        this.date = date;
    }

    public final long getDate() {
        return date;
    }
}
