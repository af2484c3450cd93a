/*
 * Draws a scrollable programme guide grid: a header of quarter-hour time slots along the top, a
 * channel column on the left, one row of broadcast items per channel, a vertical now marker and
 * edge glows. A GestureDetector turns touches into OverScroller moves, computeScroll copies the
 * scroller position into viewPort, and onDraw rebuilds the visible rows and time slots in screen
 * coordinates unless only the channel column was marked dirty. Horizontal pixels are whole minutes
 * since the static baseTimeMillis times TimeUtils.PIXELS_PER_MINUTE, and minXScroll and maxXScroll
 * limit scrolling to the loaded time range. That range lives in prependEpgLoadedTime and
 * appendEpgLoadedTime; onTimeSelected widens it near either end and asks DataLoadingCallback for
 * the added span, and onBroadcastsLoaded merges the answers into the channels' broadcast lists.
 * Taps are hit-tested against the last built rows and reported through ClickCallback.
 */
package com.alrimex.ch.tv.android.ui.views.guide;

import android.support.v4.util.ArrayMap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;
import unnamed.TimeLineItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.BcdRepositoryImpl;
import unnamed.BroadcastItem;
import unnamed.ChannelRow;
import unnamed.ChannelUtilsKt;
import unnamed.DataLoader;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import unnamed.PlatformResourcesProvider;
import android.support.v4.view.ViewCompat;
import unnamed.Preferences;
import unnamed.ResourceUtil;
import unnamed.TagLogger;
import unnamed.TimeUtils;
import unnamed.TimeViewHolder;
import kotlin.Unit;
import unnamed.ViewUtils;

public class GuideView extends View implements TimeViewHolder.TimeSelectionListener {

    /**
     * Read once when the class is initialized, through the application context, so
     * NetstreamApplication.getAppContext() must already return a context before GuideView is first
     * touched; the same holds for every resource-based constant below. leftColumnInset reads the
     * same dimension, so the tap test and glow offsets that use the inset line up with the column
     * drawn with this width.
     */
    public static final int leftColumnWidth = NetstreamApplication.getAppContext()
            .getResources().getDimensionPixelSize(R.dimen.channel_icon_size);

    /**
     * Height of one channel row; n channels give n * rowHeight pixels of content below the header,
     * which the scroll, fling and fit checks compare with getHeight() - headerHeight.
     */
    public static final int rowHeight = NetstreamApplication.getAppContext()
            .getResources().getDimensionPixelSize(R.dimen.guide_view_row_height);

    /**
     * Paddings and spaces.
     */
    private static final int leftColumnInset = NetstreamApplication.getAppContext()
            .getResources().getDimensionPixelSize(R.dimen.channel_icon_size);
    /**
     * Height of header between channel list and timeline
     */
    private static final int headerHeight = NetstreamApplication.getAppContext()
            .getResources().getDimensionPixelSize(R.dimen.guide_view_header_height);

    private static final String logTag = TagLogger.makeTag(GuideView.class);


    /**
     * Sizes of the stepped cap drawn by drawNowMarker above the header line: an inner block, then
     * two wider, higher steps built outward from it.
     */
    private static final float markerHalfWidth = NetstreamApplication.getAppContext()
            .getResources().getDimension(R.dimen.guide_view_marker_half_width);

    private static final float markerHeight = NetstreamApplication.getAppContext()
            .getResources().getDimension(R.dimen.guide_view_marker_height);

    private static final float markerOuterX = NetstreamApplication.getAppContext()
            .getResources().getDimension(R.dimen.guide_view_marker_outer_extension_x);

    private static final float markerOuterY = NetstreamApplication.getAppContext()
            .getResources().getDimension(R.dimen.guide_view_marker_outer_extension_y);

    private static final float markerWidthStep = NetstreamApplication.getAppContext()
            .getResources().getDimension(R.dimen.guide_view_marker_width_step);

    private static final float markerStepY = NetstreamApplication.getAppContext()
            .getResources().getDimension(R.dimen.guide_view_marker_step_y);

    /**
     * Colors
     */
    private static final int headerColor = ResourceUtil
            .getColor(NetstreamApplication.getAppContext(), R.color.time_container);

    private static final int headerLineColor = ResourceUtil
            .getColor(NetstreamApplication.getAppContext(), R.color.now_line);

    private static final int channelColumnColor = ResourceUtil
            .getColor(NetstreamApplication.getAppContext(), R.color.time_container);

    private static final int markerColor = ResourceUtil
            .getColor(NetstreamApplication.getAppContext(), R.color.livetv_display_color);

    /**
     * Receiver callbacks
     */
    private ClickCallback clickCallback;
    private DataLoadingCallback dataLoadingCallback;

    /**
     * The time at pixel zero of the guide.
     */
    private static long baseTimeMillis;
    /**
     * The day the UI is currently showing.
     */
    private static long baseDay;
    /**
     * Channel column background paint.
     */
    private Paint channelColumnPaint;

    /**
     * Part of available data scrolled to.
     */
    private int minXScroll, maxXScroll;

    /**
     * time loaded in the background
     */
    private long prependEpgLoadedTime;
    /**
     * Current ends of the loaded time range in epoch milliseconds: reinitTimeWindow sets them to
     * clamped day-based bounds, onTimeSelected moves them outward by getStepHours() hours, and
     * fillTimeLine builds the time slots between them.
     */
    private long appendEpgLoadedTime;
    /**
     * Time of the first visible time slot, written by drawTimeLine whenever it has slots;
     * setChannelsToGuide and loadEpgForScrolledDay start from it.
     */
    private long scrolledTimeMillis;
    /**
     * Bounds as they were before the latest extension; onTimeSelected compares the selected time
     * with them to decide when to clear the pending flags, and a value of 0 turns that check off
     * for its side.
     */
    private long copyPrependEpgLoadedTime;
    private long copyAppendEpgLoadedTime;


    /**
     * Set when onTimeSelected extends the range, and cleared together once a selection nears a
     * previous bound while that side is still inside the allowed day range.
     */
    private boolean appendPending;
    private boolean prependPending;


    /**
     * Background Paint for the time-line.
     */
    private Paint headerPaint;
    private Paint headerLinePaint;

    /**
     * Paint to mark the 'now' time on time line and channel column.
     */
    private Paint markerPaint;

    /**
     * Current viewport in content coordinates.
     */
    private Rect viewPort = new Rect();

    /**
     * List of channel rows.
     */
    private List<ChannelRow> channelViews = new ArrayList<>();

    /**
     * List of time items for now bar.
     */
    private List<TimeLineItem> timeLineItems = new ArrayList<>();

    /**
     * List of channels associated with this Guides
     */
    private List<Channel> channels = new ArrayList<>();

    /**
     * A lookup table for associated recordings of the visible broadcasts.
     */
    private final Map<Long, Recording> recordingsById = new ArrayMap<>();

    /**
     * Channel column rectangle.
     */
    private final Rect channelColumnRect = new Rect();

    /**
     * Dirty rectangle when needed to invalidate partially small region.
     */
    private final Rect dirtyRect = new Rect();

    private final GestureDetector gestureDetector;

    private final OverScroller scroller;

    private PlatformResourcesProvider imageLoader;

    /**
     * Preference to switch between logo and title
     */
    private boolean highlightEnabled = Preferences.isChannelTitleInsteadOfIcon();

    private EdgeEffect topEdgeEffect, bottomEdgeEffect, leftEdgeEffect, rightEdgeEffect;


    /**
     * Produces channel rows and channel lists that reach this view only through the Function1
     * callbacks passed to it.
     */
    private DataLoader dataLoader = new DataLoader();

