/*
 * Adapts a PlayerControls delegate. The PlayerControls methods forward to it unchanged, except
 * resume, which goes through this class's own setSuspended(false). The remaining public methods
 * need the richer PlayerController calls, so they cast the delegate on each call. A wrapper built
 * around a delegate that is not a PlayerController still works for the forwarded methods but
 * throws ClassCastException on those. stopPlayback maps to stopPlayback2 on the controller.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.telvinex.OSMPUtils.voSurfaceView;

import java.util.List;

public class ExtendedPlayerWrapper extends AbstractPlayerWrapper {
	public ExtendedPlayerWrapper(PlayerControls controls) {
		super(controls);
	}

	@Override
	public void setSourceUrl(String url) {
		delegate.setSourceUrl(url);
	}

	@Override
	public void openSource(String url, int pos) {
		delegate.openSource(url, pos);
	}

	@Override
	public void start2() {
		delegate.start2();
	}

	@Override
	public void pause2() {
		delegate.pause2();
	}

	@Override
	public void resume() {
		// Calls this class's setSuspended rather than delegate.resume, so a subclass that
		// overrides setSuspended also sees resumes.
		setSuspended(false);
	}

	@Override
	public void setSuspended(boolean suspended) {
		delegate.setSuspended(suspended);
	}

	@Override
	public void close() {
		delegate.close();
	}

	@Override
	public void selectTrack(int index) {
		delegate.selectTrack(index);
	}

	@Override
	public void setMuted(boolean muted) {
		delegate.setMuted(muted);
	}

	@Override
	public void setFullScreen(boolean fullscreen) {
		delegate.setFullScreen(fullscreen);
	}

	@Override
	public void setLooping(boolean looping) {
		delegate.setLooping(looping);
	}

	@Override
	public void destroy() {
		delegate.destroy();
	}

	@Nullable
	@Override
	public String getDrmUniqueIdentifier() {
		return delegate.getDrmUniqueIdentifier();
	}

	@Override
	public void unmute() {
		delegate.unmute();
	}

	@Override
	public void finishSurfaceChange() {
		delegate.finishSurfaceChange();
	}

	@Override
	public List<String> getTrackLabels() {
		return delegate.getTrackLabels();
	}

	@Override
	public int getCurrentIndex() {
		return delegate.getCurrentIndex();
	}

	@Override
	public void seekTo(int timeInMillis) {
		delegate.seekTo(timeInMillis);
	}

	@Override
	public void setLanguage(@NonNull String language) {
		delegate.setLanguage(language);
	}

	public boolean isLiveStreaming() {
		return getController().isLiveStreaming();
	}

	public boolean canPlayIframeOnly() {
		return getController().canPlayIframeOnly();
	}

	public void setPlayerListener(PlayerListener listener) {
		getController().setPlayerListener(listener);
	}

	public void startPlayback() {
		getController().startPlayback();
	}

	public void setSurfaceView(voSurfaceView view) {
		getController().setSurfaceView(view);
	}

	public void stopPlayback() {
		getController().stopPlayback2();
	}

	public String getPlayerVersion() {
		return getController().getPlayerVersion();
	}

	public void setLanguage2(int index) {
		getController().setLanguage2(index);
	}

		/**
		 * Casts the shared delegate field each time, so delegate must be a PlayerController for
		 * the methods above. The cast throws ClassCastException otherwise. A null delegate passes
		 * the cast but fails on the method call.
		 */
		private PlayerController getController() {
		return (PlayerController) delegate;
	}
}
