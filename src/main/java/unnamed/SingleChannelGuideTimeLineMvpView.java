package unnamed;

/**
 * The single-channel guide's time line: one item a day.
 */
public interface SingleChannelGuideTimeLineMvpView extends MvpView {

    /**
     * Marks the item at the position and scrolls the line by dx, dy so that it sits in the middle.
     */
    void selectItem(int dx, int dy, int position);

    void setTimeLineData(SingleChannelGuideTimeLineDataProviderImpl.SingleChannelTimeLineDataHolder[] data);
}