    /**
     * Turns raw gestures into scroller moves: drags become startScroll calls limited by
     * minXScroll, maxXScroll and the content height, flings become OverScroller flings, and
     * confirmed taps are matched against the rows from the last draw.
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // Stops any running fling and releases all glows so a new touch freezes the grid where it
        // is; returning true makes onTouchEvent report the down event as handled, so the view
        // keeps receiving the rest of the gesture.
        @Override
        public boolean onDown(MotionEvent e) {
            TagLogger.debug(logTag, "onDown#");

            releaseEdges();

            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(GuideView.this);
            return true;
        }

        // GestureDetector passes previous minus current finger position, so positive distances
        // scroll toward later times and lower rows.
        @Override
        public boolean onScroll(MotionEvent e1,
                                MotionEvent e2, float distanceX, float distanceY) {
            TagLogger.debug(logTag, "onScroll# distanceX = " + distanceX + ", distanceY = "
                    + distanceY);
            // When every row fits below the header there is nothing to scroll vertically: the
            // vertical drag only pulls the top or bottom glow and the scroller gets a vertical
            // delta of 0.
            if (channels.size() * rowHeight < getHeight() - headerHeight) {
                if (distanceY < 0) {
                    topEdgeEffect.onPull(distanceY / getHeight());
                } else {
                    bottomEdgeEffect.onPull(distanceY / getHeight());
                }
                scrollHorizontally((int) distanceX, 0);
                ViewCompat.postInvalidateOnAnimation(GuideView.this);
            } else {
                TagLogger.debug(logTag, "onScroll# before mScroller.getStartX() = "
                        + scroller.getStartX() + ", mScroller.getFinalX() = "
                        + scroller.getFinalX() + ", mScroller.getStartY() = "
                        + scroller.getStartY() + ", mScroller.getFinalY() = "
                        + scroller.getFinalY());
                // Rows overflow the view, so the vertical part is checked against the content
                // bounds before both parts go to the scroller.
                scrollVertically((int) distanceX, distanceY);
                TagLogger.debug(logTag, "onScroll# after mScroller.getStartX() = "
                        + scroller.getStartX() + ", mScroller.getFinalX() = "
                        + scroller.getFinalX() + ", mScroller.getStartY() = "
                        + scroller.getStartY() + ", mScroller.getFinalY() = "
                        + scroller.getFinalY());
                ViewCompat.postInvalidateOnAnimation(GuideView.this);
            }
            return true;
        }

        // Restarts motion from the current scroller position with negated velocities, because
        // finger velocity points opposite to the scroll direction.
        @Override
        public boolean onFling(MotionEvent e1,
                               MotionEvent e2, float velocityX, float velocityY) {
            TagLogger.debug(logTag,
                    "onFling# mScroller.getCurrX = " + scroller.getCurrX()
                            + ", mScroller.getCurrY = " + scroller.getCurrY());
            scroller.forceFinished(true);

            // Horizontal limits for the scroller's x, which is the viewport's left edge;
            // maxXScroll is compared with the right edge elsewhere, so getWidth() is subtracted to
            // get the largest left edge.
            int minX = minXScroll;
            int maxX = maxXScroll - getWidth();
            // Largest vertical offset, e.g. 20 rows of 100 px in a 900 px view with a 100 px
            // header give 2000 - 900 + 100 = 1200.
            int maxY = rowHeight * channels.size() - getHeight() + headerHeight;
            // Same fit test as onScroll: with all rows visible the fling is horizontal only (y
            // range 0..0) and the glow on the side opposite the finger's direction is pulled with
            // a delta of 1.
            if (channels.size() * rowHeight < getHeight() - headerHeight) {
                if (velocityY < 0) {
                    bottomEdgeEffect.onPull((float) getHeight() / getHeight());
                } else {
                    topEdgeEffect.onPull((float) getHeight() / getHeight());
                }
                // The edge test reads the scroller's final x as it stands before the new fling
                // starts.
                pullRightEdgeOnFling(velocityX);
                scroller.fling(scroller.getCurrX(), scroller.getCurrY(),
                        (int) -velocityX, 0, minX, maxX, 0, 0, 0, 0);
                ViewCompat.postInvalidateOnAnimation(GuideView.this);
            } else {
                pullRightEdgeOnFling(velocityX);
                scroller.fling(scroller.getCurrX(), scroller.getCurrY(),
                        (int) -velocityX, (int) -velocityY, minX, maxX, 0, maxY, 0, 0);
                ViewCompat.postInvalidateOnAnimation(GuideView.this);
            }
            return true;
        }

        // ChannelRow and BroadcastItem bounds are stored in screen coordinates by
        // buildVisibleChannels, so the raw event coordinates compare with them directly.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float tapY = e.getY();
            float tapX = e.getX();

            for (ChannelRow channelView : channelViews) {
                if (tapY <= channelView.bottom && tapY >= channelView.top) {
                    // Taps within the channel column width select the channel; without a click
                    // callback the loop goes on and the tap ends in the default handling.
                    if (tapX <= leftColumnInset) {
                        TagLogger.debug(logTag, "onSingleTapConfirmed ChannelId: "
                                + channelView.getChannel().getExternalId() + " ChannelName: "
                                + channelView.getChannel().getName());
                        if (clickCallback != null) {
                            clickCallback.onChannelClick(channelView.getChannel());
                            return true;
                        }
                    } else {
                        // With a callback set, the first broadcast item whose horizontal span
                        // contains the tap decides the result, which is whatever onBroadcastClick
                        // returns.
                        for (BroadcastItem broadcastView : channelView.getBroadcastItems()) {
                            if (tapX <= broadcastView.right && tapX >= broadcastView
                                    .left) {
                                Broadcast broadcast = broadcastView.getBroadcast();
                                if (clickCallback != null) {
                                    TagLogger.debug(logTag, "onSingleTapConfirmed BroadcastId: "
                                            + broadcast.getExternalId()
                                            + " Name: " + broadcast.getTitle());
                                    return clickCallback.onBroadcastClick(broadcast);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when no row or item contains the tap, or no callback is set.
            return super.onSingleTapConfirmed(e);
        }

        // Negative distances move toward the first row, positive ones toward the last; the float
        // is truncated to whole pixels.
        private void scrollVertically(int distX, float distanceY) {
            if (distanceY < 0) {
                //scroll from top
                scrollFromTop(distX, (int) distanceY);
            } else {
                //scroll from bottom
                scrollFromBottom(distX, (int) distanceY);
            }
        }

        private void scrollFromTop(int distX, int distanceY) {
            // Checks whether the viewport top stays above 0. If not, the vertical delta becomes
            // -currY so the scroll lands exactly on row 0: with currY 30 and a drag of -50 the
            // delta is -30, and the top glow is pulled.
            boolean canScroll = viewPort.top + distanceY > 0;
            if (!canScroll) {
                scrollHorizontally(distX, -scroller.getCurrY());
                topEdgeEffect.onPull((float) distanceY / getHeight());
            } else {
                scrollHorizontally(distX, distanceY);
            }
        }

        private void scrollFromBottom(int distX, int distanceY) {
            // The bottom may move only while it stays short of the header plus all rows; otherwise
            // the whole vertical delta is dropped and the bottom glow pulls, so a drag that would
            // overshoot is not shortened to fit.
            boolean canScroll = viewPort.bottom + distanceY < headerHeight + rowHeight * channels
                    .size();
            if (!canScroll) {
                scrollHorizontally(distX, 0);
                bottomEdgeEffect.onPull((float) distanceY / getHeight());
            } else {
                scrollHorizontally(distX, distanceY);
            }
        }

        // A horizontal distance of 0 goes to scrollLeft, which passes the vertical delta through
        // unchanged unless the viewport already lies left of minXScroll.
        private void scrollHorizontally(int distX, int distanceY) {
            TagLogger.debug(logTag, "scrollToLeftOrRight scrolls to " + (distX > 0 ? "right"
                    : "left"));
            if (distX > 0) {
                scrollRight(distX, distanceY);
            } else {
                scrollLeft(distX, distanceY);
            }
        }

        // reachedLeftEdge is true when the move would put the viewport left of minXScroll; then
        // only the vertical delta reaches the scroller and the left glow pulls, otherwise both
        // deltas are applied.
        private void scrollLeft(int distX, int distanceY) {
            boolean canScroll = reachedLeftEdge(distX);
            TagLogger.debug(logTag, "onScrollLeft"
                    + " can scroll left "
                    + canScroll
                    + " total:" + String.valueOf(viewPort.left + distX) + "viewPort.left"
                    + viewPort.left + " distX: "
                    + distX + "mMinXScroll" + minXScroll);

            if (canScroll) {
                TagLogger.debug(logTag, "onScrollLeft cant scroll left");
                scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), 0, distanceY);
                leftEdgeEffect.onPull(((float) distX) / getHeight());
            } else {
                TagLogger.debug(logTag, "onScrollLeft can scroll left");
                scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), distX, distanceY);
            }
        }

        // Mirror of scrollLeft against maxXScroll, using the viewport's right edge.
        private void scrollRight(int distX, int distanceY) {
            boolean canScroll = reachedRightEdge(distX);
            TagLogger.debug(logTag, "onScrollRight"
                    + " can scroll right "
                    + canScroll
                    + " total:" + String.valueOf(viewPort.right - leftColumnWidth + distX)
                    + "viewPort.right"
                    + viewPort.right + " distX: "
                    + distX + "mMaxXScroll" + maxXScroll);
            if (canScroll) {
                scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), 0, distanceY);
                rightEdgeEffect.onPull(((float) distX) / getHeight());
            } else {
                scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), distX, distanceY);
            }
        }

        // Lets all four glows fade back; called when a new touch begins.
        private void releaseEdges() {
            topEdgeEffect.onRelease();
            bottomEdgeEffect.onRelease();
            leftEdgeEffect.onRelease();
            rightEdgeEffect.onRelease();
        }
    };

    public GuideView(Context context) {
        this(context, null);
    }

    /**
     * The two-argument form passes -1 as the default style to the full constructor.
     */
    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without this a View subclass may skip onDraw, and the grid would never paint.
        setWillNotDraw(false);

