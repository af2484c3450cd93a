/*
 * Implements all twelve PlayerListener callbacks with empty bodies. It can be passed wherever a
 * listener is required, and subclasses override only the events they need. Parameter names differ
 * from the interface's, but the signatures match.
 */
package unnamed;

import android.support.annotation.NonNull;

public class EmptyPlayerListener implements PlayerListener {
	@Override
	public void onProgress(int arg1, long time, long arg2) {

	}

	@Override
	public void onStateChanged(int state) {

	}

	@Override
	public void onStarted() {

	}

	@Override
	public void onPaused() {

	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onBufferingChanged(int percent) {

	}

	@Override
	public void onTrackChanged(int index) {

	}

	@Override
	public void onClosed() {

	}

	@Override
	public void onDestroyed() {

	}

	@Override
	public void onMessage(@NonNull String message, boolean b) {

	}

	@Override
	public void onPositionChanged(long position) {

	}

	@Override
	public void onReleased() {

	}
}
