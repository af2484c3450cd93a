/*
 * Collects static view helpers: resource lookup, shadow layout control, keyboard hiding,
 * visibility and crossfade changes, screen and action-bar measurements, theme colour resolution,
 * view id generation and touch-area expansion. Resource and shadow calls go through impl. The
 * static initializer chooses it once from the running SDK level, among a chain of subclasses in
 * which each level overrides only what changes. tempRect is reused across isPointInView calls,
 * while nextViewId is updated atomically.
 */
package unnamed;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.alrimex.core.widget.view.DrawShadowFrameLayout;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewUtils {
	/**
	 * Set once in the static initializer, which runs before any static method here can be called.
	 */
	private static ViewUtilsImpl impl;
	private static final int[] actionBarSizeAttr = new int[]{R.attr.actionBarSize};
	/**
	 * Starts at 1 and wraps back to 1, so every id returned is positive.
	 */
	private static final AtomicInteger nextViewId = new AtomicInteger(1);
	private static final Rect tempRect = new Rect();

	private ViewUtils() {
	}

	public static Drawable getDrawable(Context context, @DrawableRes int resId) {
		return impl.getDrawable(context, resId);
	}

	public static ColorStateList getColorStateList(Context context, @ColorRes int resId) {
		return impl.getColorStateList(context, resId);
	}

	@ColorInt
	public static int getColor(Context context, @ColorRes int resId) {
		return impl.getColor(context, resId);
	}

	public static void setShadowVisible(DrawShadowFrameLayout shadowLayout, boolean shadowVisible, boolean invalidate) {
		impl.setShadowVisible(shadowLayout, shadowVisible, invalidate);
	}

	public static void setShadowTopOffset(DrawShadowFrameLayout shadowLayout, int shadowTopOffset) {
		impl.setShadowTopOffset(shadowLayout, shadowTopOffset);
	}

	/**
	 * A null view is ignored. The window token of a non-null view identifies the window whose
	 * keyboard is closed.
	 */
	public static void hideKeyboard(View view, Context context) {
		if (view != null) {
			InputMethodManager inputManager =
					(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Setting a visibility the view already has is skipped, and null views are ignored.
	 */
	public static void setVisibilityIfChanged(View view, int visibility) {
		if (view != null && view.getVisibility() != visibility) {
			view.setVisibility(visibility);
		}
	}

	public static Drawable getWindowBackground(Context context) {
		TypedValue value = new TypedValue();
		// Resolves the theme's windowBackground attribute, following references, then loads its
		// resource id through impl.
		context.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);

		return ViewUtils.getDrawable(context, value.resourceId);
	}

	public static Drawable getTintedDrawable(Context context, @DrawableRes int resId, @ColorRes int colorId) {
		Drawable drawable = ViewUtils.getDrawable(context, resId);
		// SRC_IN keeps the drawable's alpha and replaces its colour with the tint.
		drawable.setColorFilter(ViewUtils.getColor(context, colorId), PorterDuff.Mode.SRC_IN);

		return drawable;
	}

	public static void applyThemeColorFilter(Context context, Drawable drawable, @android.support.annotation.AttrRes int color) {
		TypedValue tv = new TypedValue();
		// tv.data is applied directly as the filter colour, so the attribute is expected to
		// resolve to a colour value.
		context.getTheme().resolveAttribute(color, tv, true);
		drawable.setColorFilter(tv.data, PorterDuff.Mode.SRC_IN);
	}

	public static void applyColorFilter(Context context, Drawable drawable, @ColorRes int color) {
		drawable.setColorFilter(getColor(context, color), PorterDuff.Mode.SRC_IN);
	}

	public static void crossfadeViews(Context context, boolean crossfade, View show, View... perform) {
		// crossfade true fades show out and each perform view in, ending with show GONE and
		// perform VISIBLE; false does the reverse. Animations start only on views whose visibility
		// is about to change. A null show, perform or context does nothing.
		if (show != null && perform != null && context != null) {
			if (crossfade) {
				if (show.getVisibility() == View.VISIBLE) {
					show.startAnimation(
							AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
				}
				for (View v : perform) {
					if (v.getVisibility() != View.VISIBLE) {
						v.startAnimation(AnimationUtils.loadAnimation(
								context, android.R.anim.fade_in));
					}
				}
				setVisibilityIfChanged(show, View.GONE);
				for (View v : perform) {
					setVisibilityIfChanged(v, View.VISIBLE);
				}
			} else {
				if (show.getVisibility() != View.VISIBLE) {
					show.startAnimation(
							AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
				}
				for (View v : perform) {
					if (v.getVisibility() != View.GONE) {
						v.startAnimation(AnimationUtils.loadAnimation(
								context, android.R.anim.fade_out));
					}
				}
				setVisibilityIfChanged(show, View.VISIBLE);
				for (View v : perform) {
					setVisibilityIfChanged(v, View.GONE);
				}
			}
		}
	}

	public static float getDisplayDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static boolean isPointInView(int x, int y, View v) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Builds the view's bounds in screen coordinates from its on-screen origin and size, so x
		// and y must be screen coordinates too, such as raw touch positions.
		tempRect.set(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());

		return tempRect.contains(x, y);
	}

	public static int generateViewId() {
		int seed, next;
		// The compare-and-set loop retries if another thread advanced the counter between the read
		// and the write, so each caller gets a distinct id until the counter wraps.
		do {
			seed = nextViewId.get();
			next = seed + 1;
			// Ids wrap around before reaching the range reserved for aapt-generated ids.
			if (next > 0x00ffffff) {
				// For example, after 0x00ffffff is handed out, the counter resets to 1.
				next = 1;
			}
		} while (!nextViewId.compareAndSet(seed, next));
		return seed;
	}

	public static WindowManager getWindowManager(@NonNull Context context) {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public static Point getScreenSize(@Nullable Context context) {
		// A null context yields a (0, 0) point rather than an error.
		Point screenSize = new Point();
		if (context != null) {
			ViewUtils.getWindowManager(context).getDefaultDisplay().getSize(screenSize);
		}

		return screenSize;
	}

	public static int getScreenWidth(Context context) {
		Resources resources = context.getResources();
		int navigationBarHeight = 0;
		// The navigation bar height comes from the platform's dimen resource. It is used only
		// before Jelly Bean MR1 and only when there is no permanent menu key.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			navigationBarHeight = resources.getDimensionPixelSize(resourceId);
		}

		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		boolean hasMenuKey = viewConfiguration.hasPermanentMenuKey();

		Display display = ViewUtils.getWindowManager(context).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		int width = displayMetrics.widthPixels;
		// From Jelly Bean MR1, getRealSize gives the full display width including system
		// decorations. Earlier releases add the navigation bar height when no menu key exists; for
		// example, 720 px plus a 48 px bar gives 768.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Point realSize = new Point();
			display.getRealSize(realSize);
			width = realSize.x;
		} else {
			if (!hasMenuKey) {
				width += navigationBarHeight;
			}
		}

		return width;
	}

	public static int getActionBarHeight(Context context) {
		int actionBarHeight = 0;
		Resources.Theme theme = context != null ? context.getTheme() : null;
		if (theme != null) {
			// Reads actionBarSize from the theme as a pixel dimension truncated to int. A null
			// context, theme or typed array gives 0, and the array is recycled after reading.
			TypedArray typedArray = theme.obtainStyledAttributes(actionBarSizeAttr);
			if (typedArray != null) {
				actionBarHeight =
						(int) typedArray.getDimension(0, 0);
				typedArray.recycle();
			}
		}

		return actionBarHeight;
	}

	public static ColorStateList getThemeColorStateList(Context context, @android.support.annotation.AttrRes int themeAttr, @ColorRes int defaultColor) {
		TypedValue value = new TypedValue();
		boolean resolved = context.getTheme().resolveAttribute(themeAttr, value, true);

		// Builds a single-state list whose empty state set matches every view state, so the one
		// colour always applies.
		int[][] states = new int[1][];
		states[0] = new int[0];

		int[] colors = new int[1];
		// The attribute counts only if it resolves to a colour literal. Otherwise, for example
		// when it resolves to a selector file, defaultColor is loaded through impl.
		if (resolved && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
			colors[0] = value.data;
		} else {
			colors[0] = ViewUtils.getColor(context, defaultColor);
		}

		return new ColorStateList(states, colors);
	}

	public static int withAlpha(int color, byte alpha) {
		// Rebuilds the colour with the given alpha and the original red, green and blue channels.
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
	}

	public static void runOnGlobalLayout(final View view, final Runnable action) {
		final ViewTreeObserver treeObserver = view.getViewTreeObserver();
		// The listener removes itself the first time the view reports it has been laid out, then
		// runs action once. Earlier layout passes leave it registered.
		treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (android.support.v4.view.ViewCompat.isLaidOut(view)) {
					ViewTreeObserver vto = treeObserver;
					// The captured observer can stop being alive, so a dead one is replaced by the
					// view's current observer before removal.
					if (!vto.isAlive()) {
						vto = view.getViewTreeObserver();
					}
					// removeOnGlobalLayoutListener exists from API 16; earlier releases only have
					// removeGlobalOnLayoutListener.
					if (Build.VERSION.SDK_INT >= 16) {
						vto.removeOnGlobalLayoutListener(this);
					} else {
						vto.removeGlobalOnLayoutListener(this);
					}
					if (action != null) {
						action.run();
					}
				}
			}
		});
	}

	public static void expandTouchArea(View view, Rect rect, int horizontal, int vertical) {
		// rect is supplied by the caller and filled with the view's hit rectangle, then grown
		// outward by horizontal and vertical on each side. For example, a 40x40 view with 10 and
		// 20 becomes 60x80. The delegate is set only if the parent is a View.
		view.getHitRect(rect);
		rect.inset(-horizontal, -vertical);
		TouchDelegate touchDelegate = new TouchDelegate(rect, view);
		if (View.class.isInstance(view.getParent())) {
			((View) view.getParent()).setTouchDelegate(touchDelegate);
		}
	}

	/**
	 * Per-release strategy behind the resource and shadow helpers; impl holds the one chosen at
	 * class load.
	 */
	interface ViewUtilsImpl {
		Drawable getDrawable(Context context, @DrawableRes int resId);

		ColorStateList getColorStateList(Context context, @ColorRes int resId);

		@ColorInt
		int getColor(Context context, @ColorRes int resId);

		void setShadowVisible(DrawShadowFrameLayout shadowLayout, boolean shadowVisible, boolean invalidate);

		void setShadowTopOffset(DrawShadowFrameLayout shadowLayout, int shadowTopOffset);
	}

	/**
	 * Fallback below Ice Cream Sandwich: returns null or 0 and ignores shadow calls.
	 */
	static class BaseViewUtilsImpl implements ViewUtilsImpl {

		@Override
		public Drawable getDrawable(Context context, @DrawableRes int resId) {
			return null;
		}

		@Override
		public ColorStateList getColorStateList(Context context, @ColorRes int resId) {
			return null;
		}

		@Override
		public int getColor(Context context, @ColorRes int resId) {
			return 0;
		}

		@Override
		public void setShadowVisible(DrawShadowFrameLayout shadowLayout, boolean shadowVisible, boolean invalidate) {
		}


		@Override
		public void setShadowTopOffset(DrawShadowFrameLayout shadowLayout, int shadowTopOffset) {
		}
	}

	/**
	 * Uses the Resources getters that take no theme and forwards shadow changes to a non-null
	 * layout. The Jelly Bean and KitKat levels inherit this unchanged.
	 */
	static class IcsViewUtilsImpl extends BaseViewUtilsImpl {
		@Override
		public Drawable getDrawable(Context context, @DrawableRes int resId) {
			return LegacyResourcesCompat.getDrawable2(context, resId);
		}

		@Override
		public ColorStateList getColorStateList(Context context, @ColorRes int resId) {
			return LegacyResourcesCompat.getColorStateList2(context, resId);
		}

		@Override
		public int getColor(Context context, @ColorRes int resId) {
			return LegacyResourcesCompat.getColor2(context, resId);
		}

		@Override
		public void setShadowVisible(DrawShadowFrameLayout shadowLayout, boolean shadowVisible, boolean invalidate) {
			if (shadowLayout != null) {
				shadowLayout.setShadowVisible(shadowVisible, invalidate);
			}
		}


		@Override
		public void setShadowTopOffset(DrawShadowFrameLayout shadowLayout, int shadowTopOffset) {
			if (shadowLayout != null) {
				shadowLayout.setShadowTopOffset(shadowTopOffset);
			}
		}
	}

	static class JellyBeanViewUtilsImpl extends IcsViewUtilsImpl {
	}

	static class KitKatViewUtilsImpl extends JellyBeanViewUtilsImpl {
	}

	/**
	 * Loads drawables with the theme applied and makes both shadow calls do nothing. Colours still
	 * come from the getters without a theme, inherited from the Ice Cream Sandwich level.
	 */
	static class LollipopViewUtilsImpl extends KitKatViewUtilsImpl {
		@Override
		public Drawable getDrawable(Context context, @DrawableRes int resId) {
			return ResourcesCompatLollipop.getDrawable(context, resId);
		}

		@Override
		public void setShadowVisible(DrawShadowFrameLayout shadowLayout, boolean shadowVisible, boolean invalidate) {
		}

		@Override
		public void setShadowTopOffset(DrawShadowFrameLayout shadowLayout, int shadowTopOffset) {
		}
	}

	/**
	 * Switches colour and colour state list lookup to the themed Context getters; drawables still
	 * come from the Lollipop level.
	 */
	static class MarshmallowViewUtilsImpl extends LollipopViewUtilsImpl {
		@Override
		public ColorStateList getColorStateList(Context context, @ColorRes int colorRes) {
			return ResourcesCompatMarshmallow.getColorStateList(context, colorRes);
		}

		@Override
		public int getColor(Context context, @ColorRes int colorRes) {
			return ResourcesCompatMarshmallow.getColor(context, colorRes);
		}
	}

	static {
		final int version = Build.VERSION.SDK_INT;
		// Checks run from the newest level down, so the first match is the most specific
		// implementation. For example, API 22 gets LollipopViewUtilsImpl.
		if (version >= Build.VERSION_CODES.M) {
			impl = new MarshmallowViewUtilsImpl();
		} else if (version >= Build.VERSION_CODES.LOLLIPOP) {
			impl = new LollipopViewUtilsImpl();
		} else if (version >= Build.VERSION_CODES.KITKAT) {
			impl = new KitKatViewUtilsImpl();
		} else if (version >= Build.VERSION_CODES.JELLY_BEAN) {
			impl = new JellyBeanViewUtilsImpl();
		} else if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			impl = new IcsViewUtilsImpl();
		} else {
			impl = new BaseViewUtilsImpl();
		}
	}
}
