/*
 * Draws one time label on a timeline: whole hours in full in one color, other times as only their
 * last two characters in a secondary color, centered in the item's bounds. Paint, text bounds,
 * colors and sizes are static, shared by all instances and loaded from the app context when the
 * class is first used.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

public class TimeViewHolder extends TimelineItem {

    /**
     * Shared by every instance, so draw and measureBounds change common state and must run on one
     * thread.
     */
    private static final Paint paint = new Paint();
    private static final Rect textBounds = new Rect();
    private static final int hourColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.epg_week_day_txt_color_selected);
    private static final int secondaryColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.epg_item_description_hint_txt_color);
    private static final float textSize = NetstreamApplication.getAppContext().getResources().getDimension(R.dimen.epg_time_txt_size);
    private static final int labelPadding = NetstreamApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.app_divider_width);

    public final long timeMillis;
    private TimeSelectionListener listener;

    static {
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);

    }

    public TimeViewHolder(long timeMillis, float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.timeMillis = timeMillis;
    }

    @Override
    void measureBounds() {
        // Measures the literal sample "HH:mm" rather than a real time, giving every label the same
        // height for vertical centering; draw relies on this having run first.
        paint.getTextBounds("HH:mm", 0, "HH:mm".length(), textBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero time draws nothing and fires no listener.
        if (timeMillis != 0) {
            String timeText = TimeUtils.formatTimeDefault(timeMillis);

            // For text such as "14:30" only "30" is drawn, in the secondary color.
            if(!timeText.contains(":00")) {
                timeText = timeText.substring(timeText.length()-2, timeText.length());
                paint.setColor(secondaryColor);
            } else {
                paint.setColor(hourColor);
            }

            // x centers the text width in the item, shifted right by labelPadding; y puts the
            // baseline where the sample height is centered, so top 0, bottom 40 and height 12 give
            // 26.
            canvas.drawText(timeText,
                    labelPadding + left + (right - left) / 2f - paint.measureText(timeText) / 2f,
                    top + (bottom - top - textBounds.height()) / 2f + textBounds.height(), paint);


            // Fires on every draw of a non-zero time.
            if (listener != null) {
                listener.onTimeSelected(timeMillis);
            }
        }
    }

    @Override
    public String toString() {
        return "TimeViewHolder{" +
                "mTimeMillis=" + TimeUtils.formatTimeDefault(timeMillis) +
                ", left=" + left +
                '}';
    }

    public void setListener(TimeSelectionListener listener) {
        this.listener = listener;
    }

    public interface TimeSelectionListener {
        void onTimeSelected(long timeMillis);
    }
}
