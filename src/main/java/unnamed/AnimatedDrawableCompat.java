/*
 * Declares an Animatable whose start and end callbacks are registered as AnimationCallbackCompat
 * objects. AnimationCallbackCompat is an abstract class usable on any API level. From API 23 it
 * lazily wraps itself in a platform Animatable2.AnimationCallback that forwards onAnimationStart
 * and onAnimationEnd to its overridable onAnimationStart2 and onAnimationEnd2 hooks.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public interface AnimatedDrawableCompat extends Animatable {
    void clearAnimationCallbacks();

    void registerAnimationCallback(@NonNull AnimationCallbackCompat callback);

    boolean unregisterAnimationCallback(@NonNull AnimationCallbackCompat callback);

    abstract class AnimationCallbackCompat {
        /**
         * Cached platform wrapper; null until the first getAnimationCallback call, then reused for
         * the life of this object.
         */
        Animatable2.AnimationCallback animationCallback;

        /**
         * Does nothing by default, so subclasses override only the hooks they need.
         */
        public void onAnimationStart2(Drawable drawable) {
        }

        public void onAnimationEnd2(Drawable drawable) {
        }

        @RequiresApi(api = 23)
        Animatable2.AnimationCallback getAnimationCallback() {
            // Returning the same instance every time lets a later unregister pass exactly the
            // object that was registered.
            if (animationCallback == null) {
                animationCallback = new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        AnimationCallbackCompat.this.onAnimationStart2(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        AnimationCallbackCompat.this.onAnimationEnd2(drawable);
                    }
                };
            }
            return animationCallback;
        }
    }
}
