/*
 * Contract for a CalendarView presenter that also handles clicks on Long items and adds start,
 * volume, seek, position, posting and Bundle save and restore calls.
 */
package unnamed;

import android.os.Bundle;

public interface PlayerController2 extends ScreenPresenter<CalendarView, MvpBaseState>, OnItemClickListener<Long>, MvpLegacyPresenter<CalendarView> {

	void start();

	void setVolume(float volume);

	void restoreState(Bundle state);

	void post(Runnable runnable);

	boolean seekTo(long millis);

	boolean isPlaying();

	boolean isPositionValid(long currentPosition);

	boolean saveState(Bundle outState);

	boolean isPrepared();

	long getPosition();

}
