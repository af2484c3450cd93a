/*
 * Frame layout that draws a shadow drawable below an adjustable top offset and a status bar
 * background over the top system-window inset. It lays out and measures children inside those
 * insets when it fits system windows but the child does not. Insets arrive either through an
 * InsetsListener on Lollipop or later (stored in lastWindowInsets) or through fitSystemWindows
 * (stored in systemInsets). Every reader prefers lastWindowInsets when it is non-null. Shadow
 * visibility can fade through an ObjectAnimator driving shadowAlpha via a static Property, and
 * setWillNotDraw is kept in step so that drawing is skipped when there is nothing to draw.
 */
package com.alrimex.core.widget.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;

import com.alrimex.ch.tv.android.R;
import android.support.annotation.AttrRes;
import unnamed.ContextHelper;
import unnamed.DeviceUtils2;
import android.support.v4.view.GravityCompat;
import unnamed.LayoutInsetsHelper;
import unnamed.LayoutInsetsHelperLollipop;
import android.support.v4.view.ViewCompat;
import unnamed.SystemWindowInsets;
import unnamed.WindowInsetsListener;

public class DrawShadowFrameLayout extends FrameLayout {

    /**
     * Non-null only on Lollipop or later. On older versions no listener is registered, and insets
     * come only through fitSystemWindows.
     */
    static final LayoutInsetsHelper layoutInsetsHelper;
    /**
     * Lets ObjectAnimator read and write shadowAlpha. Its setter also schedules a redraw, so each
     * animation frame is painted.
     */
    private static Property<DrawShadowFrameLayout, Float> shadowAlphaProperty;
    /**
     * Reused for every child in layoutChild, so laying out children allocates no new rectangles.
     */
    private final Rect childBounds;
    private final Rect resolvedBounds;
    private Drawable shadowDrawable;
    private int shadowTopOffset;
    private boolean shadowVisible;
    /**
     * Ranges from 0 to 1 and starts at 1. draw scales it to 0 to 255 for the nine-patch paint.
     */
    private float shadowAlpha;
    private ObjectAnimator shadowAnimator;
    /**
     * Set only when the shadow drawable is a NinePatchDrawable. Alpha is applied only through this
     * paint, so other drawables are drawn at full opacity.
     */
    private NinePatchDrawable shadowNinePatch;
    private Drawable statusBarBackground;
    private boolean hasTopInset;
    /**
     * Insets from the listener. Once non-null, they win over systemInsets for layout, measuring,
     * drawing and getTopInset.
     */
    private SystemWindowInsets lastWindowInsets;
    private int viewWidth;
    private int viewHeight;
    /**
     * Starts empty and is replaced by a copy each time fitSystemWindows runs.
     */
    private Rect systemInsets;

