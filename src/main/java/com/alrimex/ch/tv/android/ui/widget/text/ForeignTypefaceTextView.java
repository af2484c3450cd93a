/*
 * A compat TextView that takes a font style from its ForeignTypefaceTextView XML attribute at
 * construction and passes it to AppFont.applyStyle. Later changes go through setTypefaceStyle,
 * which uses AppFont.setTypefaceForStyle instead.
 */
package com.alrimex.ch.tv.android.ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import unnamed.AppFont;
import unnamed.R;

public class ForeignTypefaceTextView extends AppCompatTextView {

    public ForeignTypefaceTextView(final Context context) {
        this(context, null);
    }

    public ForeignTypefaceTextView(final Context context, final AttributeSet attrs) {
        // Chains to the platform textViewStyle default, so the theme's text view style still
        // applies when no style is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ForeignTypefaceTextView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);

        // Font lookup is skipped in the layout editor preview, where the view keeps its default
        // typeface.
        if (!isInEditMode()) {
            final TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    R.styleable.ForeignTypefaceTextView, defStyle, 0
            );
            // Index 0 of the styleable; an unset attribute yields style 0.
            final int style = typedArray.getInt(0, 0);

            AppFont.applyStyle(style, this);

            // Returned to the pool only after the value has been read and applied.
            typedArray.recycle();
        }
    }

    public void setTypefaceStyle(final int typefaceStyle) {
        AppFont.setTypefaceForStyle(typefaceStyle, this);
    }
}
