package com.alrimex.core.widget.image;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image a list row's more popup is anchored to (the row's "more" icon).
 */
public class PopupAnchorImageView extends AppCompatImageView {

    public PopupAnchorImageView(Context context) {
        super(context);
    }

    public PopupAnchorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupAnchorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
