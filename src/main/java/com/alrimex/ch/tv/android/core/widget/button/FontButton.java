package com.alrimex.ch.tv.android.core.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.AppFont;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
import kotlin.Metadata;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import unnamed.R;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B%\b\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\b\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/core/widget/button/FontButton;", "Landroid/support/v7/widget/AppCompatButton;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "app_tbwRelease"})
public final class FontButton extends AppCompatButton {
    private HashMap viewCache;

    @JvmOverloads
    public FontButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!this.isInEditMode()) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FontButton, defStyleAttr, 0);
            TypedArray appearanceAttributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance}, defStyleAttr, 0);
            int appearanceId = appearanceAttributes.getResourceId(0, -1);
            appearanceAttributes.recycle();
            int font;
            if (appearanceId != -1) {
                TypedArray appearance = context.obtainStyledAttributes(appearanceId, new int[]{R.attr.typefaceStyle});
                font = appearance.getInt(0, -1);
                appearance.recycle();
            } else {
                font = -1;
            }

            // The button's own font attribute is used when the text appearance sets none.
            AppFont.applyStyle(font == -1 ? attributes.getInt(0, 0) : font, (TextView)this);
            attributes.recycle();
        }

    }

    // Fills in the default arguments flagged in mask.
    @JvmOverloads
    public FontButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? android.R.attr.buttonStyle : defStyleAttr);
    }

    @JvmOverloads
    public FontButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    @JvmOverloads
    public FontButton(@NonNull Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
