package com.alrimex.ch.tv.android.feature.streaming.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import unnamed.AppFont;

/**
 * A button of the player's bars: a text view drawn with the app's icon font, so its text shows the
 * icon glyphs.
 */
public class StreamingFontIconTextView extends AppCompatTextView {

    public StreamingFontIconTextView(Context context) {
        this(context, null);
    }

    public StreamingFontIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StreamingFontIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            AppFont.setTypefaceForStyle(AppFont.TEXT_STYLE_ICON, this);
        }
    }
}
