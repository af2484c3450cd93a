/*
 * A FrameLayout that draws a small white rectangle centred horizontally, with its bottom edge at
 * the height returned by ViewUtils.getActionBarHeight. The anchor size comes from ButterKnife
 * binding when the view is attached, while the paint colour and that height are set in
 * onFinishInflate. onDraw then combines both, so the rectangle's size and position follow those
 * resources and the context.
 */
package com.alrimex.ch.tv.android.ui.views.guide;

import com.alrimex.ch.tv.android.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import unnamed.ViewUtils;

public class TvGuideTopBarContainer extends FrameLayout {

    /**
     * Both anchor sizes stay 0 until ButterKnife.bind runs on attach, so a draw before that
     * produces an empty rectangle.
     */
    @BindDimen(R.dimen.tv_guide_top_bar_anchor_height)
    int anchorHeight;
    @BindDimen(R.dimen.tv_guide_top_bar_anchor_width)
    int anchorWidth;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int statusBarHeight;

    public TvGuideTopBarContainer(final Context context) {
        super(context);
    }

    public TvGuideTopBarContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TvGuideTopBarContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TvGuideTopBarContainer(final Context context, final AttributeSet attrs, final int defStyleAttr,
                                  final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paint.setColor(Color.WHITE);
        // Read once after inflation and never refreshed, so later changes to the context's value
        // are not picked up.
        statusBarHeight = ViewUtils.getActionBarHeight(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding here rather than in a constructor means the dimensions are filled in each time
        // the view is attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The binder's unbind is empty, so the anchor sizes keep their values while detached.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawAnchor(canvas);
    }

    private void drawAnchor(final Canvas canvas) {
        // Integer halves: with a 1080 px canvas and a 40 px anchor, l = 540 - 20 = 520 and r =
        // 560; an odd width such as 41 loses one pixel, because 41 / 2 = 20.
        final int l = (canvas.getWidth() / 2) - (anchorWidth / 2);
        // Only the lower half of the anchor height is drawn: with height 56 and anchorHeight 16, t
        // = 48 and b = 56.
        final int t = statusBarHeight - (anchorHeight / 2);
        final int r = (canvas.getWidth() / 2) + (anchorWidth / 2);
        final int b = statusBarHeight;

        canvas.drawRect(l, t, r, b, paint);
    }
}
