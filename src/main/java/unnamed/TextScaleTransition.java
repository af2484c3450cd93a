/*
 * Animates a TextView's scale between two scenes. Both capture methods store the view's horizontal
 * scale under one shared key, and createAnimator reads the start and end records back to build a
 * ValueAnimator. The transition framework runs the capture methods before createAnimator, so both
 * values maps are filled by then. The animator changes only the end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.RequiresApi;
import android.support.annotation.RestrictTo;
import android.support.transition.Transition;
import android.support.transition.TransitionValues;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/**
 * A {@link Transition} that animates scale changes of TextViews. If the start or end view is not
 * a TextView or the scale does not change, createAnimator will return null.
 */

@RequiresApi(14)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextScaleTransition extends Transition {

    /**
     * Must match in captureValues and createAnimator, or createAnimator finds no entry and treats
     * both scales as 1.
     */
    private static final String SCALE_KEY = "android:textscale:scale";

    @Override public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            TextView textView = (TextView) transitionValues.view;
            // Only the X scale is stored, yet createAnimator writes it to both axes, so a view
            // with unequal X and Y scales ends with Y equal to X.
            transitionValues.values.put(SCALE_KEY, textView.getScaleX());
        }
    }

    @Override public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
            TransitionValues endValues) {

        Animator animator = null;

        if ((startValues != null) && (endValues != null) &&
                (startValues.view instanceof TextView) && (endValues.view instanceof TextView)) {

            final TextView textView = (TextView) endValues.view;
            Map<String, Object> startVals = startValues.values;
            Map<String, Object> endVals = endValues.values;
            // A missing entry counts as scale 1. For example, no start entry and an end of 1.5
            // animates from 1 to 1.5.
            float startSize = 1f;
            float endSize = 1f;
            if (startVals.get(SCALE_KEY) != null) {
                startSize = (float) startVals.get(SCALE_KEY);
            }
            if (endVals.get(SCALE_KEY) != null) {
                endSize = (float) endVals.get(SCALE_KEY);
            }

            if (startSize != endSize) {
                animator = ValueAnimator.ofFloat(startSize, endSize);
                ((ValueAnimator) animator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override public void onAnimationUpdate(ValueAnimator animation) {
                        // The same value goes to both axes, so the text scales evenly. A frame
                        // value of 1.2 sets both scales to 1.2.
                        float textSize = (float) animation.getAnimatedValue();
                        textView.setScaleX(textSize);
                        textView.setScaleY(textSize);
                    }
                });
            }
        }
        return animator;
    }
}
