/*
 * MVP view that draws a time line from pixel or time offsets and text labels.
 */
package unnamed;

public interface TimeLineView extends MvpView {

    boolean isTimeLineVisible();

    void invalidate();

    void drawTimeLine(int startOffset, int endOffset, int timeOffset);

    void setTimeLineData(String[] data);
}
