/*
 * Adds listener, surface, live-stream, version and start/stop calls to PlayerControls.
 * ExtendedPlayerWrapper reaches them by casting its delegate.
 */
package unnamed;

import com.telvinex.OSMPUtils.voSurfaceView;

public interface PlayerController extends PlayerControls {
	void setPlayerListener(PlayerListener listener);

	void setSurfaceView(voSurfaceView svAudioVideo);

	boolean isLiveStreaming();

	boolean canPlayIframeOnly();

	void stopPlayback2();

	void startPlayback();

	String getPlayerVersion();

	void setLanguage2(int index);
}
