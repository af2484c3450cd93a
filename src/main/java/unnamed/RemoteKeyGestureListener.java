/*
 * Turns gestures reported by TouchGestureDetector into named remote-control key commands sent to a
 * KeyCommandSink. One finger gives navigation keys: tap for OK, long press for mute, swipes for
 * arrows. Two or more fingers give media and tuner keys: tap for play/pause, long press for
 * standby, horizontal swipes for channel and vertical swipes for volume. Each handler logs, sends
 * at most one key and returns true, even for MODE_NONE, where nothing is sent.
 */
package unnamed;

import android.view.MotionEvent;

public class RemoteKeyGestureListener implements TouchGestureDetector.GestureListener {

    private static final String TAG = TagLogger.makeTag(RemoteKeyGestureListener.class);

    /**
     * May be null. Each send is then skipped, but the debug log still records the key that would
     * have gone out.
     */
    private final KeyCommandSink keyHandler;

    public RemoteKeyGestureListener(KeyCommandSink keyHandler) {
        this.keyHandler = keyHandler;
    }

    /**
     * Reported for a hold between the long-press timeout and six times that timeout. A single
     * pointer sends KEY_MUTE and multiple pointers send KEY_STAND_BY.
     */
    @Override
    public boolean onLongPress(MotionEvent event, int mode) {

        TagLogger.debug(TAG, "onSingleTapConfirmed#");

        // The detector sets MODE_SINGLE_POINTER when one finger went down and MODE_MULTI_POINTER
        // once a second one did.
        switch (mode) {
            case TouchGestureDetector.MODE_SINGLE_POINTER:
                TagLogger.debug(TAG, "KEY_MUTE");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_MUTE");
                }
                break;
            case TouchGestureDetector.MODE_MULTI_POINTER:
                TagLogger.debug(TAG, "KEY_STAND_BY");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_STAND_BY");
                }
                break;
            case TouchGestureDetector.MODE_NONE:
            default:
                break;
        }
        return true;
    }

    /**
     * Reported for a press shorter than the long-press timeout. A single pointer sends KEY_OK and
     * multiple pointers send KEY_MEDIA_PLAY_PAUSE.
     */
    @Override
    public boolean onSingleTap(MotionEvent event, int mode) {

        TagLogger.debug(TAG, "onSingleTapConfirmed#");
        switch (mode) {
            case TouchGestureDetector.MODE_SINGLE_POINTER:
                TagLogger.debug(TAG, "KEY_OK");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_OK");
                }
                break;
            case TouchGestureDetector.MODE_MULTI_POINTER:
                TagLogger.debug(TAG, "KEY_MEDIA_PLAY_PAUSE");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_MEDIA_PLAY_PAUSE");
                }
                break;
            case TouchGestureDetector.MODE_NONE:
            default:
                break;
        }
        return true;
    }

    /**
     * e1 is the detector's saved copy of the latest down event and e2 is the lift event. getX and
     * getY read pointer index 0 only, not the averaged focus the detector used to decide this was
     * a fling.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, int mode) {
        TagLogger.debug(TAG, "onFling#");
        // The larger absolute offset picks the horizontal or vertical axis, and a tie goes
        // vertical. Example: e1 at (400, 300) and e2 at (100, 320) give diffX 300 and diffY 20, so
        // the swipe is horizontal, and since 400 > 100 it was leftward.
        float diffX = Math.abs(Math.abs(e1.getX()) - Math.abs(e2.getX()));
        float diffY = Math.abs(Math.abs(e1.getY()) - Math.abs(e2.getY()));
        TagLogger.debug(TAG, "onFling# deltaX = " + diffX + ", deltaY = " + diffY);
        TagLogger.debug(TAG, "onFling# e1.getX() = " + e1.getX());
        TagLogger.debug(TAG, "onFling# e1.getY() = " + e1.getY());
        TagLogger.debug(TAG, "onFling# e2.getX() = " + e2.getX());
        TagLogger.debug(TAG, "onFling# e2.getY() = " + e2.getY());
        if (diffX > diffY) {
            if (e1.getX() > e2.getX()) {
                // left or channel up
                return sendLeftOrChannelUp(mode);
            } else {
                // right or channel down
                return sendRightOrChannelDown(mode);
            }
        } else {
            // Screen y grows downward, so a larger start y means an upward swipe.
            if (e1.getY() > e2.getY()) {
                // up or volume up
                return sendUpOrVolumeUp(mode);
            } else {
                // down or volume down
                return sendDownOrVolumeDown(mode);
            }
        }
    }

    /**
     * Leftward swipe sends KEY_LEFT with one pointer and KEY_CHANNEL_UP with several. MODE_NONE
     * sends nothing.
     */
    private boolean sendLeftOrChannelUp(int mode) {
        switch (mode) {
            case TouchGestureDetector.MODE_SINGLE_POINTER:
                TagLogger.debug(TAG, "KEY_LEFT");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_LEFT");
                }
                break;
            case TouchGestureDetector.MODE_MULTI_POINTER:
                // channel up
                TagLogger.debug(TAG, "KEY_CHANNEL_UP");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_CHANNEL_UP");
                }
                break;
            case TouchGestureDetector.MODE_NONE:
            default:
                break;
        }
        return true;
    }

    /**
     * Rightward swipe sends KEY_RIGHT or KEY_CHANNEL_DOWN.
     */
    private boolean sendRightOrChannelDown(int mode) {
        switch (mode) {
            case TouchGestureDetector.MODE_SINGLE_POINTER:
                TagLogger.debug(TAG, "KEY_RIGHT");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_RIGHT");
                }
                break;
            case TouchGestureDetector.MODE_MULTI_POINTER:
                // channel down
                TagLogger.debug(TAG, "KEY_CHANNEL_DOWN");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_CHANNEL_DOWN");
                }
                break;
            case TouchGestureDetector.MODE_NONE:
            default:
                break;
        }
        return true;
    }

    /**
     * Upward swipe sends KEY_UP or KEY_VOLUME_UP.
     */
    private boolean sendUpOrVolumeUp(int mode) {
        switch (mode) {
            case TouchGestureDetector.MODE_SINGLE_POINTER:
                TagLogger.debug(TAG, "KEY_UP");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_UP");
                }
                break;
            case TouchGestureDetector.MODE_MULTI_POINTER:
                // volume up
                TagLogger.debug(TAG, "KEY_VOLUME_UP");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_VOLUME_UP");
                }
                break;
            case TouchGestureDetector.MODE_NONE:
            default:
                break;
        }
        return true;
    }

    /**
     * Downward swipe sends KEY_DOWN or KEY_VOLUME_DOWN.
     */
    private boolean sendDownOrVolumeDown(int mode) {
        switch (mode) {
            case TouchGestureDetector.MODE_SINGLE_POINTER:
                TagLogger.debug(TAG, "KEY_DOWN");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_DOWN");
                }
                break;
            case TouchGestureDetector.MODE_MULTI_POINTER:
                // volume down
                TagLogger.debug(TAG, "KEY_VOLUME_DOWN");
                if (keyHandler != null) {
                    keyHandler.sendKey("KEY_VOLUME_DOWN");
                }
                break;
            case TouchGestureDetector.MODE_NONE:
            default:
                break;
        }
        return true;
    }

}
