/*
 * Unmute and surface-change completion calls, inherited through PlayerControls by its
 * implementers.
 */
package unnamed;

interface PlaybackCallbacks {
	void unmute();
	void finishSurfaceChange();
}
