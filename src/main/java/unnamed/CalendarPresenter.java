/*
 * Keeps the guide's selected day in currentMillis and drives the calendar view and the host
 * GuideView2. The Bundle hooks write and read that value under "millis", and seekTo, saveState and
 * isPositionValid move the calendar whenever a time falls outside the current day window. Date
 * changes go through updateCalendarDate, which either sets the date directly or, for a scrollable
 * calendar with animation, resets the host and applies padding and date after layout. Work that
 * depends on layout is queued through the host's postDelayed. setHost must run first, since most
 * paths use view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Date;

public class CalendarPresenter extends MvpLegacyBasePresenter<CalendarView> implements PlayerController2 {

	private static final String TAG = TagLogger.makeTag(CalendarPresenter.class);
	private static final String MILLIS_KEY = "millis";

	private GuideView2 view;
	private long currentMillis;
	private int padding;
	/**
	 * Scrolls the calendar to 8 and sets the host's top padding to twice the action bar height.
	 */
	private final Runnable updatePaddingRunnable = new Runnable() {
		@Override
		public void run() {
			if (isViewAttached()) {
				getView().scrollTo(8);
			}
			view.setTopPadding(padding * 2);
		}
	};
	/**
	 * Host height is the calendar height plus twice the padding, using 0 for the calendar when
	 * none is attached.
	 */
	private final Runnable updateHeightRunnable = new Runnable() {
		@Override
		public void run() {
			final int calendarHeight = isViewAttached() ? getView().getCalendarHeight() : 0;
			view.setHeight(calendarHeight + padding * 2);
		}
	};

	@Override
	public void onItemClick(Long item) {
		onTimeSelected(item);
	}

	public CalendarPresenter(Context context) {
		// padding is the action bar height in pixels for this context.
		this.padding = ViewUtils.getActionBarHeight(context);
	}

	public void onTimeSelected(Long time) {
		selectTime(time);
	}

	@Override
	public void setHost(ScreenRouter view) {
		this.view = (GuideView2) view;
	}

	@Override
	public void restoreState(Bundle params) {
		// Writes currentMillis into params; the reading side is saveState.
		params.putLong(MILLIS_KEY, currentMillis);
	}

	@Override
	public boolean saveState(Bundle params) {
		// A null bundle or missing key falls back to the current time, and the calendar update is
		// then animated.
		this.currentMillis = params != null ?
				params.getLong(MILLIS_KEY, System.currentTimeMillis()) :
				System.currentTimeMillis();
		return updateCalendarIfNeeded(currentMillis, true);
	}

	@Override
	public boolean seekTo(long time) {
		currentMillis = time;
		return updateCalendarIfNeeded(currentMillis, true);
	}

	@Override
	public boolean isPositionValid(long time) {
		// Not a pure check: a time outside the window also reloads the calendar and moves
		// currentMillis, only without animation.
		return updateCalendarIfNeeded(time, false);
	}

	@Override
	public void start() {
		if (isViewAttached()) {
			final CalendarView calendar = getView();
			if (calendar.isScrollable()) {
				showCalendar();
			} else {
				adjustCalendarHeight(calendar);
			}
		}
	}

	@Override
	public boolean isPlaying() {
		return isViewAttached() && getView().isScrollable();
	}

	@Override
	public void setVolume(float volume) {
		view.resetView();
		updatePaddingRunnable.run();
	}

	@Override
	public boolean isPrepared() {
		// Stays false until some time has been stored.
		return currentMillis > 0;
	}

	@Override
	public long getPosition() {
		return currentMillis;
	}

	private boolean updateCalendarIfNeeded(long time, boolean animate) {
		boolean updated = false;
		// Update calendar if the time lies outside the day (minus one second) starting at currentMillis
		if (time <= currentMillis || time >= (currentMillis + 86400000L - 1000L)) {
			TagLogger.debug(TAG, "timeToUpdateCalendar# loading data for the calendar: " + new Date(time));
			time = TimeUtils.startOfDayMillis(time);
			loadCalendarData(time);
			updateCalendarDate(time, animate);
			updated = true;
		}
		return updated;
	}

	private void loadCalendarData(long time) {
		if (isViewAttached()) {
			getView().setTimeOffset(time);
		}
	}

	private void selectTime(long time) {
		updateCalendarDate(time, true);
	}

	private void updateCalendarDate(final long time, boolean animate) {
		view.setLoading(true);
		view.setCalendarVisible(true);
		view.setBusy(true);
		currentMillis = time;
		// Without an attached scrollable calendar, or without animation, the date is set at once
		// with no reset or padding change.
		if (!isViewAttached() || !getView().isScrollable() || !animate) {
			view.setDate(time);
			return;
		}
		// Reset calendar and set new date
		view.resetView();
		// Uses single padding here, where updatePaddingRunnable uses double.
		runAfterLayout(new Runnable() {
			@Override
			public void run() {
				if (isViewAttached()) {
					getView().scrollTo(8);
				}
				view.setTopPadding(padding);
				view.setDate(time);
			}
		});
	}

	private void showCalendar() {
		post(null);
	}

	@Override
	public void post(final Runnable callback) {
		view.resetView();
		// A given callback runs after the padding update; without one, only the padding update is
		// queued.
		runAfterLayout(callback != null ? new Runnable() {
			@Override
			public void run() {
				updatePaddingRunnable.run();
				callback.run();
			}
		} : updatePaddingRunnable);
	}

	private void runAfterLayout(Runnable runnable) {
		view.postDelayed(runnable, true, 0);
	}

	private void adjustCalendarHeight(final CalendarView calendar) {
		view.resetView();
		calendar.scrollTo(0);
		int calendarHeight = calendar.getCalendarHeight();
		// Height can be 0 before the calendar is laid out, so it is measured again in a runnable
		// posted to the calendar.
		if (calendarHeight <= 0) {
			calendar.post(new Runnable() {
				@Override
				public void run() {
					postCalendarHeight(calendar.getCalendarHeight());
				}
			});
		} else {
			postCalendarHeight(calendarHeight);
		}
	}

	private void postCalendarHeight(int calendarHeight) {
		view.postDelayed(updateHeightRunnable, false, calendarHeight);
	}
}
