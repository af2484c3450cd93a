/*
 * Receives playback events. EmptyPlayerListener supplies no-op versions of all twelve, and
 * ExtendedPlayerWrapper hands a listener on to its controller.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface PlayerListener {

	void onStarted();

	void onStateChanged(int state);

	void onProgress(int state, long current, long duration);

	void onPositionChanged(long newPosition);

	void onMessage(@NonNull String msg, boolean isWarning);

	void onPaused();

	void onBufferingChanged(int percent);

	void onCompleted();

	void onTrackChanged(int index);

	void onClosed();

	void onDestroyed();

	void onReleased();
}
