package com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.alrimex.ch.tv.android.feature.streaming.ui.view.VideoSeekBar;

/**
 * The label above the seek bar's thumb (the time at the thumb while seeking): follows the thumb
 * each time the seek bar redraws, and shows its text only while showing text is enabled.
 */
public class StreamingSeekBarPopUp extends AppCompatTextView implements VideoSeekBar.SeekBarRedrawListener {

    private boolean showText;

    public StreamingSeekBarPopUp(Context context) {
        this(context, null);
    }

    public StreamingSeekBarPopUp(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StreamingSeekBarPopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.INVISIBLE);
    }

    /**
     * Shows or hides the label.
     */
    public void setShowText(boolean show) {
        showText = show;
        setVisibility(show && getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(showText && text != null && text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Centers the label over the thumb; bounds are the thumb's, in the seek bar's coordinates,
     * which share their left edge with this label's parent.
     */
    @Override
    public void invalidated(Rect bounds) {
        View parent = (View) getParent();
        float x = bounds.centerX() - getWidth() / 2f;
        if (parent != null) {
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
        }
        setTranslationX(x - getLeft());
    }
}
