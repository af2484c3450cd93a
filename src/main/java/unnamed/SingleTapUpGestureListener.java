/*
 * Reports single taps on a view to a GesturesStreamingHandlingCallback and ignores every other
 * gesture.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class SingleTapUpGestureListener extends GestureDetector.SimpleOnGestureListener {
   private final StreamingGestureListener.GesturesStreamingHandlingCallback gestureCallback;

   public SingleTapUpGestureListener(@NotNull StreamingGestureListener.GesturesStreamingHandlingCallback gestureCallback) {
      super();
      this.gestureCallback = gestureCallback;
   }

   @Override
   public boolean onSingleTapUp(@NotNull MotionEvent e) {
      this.gestureCallback.onStreamTapped();
      return true;
   }

   @Override
   public boolean onDown(@NotNull MotionEvent e) {
      // Returning true from onDown claims the touch sequence, so the view keeps receiving the
      // later events and the tap can be detected.
      return true;
   }
}
