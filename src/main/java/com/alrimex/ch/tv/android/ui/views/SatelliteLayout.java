/*
 * Lays out its children as a fan of evenly spaced points on an arc around a control's center.
 * While closed the children sit on that center; while open they sit at a fixed radius. The arc's
 * start and end angles come from attributes and default to 270 and 360 degrees; the child size and
 * radius come from dimension resources. setControlDimensions must supply the control's size before
 * the center is placed correctly. toggle animates every child toward the position of the other
 * state, marks each in the caller's map and then flips the open flag; indexAtAngle maps a
 * direction to the child whose sector contains it.
 */
package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import android.support.v4.view.ViewCompat;
import unnamed.R;
import unnamed.ViewAttachable;

/**
 * Satellite Layout to show a shooting star menu structure.
 */
public class SatelliteLayout extends ViewGroup {
	/**
	 * Default arc in degrees; because y grows downward, 270 points up and 360 points right.
	 */
	final private static float startAngle = 270.0f;
	final private static float endAngle = 360.0f;
    final private static long animationDuration = 200l;
    
    
	private boolean opened;
	/**
	 * Per-instance arc bounds read from attributes; both start at the static defaults.
	 */
	private float startAngle2 = startAngle;
	private float endAngle2 = endAngle;
	
	
	public SatelliteLayout(Context context) {
		this(context, null);
	}
	public SatelliteLayout(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	public SatelliteLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		
		// Get attributes.
		TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.SatelliteLayout, defStyleAttr, 0);
		
		startAngle2 = attr.getFloat(0, startAngle);
		endAngle2 = attr.getFloat(1, endAngle);
		
		attr.recycle();
		
		// Calculate radius / size.
		childSize = Math.round(context.getResources().getDimension(R.dimen.satellite_child_size));
		radius = Math.round(context.getResources().getDimension(R.dimen.satellite_radius));
	}
	
	// Screen adaption
	private final int[] controlSize = new int[2];
	private int childSize;
	private int radius;
	
	
	// Math place on circle private Utility
	private final Rect tmpRect = new Rect();
	/**
	 * Returns one shared Rect that the next call overwrites, so callers must use it before calling
	 * again. Example: center (200,200), radius 50, angle 0 gives the point (250,200); size 40
	 * yields the square 230,180 to 270,220.
	 */
	private Rect placeOnCircle(int circleCenterX, int circleCenterY, int radius, float angle, int size) {
		double radian = Math.toRadians(angle);
		double x = circleCenterX + radius * Math.cos(radian);
		double y = circleCenterY + radius * Math.sin(radian);
		tmpRect.set((int) (x - size / 2), (int) (y - size / 2), (int) (x + size / 2), (int) (y + size / 2));
		return tmpRect;
	}
	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Start angles of 270 or more anchor the fan at the control's center measured from the
		// left edge; smaller ones measure from the right edge.
		int controlCenterX = startAngle2 >= 270.0f ? controlSize[0] / 2: getWidth() - controlSize[0] / 2;
		int controlCentreY = getHeight() - controlSize[1] / 2;
		int centerY = controlCentreY + getPaddingBottom();
		final int childCount = getChildCount();
		// Closed children get radius 0, so all of them stack on the center point.
		int childRadius = opened ? radius : 0;
		float currentAngle = startAngle2;
		// The arc is split into childCount - 1 steps, so the first child sits at the start angle
		// and the last at the end angle; with the defaults and three children the angles are 270,
		// 315 and 360.
		float angleDelta = (endAngle2 - startAngle2) / (childCount - 1);
		for (int i = 0; i < childCount; i++) {
			final Rect rect = placeOnCircle(controlCenterX, centerY, childRadius, currentAngle, childSize);
			currentAngle += angleDelta;
			getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The layout is a square of twice the radius less all four paddings, whatever specs it is
		// given.
		int maxSize = radius * 2 - getPaddingBottom() - getPaddingTop() - getPaddingRight() - getPaddingLeft();
        setMeasuredDimension(maxSize, maxSize);
	}

	public void setControlDimensions(final int w, final int h) {
		controlSize[0] = w;
		controlSize[1] = h;
		requestLayout();
	}
	
	private void animateChild(final View view, final int position, long duration, final ViewAttachable callback) {
        // The target is the opposite of the current state, because toggle flips the flag only
        // after starting every animation.
        boolean opening = !opened;
        int controlCenterX = startAngle2 >= 270.0f ? controlSize[0] / 2: getWidth() - controlSize[0] / 2;
        int controlCentreY = getHeight() - controlSize[1] / 2;
		int centerY = controlCentreY + getPaddingBottom();
        int radius = opening ? this.radius : 0;
        int total = getChildCount();
        float currentAngle = startAngle2;
        float angleDelta = (endAngle2 - startAngle2) / (total - 1);
        Rect targetRect = placeOnCircle(controlCenterX, centerY, radius, currentAngle + angleDelta * position, childSize);
        int deltaX = targetRect.left - view.getLeft();
        int deltaY = targetRect.top - view.getTop();
        // This value is used for scale, not transparency: closing shrinks the children to nothing
        // and opening brings them back to full size.
        float alpha = opened ? 0.0f : 1.0f;

        // The move is a translation from the view's laid-out position, not a relayout. When the
        // animation ends the callback receives the view.
        ViewCompat.animate(view).withLayer().translationX(deltaX).translationY(deltaY).scaleX(alpha).scaleY(alpha).setDuration(duration).withEndAction(new Runnable() {
			@Override
			public void run() {
				callback.attachView(view);
			}
        }).start();
    }
	
	public void toggle(final ViewAttachable listener, final Map<Integer, Boolean> childStates) {
		final int controlSize = getChildCount();
		for (int i = 0; i < controlSize; i++) {
			// Each child is marked true in the caller's map before its animation starts; the
			// callback is left to reset the entry when the animation ends.
			childStates.put(getChildAt(i).getId(), true);
			animateChild(getChildAt(i), i, animationDuration, listener);
		}
        // The flag flips only after the loop, so every animateChild call sees the old state.
        opened = opened ? false: true;
    }

	public boolean isOpen() {
		return opened;
	}
	
	public int indexAtAngle(double angle) {
		final int childCount = getChildCount();
		
		// Adjust angle for up/down variant
		if (endAngle2 == 360.0f && angle >= 0 && angle <= 180.0) {
			angle += 360;
		}
		
		// Each sector is the arc divided by childCount - 1, and the sectors start 20 degrees
		// before the start angle. Example, defaults with three children: width 45, sectors
		// 250–295, 295–340 and 340–385, so an angle of 300 returns 1.
		final double angleDistance = (endAngle2 + 20 - startAngle2 - 20) / (childCount - 1);
		
		double startAngleWithError = startAngle2 - 20;
		double endAngelWithError = startAngleWithError + angleDistance;
		for(int i = 0; i < childCount; i++) {
			if (angle >= startAngleWithError && angle <= endAngelWithError) {
				return i;
			}
			startAngleWithError = endAngelWithError;
			endAngelWithError += angleDistance;
		}

		// -1 means the angle falls outside every sector.
		return -1;
	}
	private double snapToRightAngle(double angle) {
		double half_pi = Math.toDegrees(0.5 * Math.PI);
		double snappedDegrees = Math.round(angle / half_pi) * half_pi;
		
		if (snappedDegrees == Math.toDegrees(1.5 * Math.PI)) {
			return half_pi;
		} else if (snappedDegrees == Math.toDegrees(2 * Math.PI)) {
			return 0f;
		}
		
		return snappedDegrees;
	}
	
}
