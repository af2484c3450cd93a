/*
 * Turns touch gestures on a horizontal row of item views into the index of the item to center.
 * Taps, flings and drags (a move followed by an up) each give a start and an end pixel position.
 * calculateCenteredItemPosAndScroll converts the distance between them into whole items using
 * itemWidth, then moves centeredItemPos forward or back and keeps it within the child range. The
 * callback is then told to select that child and scroll to it. runAfterFirstLayoutRound must run
 * after layout so that the center, the paddings and itemWidth hold measured values; until then
 * itemWidth is 0.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TimeLineScrollDelegate {

    private static final String logTag = TagLogger.makeTag(TimeLineScrollDelegate.class);
    /**
     * Minimum horizontal distance in pixels for a fling to count. It is also the direction
     * threshold when a fling is converted into items.
     */
    private static int swipeMinDistance = 300;
    /**
     * Minimum absolute horizontal velocity for a fling to count.
     */
    private static int swipeThresholdVelocity = 300;

    public static final Companion companion = new Companion(null);

    private GestureDetector mGestureDetector;
    /**
     * Drag start x, recorded at the first ACTION_MOVE of a gesture and shifted by paddingLeft.
     */
    private float mStartScrollX;
    private float mStopScrollX;
    /**
     * True between the first move of a drag and its ACTION_UP, so a plain tap does not trigger the
     * drag calculation.
     */
    private boolean mStarted;
    private TimeLineScrollDelegateCallback mCallback;
    /**
     * Touch handling is wrapped in a command from this factory rather than run directly in
     * onTouch.
     */
    private final EpgActionFactory actionFactory;
    private final SimpleOnGestureListener mGestureListener;

    @NonNull
    private LinearLayout internalWrapper;

    /**
     * Half of the width passed to runAfterFirstLayoutRound; taps measure their distance from this
     * point.
     */
    private int centerX;

    /**
     * The four paddings are copied from internalWrapper in runAfterFirstLayoutRound; paddingLeft
     * is subtracted from touch x positions.
     */
    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private int paddingBottom;

    /**
     * Width of one item, taken from a single child. With 0 the counting loop is skipped, so any
     * nonzero distance moves exactly one item.
     */
    private float itemWidth;

    /**
     * Index of the centered child; -1 until a position is set or calculated.
     */
    private int centeredItemPos;

    @NonNull
    public final LinearLayout getInternalWrapper() {
        return this.internalWrapper;
    }

    /**
     * The Kotlin intrinsic throws on a null wrapper.
     */
    public final void setInternalWrapper(@NonNull LinearLayout wrapper) {
        Intrinsics.checkParameterIsNotNull(wrapper, "<set-?>");
        this.internalWrapper = wrapper;
    }

    public final void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public final int getCenterX() {
        return this.centerX;
    }

    public final void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public final int getPaddingLeft() {
        return this.paddingLeft;
    }

    public final void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public final int getPaddingTop() {
        return this.paddingTop;
    }

    public final void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public final int getPaddingRight() {
        return this.paddingRight;
    }

    public final void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public final int getPaddingBottom() {
        return this.paddingBottom;
    }

    public final void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public final float getItemWidth() {
        return this.itemWidth;
    }

    public final void setCenteredItemPos(int centeredItemPos) {
        this.centeredItemPos = centeredItemPos;
    }

    public final int getCenteredItemPos() {
        return this.centeredItemPos;
    }

    /**
     * The gesture detector handles taps and flings, while drags are tracked here from the first
     * move to the up. The touch work runs as a command, and the handled flag is returned after
     * execute().
     */
    public final boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(event, "event");
        final Ref.BooleanRef handled = new Ref.BooleanRef();
        handled.element = true;
        actionFactory.dialogCommand(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                handleTouch();
                return Unit.INSTANCE;
            }

            final void handleTouch() {
                // Every event goes to the detector; without this, onSingleTapUp and onFling would
                // never fire.
                if (TimeLineScrollDelegate.this.mGestureDetector.onTouchEvent(event)) {
                    handled.element = true;
                }

                int x = (int) event.getRawX() - getPaddingLeft();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    default:
                        break;
                    case MotionEvent.ACTION_UP:
                        // mStarted is read before it is cleared, so the next gesture starts fresh.
                        // An up without a preceding move does no calculation here, because that
                        // case is a tap.
                        boolean wasStarted = mStarted;
                        mStarted = false;
                        TimeLineScrollDelegate.this.mStopScrollX = (float) x;
                        TagLogger.warn(TimeLineScrollDelegate.companion.getLogTag(),
                                "onTouch# mStartScrollX = " + mStartScrollX + ", mStopScrollX = " + TimeLineScrollDelegate.this.mStopScrollX);
                        if (wasStarted) {
                            // Example: start 500, stop 200, itemWidth 100. The distance is 300,
                            // the loop counts 2 and leaves 100, and 100 > 50 adds one more. Start
                            // minus stop is 300 > 0, so the position advances by 3.
                            TimeLineScrollDelegate.this.calculateCenteredItemPosAndScroll(mStartScrollX, TimeLineScrollDelegate.this.mStopScrollX, false);
                        }
                        handled.element = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only the first move of a drag records the start point.
                        if (!mStarted) {
                            TimeLineScrollDelegate.this.mStartScrollX = (float) x;
                            TimeLineScrollDelegate.this.mStarted = true;
                        }

                        handled.element = false;
                        break;
                }
                handled.element = false;
            }
        }).execute();
        return handled.element;
    }

    public TimeLineScrollDelegate(@NonNull Context context, @NonNull TimeLineScrollDelegateCallback callback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Starts with no item centered.
        this.centeredItemPos = -1;
        this.actionFactory = (EpgActionFactory) (new CommandExecutorImpl((SystemManagementContextProvider) (new SystemManagementContextProviderImpl(context)), NetstreamApplication.getInstance().getRouter()));
        this.mCallback = callback;
        this.mGestureListener = (SimpleOnGestureListener) (new SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                TagLogger.debug(TimeLineScrollDelegate.companion.getLogTag(), "onSingleTapUp#");
                int endX = (int) e.getRawX();
                // Treats the gap between the tap and the center as a non-fling scroll. Example:
                // tap at 740, centerX 540, itemWidth 200. The distance is 200, the loop stops
                // because 200 − 200 is not > 0, and 200 > 100 counts 1. Because 740 − 540 > 0, a
                // tap right of center advances one item.
                TimeLineScrollDelegate.this.calculateCenteredItemPosAndScroll((float) endX, (float) TimeLineScrollDelegate.this.getCenterX(), false);
                return true;
            }

            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                Intrinsics.checkParameterIsNotNull(e1, "e1");
                Intrinsics.checkParameterIsNotNull(e2, "e2");
                // The fling uses view-relative x, not raw x, minus the left padding.
                float startX = e1.getX() - TimeLineScrollDelegate.this.getPaddingLeft();
                float endX = e2.getX() - TimeLineScrollDelegate.this.getPaddingLeft();
                int distance = (int) Math.abs(startX - endX);
                // The fling must beat both limits: speed over 300 and distance over 300 pixels.
                if (Math.abs(velocityX) > TimeLineScrollDelegate.companion.getSwipeThresholdVelocity() && distance > TimeLineScrollDelegate.companion.getSwipeMinDistance()) {
                    TagLogger.debug(TimeLineScrollDelegate.companion.getLogTag(), "onFling#");
                    TimeLineScrollDelegate.this.calculateCenteredItemPosAndScroll(startX, endX, true);
                    return true;
                } else {
                    return false;
                }
            }
        });
        this.mGestureDetector = new GestureDetector(context, (OnGestureListener) this.mGestureListener);
        this.internalWrapper = new LinearLayout(context);
        // -1 is MATCH_PARENT for both width and height.
        this.internalWrapper.setLayoutParams((ViewGroup.LayoutParams) (new LayoutParams(-1, -1)));
        Point screenSize = ViewUtils.getScreenSize(context);
        this.internalWrapper.setPadding(screenSize.x / 2, 0, screenSize.x / 2, 0);
    }

    /**
     * Rejects negative positions and does nothing if the position is unchanged. There is no
     * upper-bound check, so an index past the last child reaches scrollToCenter as it is.
     */
    public final void setCenteredItemPosAndScroll(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("Position can not be negative!");
        } else {
            if (position != this.centeredItemPos) {
                TagLogger.debug(companion.getLogTag(),
                        "setCenteredItemPosAndScroll# mCenteredItemPos = " + this.centeredItemPos + ", position = " + position);
                this.centeredItemPos = position;
                this.scrollToCenter();
            }

        }
    }

    /**
     * Selects the child at centeredItemPos if that index exists, then always asks the callback to
     * scroll, even when no child matched (for example at -1).
     */
    public final void scrollToCenter() {
        int i = 0;

        TagLogger.debug(companion.getLogTag(), "scrollToCenter#");

        for (int childCount = internalWrapper.getChildCount(); i < childCount; ++i) {
            View child = internalWrapper.getChildAt(i);
            if (i == this.centeredItemPos) {
                this.mCallback.selectItem(child, this.centeredItemPos);
                break;
            }
        }
        this.mCallback.scrollToCenter(this.centeredItemPos);
    }

    /**
     * Call after layout with the container width. Caches the center and paddings, then measures
     * itemWidth from the centered child, or from the first child while the position is still -1.
     */
    public final void runAfterFirstLayoutRound(int width) {
        this.centerX = width / 2;
        this.paddingLeft = this.internalWrapper.getPaddingLeft();
        this.paddingTop = this.internalWrapper.getPaddingTop();
        this.paddingRight = this.internalWrapper.getPaddingRight();
        this.paddingBottom = this.internalWrapper.getPaddingBottom();
        View child;
        if (this.internalWrapper.getChildCount() == 0) {
            TagLogger.error(companion.getLogTag(),
                    "runAfterFirstLayoutRound# childCount = 0, setting centeredItemPos = itemWidth = 0 and returning...");
            // With an empty row, the position becomes 0 and the width 0, and no item is selected.
            this.centeredItemPos = 0;
            this.itemWidth = (float) 0;
        } else {
            child = this.internalWrapper.getChildAt(this.centeredItemPos != -1 ? this.centeredItemPos : 0);
            float childWidth;
            if (child != null) {
                // An index past the last child gives a null child and a width of 0.
                childWidth = (float) child.getWidth();
            } else {
                childWidth = 0.0F;
            }

            this.itemWidth = childWidth;
            this.mCallback.selectItem(child, this.centeredItemPos);
        }

    }

    /**
     * Converts a pixel distance into a count of items and applies it in the direction of travel. A
     * non-fling uses threshold 0, so any leftward movement advances and any rightward movement
     * goes back.
     */
    private final void calculateCenteredItemPosAndScroll(float startPos, float endPos, boolean isFling) {
        int distanceScrolledPx = (int) Math.abs(startPos - endPos);
        int itemsScrolled = 0;
        int threshold;
        if (isFling) {
            // For a fling the direction must differ by more than swipeMinDistance. onFling has
            // already required that much distance.
            threshold = companion.getSwipeMinDistance();
        } else {
            threshold = 0;
        }

        // Count whole items covered by the distance; a remainder over half an item counts as one more
        while (itemWidth > 0 && distanceScrolledPx - itemWidth > (float) 0) {
            ++itemsScrolled;
            distanceScrolledPx -= (int) itemWidth;
        }

        // A remainder over half an item rounds up.
        if (distanceScrolledPx > itemWidth / 2) {
            ++itemsScrolled;
        }

        // The finger moved left, so the position advances, capped at the last index. With no
        // children the cap is -1.
        if (startPos - endPos > (float) threshold) {
            this.centeredItemPos = this.centeredItemPos + itemsScrolled;
            if (centeredItemPos > internalWrapper.getChildCount() - 1) {
                centeredItemPos = internalWrapper.getChildCount() - 1;
            }
        } else if (endPos - startPos > (float) threshold) {
            this.centeredItemPos = this.centeredItemPos - itemsScrolled;
            if (this.centeredItemPos < 0) {
                this.centeredItemPos = 0;
            }
        }

        // Runs even when the position did not change, so the callback re-centers after every
        // gesture.
        this.scrollToCenter();
    }

    /**
     * Holds accessors for the static log tag and swipe limits; the getters are private to this
     * class.
     */
    public static final class Companion {
        private Companion() {
        }

        private final String getLogTag() {
            return logTag;
        }

        private final int getSwipeMinDistance() {
            return swipeMinDistance;
        }

        private final int getSwipeThresholdVelocity() {
            return swipeThresholdVelocity;
        }

        /**
         * Only delegates to the private constructor; the marker argument is unused.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
