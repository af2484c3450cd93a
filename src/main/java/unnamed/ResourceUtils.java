package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * Reads resources for views: dimensions as whole pixels, colours, drawables.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDimensionPixelSize(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPixels(Context context, @DimenRes int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int getDimensionSize(Context context, @DimenRes int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int getDimension(Context context, @DimenRes int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int getDimen(Context context, @DimenRes int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int getPixelSize(Context context, @DimenRes int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int dimen(Context context, @DimenRes int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
