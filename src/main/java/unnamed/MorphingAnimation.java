/*
 * Animates a MorphingButton's background corner radius, height and width together, from start to
 * end values held in a Builder, then notifies an optional end listener. Callers fill a Builder
 * through its chained setters, pass it to the constructor and call playAnimation. Each call builds
 * and starts a new AnimatorSet from the builder's current values.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.alrimex.core.widget.button.MorphingButton;

public class MorphingAnimation {

    private Builder builder;

    public MorphingAnimation(@NonNull Builder builder) {
        this.builder = builder;
    }

    public void playAnimation() {
        // ObjectAnimator finds the setter by the property name, so the background drawable must
        // expose setCornerRadius(float).
        ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat(builder.button.getBackground(), "cornerRadius",
                builder.startCornerRadius, builder.endCornerRadius);

        ValueAnimator heightAnimation = ValueAnimator.ofInt(builder.startHeight, builder.endHeight);
        // Each frame writes the interpolated height into the button's layout params and reassigns
        // them, which makes the view request a new layout.
        heightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = builder.button.getLayoutParams();
                layoutParams.height = value;
                builder.button.setLayoutParams(layoutParams);
            }
        });

        ValueAnimator widthAnimation = ValueAnimator.ofInt(builder.startWidth, builder.endWidth);
        widthAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = builder.button.getLayoutParams();
                layoutParams.width = value;
                builder.button.setLayoutParams(layoutParams);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration overrides each child's, so all three animations run over the same
        // span. A duration that was never set stays 0.
        animatorSet.setDuration(builder.duration);
        animatorSet.playTogether(cornerAnimation, heightAnimation, widthAnimation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A listener that was never set stays null, so this check skips the notification.
                if (builder.listener != null) {
                    builder.listener.onEnd();
                }
            }
        });
        animatorSet.start();
    }

    public interface OnEndListener {
        void onEnd();
    }

    public static class Builder {
        private MorphingButton button;

        private OnEndListener listener;

        private int duration;

        private float startCornerRadius, endCornerRadius;

        private int startHeight, endHeight;

        private int startWidth, endWidth;


        /**
         * Instances come only through create, which requires the button that every animation
         * targets.
         */
        private Builder(@NonNull MorphingButton button) {
            this.button = button;
        }

        public static Builder create(@NonNull MorphingButton button) {
            return new Builder(button);
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setListener(@NonNull OnEndListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Radii are taken as ints and widened to float for the ObjectAnimator.
         */
        public Builder setCornerRadius(int start, int end) {
            this.startCornerRadius = start;
            this.endCornerRadius = end;
            return this;
        }

        /**
         * Values are pixels written straight into the layout params. For example, setHeight(120,
         * 48) shrinks the button from 120 px to 48 px.
         */
        public Builder setHeight(int start, int end) {
            this.startHeight = start;
            this.endHeight = end;
            return this;
        }

        public Builder setWidth(int start, int end) {
            this.startWidth = start;
            this.endWidth = end;
            return this;
        }

    }

}
