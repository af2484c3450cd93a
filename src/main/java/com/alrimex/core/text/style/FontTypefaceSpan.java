package com.alrimex.core.text.style;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Custom {@link TypefaceSpan} implementation that applies a given {@link Typeface}.
 */
public class FontTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    /**
     * Creates new {@link FontTypefaceSpan}.
     *
     * @param family   FontFamily name for base class.
     * @param typeface target {@link Typeface} for set to {@link TextPaint}.
     */
    public FontTypefaceSpan(String family, Typeface typeface) {
        // The family only satisfies the base constructor; both overrides below ignore it and set
        // the typeface directly.
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    /**
     * Measuring with the same typeface as drawing keeps widths matched to the drawn glyphs.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
