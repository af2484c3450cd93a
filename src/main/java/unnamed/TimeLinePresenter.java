/*
 * Drives the guide's time-line strip. It keeps the time-line labels and the selected day's millis,
 * and hands scrolling, touch handling and centred-item tracking to a TimeLineScrollDelegate. It
 * also works out where the selection line and an indicator drawable go, from the delegate's item
 * width and centred item plus the minutes elapsed since the selected millis, with one item
 * spanning 30 minutes. setHost must supply a GuideView2 before setPosition, scrollToCenter or
 * setTimeLineIndex run. onDateChanged should set the day before the minute-based methods are used,
 * because selectedMillis starts at 0.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for the guide time-line.
 *
 */
public class TimeLinePresenter
        extends MvpLegacyBasePresenter<TimeLineView>
        implements ChannelListController {
    private static final String TAG = TagLogger.makeTag(TimeLinePresenter.class);

    /**
     * Temp assist rectangle for drawing time-lines.
     */
    private final Rect tempRect = new Rect();

    /**
     * Scroll delegate.
     */
    private final TimeLineScrollDelegate timeLineScroller;

    /**
     * List data.
     */
    private String[] timeLineData;

    /**
     * Keep current selection.
     */
    private long selectedMillis;

    /**
     * Guide view instance.
     */
    private GuideView2 dataView;

    /**
     * The delegate is created once, given a reference to this presenter, and kept for the
     * presenter's whole life.
     */
    public TimeLinePresenter(Context context) {
        // initialize the scroller
        this.timeLineScroller = new TimeLineScrollDelegate(context, this);
    }

    @Override
    public void attachView(TimeLineView timeLineView) {
        // The base class attaches the view first, so the view is already attached when the loader,
        // which is handed this presenter, runs. A fresh loader is started on every attach.
        super.attachView(timeLineView);
        new TimeLineDataLoader(this).loadData();
    }

    @Override
    public void setHost(@NonNull ScreenRouter viewRouter) {
        // This throws ClassCastException unless the router is a GuideView2. The stored guide is
        // what setPosition and setTimeLineIndex call into.
        this.dataView = (GuideView2) viewRouter;
    }

    @Override
    public void setTimeLineData(String[] data) {
        // The data is stored even when no view is attached, so getColumnCount and getTitle can
        // read it. Both of those throw NullPointerException until this has been called once.
        this.timeLineData = data;

        if (isViewAttached()) {
            getView().setTimeLineData(timeLineData);
        }
    }

    @Override
    @NotNull
    public ViewGroup getTimeLineContainer() {
        return timeLineScroller.getInternalWrapper();
    }

    @Override
    public void scrollBy(int dx) {
        // setup new scroll position
        timeLineScroller.setCenteredItemPosAndScroll(dx);
    }

    @Override
    public boolean onTouchEvent(@NotNull View v, @NotNull MotionEvent e) {
        return timeLineScroller.onTouch(v, e);
    }

    @Override
    public void setDayOffset(int dx) {
        // setup new scroll position
        timeLineScroller.runAfterFirstLayoutRound(dx);
    }

    @Override
    public void scrollToCenter(int position) {
        setPosition(position);
    }

    @Override
    public void selectItem(@NotNull View parent, int offsetHeight) {
        // find the center of the selected span
        final float left = parent.getX();
        // The span equals the parent's width, so the centre is its x plus half its width: an x of
        // 100 and a width of 60 give 130.
        final float right = parent.getWidth() + left;
        final float span = right - left;
        float center = left + span / 2.f;
        TagLogger.debug(TAG, "selectItem# center = " + center);

        if (isViewAttached()) {
            // The centre is offset by the delegate's centre x and truncated to int: a centre of
            // 130 with a centre x of 90 draws at 40.
            getView().drawTimeLine((int) (center - timeLineScroller.getCenterX()), 0, offsetHeight);
        }
    }

    @Override
    public int getFirstVisibleIndex() {
        return timeLineScroller.getCenteredItemPos();
    }

    @Override
    public void setSelectedItem(int adapterIndex) {
        timeLineScroller.setCenteredItemPos(adapterIndex);
    }

    @Override
    public boolean isChildVisible(View child, Rect rect) {
        // find the child left position
        final int left = (int) (timeLineScroller.getItemWidth() *
                timeLineScroller.getCenteredItemPos()) + child.getPaddingLeft();

        final int right = left + child.getWidth();
        return right + timeLineScroller.getItemWidth() / 2.f <= rect.left ||
                left + timeLineScroller.getItemWidth() / 2.f >= rect.right;
    }

    @Override
    public Rect getDrawableBounds(View child, Drawable d) {
        // adjust drawable indent
        tempRect.left = (int) (timeLineScroller.getPaddingLeft() +
                timeLineScroller.getItemWidth() / 2.f +
                timeLineScroller.getItemWidth() / 30.f * minutesSinceSelected());

        // The drawable is bottom-aligned in the child at its intrinsic size. The same tempRect is
        // returned on every call, so a caller must read it before calling again.
        tempRect.top = child.getHeight() - d.getIntrinsicHeight();
        tempRect.right = tempRect.left + d.getIntrinsicWidth();
        tempRect.bottom = tempRect.top + d.getIntrinsicHeight();
        return tempRect;
    }

    /**
     * This uses integer division: 95 minutes gives 3, and a selected time 45 minutes in the future
     * gives -1, because Java truncates toward zero.
     */
    @Override
    public int getLastVisibleIndex() {
        // Note, 30 minute spans for this time-line
        return (int) (minutesSinceSelected() / 30);
    }

    @Override
    public int getColumnCount() {
        return timeLineData.length;
    }

    @Override
    public String getTitle(int position) {
        return timeLineData[position];
    }

    /**
     * On the current day the count is getLastVisibleIndex. On other days it is the centred item,
     * or 40 while the centred item is negative, as it is after onDateChanged resets it to -1.
     */
    @Override
    public int getRowCount() {
        // 40 when not today and no centered item is set
        return !isLoading() ? timeLineScroller.getCenteredItemPos() < 0 ?
                40 : timeLineScroller.getCenteredItemPos() : getLastVisibleIndex();
    }

    @Override
    public void invalidateView(long dataBaseMillis) {
        // The millis argument is not used; only a redraw is requested, and only when a view is
        // attached.
        if (isViewAttached()) {
            getView().invalidate();
        }
    }

    @Override
    public void setPosition(int position) {
        dataView.selectBroadcast(position);
    }

    @Override
    public void onDateChanged(long displayDate) {
        // set new display date
        boolean isVisible = displayDate != selectedMillis;
        this.selectedMillis = displayDate;

        // reset the selection when the date changed
        if (isVisible) {
            // Only a real change of day clears the selection; setting the same millis again keeps
            // the centred item.
            setSelectedItem(-1);
        }
    }

    @Override
    public void clearSelection() {
        // On other days this scrolls by -1; on the current day it scrolls by the current 30-minute
        // index, for example 3 at 95 minutes past the selected millis.
        scrollBy(getScrollOffset());
    }

    @Override
    public boolean isLoading() {
        // This is true only when selectedMillis falls on the current day, according to
        // DateUtils.isToday; getRowCount and getScrollOffset both branch on it.
        return DateUtils.isToday(selectedMillis);
    }

    @Override
    public int getScrollOffset() {
        return !isLoading() ? -1 : getLastVisibleIndex();
    }

    @Override
    public boolean isEmpty() {
        // This is false when no view is attached; otherwise it follows the view's time-line
        // visibility.
        return isViewAttached() && getView().isTimeLineVisible();
    }

    @Override
    public void setTimeLineIndex(int centerX) {
        dataView.scrollTimeLineTo(centerX);
    }

    // The controller's names for the members above.
    @Override
    public void selectIndex(int index) { scrollBy(index); }

    @Override
    public void setFirstVisibleIndex(int firstVisible) { setSelectedItem(firstVisible); }

    /**
     * The width is passed on as the day offset, which the delegate applies after its first layout
     * round.
     */
    @Override
    public void setColumnCount(int width) { setDayOffset(width); }

    @Override
    public void scrollToRow(int row) { setPosition(row); }

    @Override
    public void setStartTime(long timeAvailable) { onDateChanged(timeAvailable); }

    /**
     * timeEnd only triggers a redraw, because invalidateView ignores its value.
     */
    @Override
    public void setEndTime(long timeEnd) { invalidateView(timeEnd); }

    @Override
    public void setMediator(Mediator mediator) {
        // The guide is reached through the host given in setHost.
    }

    private long minutesSinceSelected() {
        // Each side is truncated to whole minutes before the subtraction. While selectedMillis is
        // still 0 this is the number of minutes since the epoch, and a selected time in the future
        // gives a negative count.
        return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) -
                TimeUnit.MILLISECONDS.toMinutes(selectedMillis);
    }
}
