/*
 * A playback presenter and controller that plays nothing. Its queries report not prepared, not
 * playing and position 0, and every command, including seek, volume, start, post, update and
 * reset, is ignored.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.os.Bundle;

public class EmptyPlaybackView extends MvpLegacyBasePresenter<CalendarView> implements PlayerController2, PlaybackView<CalendarView> {
    @Override
    public void setHost(@NonNull ScreenRouter viewRouter) {
        // do nothing
    }

    @Override
    public void restoreState(Bundle savedState) {
        // do nothing
    }

    @Override
    public boolean isPrepared() {
		return false;
    }

    /**
     * Like isPrepared, saveState, isPositionValid and isPlaying, this returns false for any input,
     * so callers see every seek and save as refused.
     */
    @Override
    public boolean seekTo(long position) {
		return false;
    }

    @Override
    public boolean saveState(Bundle state) {
        return false;
    }

    @Override
    public boolean isPositionValid(long position) {
		return false;
    }

    @Override
    public boolean isPlaying() {
		return false;
    }

    @Override
    public void onItemClick(Long value) {
        // A click goes to onSeekRequested, which also does nothing. The Long is never unboxed, so
        // even null has no effect.
        onSeekRequested(value);
    }

    @Override
    public void post(Runnable runnable) {
        // do nothing
    }

    @Override
    public void setVolume(float volume) {
        // do nothing
    }

	@Override
	public void start() {
		// do nothing
	}

	@Override
	public long getPosition() {
		// This is 0 on every call, because seekTo stores no position.
		return 0L;
	}

    public void onSeekRequested(Long value) {
        // do nothing
    }

    @Override
    public void update() {
    }

    @Override
    public void reset() {
    }
}
