/*
 * Shared animation curves plus linear interpolation helpers; the interpolator constants are
 * created once and shared by every caller.
 */
package unnamed;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public static final Interpolator EMPHASIZED_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator STANDARD_INTERPOLATOR = new LinearOutSlowInInterpolator();

    Interpolators() {
    }

    /**
     * Moves from startValue toward endValue by the fraction amount; amounts outside 0–1
     * extrapolate, e.g. lerp(10f, 20f, 0.25f) gives 12.5.
     */
    static float lerp(float startValue, float endValue, float amount) {
        return ((endValue - startValue) * amount) + startValue;
    }

    public static int lerp(int startValue, int endValue, float amount) {
        // Only the scaled difference is rounded before startValue is added, e.g. lerp(0, 10,
        // 0.25f) rounds 2.5 to 3.
        return Math.round(((float) (endValue - startValue)) * amount) + startValue;
    }
}
