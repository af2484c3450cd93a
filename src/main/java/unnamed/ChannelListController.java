/*
 * Contract for a time-line channel list presenter. It joins scroll, mediator, time-line data,
 * screen and legacy presenter contracts, with String[] as the time-line data type, and adds
 * visibility, selection, row and column queries plus scroll and date calls.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public interface ChannelListController extends TimeLineScrollDelegateCallback, MediatorPresenterBridge<TimeLineView, MvpBaseState>, TimeLineDataProviderCommunicator<String[]>, ScreenPresenter<TimeLineView, MvpBaseState>, MvpLegacyPresenter<TimeLineView> {

	/**
	 * Interface fields are implicitly public static final, so this is a compile-time constant of
	 * 40, shared by every implementer and inlined wherever it is read.
	 */
	int MAX_ITEMS = 40;

	int getFirstVisibleIndex();

	Rect getDrawableBounds(View child, Drawable drawable);

	void selectIndex(int index);

	void setStartTime(long timeAvailable);

	boolean isChildVisible(View child, Rect bounds);

	int getLastVisibleIndex();

	void setFirstVisibleIndex(int firstVisible);

	void setEndTime(long timeEnd);

	String getTitle(int index);

	int getColumnCount();

	void setColumnCount(int imageColumnCount);

	int getRowCount();

	void clearSelection();

	void scrollToRow(int row);

	boolean isLoading();

	int getScrollOffset();

	boolean isEmpty();

	// The time-line presenter's own members (TimeLinePresenter).
	ViewGroup getTimeLineContainer();

	boolean onTouchEvent(View v, MotionEvent e);

	void scrollBy(int dx);

	void setDayOffset(int dx);

	void setSelectedItem(int adapterIndex);

	void setPosition(int position);

	void setTimeLineIndex(int centerX);

	void invalidateView(long dataBaseMillis);

	void onDateChanged(long displayDate);

}
