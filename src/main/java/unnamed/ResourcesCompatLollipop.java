/*
 * Loads a drawable through Context.getDrawable, which applies the context's theme. ViewUtils uses
 * it from Lollipop on.
 */
package unnamed;

import android.support.annotation.DrawableRes;

import android.content.Context;
import android.graphics.drawable.Drawable;

class ResourcesCompatLollipop {
	public static Drawable getDrawable(Context context, @DrawableRes int res) {
		return context.getDrawable(res);
	}
}
