/*
 * Animates between two packed ARGB colors by blending their channels after removing gamma, so
 * midpoints look perceptually even; getInstance hands out one shared instance.
 */
package unnamed;

import javax.inject.Scope;

import android.animation.TypeEvaluator;
import android.support.annotation.RestrictTo;

@RestrictTo(
        value = RestrictTo.Scope.LIBRARY_GROUP
)
public class GammaColorEvaluator implements TypeEvaluator {
    private static final GammaColorEvaluator instance = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return instance;
    }

    // interpolates the color channels in linear space (gamma 2.2) and converts the result back
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be boxed Integers in ARGB order; anything else fails the cast.
        int startInt = (Integer)startValue;
        // Alpha is only scaled to 0..1, never gamma-converted, so it blends linearly.
        float startA = (float)(startInt >> 24 & 255) / 255.0F;
        float startR = (float)Math.pow((float)(startInt >> 16 & 255) / 255.0F, 2.2D);
        float startG = (float)Math.pow((float)(startInt >> 8 & 255) / 255.0F, 2.2D);
        float startB = (float)Math.pow((float)(startInt & 255) / 255.0F, 2.2D);
        int endInt = (Integer)endValue;
        float endA = (float)(endInt >> 24 & 255) / 255.0F;
        float endR = (float)Math.pow((float)(endInt >> 16 & 255) / 255.0F, 2.2D);
        float endG = (float)Math.pow((float)(endInt >> 8 & 255) / 255.0F, 2.2D);
        float endB = (float)Math.pow((float)(endInt & 255) / 255.0F, 2.2D);
        float a = startA + (endA - startA) * fraction;
        float r = startR + (endR - startR) * fraction;
        float g = startG + (endG - startG) * fraction;
        float b = startB + (endB - startB) * fraction;
        a *= 255.0F;
        // The exponent is 1/2.2, undoing the earlier power; from black to white at fraction 0.5
        // the linear 0.5 becomes 0.7297, and times 255 rounds to 186 rather than 128.
        r = (float)Math.pow((double)r, 0.45454545454545453D) * 255.0F;
        g = (float)Math.pow((double)g, 0.45454545454545453D) * 255.0F;
        b = (float)Math.pow((double)b, 0.45454545454545453D) * 255.0F;
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
