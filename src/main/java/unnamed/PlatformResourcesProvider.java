package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Reads the app's resources for presenters and other classes that hold no Context.
 */
public interface PlatformResourcesProvider {

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    int getDimensionPixelSize(int resId);

    Drawable getDrawable(int resId);

    int getColor(int resId);

    /** The color the theme gives the attribute (0 when the theme doesn't set it). */
    int getAttrColor(int attrId);

    int getInteger(int resId);

    /**
     * The id of the resource with this name and type in the app's package, or 0 if there is none.
     */
    int getIdentifier(String name, String type);
}
