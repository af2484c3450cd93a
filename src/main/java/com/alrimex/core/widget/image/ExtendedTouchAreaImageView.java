/*
 * Image view that widens its touch area: after each layout pass it passes its new bounds to a
 * TouchAreaExpander, which is created once inflation finishes. While attached to a window, it is
 * also bound with ButterKnife.
 */
package com.alrimex.core.widget.image;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import unnamed.TouchAreaExpander;

public class ExtendedTouchAreaImageView extends AppCompatImageView {


    /**
     * Created only in onFinishInflate, so onLayout relies on the view having been inflated from
     * XML before its first layout.
     */
    private TouchAreaExpander touchAreaHelper;

    public ExtendedTouchAreaImageView(Context context) {
        super(context);
    }

    public ExtendedTouchAreaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedTouchAreaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        touchAreaHelper = new TouchAreaExpander(getContext());
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bind here is paired with the unbind in onDetachedFromWindow, so bindings last only
        // while the view is attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the superclass layout, so the expander sees the final left, top, right and
        // bottom in parent coordinates.
        touchAreaHelper.updateTouchArea(this, left, top, right, bottom);
    }
}
