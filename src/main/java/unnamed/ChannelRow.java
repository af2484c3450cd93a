package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One channel row of the tablet guide (GuideView): the channel cell in the left column, with the
 * row's bounds in view coordinates, and the broadcast cells of the row. The cell shows the
 * channel's logo, or its name when the guide is set to show names (the logo-or-name setting) or
 * the logo has not been loaded yet. Logos are kept by channel external id, since the guide
 * rebuilds its rows on each frame.
 */
public class ChannelRow {

    private static final Map<String, Drawable> logos = new HashMap<>();

    private static final TextPaint namePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint dividerPaint = new Paint();
    private static final Rect textBounds = new Rect();
    private static final int nameColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.epg_week_day_txt_color_selected);
    private static final int dividerColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.epg_item_description_hint_txt_color);
    private static final float textSize = NetstreamApplication.getAppContext().getResources().getDimension(R.dimen.epg_time_txt_size);
    private static final int dividerWidth = Math.max(1, NetstreamApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.app_divider_width));

    static {
        namePaint.setTextSize(textSize);
        namePaint.setColor(nameColor);
        dividerPaint.setColor(dividerColor);
    }

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private final Channel channel;
    private final List<BroadcastItem> broadcastItems = new ArrayList<>();
    private boolean highlightEnabled;

    public ChannelRow(Channel channel, int left, int top, int right, int bottom) {
        this.channel = channel;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    static Drawable getLogo(String channelExternalId) {
        return logos.get(channelExternalId);
    }

    static void putLogo(String channelExternalId, Drawable logo) {
        logos.put(channelExternalId, logo);
    }

    public Channel getChannel() {
        return channel;
    }

    public List<BroadcastItem> getBroadcastItems() {
        return broadcastItems;
    }

    public void addBroadcastItem(BroadcastItem item) {
        broadcastItems.add(item);
    }

    /**
     * True shows the channel's name instead of its logo.
     */
    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void draw(Canvas canvas) {
        canvas.drawRect(left, bottom - dividerWidth, right, bottom, dividerPaint);

        int padding = (int) (textSize / 2);
        Drawable logo = highlightEnabled ? null : logos.get(channel.getExternalId());
        if (logo != null) {
            int boxWidth = right - left - 2 * padding;
            int boxHeight = bottom - top - 2 * padding;
            int logoWidth = logo.getIntrinsicWidth() > 0 ? logo.getIntrinsicWidth() : boxWidth;
            int logoHeight = logo.getIntrinsicHeight() > 0 ? logo.getIntrinsicHeight() : boxHeight;
            float scale = Math.min((float) boxWidth / logoWidth, (float) boxHeight / logoHeight);
            int width = (int) (logoWidth * scale);
            int height = (int) (logoHeight * scale);
            int logoLeft = left + (right - left - width) / 2;
            int logoTop = top + (bottom - top - height) / 2;
            logo.setBounds(logoLeft, logoTop, logoLeft + width, logoTop + height);
            logo.draw(canvas);
        } else {
            String name = channel.getName() == null ? "" : channel.getName();
            CharSequence shown = TextUtils.ellipsize(name, namePaint, right - left - 2 * padding, TextUtils.TruncateAt.END);
            namePaint.getTextBounds("Hg", 0, 2, textBounds);
            float x = left + (right - left - namePaint.measureText(shown, 0, shown.length())) / 2f;
            float y = top + (bottom - top + textBounds.height()) / 2f;
            canvas.drawText(shown, 0, shown.length(), x, y, namePaint);
        }
    }
}
