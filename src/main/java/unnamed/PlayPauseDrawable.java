package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The play / pause icon of the player's play button: a play triangle that morphs into the two
 * pause bars (and back) in duration milliseconds, drawn in the play or the pause color. It starts
 * as the play icon.
 */
public class PlayPauseDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path leftPath = new Path();
    private final Path rightPath = new Path();
    private final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private final int size;
    private final int pauseColor;
    private final int playColor;
    private final long duration;
    private ValueAnimator animator;
    /**
     * 0 shows the play triangle, 1 the pause bars.
     */
    private float progress;

    public PlayPauseDrawable(int size, int pauseColor, int playColor, long duration) {
        this.size = size;
        this.pauseColor = pauseColor;
        this.playColor = playColor;
        this.duration = duration;
        paint.setStyle(Paint.Style.FILL);
    }

    public void animateToPause() {
        animateTo(1f);
    }

    public void animateToPlay() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (duration <= 0) {
            setProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The play triangle, split at its middle into a left trapezoid and a right triangle; each
        // half moves towards one pause bar (a third of the width, with a third between them).
        float barWidth = width / 3f;
        float middleY = height / 2f;
        float leftRight = lerp(width / 2f, barWidth, progress);
        float leftRightTop = lerp(height / 4f, 0f, progress);
        float rightLeft = lerp(width / 2f, width - barWidth, progress);
        float rightTipTop = lerp(middleY, 0f, progress);

        leftPath.rewind();
        leftPath.moveTo(0f, 0f);
        leftPath.lineTo(leftRight, leftRightTop);
        leftPath.lineTo(leftRight, height - leftRightTop);
        leftPath.lineTo(0f, height);
        leftPath.close();
        leftPath.offset(bounds.left, bounds.top);

        rightPath.rewind();
        rightPath.moveTo(rightLeft, leftRightTop);
        rightPath.lineTo(width, rightTipTop);
        rightPath.lineTo(width, height - rightTipTop);
        rightPath.lineTo(rightLeft, height - leftRightTop);
        rightPath.close();
        rightPath.offset(bounds.left, bounds.top);

        paint.setColor((Integer) colorEvaluator.evaluate(progress, playColor, pauseColor));
        canvas.drawPath(leftPath, paint);
        canvas.drawPath(rightPath, paint);
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
