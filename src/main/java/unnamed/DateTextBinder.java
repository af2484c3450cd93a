package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;

/**
 * Fills the texts of the sport center's rows: day titles, event titles, participants with their
 * logos, the live and rented marks, and the progress of a running event.
 */
public final class DateTextBinder {
    private static final long DAY = 86400000L;

    private DateTextBinder() {
    }

    /** The day title: "today", "tomorrow" or the date, for a start-of-day time. */
    public static void bind(@NonNull TextView view, long date, @NonNull String today, @NonNull String tomorrow) {
        long startOfToday = TimeUtils.startOfDayMillis(System.currentTimeMillis());
        long day = TimeUtils.startOfDayMillis(date);
        if (day <= startOfToday) {
            view.setText(today);
        } else if (day == TimeUtils.startOfDayMillis(startOfToday + DAY + DAY / 2)) {
            view.setText(tomorrow);
        } else {
            view.setText(TimeUtils.formatWithPattern(date, "EEEE, dd.MM."));
        }
    }

    /** The event title, in bold while highlighted (running). */
    public static void bindTitle(@NonNull TextView view, @NonNull String title, boolean highlighted) {
        view.setText(title);
        view.setTypeface(Typeface.create(view.getTypeface(), highlighted ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * The participants' names, with the first and second participant's logos left and right of
     * them (the placeholder while a logo loads or when there is none).
     */
    public static void bindParticipants(@NonNull final TextView view, @NonNull List<String> imageAssets, @NonNull String label,
                                        @NonNull final Drawable placeholder, final int size) {
        view.setText(label);
        placeholder.setBounds(0, 0, size, size);
        final Drawable[] logos = {placeholder, imageAssets.size() > 1 ? placeholder : null};
        view.setCompoundDrawables(logos[0], null, logos[1], null);
        view.setTag(logos);
        for (int i = 0; i < 2 && i < imageAssets.size(); i++) {
            String asset = imageAssets.get(i);
            if (asset == null) {
                continue;
            }
            final int index = i;
            ImageLoader.load(view.getContext(), new ImageRequest(new ImageKeyFactory().createKey(asset)), size, size, logo -> {
                if (view.getTag() != logos) {
                    return Unit.INSTANCE;
                }
                logo.setBounds(0, 0, size, size);
                logos[index] = logo;
                view.setCompoundDrawables(logos[0], null, logos[1], null);
                return Unit.INSTANCE;
            });
        }
    }

    /** The live mark, shown while the event runs. */
    public static void bindLive(@NonNull TextView view, long start, long end) {
        view.setVisibility(TimeUtils.isBetween(start, end, System.currentTimeMillis()) ? View.VISIBLE : View.GONE);
    }

    /** The rented mark, shown for a rented (pay-per-view bought) event. */
    public static void bindRented(@NonNull TextView view, boolean rented) {
        view.setVisibility(rented ? View.VISIBLE : View.GONE);
    }

    /** The progress of the event at time, in per mille. */
    public static void bindProgress(@NonNull ProgressBar view, long start, long end, long time) {
        view.setMax(1000);
        view.setProgress(end > start ? (int) ((time - start) * 1000 / (end - start)) : 0);
        view.setVisibility(View.VISIBLE);
    }

    /** The same, with the given progress drawable. */
    public static void bindProgress(@NonNull ProgressBar view, long start, long end, long time, @DrawableRes int drawableRes) {
        view.setProgressDrawable(ResourceUtil.getDrawable(view.getContext(), drawableRes));
        bindProgress(view, start, end, time);
    }

    /** No progress: the bar is emptied and hidden, for an event that is not running. */
    public static void resetEventProgress(@NonNull ProgressBar view) {
        view.setProgress(0);
        view.setVisibility(View.GONE);
    }
}
