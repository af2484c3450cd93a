/*
 * Draws a horizontal bar of fixed height: a filled part whose width is proportional to a 0 to 100
 * percent value, and a background part for the rest. setProgress clamps the value and recomputes
 * the filled width through updateWidth. onSizeChanged also calls updateWidth, so the width follows
 * resizes. onDraw only paints rectangles from these cached values, plus a line of text while debug
 * mode is on. The colors are static fields, read once through the application context when the
 * class loads.
 */
package com.alrimex.ch.tv.android.ui.views;

import com.alrimex.ch.tv.android.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import unnamed.ResourceUtil;
import unnamed.TimeUtils;

public class ProgressIndicator extends View {
	/**
	 * Static, so it is resolved once per process and not once per view; resetForegroundColor
	 * restores this value.
	 */
	static final private int progressColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.progress_indicator_progress);
	static final private int backgroundColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.progress_indicator_background);
	static final private int debugTextColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.guide_title_text);
	
	// Layout and drawing
	final Paint progressPaint = new Paint();
	final Paint backgroundPaint = new Paint();
	private int progress = 0;
	private int barHeight = 0;
	/**
	 * Pixel width of the filled part, cached by updateWidth so that onDraw needs no arithmetic.
	 */
	int progressWidth = 0;
	boolean debug = false; 
	/**
	 * Not null only while debug is on; setDebug creates or drops it together with the flag.
	 */
	private Paint debugPaint;
	
	public ProgressIndicator(Context context) {
		this(context, null);
	}
	public ProgressIndicator(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	public ProgressIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		
		getResources();
		progressPaint.setColor(progressColor);
		backgroundPaint.setColor(backgroundColor);
        // The bar is 15 dp tall whatever the view's height; anything below it is left undrawn.
        barHeight = dpToPx(15);
	}

	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateWidth();
    }
	
	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		// At 0 the filled rectangle is skipped and at 100 the background one, so at either end
		// only one color shows.
		if (progress > 0) {
			canvas.drawRect(0, 0, progressWidth, barHeight, progressPaint);
		}
		if (progress < 100) {
			canvas.drawRect(progressWidth, 0, width, barHeight, backgroundPaint);
		}
		
		// extra debug info
		if (debug) {
			debugPaint.setColor(debugTextColor);
			debugPaint.setTextSize(dpToPx(10));
			debugPaint.setStyle(Paint.Style.FILL);
			
			String debugText = Integer.toString(progress) +" - "+ progressWidth +" - "+ width;
			canvas.drawText(debugText, dpToPx(6), dpToPx(10), debugPaint); 
		}
	}
	
	protected void updateWidth() {
		final int totalWidth = getWidth();
		if (progress >= 100) {
			progressWidth = totalWidth;
		} else {
			// Example: width 480 and progress 25 give 480 / 100.0 * 25 = 120 pixels; the cast
			// drops any fraction.
			progressWidth = (int) (totalWidth / 100.0 * progress);
		}
	}
	
	/**
	 * Public method to set the progress.
	 */
	public void setProgress(int newProgress) {
		if (newProgress < 0) {
			newProgress = 0;
		}
		// Values above 100 are capped, so the stored progress always lies in 0..100.
		progress = (newProgress <= 100) ? newProgress : 100;
		
		// Update remaining progress values
		updateWidth();
		
		invalidate();
	}
	
	/**
	 * Sets the progress on base of time.
	 * 
	 * @param startTimeMS Epoch time in millis.
	 * @param endTimeMS Epoch time in millis.
	 */
	public void setTimeBasedProgress(long startTimeMS, long endTimeMS) {
		// The percentage from TimeUtils passes through the same clamping in setProgress.
		setProgress(TimeUtils.progressPercentMin1(startTimeMS, endTimeMS));
	}
	
	/**
	 * @return int Progress percentage.
	 */
	public int getProgress() {
		return progress;
	}
	
	public boolean isDebug() {
		return debug;
	}
	/**
	 * Activates/deactivates debug, which show some output.
	 */
	public void setDebug(boolean debug) {
		if (debug == true) { 
			debugPaint = new Paint();
		} else {
			debugPaint = null;
		}
		this.debug = debug;
		
		invalidate();
	}
	
	public void setForegroundColor(int newColor) {
		progressPaint.setColor(newColor);
		invalidate();
	}
	public void resetForegroundColor() {
		progressPaint.setColor(progressColor);
		invalidate();
	}
	
	/**
	 * Converts display pixel density points to device pixel.
	 * 
	 * @param points Display pixel.
	 * @return Device pixel.
	 */
	protected int dpToPx(int points) {
		float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel; at density 1.5, 15 dp gives 22.5
		// + 0.5 = 23 px.
		return (int) (points * scale + 0.5f);
	}
}
