package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.alrimex.core.text.style.FontTypefaceSpan;

/**
 * Text helpers for labels.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Shows "label text" in the view, the label in the bold app font and the text in the regular
     * one; the space between them carries neither.
     */
    public static void appendBoldLabel(TextView view, String label, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(label);
        builder.setSpan(new FontTypefaceSpan("", AppFont.ROBOTO_BOLD.getTypeface()), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new FontTypefaceSpan("", AppFont.ROBOTO_REGULAR.getTypeface()), start, builder.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(builder);
    }

    /**
     * The text of an HTML snippet without its tags and with its entities resolved; null gives "".
     */
    public static String stripHtml(String html) {
        return html == null ? "" : android.text.Html.fromHtml(html).toString().trim();
    }
}