        gestureDetector = new GestureDetector(context, gestureListener);

        // A constant 1.0 interpolation makes every startScroll reach its end position at the first
        // computeScrollOffset instead of easing toward it, so drags and resets show on the next
        // frame; flings follow OverScroller's own physics and do not use it.
        Interpolator scrollerInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return 1.0f;
            }
        };

        scroller = new OverScroller(context, scrollerInterpolator);

        // Handed to every BroadcastItem created in buildVisibleChannels.
        imageLoader = new BcdRepositoryImpl(context);

        topEdgeEffect = new EdgeEffect(context);
        bottomEdgeEffect = new EdgeEffect(context);
        leftEdgeEffect = new EdgeEffect(context);
        rightEdgeEffect = new EdgeEffect(context);

        initPaints();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    public void setOnClickCallback(ClickCallback listener) {
        clickCallback = listener;
    }

    public void setOnDataLoadingCallback(DataLoadingCallback callback) {
        dataLoadingCallback = callback;
    }

    /**
     * A leftward fling (negative velocity) can only hit the right bound and a rightward one the
     * left bound; the matching glow is pulled with a delta of 1 when the scroller's final x
     * already lies past that bound.
     */
    private void pullRightEdgeOnFling(float velocityX) {
        if (velocityX < 0) {
            if (reachedRightEdgeOnFling()) {
                rightEdgeEffect.onPull((float) getWidth() / getWidth());
            }
        } else {
            if (reachedLeftEdgeOnFling()) {
                leftEdgeEffect.onPull((float) getWidth() / getWidth());
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Places now in the middle of the area right of the channel column: half that width is
        // converted to minutes, then milliseconds, and subtracted from now. With a 1920 px screen,
        // a 200 px column and 4 px per minute, 860 / 4 = 215 minutes, so pixel 0 is 3 h 35 min
        // before now.
        long offsetFromWindowStart =
                ((ViewUtils.getScreenSize(getContext()).x - leftColumnWidth) / 2)
                        / TimeUtils.PIXELS_PER_MINUTE * 60L * 1000;
        applyBaseTime(System.currentTimeMillis() - offsetFromWindowStart);

        initPaints();
    }

    /**
     * Creates the four paints from the class-level colors; it runs in the constructor and again in
     * onFinishInflate, replacing the earlier objects.
     */
    private void initPaints() {
        headerPaint = new Paint();
        headerPaint.setColor(headerColor);

        headerLinePaint = new Paint();
        headerLinePaint.setStrokeWidth(3);
        headerLinePaint.setColor(headerLineColor);

        channelColumnPaint = new Paint();
        channelColumnPaint.setColor(channelColumnColor);

        markerPaint = new Paint();
        markerPaint.setColor(markerColor);
        markerPaint.setStrokeWidth(getResources().getDimension(R.dimen.guide_view_marker_stroke));
    }

    private void applyBaseTime(long time) {
        setBaseTime(time, false);
    }

    /**
     * Recomputes the scroll bounds and loaded range around time without moving the base time or
     * dropping loaded data.
     */
    private void initTimeWindow(long time) {
        reinitTimeWindow(time, false);
    }

    /**
     * Moves pixel 0 of the grid to time and recomputes the loaded window from it; with clearData
     * all broadcasts are dropped and the whole window is requested again.
     */
    public void setBaseTime(long time, boolean clearData) {
        // baseTimeMillis and baseDay are static, so every GuideView instance shares one base time
        // and day and the last call wins.
        baseTimeMillis = time;
        baseDay = TimeUtils.startOfDayMillis(baseTimeMillis);
        scrolledTimeMillis = baseTimeMillis;
        reinitTimeWindow(time, clearData);
    }

    /**
     * Derives the loaded range and the horizontal scroll bounds from the start of the day
     * containing from, clamped to the span the dependency factory allows around today.
     */
    private void reinitTimeWindow(long from, boolean clearData) {

        // Jumps horizontally back to content x 0, the base time, while keeping the vertical
        // position.
        scroller.startScroll(0, scroller.getCurrY(), 0, 0);

        // Earliest allowed time is the start of today minus getPastHours(); the latest is the
        // start of tomorrow plus getFutureHours().
        long minTime = TimeUtils.startOfDayMillis(System
                .currentTimeMillis()) - NetstreamApplication.dependencyFactory.getPastHours()
                * 60L * 60 * 1000;
        long maxTime = TimeUtils.startOfDayMillis(System
                .currentTimeMillis()) + 24 * 60
                * 60 * 1000 + NetstreamApplication.dependencyFactory.getFutureHours() * 60L
                * 60 * 1000;

        Calendar startCalendar = TimeUtils.startOfDay(from);

        // Bound and copy both start at the start of day; only the live bound is clamped, so the
        // copy may lie before minTime.
        copyPrependEpgLoadedTime = prependEpgLoadedTime = startCalendar.getTimeInMillis();

        if (prependEpgLoadedTime < minTime) {
            prependEpgLoadedTime = minTime;
            startCalendar.setTimeInMillis(prependEpgLoadedTime);
        }

        // Pixel of the range start relative to the base time, usually negative: a start 6 hours
        // before the base gives -360 * PIXELS_PER_MINUTE.
        minXScroll = (int) ((startCalendar.getTimeInMillis() - baseTimeMillis) / (60 * 1000))
                * TimeUtils.PIXELS_PER_MINUTE;

        TagLogger.debug(logTag, "reinit mPreviousPrependEpgLoadedTime  "
                + new Date(prependEpgLoadedTime) + " min: " + new Date(minTime));

        // The window end is getLoadHours() / 2 hours after the start of that day, not after from
        // itself.
        Calendar endCalendar = TimeUtils.startOfDay(from);
        endCalendar.add(Calendar.HOUR_OF_DAY,
                NetstreamApplication.dependencyFactory.getLoadHours() / 2);

        copyAppendEpgLoadedTime = appendEpgLoadedTime = endCalendar.getTimeInMillis();

        if (appendEpgLoadedTime > maxTime) {
            appendEpgLoadedTime = maxTime;
            endCalendar.setTimeInMillis(appendEpgLoadedTime);
        }
        TagLogger.debug(logTag, "reinit mPreviousAppendEpgLoadedTime  "
                + new Date(appendEpgLoadedTime) + " max: " + new Date(maxTime) + " NOW: " + new
                        Date(baseTimeMillis));

        // Lets viewPort.right, which reachedRightEdge compares with maxXScroll, go past the end
        // pixel by the view width minus the channel column plus half a quarter hour.
        int shiftToRight = getWidth() - leftColumnWidth + (TimeUtils.PIXELS_PER_QUARTER_HOUR / 2);

        maxXScroll =
                ((int) ((endCalendar.getTimeInMillis() - baseTimeMillis) / (60 * 1000))
                        * TimeUtils.PIXELS_PER_MINUTE) + shiftToRight;

        TagLogger.debug(logTag, "reinit mMaxXScroll minutes "
                + (int) ((endCalendar
                .getTimeInMillis() - baseTimeMillis) / (60 * 1000)) + " maxPix: " + maxXScroll
                + " ShiftToRight: " + shiftToRight);

        // Reason 3 covers the full prepend-to-append range; onBroadcastsLoaded clears the
        // broadcast lists again when data with that reason arrives.
        if (clearData) {
            clearRowBroadcasts();
            clearChannelBroadcasts();
            if (dataLoadingCallback != null) {
                dataLoadingCallback.onDataReset();
            }
            // reason 3: reload the whole window
            notifyDataLoading(prependEpgLoadedTime, appendEpgLoadedTime, 3);
        }
    }

    /**
     * Draw order matters: broadcast items first, then the channel column over items scrolled under
     * it, then the header over rows partly above it, then the glows on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!channels.isEmpty()) {
            // setHighlightEnabled and setReplayActivationByChannelId set dirtyRect to the channel
            // column bounds; when it equals channelColumnRect, the rows already in channelViews
            // are drawn as they are instead of being rebuilt. The two rectangles only match with
            // zero left padding, since channelColumnRect starts at getPaddingLeft().
            if (!channelColumnRect.equals(dirtyRect)) {
                channelViews = buildVisibleChannels(channels, viewPort, baseTimeMillis);
            }

            // No row overlaps the viewport, e.g. after the channel list shrank while scrolled
            // down: the scroller goes back to the top, this frame draws no rows, and viewPort
            // follows when computeScroll next runs.
            if (channelViews.isEmpty()) {
                resetScroll(scroller.getCurrX(), 0);
            } else {
                drawBroadcasts(canvas);
                drawChannelRows(canvas);
            }
        }

        // Time slots are built even without channels, so the header still shows times.
        List<TimeViewHolder> timeLineList = buildVisibleTimeLine(timeLineItems, viewPort);
        // draw the time marker on top of the broadcast rows
        // and on the time line.
        drawTimeLine(canvas, timeLineList);

        drawEdgeEffects(canvas);

        // Clearing dirtyRect makes the next ordinary draw rebuild the rows again.
        dirtyRect.setEmpty();
    }

    /**
     * Resets the viewport to the padded view bounds, which also puts it back at content position
     * (paddingLeft, paddingTop) until the scroller moves it.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        viewPort.set(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());

        // The channel column rectangle runs from below the header to the view bottom and is what
        // onDraw compares dirtyRect with.
        channelColumnRect.set(
                getPaddingLeft(),
                headerHeight + getPaddingTop(),
                leftColumnWidth,
                getHeight());
    }

    /**
     * Events the detector does not consume fall back to the default View handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Scrolling goes through the scroller instead of View's own scroll offsets; viewPort follows
     * when computeScroll next runs.
     */
    @Override
    public void scrollBy(int x, int y) {
        scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), x, y);
    }

    /**
     * Called while the view draws; as long as the scroller is moving, the viewport keeps its size,
     * moves to the scroller position and another frame is posted, which keeps the loop going until
     * the scroll finishes.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int width = viewPort.width();
            int height = viewPort.height();
            viewPort.left = scroller.getCurrX();
            viewPort.top = scroller.getCurrY();
            viewPort.right = width + viewPort.left;
            viewPort.bottom = height + viewPort.top;

            ViewCompat.postInvalidateOnAnimation(GuideView.this);
        }

    }


    /**
     * Drops callbacks, paints and lists; afterwards viewPort, channelViews and timeLineItems are
     * null, so drawing, scrolling and data delivery must not reach this view again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Release references
        clickCallback = null;
        dataLoadingCallback = null;

        channelColumnPaint = null;
        viewPort = null;
        headerPaint = null;

        channelViews.clear();
        channelViews = null;
        timeLineItems.clear();
        timeLineItems = null;
    }

    /**
     * Receives slot times from the TimeViewHolder objects built in buildVisibleTimeLine, which
     * register this view as listener. It reports day changes, extends the loaded range near either
     * end and resets the pending state once the selection nears a previous bound.
     */
    @Override
    public void onTimeSelected(long timeInMillis) {
        // The day is identified by its local start of day, so the day change is reported at
        // local midnight.
        long currentDay = TimeUtils.startOfDayMillis(timeInMillis);
        // clickCallback is used without a null check here, so it must be set before a selection
        // falls on a different day.
        if (baseDay != currentDay) {
            baseDay = currentDay;
            clickCallback.onTimeScrolled(timeInMillis, false);
        }

        // Loads start getTriggerHours() before an end: with a range of 00:00–12:00 and 2 trigger
        // hours, a selection at 10:00 or later appends and one at 02:00 or earlier prepends; both
        // can happen in one call.
        long MAX_TRIGGER_TIME = appendEpgLoadedTime - NetstreamApplication.dependencyFactory
                .getTriggerHours()
                * 60L * 60 * 1000;
        long MIN_TRIGGER_TIME = prependEpgLoadedTime + NetstreamApplication.dependencyFactory
                .getTriggerHours()
                * 60L * 60 * 1000;

        // The end moves forward by getStepHours(); whichever side of the max-load comparison this
        // falls on, only the added span from the previous end to the new end is requested with
        // reason 1 and maxXScroll is adjusted from the previous end. With step 6 and end 12:00 the
        // request is 12:00–18:00.
        if (timeInMillis >= MAX_TRIGGER_TIME) {
            appendPending = true;
            TagLogger
                    .debug(logTag, "mPreviousAppendEpgLoadedTime  " + new Date(
                            appendEpgLoadedTime).toString());
            TagLogger.debug(logTag, "MAX_TRIGGER_TIME  " + new Date(MAX_TRIGGER_TIME).toString());
            TagLogger.debug(logTag, "onUpdateTimeInfo UpTime: APPEND data");
            TagLogger
                    .debug(logTag, "onUpdateTimeInfo UpTime: time in millis:" + new Date(
                            timeInMillis));

            //keep the previous bound
            copyAppendEpgLoadedTime = appendEpgLoadedTime;

            appendEpgLoadedTime += NetstreamApplication.dependencyFactory.getStepHours()
                    * 60L * 60 * 1000;
            TagLogger.debug(logTag, "Start Appending Data: copyOfPreviousAppendEpgLoadedTime  "
                    + new Date(
                    copyAppendEpgLoadedTime));
            TagLogger.debug(logTag, "Start Appending Data: mPreviousAppendEpgLoadedTime  "
                    + new Date(
                    appendEpgLoadedTime));
            // reason 1: append data
            if (appendEpgLoadedTime - prependEpgLoadedTime
                    >= NetstreamApplication.dependencyFactory.getMaxLoadHours()
                    * 60L * 60 * 1000) {
                TagLogger.debug(logTag, "onUpdateTimeInfo UpTime: "
                        + "APPEND data will be too much");
                notifyDataLoading(copyAppendEpgLoadedTime, appendEpgLoadedTime, 1);
                adjustMaxXScroll(copyAppendEpgLoadedTime);
            } else {
                notifyDataLoading(copyAppendEpgLoadedTime, appendEpgLoadedTime, 1);
                adjustMaxXScroll(copyAppendEpgLoadedTime);
            }
        }

        // Mirror for the start: it moves back by getStepHours(), the added span from the new start
        // to the previous start is requested with reason 2, and minXScroll is adjusted.
        if (timeInMillis <= MIN_TRIGGER_TIME) {
            prependPending = true;
            TagLogger.debug(logTag, "mPreviousPrependEpgLoadedTime  "
                    + new Date(prependEpgLoadedTime).toString());
            TagLogger.debug(logTag, "MIN_TRIGGER_TIME  " + new Date(MIN_TRIGGER_TIME).toString());
            TagLogger.debug(logTag, "onUpdateTimeInfo UpTime: PREPEND data");
            TagLogger
                    .debug(logTag, "onUpdateTimeInfo UpTime: time in millis:" + new Date(
                            timeInMillis));

            //keep the previous bound
            copyPrependEpgLoadedTime = prependEpgLoadedTime;

            prependEpgLoadedTime -= NetstreamApplication.dependencyFactory.getStepHours()
                    * 60L * 60 * 1000;

            // reason 2: prepend data
            if (appendEpgLoadedTime - prependEpgLoadedTime
                    >= NetstreamApplication.dependencyFactory.getMaxLoadHours()
                    * 60L * 60 * 1000) {

                TagLogger
                        .debug(logTag, "onUpdateTimeInfo UpTime: APPEND data will be too much");
                notifyDataLoading(prependEpgLoadedTime, copyPrependEpgLoadedTime, 2);
                adjustMinXScroll(copyPrependEpgLoadedTime);
            } else {
                notifyDataLoading(prependEpgLoadedTime, copyPrependEpgLoadedTime, 2);
                adjustMinXScroll(copyPrependEpgLoadedTime);
            }
        }

        // Reset pending loads once the selected time is near an edge of the previously
        // loaded range
        long halfQuarterHourMillis = 450000L;
        // Margin in milliseconds: the channel column width converted to whole minutes plus half a
        // quarter hour (450000 ms = 7.5 min); with a 200 px column and 4 px per minute it is 50 +
        // 7.5 minutes.
        long epgLoadedCenter =
                leftColumnWidth / TimeUtils.PIXELS_PER_MINUTE * 60L * 1000
                        + halfQuarterHourMillis;

        // && binds tighter than ||, so this reads (near the previous start and that start is set)
        // or (near the previous end and that end is set).
        boolean nearLoadedEdge = timeInMillis < copyPrependEpgLoadedTime + epgLoadedCenter
                && copyPrependEpgLoadedTime != 0
                || timeInMillis > copyAppendEpgLoadedTime - epgLoadedCenter && copyAppendEpgLoadedTime != 0;

        if (nearLoadedEdge) {
            long min =
                    TimeUtils.startOfDayMillis(System
                            .currentTimeMillis()) - NetstreamApplication.dependencyFactory
                            .getPastHours() * 60L * 60 * 1000;
            long max =
                    TimeUtils.startOfDayMillis(System
                            .currentTimeMillis()) + 24 * 60 * 60
                            * 1000 + NetstreamApplication.dependencyFactory.getFutureHours() * 60L *
                            60 * 1000;

            // Only when a pending extension exists on a side still inside the allowed day range
            // are both flags cleared, onDataReset sent, the copies moved to the current bounds and
            // any fling stopped.
            if ((copyPrependEpgLoadedTime > min && prependPending) || (copyAppendEpgLoadedTime
                    < max && appendPending)) {
                appendPending = false;
                prependPending = false;

                TagLogger.debug(logTag, "onUpdateTimeInfo UpTime: "
                        + "copyAppend" + new Date(copyAppendEpgLoadedTime) + " max:" + new Date
                        (max));

                TagLogger
                        .debug(logTag, "onUpdateTimeInfo UpTime: "
                                + "copyPrepend" + new Date(copyPrependEpgLoadedTime) + " min:" + new
                                Date(min));

                if (dataLoadingCallback != null) {
                    dataLoadingCallback.onDataReset();
                }
                copyPrependEpgLoadedTime = prependEpgLoadedTime;
                copyAppendEpgLoadedTime = appendEpgLoadedTime;

                scroller.forceFinished(true);
            }
        }
    }

    /**
     * Stores the flag that buildVisibleChannels applies to each row and has the data loader redo
     * the current rows; the returned rows replace channelViews and only the channel column is
     * invalidated, which onDraw recognizes through dirtyRect and draws without rebuilding.
     */
    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
        dataLoader.loadChannelRows(channelViews, highlightEnabled, new Function1<List<ChannelRow>,
                Unit>() {
            @Override
            public Unit invoke(List<ChannelRow> channelRows) {
                channelViews = channelRows;
                dirtyRect.set(0, headerHeight + getPaddingTop(), leftColumnWidth, getHeight());
                postInvalidate(dirtyRect.left, dirtyRect.top, dirtyRect.right, dirtyRect.bottom);
                return null;
            }
        });
    }

    /**
     * Asks the data loader for an updated channel list for channelId at timeMillis; the result
     * replaces channels and only the channel column is redrawn through the dirtyRect path, so
     * broadcast rows use the new list from the next full rebuild on.
     */
    public void setReplayActivationByChannelId(String channelId, long timeMillis) {
        dataLoader.loadReplayActivation(channels, channelId, timeMillis, new Function1<List<Channel>, Unit>() {
            @Override
            public Unit invoke(List<Channel> channels) {
                dirtyRect.set(0, headerHeight + getPaddingTop(), leftColumnWidth, getHeight());
                GuideView.this.channels = channels;
                postInvalidate(dirtyRect.left, dirtyRect.top, dirtyRect.right, dirtyRect.bottom);
                return null;
            }
        });
    }

    /**
     * Return the live range ends, including spans already requested through onLoadRequested.
     */
    public long getPreviousAppendEpgLoadedTime() {
        return appendEpgLoadedTime;
    }

    public long getPreviousPrependEpgLoadedTime() {
        return prependEpgLoadedTime;
    }

    /**
     * Replaces the channel list. On later calls the time window is first recomputed around the
     * last scrolled time without clearing data; then rows, old broadcasts and channels are cleared
     * and guideChannels, when not null, is copied in.
     */
    public void setChannelsToGuide(@Nullable List<Channel> guideChannels) {
        // is called after first set up
        if (!channels.isEmpty()) {
            initTimeWindow(scrolledTimeMillis);
        }
        // is called if channels are either updated or set initially
        clearChannelRows();
        // Clears the broadcast lists of the old channel objects in place before dropping them, so
        // any other holder of those lists sees them emptied.
        clearChannels();
        if (guideChannels != null) {
            channels.addAll(guideChannels);
        }
        // The vertical position is kept only if enough rows remain below it: with 10 rows of 100
        // px, a 500 px row area and currY 600, only 400 px remain, so the grid goes back to the
        // top.
        if (channels.size() * rowHeight < getHeight() - headerHeight) {
            TagLogger.debug(logTag, "resetCurrentViewPortToInitialValues");
            resetScroll(scroller.getCurrX(), 0);
        } else if (channels.size() * rowHeight - scroller.getCurrY()
                < getHeight() - headerHeight) {

            resetScroll(scroller.getCurrX(), 0);
        } else {
            resetScroll(scroller.getCurrX(), scroller.getCurrY());
        }
        // The rows in sight load their channel logos, unless the column shows names; each logo redraws the grid.
        dataLoader.loadChannelRows(buildVisibleChannels(channels, viewPort, baseTimeMillis), highlightEnabled,
                new Function1<List<ChannelRow>, Unit>() {
                    @Override
                    public Unit invoke(List<ChannelRow> channelRows) {
                        postInvalidate();
                        return null;
                    }
                });
    }

    /**
     * Entry point for data answering onLoadRequested; reason is the code from the request, and
     * recordings are added to those already known rather than replacing them.
     */
    public void onBroadcastsLoaded(Map<Long, List<Broadcast>> broadcasts,
                                   Map<Long, Recording> recordings,
                                   int reason) {
        // reason 3: the whole window was reloaded
        if (reason == 3) {
            clearRowBroadcasts();
            clearChannelBroadcasts();
        }
        // Writes to recordingsById hold its lock; setRecordings replaces the whole map under the
        // same lock.
        synchronized (recordingsById) {
            recordingsById.putAll(recordings);
        }
        // Each channel's list is extended according to reason; see appendBroadcasts.
        appendBroadcasts(broadcasts, reason);
    }

    /**
     * Replaces all known recordings and requests a redraw, during which buildVisibleChannels gives
     * each visible broadcast its entry from this map; postInvalidate makes the call usable off the
     * UI thread.
     */
    public void setRecordings(@NonNull Map<Long, Recording> recordings) {
        synchronized (recordingsById) {
            recordingsById.clear();
            recordingsById.putAll(recordings);
        }
        postInvalidate();
    }

    /**
     * uses mScrolledTimeInMillis to load the EPG for the full day starting at the beginning of
     * that day
     */
    public void loadEpgForScrolledDay() {
        // For example, a scrolled time of 15:20 requests from 00:00 to 24 hours later, counted as
        // a fixed 24 hours.
        long startOfCurrentDay = TimeUtils.startOfDayMillis(scrolledTimeMillis);
        long endOfCurrentDay = startOfCurrentDay + 24 * 60 * 60 * 1000;

        TagLogger.debug(logTag, "mScrolledTimeInMillis: " + new Date(scrolledTimeMillis));
        TagLogger.debug(logTag, "start getting the epg date: " + new Date(startOfCurrentDay)
                + " future: " + new Date(endOfCurrentDay));

        // reason 0: load the scrolled day
        notifyDataLoading(startOfCurrentDay, endOfCurrentDay, 0);
    }

    public boolean hasChannels() {
        return !channels.isEmpty();
    }

    public List<Long> getChannelIds() {
        return channels == null ? Collections.<Long>emptyList() : ChannelUtilsKt.listOfIds(channels);
    }

    /**
     * Passes the live channels list, not a copy, together with the span and reason code.
     */
    private void notifyDataLoading(long startTime, long endTime, int reason) {
        if (dataLoadingCallback != null) {
            dataLoadingCallback.onLoadRequested(startTime, endTime, reason, channels);
        }
    }

    /**
     * Each glow is drawn on a canvas moved and rotated so that its top edge lies on the matching
     * view edge, and the canvas state is restored after each one.
     */
    private void drawEdgeEffects(Canvas canvas) {
        boolean needsInvalidate = false;
        if (!topEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            // The top glow starts below the header and right of the channel column.
            canvas.translate(leftColumnInset, headerHeight + getPaddingTop());
            topEdgeEffect.setSize(viewPort.width(), viewPort.height());
            if (topEdgeEffect.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }
        if (!bottomEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(leftColumnInset, 0);
            // Rotating 180 degrees about the viewport center flips the glow onto the bottom edge.
            canvas.rotate(180, viewPort.width() / 2, viewPort.height() / 2);
            bottomEdgeEffect.setSize(viewPort.width(), viewPort.height());
            if (bottomEdgeEffect.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }

        if (!rightEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            // The right glow is rotated 90 degrees at the right view edge, below the header, with
            // width and height swapped.
            canvas.translate(getWidth(),
                    headerHeight + getPaddingTop());
            canvas.rotate(90, 0, 0);
            rightEdgeEffect.setSize(viewPort.height(), viewPort.width());
            if (rightEdgeEffect.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }

        if (!leftEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            // The left glow is rotated 270 degrees about the top of the channel column's right
            // edge, then shifted by the viewport height along the rotated axis.
            canvas.rotate(270, leftColumnInset, 0);
            canvas.translate(-viewPort.height(), 0);

            leftEdgeEffect.setSize(viewPort.width(), viewPort.height());
            if (leftEdgeEffect.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }

        // EdgeEffect.draw returns true while a glow still animates, so another frame is requested
        // until all of them settle.
        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    /**
     * Draws the time line and the time marker on top of given Canvas.
     *
     * @param canvas        The Canvas to draw on.
     * @param timeLineItems List of visible time line views
     */
    private void drawTimeLine(Canvas canvas, List<TimeViewHolder> timeLineItems) {
        // Read once per draw so every slot is compared with the same instant.
        final long now = System.currentTimeMillis();
        // The header band covers the area right of the channel column, while the separator line
        // under it spans the full width.
        canvas.drawRect(
                leftColumnInset,
                getPaddingTop(),
                getWidth(),
                headerHeight + getPaddingTop(),
                headerPaint);

        canvas.drawLine(0, headerHeight + getPaddingTop(), getWidth(),
                headerHeight + getPaddingTop(), headerLinePaint);

        if (!timeLineItems.isEmpty()) {
            // -1 means no slot has claimed the marker yet; the first matching slot fixes it and
            // later slots are only drawn.
            float markerStartX = -1;
            float markerStopX = -1;

            for (int i = 0, len = timeLineItems.size(); i < len; ++i) {
                TimeViewHolder timeLineItem = timeLineItems.get(i);

                if (markerStartX == -1 && markerStopX == -1) {
                    // truncate to minutes
                    long nowToMinutes = (now / (60 * 1000)) * (60 * 1000);
                    // Slot times are slot centers (start + 7.5 min), compared with now truncated
                    // to the minute.
                    long offsetFromNow = timeLineItem.timeMillis - nowToMinutes;
                    long nowMarkerVisibleTime = 7 * TimeUtils.PIXELS_PER_MINUTE
                            + (TimeUtils.PIXELS_PER_MINUTE / 2);

                    // A slot matches when its time is no more than 15 minutes before now and at
                    // most nowMarkerVisibleTime milliseconds after it.
                    if (offsetFromNow <= (nowMarkerVisibleTime)
                            && offsetFromNow >= -15 * 60 * 1000) {
                        // The marker x is the slot's left edge plus nowMarkerVisibleTime plus the
                        // whole minutes of the offset times the pixels per minute; start and stop
                        // x are equal, giving a vertical line.
                        markerStopX = timeLineItem.left + nowMarkerVisibleTime + Math.abs(
                                offsetFromNow / (60 * 1000)) * TimeUtils.PIXELS_PER_MINUTE;
                        markerStartX = markerStopX;
                    }
                }
                timeLineItem.draw(canvas);
            }
            // Records the first visible slot's time as the scrolled time; setChannelsToGuide and
            // loadEpgForScrolledDay later read this side effect of drawing.
            scrolledTimeMillis = timeLineItems.get(0).timeMillis;

            if (!channels.isEmpty()) {
                // Shifts the slot coordinates right of the channel column. When no slot matched,
                // both values are -1 + leftColumnWidth, below leftColumnWidth, so drawNowMarker
                // reports the marker as not visible.
                drawNowMarker(markerStartX + leftColumnWidth, markerStopX + leftColumnWidth,
                        headerHeight + getPaddingTop(),
                        getHeight(), canvas);
            }
        }
    }

    /**
     * Draws the now line from the header bottom to the view bottom with a stepped cap above the
     * header line, or reports it hidden when it would fall in the channel column; the visibility
     * callback fires on every call.
     */
    private void drawNowMarker(float startX, float stopX, float startY, float stopY, Canvas
            canvas) {
        if (startX < leftColumnWidth) {
            if (clickCallback != null) {
                clickCallback.onNowVisibilityChanged(false);
            }
        } else {
            // WITHIN MARKER LINE
            canvas.drawLine(startX, startY, stopX, stopY, markerPaint);

            //INNER MARKER
            float innerLeft = startX - markerHalfWidth;
            float innerRight = stopX + markerHalfWidth;
            // The inner block sits directly above the line's start, markerHalfWidth to each side
            // of it.
            float innerTop = startY - markerHeight;
            float innerBottom = startY;
            canvas.drawRect(innerLeft, innerTop, innerRight, innerBottom, markerPaint);

            //SECOND STEP MARKER
            float secondStepLeft = innerLeft - markerOuterX;
            // Each further step is wider and sits directly on top of the previous one: the outer
            // extensions first, then the width and height steps.
            float secondStepRight = innerRight + markerOuterX;
            float secondStepTop = innerTop - markerOuterY;
            float secondStepBottom = innerTop;
            canvas.drawRect(secondStepLeft, secondStepTop, secondStepRight, secondStepBottom,
                    markerPaint);

            //THIRD STEP MARKER
            float thirdStepLeft = secondStepLeft - markerWidthStep;
            float thirdStepRight = secondStepRight + markerWidthStep;
            float thirdMarkerTop = secondStepTop - markerStepY;
            float thirdMarkerBottom = secondStepTop;
            canvas.drawRect(thirdStepLeft, thirdMarkerTop, thirdStepRight, thirdMarkerBottom,
                    markerPaint);

            if (this.clickCallback != null) {
                this.clickCallback.onNowVisibilityChanged(true);
            }
        }
    }

    /**
     * Draws the column background only as tall as the rows, capped at the view height, then each
     * visible row over it.
     */
    private void drawChannelRows(Canvas canvas) {
        float channelsPixelHeight = (channels.isEmpty() ? 0 : channels.size()) * rowHeight;
        // For example, 3 rows of 100 px in an 800 px view give a 300 px background starting at the
        // header bottom.
        float channelColumnHeight = channelsPixelHeight > getHeight() ? getHeight() :
                channelsPixelHeight;
        canvas.drawRect(
                0,
                headerHeight + getPaddingTop(),
                leftColumnWidth,
                headerHeight + channelColumnHeight,
                channelColumnPaint);

        if (!channelViews.isEmpty()) {
            for (int i = 0, len = channelViews.size(); i < len; ++i) {
                channelViews.get(i).draw(canvas);
            }
        }
    }

    /**
     * Items of every visible row are drawn before the channel column so the column hides items
     * that extend left of it.
     */
    private void drawBroadcasts(Canvas canvas) {
        for (ChannelRow channelRow : channelViews) {
            for (BroadcastItem broadcast : channelRow.getBroadcastItems()) {
                broadcast.draw(canvas);
            }
        }
    }

    /**
     * Builds header slots that overlap the viewport, with x converted to viewport-relative pixels
     * and time set to the slot center.
     */
    private List<TimeViewHolder> buildVisibleTimeLine(List<TimeLineItem> current, Rect viewPort) {
        final List<TimeViewHolder> updated;
        if (!timeLineItems.isEmpty()) {
            updated = new ArrayList<>();
            for (TimeLineItem timeLineItem : current) {
                // Slot times become pixels from the base time in whole minutes; the skip and break
                // below rely on timeLineItems being in ascending time order, as addTimeLineItems
                // creates them.
                int startPixel = (int) ((timeLineItem.getStart() - baseTimeMillis) / (60 * 1000))
                        * TimeUtils.PIXELS_PER_MINUTE;
                int endPixel = (int) ((timeLineItem.getStop() - baseTimeMillis) / (60 * 1000))
                        * TimeUtils.PIXELS_PER_MINUTE;

                if (endPixel < viewPort.left) {
                    continue;
                } else if (startPixel > viewPort.right) {
                    break;
                }
                if ((startPixel <= viewPort.left && endPixel >= viewPort.left)
                        || (startPixel >= viewPort.left && endPixel <= viewPort.right)
                        || (startPixel <= viewPort.right && endPixel >= viewPort.right)) {
                    // Slot x values are not shifted by leftColumnWidth here; drawTimeLine adds
                    // that width only to the marker position.
                    TimeViewHolder timeView = new TimeViewHolder(
                            timeLineItem.getStart() + 15 * 60 * 1000 / 2,
                            offsetFromStart(viewPort.left, startPixel),
                            getPaddingTop(),
                            offsetFromStart(viewPort.left, endPixel),
                            headerHeight + getPaddingTop()
                    );
                    // Every draw creates new holders, each reporting selections to onTimeSelected.
                    timeView.setListener(this);
                    updated.add(timeView);
                }
            }
        } else {
            updated = Collections.emptyList();
        }
        return updated;
    }

    /**
     * Builds rows for channels overlapping the viewport vertically and, in each, items for
     * broadcasts overlapping it horizontally, all in screen coordinates; along the way it syncs
     * recordings and removes duplicate broadcasts from the channel's own list.
     */
    private List<ChannelRow> buildVisibleChannels(
            List<Channel> current,
            Rect viewPort,
            long baseTime) {

        final List<ChannelRow> updatedChannelViews = new ArrayList<>();
        if (!current.isEmpty()) {
            List<Integer> duplicates = new ArrayList<>();
            for (Channel channel : current) {
                // topPx and bottomPx are content coordinates; the break assumes channels are
                // ordered from top to bottom.
                if (channel.bottomPx < viewPort.top) {
                    continue;
                } else if (channel.topPx > viewPort.bottom) {
                    break;
                }
                if ((channel.topPx <= viewPort.top && channel.bottomPx >= viewPort.top)
                        || (channel.topPx >= viewPort.top && channel.bottomPx <= viewPort.bottom)
                        || (channel.topPx <= viewPort.bottom && channel.bottomPx >= viewPort
                        .bottom)) {
                    // Row y is content y minus the viewport top, pushed below the header.
                    ChannelRow channelRow = new ChannelRow(
                            channel,
                            0,
                            offsetFromStart(viewPort.top, channel.topPx) + headerHeight
                                    + getPaddingTop(),
                            leftColumnWidth,
                            offsetFromStart(viewPort.top, channel.bottomPx) + headerHeight
                                    + getPaddingTop()
                    );
                    List<Broadcast> broadcasts = channel.getBroadcasts();
                    if (broadcasts != null && !broadcasts.isEmpty()) {
                        duplicates.clear();
                        int channelBroadcastListSize = channel.getBroadcasts().size();
                        // At the comparison x is always i + 1, the index of the next broadcast.
                        for (int i = 0, x = 0; i < channelBroadcastListSize; i++) {
                            Broadcast broadcastModel = broadcasts.get(i);
                            x++;
                            // A broadcast with the same start and stop as the next one is a
                            // duplicate: its index is recorded and it is not drawn, so the later
                            // copy is the one shown. Only neighbours are compared, so copies that
                            // are not adjacent both stay.
                            if ((x < channelBroadcastListSize)
                                    && (broadcastModel.getStart() == broadcasts.get(x).getStart() &&
                                    (broadcastModel.getStop() == broadcasts.get(x).getStop()))) {
                                duplicates.add(i);
                            } else {
                                int startPixel = BroadcastItem.startPixel(broadcastModel, baseTime);
                                int endPixel = BroadcastItem.stopPixel(broadcastModel, baseTime);

                                // The skip and break assume broadcasts in ascending time order;
                                // after the break, duplicates further right are not detected in
                                // this pass.
                                if (endPixel < viewPort.left) {
                                    continue;
                                } else if (startPixel > viewPort.right) {
                                    break;
                                }

                                if ((startPixel <= viewPort.left && endPixel >= viewPort.left) ||
                                        (startPixel >= viewPort.left && endPixel <= viewPort
                                                .right) ||
                                        (startPixel <= viewPort.right && endPixel >= viewPort
                                                .right)) {

                                    // Whichever branch runs, the broadcast ends up with exactly
                                    // the recordingsById entry for its external id, null when
                                    // there is none, so the map decides what each item shows.
                                    Recording recording = broadcastModel.getRecording();
                                    Recording recordingById =
                                            recordingsById.get(broadcastModel.getExternalId());
                                    if (recording != null && recordingById == null) {
                                        broadcastModel.setRecording(null);
                                    } else {
                                        broadcastModel.setRecording(recordingById);
                                    }

                                    // Item x is the content pixel minus the viewport left plus the
                                    // channel column width; its y matches the row.
                                    channelRow.addBroadcastItem(
                                            new BroadcastItem(
                                                    imageLoader,
                                                    broadcastModel,
                                                    offsetFromStart(viewPort.left, startPixel)
                                                            + leftColumnWidth,
                                                    offsetFromStart(viewPort.top, channel.topPx)
                                                            + headerHeight + getPaddingTop(),
                                                    offsetFromStart(viewPort.left, endPixel)
                                                            + leftColumnWidth,
                                                    offsetFromStart(viewPort.top, channel
                                                            .bottomPx) + headerHeight
                                                            + getPaddingTop()));
                                }
                            }

                        }
                        // Indices were recorded in ascending order and each removal shifts the
                        // later ones down by one, hence the counter: duplicates at 2 and 5 are
                        // removed at 2 and then at 4.
                        if (!duplicates.isEmpty()) {
                            int counterValue = 0;
                            for (int indicator : duplicates) {
                                TagLogger.warn(logTag, "Delete duplicate Channel name: "
                                        + broadcasts.get(indicator - counterValue).getChannel()
                                        .getName()
                                        + " Title: " + broadcasts.get(indicator - counterValue)
                                        .getTitle()
                                        + " External id: " + broadcasts.get(indicator -
                                        counterValue).getExternalId());
                                broadcasts.remove(indicator - counterValue);
                                counterValue++;
                            }
                        }
                    }
                    channelRow.setHighlightEnabled(highlightEnabled);
                    updatedChannelViews.add(channelRow);
                }
            }
        }
        return updatedChannelViews;
    }

    /**
     * Merges loaded broadcasts into each known channel by id; channels without an entry in the map
     * keep their lists unchanged.
     */
    private void appendBroadcasts(Map<Long, List<Broadcast>> broadcastsToChannel,
                                  int reason) {
        TagLogger.debug(logTag, "appendBroadcastsToGuideView# broadcastsToChannel.size() = "
                + broadcastsToChannel.size() + " mChannels.size() = " + channels.size());
        if (!broadcastsToChannel.isEmpty()) {
            for (Channel channel : channels) {
                List<Broadcast> broadcasts = broadcastsToChannel.get(channel.getId());
                List<Broadcast> presentBroadcasts = channel.getBroadcasts();
                if (broadcasts != null) {
                    if (!broadcasts.isEmpty()) {
                        for (Broadcast broadcast : broadcasts) {
                            // Broadcasts without a channel are linked to the channel they were
                            // delivered for.
                            if (broadcast.getChannel() == null) {
                                broadcast.setChannel(channel);
                            }
                        }
                    }
                    if (presentBroadcasts != null) {
                        // reason 2: prepended data goes in front
                        if (reason == 2) {
                            // Prepended spans go to the front and all others to the end, keeping
                            // each list in the ascending order the draw-time skip and break rely
                            // on; a channel without a list adopts the delivered list itself.
                            presentBroadcasts.addAll(0, broadcasts);
                        } else {
                            presentBroadcasts.addAll(broadcasts);
                        }
                    } else {
                        channel.setBroadcasts(broadcasts);
                    }
                }
            }
            // The time line is rebuilt from the current range ends only when some data arrived; an
            // empty map changes nothing.
            rebuildTimeLine();
        }
    }

    private void rebuildTimeLine() {
        timeLineItems.clear();
        fillTimeLine();
    }

    private void fillTimeLine() {
        TagLogger.debug(logTag, "start: " + new Date(prependEpgLoadedTime).toString()
                + " stop: " + new Date(appendEpgLoadedTime).toString());
        addTimeLineItems(prependEpgLoadedTime, appendEpgLoadedTime, timeLineItems);
    }

    private void addTimeLineItems(long startInMillis, long endInMillis,
                                  List<TimeLineItem> targetList) {
        // Slots start half a quarter hour before the next quarter hour after start and follow in
        // 15 minute steps while the slot start is not after endInMillis; if nextQuarterHour
        // returned 00:15, the first slot would span 00:07:30 to 00:22:30.
        long nextQuarter = TimeUtils.nextQuarterHour(startInMillis)
                - 15 * 60 * 1000 / 2; // shift by half a quarter hour
        for (long timeInMillis = nextQuarter; timeInMillis <= endInMillis;
             timeInMillis += 15 * 60 * 1000) {
            targetList.add(new TimeLineItem(
                    timeInMillis,
                    timeInMillis + 15 * 60 * 1000
            ));
        }
    }

    /**
     * A zero-length scroll followed by computeScrollOffset puts currX and currY at x and y at
     * once, so later reads of the scroller see the new position; viewPort catches up in
     * computeScroll.
     */
    private void resetScroll(int x, int y) {
        scroller.startScroll(x, y, 0, 0);
        scroller.computeScrollOffset();
    }

    /**
     * Called after the end moved forward from appendTime. When both the new and the previous end
     * are past the future limit (start of today plus getFutureHours()), maxXScroll is pulled back
     * by half the width plus the column; otherwise it grows by the step in pixels.
     */
    private void adjustMaxXScroll(long appendTime) {
        long futureLimit = TimeUtils.startOfDayMillis(System.currentTimeMillis())
                + NetstreamApplication.dependencyFactory.getFutureHours() * 60L * 60 * 1000;
        if (appendEpgLoadedTime >= futureLimit && appendTime > futureLimit) {
            maxXScroll = maxXScroll - (getWidth() / 2 + leftColumnWidth);
        } else {
            maxXScroll = maxXScroll + NetstreamApplication.dependencyFactory
                    .getStepHours() * TimeUtils.PIXELS_PER_HOUR;
        }
    }

    /**
     * Extends the left bound by the step in pixels while either the new start or the previous one
     * is still after the past limit; once both are at or before it, minXScroll stays.
     */
    private void adjustMinXScroll(long prependTime) {
        long pastLimit = TimeUtils.startOfDayMillis(System
                .currentTimeMillis()) - NetstreamApplication.dependencyFactory
                .getPastHours() * 60L * 60
                * 1000;

        if (prependEpgLoadedTime > pastLimit || prependTime > pastLimit) {
            minXScroll = minXScroll - NetstreamApplication.dependencyFactory
                    .getStepHours() * TimeUtils.PIXELS_PER_HOUR;
        }
    }

    /**
     * Converts a content coordinate to one relative to the viewport edge: with viewport 1200 and
     * pixel 1500 the result is 300. A viewport of 0 returns the pixel unchanged, the same value
     * the subtraction would give.
     */
    private int offsetFromStart(int viewport, int pixelX) {
        return viewport != 0 ? pixelX - viewport : pixelX;
    }

    /**
     * True when moving by distX would put the viewport's left edge left of minXScroll: with left
     * -100, minXScroll -120 and distX -30, -130 < -120 blocks the horizontal part.
     */
    private boolean reachedLeftEdge(int distX) {
        TagLogger.debug(logTag, "GonigToBeReachedEdgeOnScroll"
                + " Left: "
                + ((viewPort.left + distX) > maxXScroll)
                + " Max: " + maxXScroll + " left: " + viewPort.left + " distanceX: " + distX);

        return viewPort.left + distX < minXScroll;
    }

    /**
     * True when moving by distX would put the viewport's right edge past maxXScroll.
     */
    private boolean reachedRightEdge(int distX) {
        TagLogger.debug(logTag, "GonigToBeReachedEdgeOnScroll"
                + " Right: "
                + ((viewPort.right + distX) > maxXScroll)
                + " Max: " + maxXScroll + " right: " + viewPort.right + " distanceX: " + distX);

        return viewPort.right + distX > maxXScroll;
    }

    /**
     * The fling variants test the scroller's final x instead of a pending distance.
     */
    private boolean reachedRightEdgeOnFling() {
        TagLogger.debug(logTag, "GonigToBeReachedEdgeOnFling"
                + " Right: "
                + (scroller.getFinalX() > maxXScroll)
                + " Max: " + maxXScroll + " finalX: " + scroller.getFinalX());

        return scroller.getFinalX() > maxXScroll;
    }

    private boolean reachedLeftEdgeOnFling() {
        TagLogger.debug(logTag, "GonigToBeReachedEdgeOnFling"
                + " Left: "
                + (scroller.getFinalX() < maxXScroll)
                + " Max: " + maxXScroll + " finalX: " + scroller.getFinalX());

        return scroller.getFinalX() < minXScroll;
    }

    /**
     * Empties the channel list in place after clearing each channel's broadcasts.
     */
    private void clearChannels() {
        clearChannelBroadcasts();
        channels.clear();
    }

    private void clearChannelRows() {
        clearRowBroadcasts();
        channelViews.clear();
    }

    /**
     * Empties the item list of each current row but keeps the rows themselves.
     */
    private void clearRowBroadcasts() {
        for (ChannelRow channelRow : channelViews) {
            List<BroadcastItem> broadcastItems = channelRow.getBroadcastItems();
            if (broadcastItems != null) {
                broadcastItems.clear();
            }
        }
    }

    private void clearChannelBroadcasts() {
        if (channels == null) {
            return;
        }
        if (!channels.isEmpty()) {
            for (Channel channel : channels) {
                List<Broadcast> broadcasts = channel.getBroadcasts();
                if (broadcasts != null) {
                    broadcasts.clear();
                }
            }
        }
    }

    /**
     * Receives user-facing events: day changes from onTimeSelected, taps on channels and
     * broadcasts, and whether the now marker is visible.
     */
    public interface ClickCallback {
        void onTimeScrolled(long timeInMillis, boolean reset);

        void onChannelClick(Channel channel);

        void onNowVisibilityChanged(boolean visible);

        boolean onBroadcastClick(Broadcast broadcast);
    }

    /**
     * Receives load requests as time spans with a reason code (0 scrolled day, 1 appended span, 2
     * prepended span, 3 whole window) plus the current channel list, and onDataReset when loaded
     * data or pending loads are dropped; onBroadcastsLoaded expects the same reason codes back.
     */
    public interface DataLoadingCallback {
        void onLoadRequested(long startTime, long endTime, int reason, List<Channel> channels);

        void onDataReset();
    }
}
