package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers around views and their contexts: visibility, the hosting activity, inflation and
 * theme attributes.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isInvisible(View view) {
        return view.getVisibility() == View.INVISIBLE;
    }

    /**
     * True for a null rect and for one whose four sides are all zero.
     */
    public static boolean isEmpty(Rect rect) {
        return rect == null || (rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0);
    }

    /**
     * The activity the view lives in, found by unwrapping its context; null if there is none.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static View inflateInto(ViewGroup parent, int layoutRes, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    /**
     * The resource id the theme gives the attribute, or defaultResId when the theme has none.
     */
    public static int resolveAttribute(Context context, int attr, int defaultResId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultResId;
    }

    public static String getString(View view, int resId) {
        return view.getContext().getString(resId);
    }

    /**
     * Tints a menu item with the colour the theme gives attr: its icon, and the spinner of a
     * progress action view. The theme is read from the action view's context, else the app's.
     */
    public static void tintMenuItem(android.view.MenuItem item, int attr) {
        View actionView = item.getActionView();
        applyIconTint(item, actionView != null ? actionView.getContext()
                : com.alrimex.ch.tv.android.config.NetstreamApplication.getAppContext(), attr);
    }

    /**
     * Tints a menu item with the colour the given context's theme gives attr (see tintMenuItem).
     */
    public static void applyIconTint(android.view.MenuItem item, Context context, int attr) {
        View actionView = item.getActionView();
        int color = android.support.v4.content.ContextCompat.getColor(context, resolveAttribute(context, attr, 0));
        if (item.getIcon() != null) {
            item.getIcon().mutate().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (actionView instanceof android.widget.ProgressBar
                && ((android.widget.ProgressBar) actionView).getIndeterminateDrawable() != null) {
            ((android.widget.ProgressBar) actionView).getIndeterminateDrawable().mutate()
                    .setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The context of the view (for a list's parent, the one to inflate rows with).
     */
    public static Context getContext(View view) {
        return view.getContext();
    }

    /**
     * Gives the activity's status bar the colour resource (e.g. back after an action mode).
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(android.support.v4.content.ContextCompat.getColor(activity, colorRes));
    }
}
