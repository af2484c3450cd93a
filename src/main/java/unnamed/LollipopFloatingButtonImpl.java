/*
 * Implements an API 21+ floating action button. The background is a ripple over a tinted shape,
 * with an optional border layer below the shape. Elevation and the pressed lift use the view's own
 * elevation and translationZ rather than a drawn shadow. setRippleColor and applyShadowInset work
 * on the ripple built by setBackground. Padding for the shadow is reserved only when the shadow
 * delegate has compat padding enabled, and setElevations refreshes it in that mode. The state and
 * compat update hooks do nothing here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.design.widget.VisibilityAwareImageButton;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Lollipop floating button impl.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopFloatingButtonImpl extends FloatingButtonImpl {
    /**
     * Instantiates a new Lollipop floating button impl.
     *
     * @param view the view
     * @param shadowViewDelegate the shadow view delegate
     */
    public LollipopFloatingButtonImpl(VisibilityAwareImageButton view,
                                      ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    /**
     * The ripple has a null mask, so its feedback is bounded by its content: the shape, or border
     * plus shape. When borderWidth is 0 or less, the border field is cleared so a border from an
     * earlier call is not kept.
     */
    @Override
    void setBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode,
                       int rippleColor, int borderWidth) {
        // Tint a wrapped copy of the base shape
        shapeDrawable = DrawableTinting.wrap(createBaseDrawable());
        DrawableTinting.setTintList(shapeDrawable, backgroundTint);
        // A null mode leaves the wrapper's default tint mode in place.
        if (backgroundTintMode != null) {
            DrawableTinting.setTintMode(shapeDrawable, backgroundTintMode);
        }

        // Content of the ripple: the shape, with the border layered below it when there is one
        Drawable touchFeedbackShape = shapeDrawable;

        if (borderWidth > 0) {
            borderDrawable = createBorderDrawable(borderWidth, backgroundTint);
            // The border comes first in the array, so it is drawn beneath the shape.
            touchFeedbackShape = new LayerDrawable(
                    new Drawable[]{borderDrawable, shapeDrawable}
            );
        } else {
            borderDrawable = null;
        }
        rippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(rippleColor), touchFeedbackShape, null
        );

        // The ripple also serves as the shadow drawable. No separate shadow layer is built,
        // because elevation supplies the shadow.
        shadowDrawable = rippleDrawable;
        shadowViewDelegate.setBackgroundDrawable(shadowDrawable);
    }

    @Override
    void onStateChanged(int[] state) {
        // No-op
    }

    @Override
    void setRippleColor(int rippleColor) {
        // The field is a general Drawable. When it holds no RippleDrawable (for example before
        // setBackground has run), the base implementation handles the colour.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(ColorStateList.valueOf(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    void onCompatUpdate() {
        // No-op
    }

    @Override
    boolean requiresShadowPadding() {
        return false;
    }

    @Override
    void setElevations(float elevation, float pressedTranslationZ) {
        // On API 21 exactly, values are set once from the current enabled, focused and pressed
        // state, with no animator. They reflect state only at the time of the call. API 22 and
        // later get a StateListAnimator that switches values as the state changes.
        if (android.os.Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                if (this.view.isFocused() || this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0f);
                }
            } else {
                this.view.setElevation(0.0f);
                this.view.setTranslationZ(0.0f);
            }
        } else {
            // Entries are matched in the order added. Pressed is checked before focused, and the
            // disabled entry is added last.
            StateListAnimator stateListAnimator = new StateListAnimator();
            // pressed
            {
                AnimatorSet set = new AnimatorSet();
                // Elevation is set at once (duration 0), while translationZ rises to
                // pressedTranslationZ over 100 ms using the inherited interpolator.
                set.play(ObjectAnimator.ofFloat(view, "elevation", elevation)
                                .setDuration(0))
                        .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, pressedTranslationZ)
                                .setDuration(100));
                set.setInterpolator(interpolator);
                stateListAnimator.addState(pressedEnabledState, set);
            }

            // focused
            {
                AnimatorSet set = new AnimatorSet();
                // Focus gets the same lift and timing as press.
                set.play(ObjectAnimator.ofFloat(view, "elevation", elevation)
                                .setDuration(0))
                        .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, pressedTranslationZ)
                                .setDuration(100));
                set.setInterpolator(interpolator);
                stateListAnimator.addState(focusedEnabledState, set);
            }
            // enabled
            {
                AnimatorSet set = new AnimatorSet();
                List<Animator> animatorList = new ArrayList<>();
                animatorList.add(ObjectAnimator.ofFloat(view, "elevation", elevation)
                        .setDuration(0));
                // On API 22 to 24, the enabled set first animates translationZ to its value at
                // setup time, then to 0. On other versions it animates only to 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    animatorList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
                            .setDuration(100));
                }
                animatorList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0)
                        .setDuration(100));
                // The steps run one after another: the instant elevation set, then each 100 ms
                // translationZ step.
                set.playSequentially(animatorList.toArray(new ObjectAnimator[0]));
                set.setInterpolator(interpolator);
                stateListAnimator.addState(enabledEnabledState, set);
            }
            // disabled
            {
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator.ofFloat(view, "elevation", 0)
                                .setDuration(0))
                        .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0)
                                .setDuration(0));
                set.setInterpolator(interpolator);
                stateListAnimator.addState(emptyState, set);
            }

            this.view.setStateListAnimator(stateListAnimator);
        }

        // Padding depends on current elevation through getPadding, so compat mode recomputes it
        // after elevations change.
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            updatePadding();
        }
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            final float radius = shadowViewDelegate.getRadius();
            // Elevation plus shadowSize sets the inset. Each inset is rounded up, so 3.2 becomes 4
            // px. Left and right share hPadding; top and bottom share vPadding.
            final float totalShadowSize = getElevation() + shadowSize;
            final int hPadding = (int) Math.ceil(ShadowUtils.calculateHorizontalInset(totalShadowSize, radius, false));
            final int vPadding = (int) Math.ceil(ShadowUtils.calculateVerticalInset(totalShadowSize, radius, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            // Without compat padding, no space is reserved around the button.
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    ShadowDelegate createShadowDelegate() {
        return new OvalOutlineProvider();
    }

    @Override
    void onShadowChanged() {
        updatePadding();
    }

    @Override
    void applyShadowInset(Rect destBounds) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            // In compat mode the ripple is wrapped in a new inset each call, so it draws inside
            // the reserved padding. Otherwise the ripple fills the view.
            insetDrawable = new InsetDrawable(rippleDrawable, destBounds.left, destBounds.top, destBounds.right, destBounds.bottom);
            shadowViewDelegate.setBackgroundDrawable(insetDrawable);
        } else {
            shadowViewDelegate.setBackgroundDrawable(rippleDrawable);
        }
    }

    @Override
    GradientDrawable createShapeDrawable() {
        return new StatefulShapeDrawable();
    }

    static class StatefulShapeDrawable extends GradientDrawable {
        @Override
        public boolean isStateful() {
            // Reports stateful whatever its colours are, so the view passes drawable state to this
            // shape and a state-based tint on it can update.
            return true;
        }
    }

    /**
     * Holds the inset wrapper from the latest compat-mode applyShadowInset call.
     */
    private InsetDrawable insetDrawable;
}
