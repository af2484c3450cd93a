package com.alrimex.core.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.MorphingAnimation;

/**
 * A button that morphs between shapes: size, corner radius, colour, and a text or an icon. A morph
 * to the current state runs with the given duration (0 jumps straight to the end).
 */
public class MorphingButton extends AppCompatButton {

    private final GradientDrawable background;
    private int cornerRadius;
    private boolean morphing;

    public MorphingButton(Context context) {
        this(context, null);
    }

    public MorphingButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MorphingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
    }

    public boolean isMorphing() {
        return morphing;
    }

    /**
     * Morphs the button to the shape, colour and content of the params.
     */
    public void morph(final Params params) {
        if (morphing) {
            return;
        }
        setBackground(background);
        background.setColor(params.color);
        if (params.icon != 0) {
            setText(null);
            setCompoundDrawablesWithIntrinsicBounds(params.icon, 0, 0, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setText(params.text);
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int startWidth = getWidth();
        int startHeight = getHeight();
        if (params.duration == 0 || layoutParams == null) {
            background.setCornerRadius(params.cornerRadius);
            cornerRadius = params.cornerRadius;
            if (layoutParams != null) {
                layoutParams.width = params.width;
                layoutParams.height = params.height;
                setLayoutParams(layoutParams);
            }
            onMorphEnd();
            if (params.animationListener != null) {
                params.animationListener.onEnd();
            }
            return;
        }

        morphing = true;
        MorphingAnimation.Builder builder = MorphingAnimation.Builder.create(this)
                .setDuration(params.duration)
                .setCornerRadius(cornerRadius, params.cornerRadius)
                .setWidth(startWidth, params.width)
                .setHeight(startHeight, params.height)
                .setListener(new MorphingAnimation.OnEndListener() {
                    @Override
                    public void onEnd() {
                        morphing = false;
                        onMorphEnd();
                        if (params.animationListener != null) {
                            params.animationListener.onEnd();
                        }
                    }
                });
        cornerRadius = params.cornerRadius;
        new MorphingAnimation(builder).playAnimation();
    }

    /**
     * Called when a morph animation has ended.
     */
    protected void onMorphEnd() {
    }

    /**
     * The target of a morph.
     */
    public static class Params {
        private int cornerRadius;
        private int width;
        private int height;
        private int color;
        private int duration;
        private int icon;
        private String text;
        private MorphingAnimation.OnEndListener animationListener;

        private Params() {
        }

        public static Params create() {
            return new Params();
        }

        public Params text(String text) {
            this.text = text;
            return this;
        }

        public Params icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Params cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Params width(int width) {
            this.width = width;
            return this;
        }

        public Params height(int height) {
            this.height = height;
            return this;
        }

        public Params color(int color) {
            this.color = color;
            return this;
        }

        public Params duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Params animationListener(MorphingAnimation.OnEndListener animationListener) {
            this.animationListener = animationListener;
            return this;
        }
    }
}
