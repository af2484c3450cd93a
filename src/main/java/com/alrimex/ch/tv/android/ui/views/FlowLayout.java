/*
 * Arranges children left to right in rows, like words in a paragraph, and starts a new row when
 * the next child would cross the right padding. onMeasure and onLayout walk the children with the
 * same cursor: a horizontal position, a row top and the tallest height seen in the current row.
 * onMeasure reports the offered width and the total height of all rows. onLayout then places each
 * child at the cursor using the sizes measured before. The gaps between children and between rows
 * come from the two spacing fields, which every constructor reads from styled attributes.
 */
package com.alrimex.ch.tv.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.R;

public class FlowLayout extends ViewGroup {
	
	/**
	 * Gap in pixels added after each child in a row; it stays 0 when the attribute is absent.
	 */
	private int horizontalSpacing;
	/**
	 * Gap in pixels added between rows, below the tallest child of the finished row.
	 */
	private int verticalSpacing;
	
	public FlowLayout(Context context) {
		super(context);
		readAttributes(null);
	}
	public FlowLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		readAttributes(attributeSet);
	}
	public FlowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		readAttributes(attributeSet);
	}
	@TargetApi(21)
	public FlowLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
		super(context, attributeSet, defStyleAttr, defStyleRes);
		readAttributes(attributeSet);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The super call only sets a provisional size; setMeasuredDimension at the end replaces
		// it.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int line_height = 0;

        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        final int childCount = getChildCount();
        // The spec size, whatever the mode: lines fill the width the parent offers. The measured
        // width is always this value.
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // Each child gets the parent's specs minus the padding, so a child asking for
            // match_parent gets the full inner width.
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            // This wrap logic must stay the same as in onLayout, or the measured height will not
            // match where the children are placed.
            // Example: maxWidth 300, right padding 10, xpos 200, child width 100. Since 310 > 300,
            // the child starts a new line.
            if (childw + xpos + getPaddingRight() > maxWidth) {
                xpos = getPaddingLeft();
                // The new row starts below the tallest child of the finished row plus the vertical
                // gap.
                ypos += line_height + verticalSpacing;
                line_height = childh;
            }           
            line_height = Math.max(childh, line_height);

            // The horizontal gap is added even after the last child of a row; it only takes effect
            // when the next child is checked.
            xpos += childw + horizontalSpacing;
        }

        // Height is the last row's top plus its height plus the bottom padding, fitted to the
        // height spec by resolveSize. Example: top padding 5, two rows 40 high, vertical gap 8 and
        // bottom padding 5 give 5 + 40 + 8 + 40 + 5 = 98.
        setMeasuredDimension(maxWidth, resolveSize(ypos + line_height + getPaddingBottom() + 0, heightMeasureSpec));
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        final int childCount = getChildCount();
        int line_height = 0;
        int childw, childh;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            childw = child.getMeasuredWidth();
            childh = child.getMeasuredHeight();

            // Here the row width is the assigned width r - l, not the spec size, so rows match
            // onMeasure only when the parent assigns the measured width.
            if (childw + xpos + getPaddingRight() > r - l) {
                xpos = getPaddingLeft();
                ypos += line_height + verticalSpacing;
                line_height = childh;
            } 
            line_height = Math.max(childh, line_height);

            // Children are placed at their measured size; nothing here shrinks a child that is
            // wider than the row.
            child.layout(xpos, ypos, xpos + childw, ypos + childh);
            xpos += childw + horizontalSpacing;
        }
	}
	
	private void readAttributes(AttributeSet attributeSet) {
        /*
         * Read flow layout attributes.
         */
		TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.FlowLayout, 0, 0);
        try {
            // Indexes 0 and 1 follow the order of the FlowLayout styleable. The finally block
            // recycles the TypedArray even if reading throws.
            horizontalSpacing = attr.getDimensionPixelOffset(0, 0);
            verticalSpacing = attr.getDimensionPixelOffset(1, 0);
        } finally {
            attr.recycle();
        }
    }
}
