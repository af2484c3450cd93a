/*
 * Fetches drawables, colour state lists and colours through the Resources getters that take no
 * theme, so the results ignore the context's theme. ViewUtils uses them wherever no newer release
 * level overrides the lookup.
 */
package unnamed;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

class LegacyResourcesCompat {
	public static Drawable getDrawable2(Context context, @DrawableRes int res) {
		return context.getResources().getDrawable(res);
	}

	public static ColorStateList getColorStateList2(Context context, @ColorRes int res) {
		return context.getResources().getColorStateList(res);
	}

	@ColorInt
	public static int getColor2(Context context, @ColorRes int res) {
		return context.getResources().getColor(res);
	}
}
