/*
 * Indeterminate progress bar whose spinner is tinted with a color looked up from the theme when
 * the view is constructed. ResourceUtil.getColor turns that color into a value, which is then
 * applied either directly or through a wrapped drawable.
 */
package com.alrimex.core.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.alrimex.ch.tv.android.R;
import unnamed.ContextHelper;
import unnamed.ResourceUtil;

public final class StyledProgressBar extends ProgressBar {

    public StyledProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // The color comes from the resource that ContextHelper.resolveAttribute returns for the
        // colorAccent attribute, with progressBarStyle also passed in.
        int color = ResourceUtil.getColor(context, ContextHelper.resolveAttribute(context, R.attr.colorAccent, android.R.attr.progressBarStyle));
        // Tints directly where supported. Otherwise the drawable is wrapped, tinted and the wrapper
        // set back, so that the tinted drawable is the one shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(this.getIndeterminateDrawable(), color);
        } else {
            Drawable drawable = DrawableCompat.wrap(this.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, color);
            this.setIndeterminateDrawable(drawable);
        }

    }


    public StyledProgressBar(Context context) {
        // Passes defStyleAttr 0, so the one-argument form applies no default style attribute. The
        // two-argument form uses progressBarStyle instead.
        this(context, (AttributeSet) null, 0);
    }

    public StyledProgressBar(Context context, AttributeSet attrs) {
        // Uses the platform progressBarStyle as the default style, matching what ProgressBar
        // itself uses for XML inflation.
        this(context, attrs, android.R.attr.progressBarStyle);
    }
}
