package unnamed;

/**
 * The seek bar values the VOD and sport center bottom bars share.
 */
public final class StreamingBottomBarDelegate {
    private final TimeShiftHelper timeShiftHelper = new TimeShiftHelper();

    /** The bar's length in seconds for an asset from start to end (see TimeShiftHelper). */
    public int buildProgress(long start, long end, int streamType) {
        return timeShiftHelper.computeProgress(start, end, streamType);
    }
}
