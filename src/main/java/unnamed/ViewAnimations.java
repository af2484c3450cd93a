/*
 * Shows and hides views with alpha fades or translation slides on ViewPropertyAnimator. Fades go
 * from setVisibilityAnimated into setVisibilityAnimatedWithDuration. Slides go from
 * animateVisibility, animateVisibilityAndSlide and animateVisibilityWithEnd, through
 * animateVisibilityWithOffset, into playVisibilityAnimation with the 300 ms default and the
 * decelerate interpolator. When a fade or slide hides a view, the hidden state is applied only
 * after it finishes, so the view stays on screen while it leaves.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class ViewAnimations {
    public static final long defaultDuration = 300L;
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final Interpolator bounceInterpolator = new BounceInterpolator();

    private ViewAnimations() {
    }

    public static void setVisibilityAnimated(final int visibility, View... views) {
        setVisibilityAnimatedWithDuration(visibility, defaultDuration, views);
    }

    public static void setVisibilityAnimatedWithDuration(final int visibility,
                                                  final long duration,
                                                  View... views) {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both take the fade-out path.
        boolean show = visibility == View.VISIBLE;

        // Alpha is zeroed before the visibility change so the view never flashes at full opacity.
        // Every view is made visible before any fade starts.
        if (show) {
            for (View view : views) {
                view.setAlpha(0f);
                ViewUtils.setVisibilityIfChanged(view, visibility);
            }
            for (View view : views) {
                // A duration of zero or less sets the final alpha at once instead of animating.
                if (duration > 0) {
                    view.animate().alpha(1f).setDuration(duration).setListener(null).withEndAction(null);
                } else {
                    view.setAlpha(1f);
                }
            }
        } else {
            for (final View view : views) {
                // The target visibility is set in the end action, so the view stays laid out while
                // it fades. With no duration, the view is hidden at once.
                if (duration > 0) {
                    view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(visibility);
                        }
                    });
                } else {
                    view.setAlpha(0f);
                    view.setVisibility(visibility);
                }
            }
        }
    }

    public static void translateVertically(View view, int offset) {
        translate(view, offset, true);
    }

    public static void translate(View view, int offset, boolean vertically){
        if (vertically){
            view.setTranslationY(offset);
        } else{
            view.setTranslationX(offset);
        }
    }

    public static void animateVisibility(View view, boolean show) {
        animateVisibilityWithEnd(view, show, true, null);
    }

    public static void animateVisibilityAndSlide(View view, boolean show, boolean fromTop) {
        animateVisibilityWithEnd(view, show, fromTop, null);
    }

    public static void animateVisibilityWithEnd(View view, boolean show, boolean fromTop,
                                         Runnable action) {
        // With fromTop, the hide offset is minus the view's bottom, which moves the view until its
        // bottom meets the parent's top; otherwise the view moves down by its own height. For
        // example, a view at top 100 with height 50 gets -150 or 50. top=true always selects
        // vertical movement.
        animateVisibilityWithOffset(view, show, decelerateInterpolator, action, true, false,
                (fromTop ? -view.getBottom() : view.getHeight()), false);
    }

    public static void animateVisibilityWithOffset(final View view, final boolean show, final Interpolator interpolator,
                                            final Runnable endAction, final boolean top, final boolean animateVisibility,
                                            final int offset, final boolean offsetValue) {
        ViewAnimations.playVisibilityAnimation(view, show, interpolator, endAction, top, animateVisibility, offset, offsetValue,
                ViewAnimations.defaultDuration);
    }

    public static void playVisibilityAnimation(final View view,
                                  final boolean show,
                                  final Interpolator interpolator,
                                  final Runnable endAction,
                                  final boolean top,
                                  final boolean animateVisibility,
                                  final int offset,
                                  final boolean offsetValue,
                                  final long duration) {
        boolean isVisible = ContextHelper.isVisible(view);

        Log.e("TAG!!!", "playVisibilityAnimation# shown: " + show + " isVisible: " + isVisible + "view: " + view);

        // Nothing to animate when the view is already in the requested state.
        if ((isVisible && show) || (!isVisible && !show)) {
            // endAction is not run in this case either.
            return;
        }

        // The view is made visible before animating so the slide-in can be seen.
        if (show) {
            ViewVisibilityKt.toVisible(view);
        }

        ViewPropertyAnimator animator = view.animate()
                .setInterpolator(interpolator)
                .setDuration(duration);

        Log.e("TAG!!!", "invoke# receiver translation :" + view.getTranslationY() + " height: " + view.getHeight() + " offset: " + offset);

        // top selects vertical movement, and otherwise animateVisibility selects horizontal
        // movement. With both false, no translation is animated. Showing always targets
        // translation 0 and hiding targets offset.
        if (top) {
            animator.translationY(show ? 0f : offset);
        } else if (animateVisibility) {
            animator.translationX(show ? 0f : offset);
        }

        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG!!!", "withEndAction# shown: " + show + " isVisible: " + view.getVisibility() + " receiver translation :" + view.getTranslationY() + " height: " + view.getHeight() + " offset: " + offset);
                // Hidden state is applied only once the animation ends, and then the caller's
                // endAction runs.
                if (!show) {
                    ViewVisibilityKt.toInvisible(view);
                }

                if (endAction != null) {
                    endAction.run();
                }
            }
        });

        animator.start();
    }
}
