/*
 * Turns touches on the player into commands for a GesturesStreamingHandlingCallback, and reports
 * every single tap. A fling first goes to switchBroadcastOnFling, which acts only while
 * setEnabled(true) has armed it and disarms itself on that fling, picking a channel change or a
 * neighbouring broadcast from the wrapper. If that does not consume the fling,
 * handleFlingDirection reports a plain vertical or horizontal swipe. A fling counts only above 160
 * on its main axis, and travel shorter than the platform's minimum fling velocity value counts as
 * no swipe.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Gesture listener for the player view.
 */
public class StreamingGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final String TAG = TagLogger.makeTag(StreamingGestureListener.class);

    /**
     * Velocity in pixels per second that a fling must exceed on its dominant axis; it is not
     * scaled for screen density.
     */
    private static final int FLING_THRESHOLD = 160;

    private final GesturesStreamingHandlingCallback callback;
    private final StreamBroadcastWrapper streamWrapper;
    /**
     * A velocity value from ViewConfiguration, which the fling code below compares with travel
     * distance in pixels.
     */
    private final int minFlingVelocity;

    /**
     * False until setEnabled(true); any fling that reaches switchBroadcastOnFling while it is true
     * resets it to false.
     */
    private boolean enabled;

    public StreamingGestureListener(Context context, GesturesStreamingHandlingCallback callback, StreamBroadcastWrapper streamWrapper) {
        // A null callback becomes a no-op one, so the callback field is never null.
        this.callback = callback != null
                ? callback
                : new NoOpGestureCallback();
        // Not null-checked; onFling dereferences it, so a null wrapper fails on the first fling.
        this.streamWrapper = streamWrapper;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        boolean consumed = false;

        Broadcast broadcast = streamWrapper.getBroadcast();
        int streamType = broadcast.getStreamType();

        final float absX = Math.abs(velocityX);
        final float absY = Math.abs(velocityY);

        // Speeds must also differ: vx 300 and vy 100 is horizontal only, while vx 100 and vy 120
        // is neither, as both are at most 160.
        final boolean swipingHorizontally = absX > FLING_THRESHOLD && absX > absY;
        final boolean swipingVertically = absY > FLING_THRESHOLD && absY > absX;

        // Short-circuit: the directional swipe is reported only when the broadcast switch did not
        // consume the fling.
        consumed = switchBroadcastOnFling(event1, event2, broadcast, streamType, swipingHorizontally) || handleFlingDirection(event1, event2, streamType, swipingHorizontally, swipingVertically);
        return consumed;
    }

    private boolean switchBroadcastOnFling(MotionEvent event1, MotionEvent event2, Broadcast broadcast, int streamType, boolean swipingHorizontally) {
        boolean consumed = false;
        if (enabled) {
            enabled = false;
            if (swipingHorizontally) {
                final float distanceX = event1.getX() - event2.getX();

                // Left means a leftward travel of more than minFlingVelocity pixels; a shorter
                // leftward travel counts as right.
                boolean swipeLeft = distanceX > minFlingVelocity;

                Broadcast dialogTriggeringBroadcast;

                // Stream types 2 and 6, and 3 within the live window, step through broadcasts; the others switch channel.
                if (streamType != 2 && streamType != 6 && (streamType != 3 || !TimeUtils.isWithinLiveWindow(broadcast))) {
                    // getStreamUrl and getStreamToken are compared with the current channel id;
                    // when the chosen target equals it, the fling is consumed with no callback.
                    if ((swipeLeft && streamWrapper.getStreamUrl().equals(broadcast.getChannelExternalId()))
                            || (!swipeLeft && streamWrapper.getStreamToken().equals(broadcast.getChannelExternalId()))) {
                        return true;
                    }
                    // Otherwise a broadcast is built from that id and reported as next for left or
                    // previous for right.
                    dialogTriggeringBroadcast = Broadcast.createBroadcastFromChannelToPlayIt(swipeLeft
                            ? streamWrapper.getStreamUrl()
                            : streamWrapper.getStreamToken());
                } else if (swipeLeft) {
                    dialogTriggeringBroadcast = streamWrapper.getNextBroadcast();
                } else {
                    dialogTriggeringBroadcast = streamWrapper.getReplayBroadcast();
                }

                // A missing neighbour still consumes the fling, so no directional swipe follows.
                consumed = dialogTriggeringBroadcast == null || (swipeLeft
                        ? requestNextBroadcast(dialogTriggeringBroadcast)
                        : requestPreviousBroadcast(dialogTriggeringBroadcast));

            } else {
                // An armed fling that is not horizontal is consumed with no callback and uses up
                // the arming.
                consumed = true;
            }
        }
        return consumed;
    }

    private boolean handleFlingDirection(MotionEvent event1, MotionEvent event2, int streamType, boolean swipingHorizontally, boolean swipingVertically) {
        boolean consumed = false;
        final float distanceX = event1.getX() - event2.getX();
        final float distanceY = event1.getY() - event2.getY();

        // Travel on the swiping axis must reach minFlingVelocity, e.g. 30 px against 50 logs and
        // returns false; a fling that is neither horizontal nor vertical skips this check and is
        // handled as horizontal below.
        if ((swipingHorizontally && Math.abs(distanceX) < minFlingVelocity) || (swipingVertically && Math.abs(distanceY) < minFlingVelocity)) {
            TagLogger.warn(TAG, "Nothing happened");
        } else {
            if (swipingVertically) {
                // Up when the finger ends higher on screen, since y grows downward.
                final boolean swipeUp = distanceY > 0;
                consumed = requestVerticalSwipe(swipeUp);
            } else {
                // For type 1 the fling is consumed without a horizontal-swipe callback.
                consumed = streamType == 1 || requestHorizontalSwipe(distanceX > 0);
            }
        }
        return consumed;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        callback.onStreamTapped();
        return true;
    }

    /**
     * These request helpers always return true so that callers can use them as the consumed
     * result.
     */
    private boolean requestNextBroadcast(Broadcast broadcast) {
        callback.onNextBroadcast(broadcast);
        return true;
    }

    private boolean requestPreviousBroadcast(Broadcast broadcast) {
        callback.onPreviousBroadcast(broadcast);
        return true;
    }

    private boolean requestVerticalSwipe(boolean swipeUp) {
        callback.onVerticalSwipe(swipeUp);
        return true;
    }

    private boolean requestHorizontalSwipe(final boolean swipeLeft) {
        callback.onHorizontalSwipe(swipeLeft);
        return true;
    }

    /**
     * Arms or disarms broadcast switching for the next fling.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Simple no-op implementation of {@link GesturesStreamingHandlingCallback} interface.
     */
    public static class NoOpGestureCallback implements GesturesStreamingHandlingCallback {

        @Override
        public void onPreviousBroadcast(Broadcast broadcast) {

        }

        @Override
        public void onNextBroadcast(Broadcast broadcast) {

        }

        @Override
        public void onStreamTapped() {

        }

        @Override
        public void onVerticalSwipe(boolean swipeUp) {

        }

        @Override
        public void onHorizontalSwipe(boolean swipeLeft) {

        }
    }

    /**
     * Callback for gestures handling on streaming view.
     */
    public interface GesturesStreamingHandlingCallback {

        /**
         * Called when the stream has been tapped.
         */
        void onStreamTapped();

        /**
         * Called on fling, when user wants to go to the next broadcast.
         */
        void onNextBroadcast(Broadcast broadcast);

        /**
         * Called on a vertical fling.
         */
        void onVerticalSwipe(boolean swipeUp);

        /**
         * Called on fling, when user wants to go back to the previous broadcast.
         */
        void onPreviousBroadcast(Broadcast broadcast);

        /**
         * Called on a horizontal fling.
         */
        void onHorizontalSwipe(boolean swipeLeft);
    }
}
