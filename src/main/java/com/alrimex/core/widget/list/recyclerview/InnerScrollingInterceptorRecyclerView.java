/*
 * RecyclerView that holds off intercepting touches from its children until a drag clearly goes
 * along an axis the layout manager can scroll. On down and pointer-down events it records the
 * pointer id and a rounded start position. On move events it compares the current position of that
 * pointer with the start, using touchSlop as the threshold. setScrollingTouchSlop keeps touchSlop
 * in step with the slop the superclass uses. Whenever the drag qualifies, and for every other
 * event, the decision is left to RecyclerView's own interception.
 */
package com.alrimex.core.widget.list.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import unnamed.ContextHelper;

public final class InnerScrollingInterceptorRecyclerView
        extends StatefulRecyclerView{
    /**
     * Set to -1 in the constructor and used as the starting value of scrollPointerId before any
     * touch is seen.
     */
    private final int INVALID_POINTER;
    private int scrollPointerId;
    private int initialTouchX;
    private int initialTouchY;
    /**
     * Starts as the scaled default touch slop. Only setScrollingTouchSlop changes it afterwards.
     */
    private  int touchSlop;

    public final int getINVALID_POINTER() {
        return INVALID_POINTER;
    }

    public final int getScrollPointerId() {
        return scrollPointerId;
    }

    public final void setScrollPointerId(int scrollPointerId) {
        this.scrollPointerId = scrollPointerId;
    }

    public final int getInitialTouchX() {
        return initialTouchX;
    }

    public final void setInitialTouchX(int initialTouchX) {
        this.initialTouchX = initialTouchX;
    }

    public final int getInitialTouchY() {
        return initialTouchY;
    }

    public final void setInitialTouchY(int initialTouchY) {
        this.initialTouchY = initialTouchY;
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(ContextHelper.getContext(this));
        // Only constants 0 and 1 change the local slop. Any other value still reaches the
        // superclass, but touchSlop keeps its previous value.
        switch(slopConstant) {
            // default slop
            case 0:
                touchSlop = vc.getScaledTouchSlop();
                break;
            // paging slop
            case 1:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercepted;
        int pointerId;
        switch(e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrollPointerId = e.getPointerId(0);
                // Adds 0.5 before rounding. For example, x = 10.2 becomes Math.round(10.7) = 11,
                // and x = 10.6 becomes Math.round(11.1) = 11.
                initialTouchX = Math.round(e.getX() + 0.5F);
                initialTouchY = Math.round(e.getY() + 0.5F);
                intercepted = super.onInterceptTouchEvent(e);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Despite its name, this variable holds the pointer index of the new pointer. That
                // index is what getX and getY take, while the id is kept for later lookups.
                pointerId = e.getActionIndex();
                scrollPointerId = e.getPointerId(pointerId);
                initialTouchX = Math.round(e.getX(pointerId) + 0.5F);
                initialTouchY = Math.round(e.getY(pointerId) + 0.5F);
                intercepted = super.onInterceptTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex returns -1 once the tracked pointer is no longer in the event.
                // In that case the event is not intercepted.
                pointerId = e.findPointerIndex(scrollPointerId);
                if (pointerId >= 0) {
                    int x = Math.round(e.getX(pointerId) + 0.5F);
                    int y = Math.round(e.getY(pointerId) + 0.5F);
                    // State 1 is RecyclerView's dragging state. Once a drag is under way, the
                    // superclass handles moves without the slop test.
                    if (this.getScrollState() != 1) {
                        // Only intercept once the drag passes the touch slop along an axis the layout manager scrolls
                        int dx = x - initialTouchX;
                        int dy = y - initialTouchY;
                        boolean canScrollHorizontal = this.getLayoutManager().canScrollHorizontally();
                        boolean canScrollVertical = this.getLayoutManager().canScrollVertically();
                        boolean startScroll = false;
                        // For example, with a horizontal-only layout manager and touchSlop 8: dx
                        // 10, dy 5 starts a scroll, but dx 10, dy 12 does not, because the
                        // vertical movement dominates. When both axes can scroll, passing the slop
                        // on either axis is enough.
                        if (canScrollHorizontal && Math.abs(dx) > touchSlop && (canScrollVertical || Math.abs(dx) > Math.abs(dy))) {
                            startScroll = true;
                        }

                        if (canScrollVertical && Math.abs(dy) > touchSlop && (canScrollHorizontal || Math.abs(dy) > Math.abs(dx))) {
                            startScroll = true;
                        }

                        if (startScroll) {
                            // Passing the move to the superclass lets it begin its own drag and
                            // decide to intercept.
                            intercepted = super.onInterceptTouchEvent(e);
                            break;
                        }

                        // Below the slop, or on an axis the layout manager can't scroll, the
                        // gesture stays with the child.
                        intercepted = false;
                        break;
                    }

                    intercepted = super.onInterceptTouchEvent(e);
                    break;
                }

                intercepted = false;
                break;
            default:
                // Up, cancel, pointer-up and other actions go straight to the superclass, so its
                // tracking state stays consistent.
                intercepted = super.onInterceptTouchEvent(e);
        }

        return intercepted;
    }

    public InnerScrollingInterceptorRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.INVALID_POINTER = -1;
        scrollPointerId = INVALID_POINTER;
        // Uses the scaled default slop until setScrollingTouchSlop picks another.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public InnerScrollingInterceptorRecyclerView(Context context) {
        // Both shorter constructors pass defStyleAttr 0, so all three share this setup.
        this(context, (AttributeSet)null, 0);
    }

    public InnerScrollingInterceptorRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


}