    public DrawShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childBounds = new Rect();
        resolvedBounds = new Rect();
        shadowAlpha = 1.0F;
        systemInsets = new Rect();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawShadowFrameLayout, 0, 0);
        shadowDrawable = a.getDrawable(R.styleable.DrawShadowFrameLayout_shadowDrawable);
        if (shadowDrawable != null) {
            // Registering the view as callback lets the drawable request redraws of this view.
            shadowDrawable.setCallback(this);
            if (shadowDrawable instanceof NinePatchDrawable) {
                shadowNinePatch = (NinePatchDrawable)shadowDrawable;
            }
        }

        shadowVisible = a.getBoolean(R.styleable.DrawShadowFrameLayout_shadowVisible, true);
        // When the shadow is hidden or absent, the view is marked as not drawing. Insets handling
        // updates this flag again later.
        setWillNotDraw(!shadowVisible || shadowDrawable == null);
        if (layoutInsetsHelper != null) {
            layoutInsetsHelper.setupForWindowInsets(this, new DrawShadowFrameLayout.InsetsListener());
        }

        statusBarBackground = a.getDrawable(R.styleable.DrawShadowFrameLayout_statusBarBcg);
        a.recycle();
    }

    public DrawShadowFrameLayout(Context context) {
        this(context, null);
    }

    public DrawShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setStatusBarBackground(@AttrRes int resId) {
        // Takes a theme attribute, not a drawable id, and resolves it against the context's
        // current theme.
        TypedArray a = getContext().obtainStyledAttributes(new int[] {resId});
        statusBarBackground = a.getDrawable(0);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for insets only if none have arrived yet, and only when the view fits system
        // windows.
        if (lastWindowInsets == null && ViewCompat.getFitsSystemWindows(this)) {
            ViewCompat.requestApplyInsets(this);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Shadow bounds span the full view size, so they are recomputed on every size change.
        updateShadowBounds();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed by layoutChild instead of FrameLayout's own layout, so that the
        // insets can be applied.
        int layoutDirection = ViewCompat.getLayoutDirection(this);

        for(int i = 0; i < this.getChildCount(); ++i) {
            layoutChild(this.getChildAt(i), layoutDirection);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int insetLeft = getPaddingLeft();
        int insetTop = getPaddingTop();
        int insetRight = getPaddingRight();
        int insetBottom = getPaddingBottom();
        if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Holds only the padding sums, despite the name. They are added to each child's size
        // below.
        int measuredWidth = insetLeft + insetRight;
        int measuredHeight = insetTop + insetBottom;
        int maxWidth = this.getSuggestedMinimumWidth();
        int maxHeight = this.getSuggestedMinimumHeight();
        int childState = 0;
        // Insets are applied only when some insets are known and this view itself fits system
        // windows.
        boolean applyWInsets = lastWindowInsets != null || !ContextHelper.isEmpty(systemInsets);
        applyWInsets = applyWInsets && ViewCompat.getFitsSystemWindows(this);


        for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)child.getLayoutParams();
            int childHeightMeasureSpec;
            int childWidthMeasureSpec;
            // Children that fit system windows themselves get the parent's spec unchanged. Others
            // lose the inset sums. For example, a height of 1920 with a top inset of 72 and a
            // bottom inset of 96 gives a child height spec of 1752, with the mode kept.
            if (applyWInsets && !ViewCompat.getFitsSystemWindows(child)) {
                int horizontalPadding = 0;
                int verticalPadding = 0;
                if (lastWindowInsets != null) {
                    horizontalPadding = lastWindowInsets.getLeft() + lastWindowInsets.getRight();
                    verticalPadding = lastWindowInsets.getTop() + lastWindowInsets.getBottom();
                } else {
                    horizontalPadding = systemInsets.left + systemInsets.right;
                    verticalPadding = systemInsets.top + systemInsets.bottom;
                }

                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize - horizontalPadding, widthMode);
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize - verticalPadding, heightMode);
            } else {
                childWidthMeasureSpec = widthMeasureSpec;
                childHeightMeasureSpec = heightMeasureSpec;
            }

            this.measureChildWithMargins(child, childWidthMeasureSpec, 0, childHeightMeasureSpec, 0);
            // The result covers padding and margins but not the insets that were subtracted from
            // the child's spec.
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + measuredWidth + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + measuredHeight + lp.topMargin + lp.bottomMargin);
            childState = ViewCompat.combineMeasuredStates(childState, ViewCompat.getMeasuredState(child));
        }

        // Width keeps only the top-byte state bits of the combined child state. Height state is
        // shifted left by 16 so that its bits land in the same top-byte position that
        // resolveSizeAndState expects.
        this.setMeasuredDimension(ViewCompat.resolveSizeAndState(maxWidth, widthMeasureSpec, childState & -16777216), ViewCompat.resolveSizeAndState(maxHeight, heightMeasureSpec, childState << 16));
    }


    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Returning false leaves the insets unconsumed, so the framework keeps dispatching them.
        systemInsets = new Rect(insets);
        hasTopInset = insets != null && insets.top > 0;
        setWillNotDraw(!hasTopInset && getBackground() == null);
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (shadowDrawable != null && shadowVisible) {
            if (shadowNinePatch != null) {
                // For example, shadowAlpha 0.5 gives paint alpha 127, because the cast truncates
                // 127.5.
                shadowNinePatch.getPaint().setAlpha((int)(shadowAlpha * 255.0F));
            }
            shadowDrawable.draw(canvas);
        }

        // Drawn after the children and the shadow, so the status bar band covers them. The band
        // runs from y 0 to the top inset across the full width.
        if (hasTopInset && statusBarBackground != null) {
            int inset = 0;
            if (lastWindowInsets != null) {
                inset = lastWindowInsets.getTop();
            } else {
                inset = systemInsets.top;
            }

            if (inset > 0) {
                statusBarBackground.setBounds(0, 0, getWidth(), inset);
                statusBarBackground.draw(canvas);
            }
        }

    }

    public void setShadowTopOffset(int shadowTopOffset) {
        // Equal values return early, so no redraw is scheduled.
        if (this.shadowTopOffset != shadowTopOffset) {
            this.shadowTopOffset = shadowTopOffset;
            updateShadowBounds();
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    public void setShadowVisible(boolean shadowVisible, boolean animate) {
        if (shadowVisible != this.shadowVisible) {
            this.shadowVisible = shadowVisible;
            // A running fade is cancelled first, so two animators never drive shadowAlpha at once.
            if (shadowAnimator != null) {
                shadowAnimator.cancel();
                shadowAnimator = null;
            }

            if (animate && shadowDrawable != null) {
                // Showing animates alpha from 0 to 1 and hiding animates it from 1 to 0, over 1000
                // ms. Without a shadow drawable nothing is animated.
                shadowAnimator = ObjectAnimator.ofFloat(this, shadowAlphaProperty, new float[]{shadowVisible?0.0F:1.0F, shadowVisible?1.0F:0.0F});
                shadowAnimator.setDuration(1000L);
                shadowAnimator.start();
            }

            ViewCompat.postInvalidateOnAnimation(this);
            setWillNotDraw(hasNothingToDraw());
        }

    }

    public int getTopInset() {
        // Same preference as everywhere else: listener insets when present, otherwise the
        // fitSystemWindows copy.
        return lastWindowInsets != null ? lastWindowInsets.getTop() : systemInsets.top;
    }

    private void layoutChild(View child, int layoutDirection) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)child.getLayoutParams();
        Rect bounds = childBounds;
        // Starts from the area inside the padding and the child's margins. Insets may shrink this
        // area further below.
        bounds.set(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin, getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);

        int insetLeft = 0;
        int insetRight = 0;
        int insectTop = 0;
        int insetBottom = 0;
        if (lastWindowInsets != null) {
            insetLeft += lastWindowInsets.getLeft();
            insetRight += lastWindowInsets.getRight();
            insectTop += lastWindowInsets.getTop();
            insetBottom += lastWindowInsets.getBottom();
        } else {
            insetLeft += systemInsets.left;
            insetRight += systemInsets.right;
            insectTop += systemInsets.top;
            insetBottom += systemInsets.bottom;
        }

        // Inset values are always read, but they shrink the bounds only when this view fits system
        // windows and the child does not.
        if (ViewCompat.getFitsSystemWindows(this) && !ViewCompat.getFitsSystemWindows(child)) {
            bounds.left += insetLeft;
            bounds.top += insectTop;
            bounds.right -= insetRight;
            bounds.bottom -= insetBottom;
        }

        Rect resolvedBounds = this.resolvedBounds;
        // Negative gravity, such as FrameLayout's unspecified value, is rewritten to 0 in the
        // child's layout params, so resolveGravity then supplies the default.
        if (lp.gravity < 0) {
            lp.gravity = 0;
        }
        GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), bounds, resolvedBounds, layoutDirection);
        child.layout(resolvedBounds.left, resolvedBounds.top, resolvedBounds.right, resolvedBounds.bottom);
    }

    private static int resolveGravity(int gravity) {
        // Zero is replaced by a fixed default gravity. Any non-zero value passes through
        // unchanged.
        return gravity == 0 ? 8388659 : gravity;
    }


    private void updateShadowBounds() {
        int shadowTop = 0;
        // Listener insets count only while the view fits system windows. For example, a top inset
        // of 72 and an offset of 10 start the shadow at y 82, and it runs to the view's height.
        if (lastWindowInsets != null && ViewCompat.getFitsSystemWindows(this)) {
            shadowTop = lastWindowInsets.getTop() + shadowTopOffset;
        } else {
            shadowTop = systemInsets.top + shadowTopOffset;
        }

        if (shadowDrawable != null) {
            shadowDrawable.setBounds(0, shadowTop, viewWidth, viewHeight);
        }

    }

    private SystemWindowInsets applyInsets(SystemWindowInsets insets) {
        // Compares references, so only a new insets object triggers a relayout.
        if (this.lastWindowInsets != insets) {
            lastWindowInsets = insets;
            hasTopInset = insets != null && insets.getTop() > 0;
            setWillNotDraw(!hasTopInset && getBackground() == null);
            requestLayout();
        }

        // Returns the same insets object, leaving it unconsumed for other views.
        return insets;
    }

    private boolean hasNothingToDraw() {
        // True only when neither the shadow nor the status bar background would be drawn.
        return (!shadowVisible || shadowDrawable == null) && (!hasTopInset || statusBarBackground == null);
    }

    static {
        layoutInsetsHelper = DeviceUtils2.isLollipopOrLater(Build.VERSION.SDK_INT) ? new LayoutInsetsHelperLollipop() : null;
        shadowAlphaProperty = new Property(Float.class, "shadowAlpha") {
            @Override
            public Object get(Object object) {
                return getShadowAlpha((DrawShadowFrameLayout) object);
            }

            @Override
            public void set(Object object, Object value) {
                setShadowAlpha((DrawShadowFrameLayout) object, (Float) value);
            }

            public Float getShadowAlpha(DrawShadowFrameLayout object) {
                return object.shadowAlpha;
            }

            public void setShadowAlpha(DrawShadowFrameLayout object, Float value) {
                object.shadowAlpha = value.floatValue();
                ViewCompat.postInvalidateOnAnimation(object);
            }
        };
    }

    class InsetsListener implements WindowInsetsListener {
        /**
         * Non-static, so each listener forwards into its own layout's applyInsets.
         */
        private InsetsListener() {}

        @Override
        public SystemWindowInsets onApplyWindowInsets(View v, SystemWindowInsets insets) {
            return applyInsets(insets);
        }
    }

}
