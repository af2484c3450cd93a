/*
 * Loads four typefaces from app assets, one per enum constant, each created once when the enum
 * class is first initialized and then held for the life of the process. Integer style codes 0 to 3
 * are mapped to those typefaces by typefaceForStyle, and applyStyle and setTypefaceForStyle put
 * the chosen typeface on a TextView.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class is holder of the application set of font.
 * Strictly reflects the available fonts in 'fonts' folder.
 */
public enum AppFont {

    /**
     * Default app font <b>{ROBOTO_REGULAR}</b>
     */
    ROBOTO_REGULAR("fonts/Roboto-Regular.ttf"),
    /**
     * Medium font <b>{ROBOTO_MEDIUM}</b>
     */
    ROBOTO_MEDIUM("fonts/Roboto-Medium.ttf"),
    /**
     * Default bold font <b>{ROBOTO_BOLD}</b>
     */
    ROBOTO_BOLD("fonts/Roboto-Bold.ttf"),
    /**
     * Icon font <b>{FONT_ICON}</b>
     */
    FONT_ICON("fonts/tvaas-icon-font.ttf");

    private final Typeface mTypeface;

    /**
     * Runs once per constant during class initialization, so NetstreamApplication.getInstance()
     * must already return the application before AppFont is first touched.
     */
    AppFont(final String path) {
        mTypeface = Typeface.createFromAsset(NetstreamApplication.getInstance().getAssets(), path);
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    /**
     * Source-retained marker placed on the style int parameters below; it is discarded at compile
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextStyle {
    }

    public static final int TEXT_STYLE_NORMAL = 0;
    public static final int TEXT_STYLE_BOLD = 1;
    public static final int TEXT_STYLE_MEDIUM = 2;
    public static final int TEXT_STYLE_ICON = 3;

    /**
     * Each entry equals its own index, so TYPEFACE_STYLES[n] returns n for n from 0 to 3; any
     * index outside that range throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] TYPEFACE_STYLES = {
            TEXT_STYLE_NORMAL,
            TEXT_STYLE_BOLD,
            TEXT_STYLE_MEDIUM,
            TEXT_STYLE_ICON
    };

    /**
     * Indexes the style table, then setTypefaceForStyle indexes it again; because entries equal
     * their indexes, style 2 stays 2 and ends as ROBOTO_MEDIUM.
     */
    public static void applyStyle(final @TextStyle int customStyle, TextView textView) {
        setTypefaceForStyle(TYPEFACE_STYLES[customStyle], textView);
    }

    public static void setTypefaceForStyle(final @TextStyle int customStyle, TextView textView) {
        if(textView != null) {
            textView.setTypeface(typefaceForStyle(TYPEFACE_STYLES[customStyle]));
        }
    }

    /**
     * Unlike the two setters, this takes any int: an unknown code such as 7 falls through to the
     * regular font instead of throwing.
     */
    public static Typeface typefaceForStyle(final int style) {
        switch (style) {
            case TEXT_STYLE_BOLD:
                return AppFont.ROBOTO_BOLD.getTypeface();
            case TEXT_STYLE_MEDIUM:
                return AppFont.ROBOTO_MEDIUM.getTypeface();
            case TEXT_STYLE_NORMAL:
                return AppFont.ROBOTO_REGULAR.getTypeface();
            case TEXT_STYLE_ICON:
                return AppFont.FONT_ICON.getTypeface();
            default:
                return AppFont.ROBOTO_REGULAR.getTypeface();
        }
    }

}
