package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;

/**
 * An item the guide draws itself in its time header: its bounds in view coordinates. The bounds
 * are measured once when the item is built.
 */
public abstract class TimelineItem {

    /**
     * The guide's text face.
     */
    protected static final Typeface typeface = AppFont.ROBOTO_REGULAR.getTypeface();

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    protected TimelineItem(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        measureBounds();
    }

    /**
     * Measures what draw needs; called once by the constructor.
     */
    abstract void measureBounds();

    public abstract void draw(Canvas canvas);
}
