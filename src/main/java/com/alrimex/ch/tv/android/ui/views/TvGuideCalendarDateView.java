package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A cell of the TV guide calendar; its look follows the view states: activated for today,
 * selected for the chosen day, disabled outside the guide's range.
 */
public class TvGuideCalendarDateView extends AppCompatTextView {

    public TvGuideCalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(boolean today, boolean selected, boolean disabled) {
        setActivated(today);
        setSelected(selected);
        setEnabled(!disabled);
    }
}
