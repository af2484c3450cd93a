package com.alrimex.core.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;

/**
 * A morphing button that can turn into a slim bar showing indeterminate progress: bands in the
 * progress colours sweep across it while progress runs.
 */
public class IndeterminateProgressButton extends MorphingButton {

    /**
     * One sweep across the bar takes this long.
     */
    private static final long SWEEP_MILLIS = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] progressColors = new int[0];
    private int progressCornerRadius;
    private boolean progressShown;
    private boolean progressRunning;
    private long progressStart;

    public IndeterminateProgressButton(Context context) {
        super(context);
    }

    public IndeterminateProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndeterminateProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Morphs into the progress bar: colour, corner radius, size, duration, then the colours of the
     * sweeping bands.
     */
    public void morphToProgress(int color, int progressCornerRadius, int width, int height, int duration,
                                int... progressColors) {
        this.progressCornerRadius = progressCornerRadius;
        this.progressColors = progressColors;
        super.morph(Params.create()
                .duration(duration)
                .cornerRadius(progressCornerRadius)
                .width(width)
                .height(height)
                .color(color)
                .text(null));
    }

    @Override
    protected void onMorphEnd() {
        progressShown = progressColors.length > 0;
        invalidate();
    }

    @Override
    public void morph(Params params) {
        // Any other morph leaves the progress shape.
        progressShown = false;
        progressColors = new int[0];
        super.morph(params);
    }

    public void startProgress() {
        progressRunning = true;
        progressStart = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopProgress() {
        progressRunning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!progressShown || !progressRunning || progressColors.length == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float phase = ((SystemClock.uptimeMillis() - progressStart) % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
        float bandWidth = width / (float) progressColors.length;
        for (int i = 0; i < progressColors.length; i++) {
            float left = (i * bandWidth + phase * width) % width;
            paint.setColor(progressColors[i]);
            canvas.drawRoundRect(left, 0, Math.min(width, left + bandWidth), height,
                    progressCornerRadius, progressCornerRadius, paint);
        }
        postInvalidateOnAnimation();
    }
}
