/*
 * A ViewPager whose paging by touch can be switched off. While the flag is false it neither
 * intercepts nor handles touch events, so its children still receive them and the page stays where
 * it is.
 */
package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A {@link ViewPager} that can be disabled for swiping.
 */
public class SwipableViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public SwipableViewPager(Context context) {
        super(context);
    }

    public SwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With the flag off the pager's own handling is not called at all, so it starts no drag.
        return swipeEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return swipeEnabled && super.onTouchEvent(e);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
    
    /**
     * @return True If swipe is enabled.
     */
    public boolean isSwipeEnabled() {
    	return swipeEnabled;
    }
}
