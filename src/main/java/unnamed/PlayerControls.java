/*
 * Playback command set shared by wrappers and controllers. It adds source, transport, track, audio
 * and lifecycle calls to the two it inherits from PlaybackCallbacks.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface PlayerControls extends PlaybackCallbacks {
	void start2();

	void selectTrack(int index);

	void setSourceUrl(String url);

	void openSource(String programId, int resolution);

	void setSuspended(boolean suspended);

	void pause2();

	void seekTo(int timeInMillis);

	void setLanguage(@NonNull String language);

	void setMuted(boolean muted);

	void resume();

	void setFullScreen(boolean b);

	void close();

	void setLooping(boolean looping);

	void destroy();

	/**
	 * May return null, so callers must check before use.
	 */
	@Nullable
	String getDrmUniqueIdentifier();

	List<String> getTrackLabels();

	int getCurrentIndex();
}
