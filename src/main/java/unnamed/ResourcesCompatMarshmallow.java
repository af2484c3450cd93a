/*
 * Resolves colours and colour state lists through the Context getters that apply the context's
 * theme. ViewUtils uses them from Marshmallow on.
 */
package unnamed;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;

import android.content.Context;
import android.content.res.ColorStateList;

class ResourcesCompatMarshmallow {
	@ColorInt
	public static ColorStateList getColorStateList(Context context, @ColorRes int res) {
		return context.getColorStateList(res);
	}

	@ColorInt
	public static int getColor(Context context, @ColorRes int res) {
		return context.getColor(res);
	}
}
