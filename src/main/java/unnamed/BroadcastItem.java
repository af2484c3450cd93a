package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * One broadcast cell of the tablet guide (GuideView): its bounds in view coordinates, and how it
 * draws itself — a background, a divider on its left edge, the title and time range clipped to
 * the cell, and the recording icon when the broadcast has a recording.
 */
public class BroadcastItem {

    private static final Paint backgroundPaint = new Paint();
    private static final Paint dividerPaint = new Paint();
    private static final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private static final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private static final Rect textBounds = new Rect();

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private final PlatformResourcesProvider resources;
    private final Broadcast broadcast;

    public BroadcastItem(PlatformResourcesProvider resources, Broadcast broadcast,
                         int left, int top, int right, int bottom) {
        this.resources = resources;
        this.broadcast = broadcast;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The content x of the broadcast's start: whole minutes since the base time, at
     * TimeUtils.PIXELS_PER_MINUTE, as the guide's time line counts them.
     */
    public static int startPixel(Broadcast broadcast, long baseTime) {
        return (int) ((broadcast.getStart() - baseTime) / (60 * 1000)) * TimeUtils.PIXELS_PER_MINUTE;
    }

    /**
     * The content x of the broadcast's end, counted as startPixel counts the start.
     */
    public static int stopPixel(Broadcast broadcast, long baseTime) {
        return (int) ((broadcast.getStop() - baseTime) / (60 * 1000)) * TimeUtils.PIXELS_PER_MINUTE;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public void draw(Canvas canvas) {
        long now = System.currentTimeMillis();
        boolean running = broadcast.getStart() <= now && broadcast.getStop() > now;

        // The running broadcast stands out with the time line's color.
        backgroundPaint.setColor(resources.getColor(running ? R.color.time_container : R.color.epg_week_day_txt_color_selected));
        backgroundPaint.setAlpha(running ? 255 : 24);
        canvas.drawRect(left, top, right, bottom, backgroundPaint);

        int dividerWidth = Math.max(1, resources.getDimensionPixelSize(R.dimen.app_divider_width));
        dividerPaint.setColor(resources.getColor(R.color.epg_item_description_hint_txt_color));
        canvas.drawRect(left, top, left + dividerWidth, bottom, dividerPaint);
        canvas.drawRect(left, bottom - dividerWidth, right, bottom, dividerPaint);

        float textSize = resources.getDimensionPixelSize(R.dimen.epg_time_txt_size);
        int padding = (int) (textSize / 2);
        int textLeft = left + dividerWidth + padding;
        int textRight = right - padding;

        Drawable recordIcon = null;
        if (broadcast.getRecording() != null) {
            recordIcon = resources.getDrawable(R.drawable.ic_record);
        }
        if (recordIcon != null) {
            int size = (int) textSize;
            int iconTop = top + padding;
            recordIcon.setBounds(textRight - size, iconTop, textRight, iconTop + size);
            recordIcon.draw(canvas);
            textRight -= size + padding / 2;
        }

        float available = textRight - textLeft;
        if (available <= 0) {
            return;
        }

        titlePaint.setTextSize(textSize);
        titlePaint.setColor(resources.getColor(R.color.epg_week_day_txt_color_selected));
        timePaint.setTextSize(textSize * 0.85f);
        timePaint.setColor(resources.getColor(R.color.epg_item_description_hint_txt_color));

        String title = broadcast.getTitle() == null ? "" : broadcast.getTitle();
        CharSequence shownTitle = TextUtils.ellipsize(title, titlePaint, available, TextUtils.TruncateAt.END);
        titlePaint.getTextBounds("Hg", 0, 2, textBounds);
        float titleBaseline = top + padding + textBounds.height();
        canvas.drawText(shownTitle, 0, shownTitle.length(), textLeft, titleBaseline, titlePaint);

        String time = TimeUtils.formatTimeDefault(broadcast.getStart()) + " - "
                + TimeUtils.formatTimeDefault(broadcast.getStop());
        CharSequence shownTime = TextUtils.ellipsize(time, timePaint, available, TextUtils.TruncateAt.END);
        float timeBaseline = titleBaseline + padding + textBounds.height();
        if (timeBaseline < bottom - dividerWidth) {
            canvas.drawText(shownTime, 0, shownTime.length(), textLeft, timeBaseline, timePaint);
        }
    }
}
