package unnamed;

/**
 * One page of the phone TV guide as its {@link BroadcastListContract} drives it: the rows of
 * broadcasts, the loading and error states, the scroll offset and row refreshes.
 */
public interface BroadcastGridView extends MvpView {
    void setData(Object data);

    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    void showLoadError(Exception e);

    /** True while the page is resumed and visible to the user. */
    boolean isEmpty();

    /** Scrolls the list to the given offset. */
    void selectDay(int scrollOffset);

    /** Resets the counted scroll offset. */
    void showGrid();

    /** Refreshes the replay state of a row. */
    void setDayOffset(int position);

    /** Refreshes the recording state of a row. */
    void setChannelCount(int position);

    /** Rebinds every row with the broadcast payload. */
    void clearGrid();

    String getTitle();
}
