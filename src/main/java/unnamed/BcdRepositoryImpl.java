package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * The app's resources as the presenters see them (PlatformResourcesProvider), read from the
 * context it is built with.
 */
public class BcdRepositoryImpl implements PlatformResourcesProvider {

    private final Context context;

    public BcdRepositoryImpl(Context context) {
        this.context = context;
    }

    private Resources resources() {
        return context.getResources();
    }

    @Override
    public String getString(int resId) {
        return resources().getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return resources().getString(resId, formatArgs);
    }

    @Override
    public int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    @Override
    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    @Override
    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * The color the context's theme gives the attribute, or 0 when the theme doesn't set it.
     */
    public int getAttrColor(int attrId) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrId, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    @Override
    public int getInteger(int resId) {
        return resources().getInteger(resId);
    }

    @Override
    public int getIdentifier(String name, String type) {
        return resources().getIdentifier(name, type, context.getPackageName());
    }
}
