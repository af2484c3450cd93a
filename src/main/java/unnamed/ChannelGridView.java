/*
 * Implements ChannelListController as a TimeLineView presenter in which no method has an effect.
 * Setters, scroll and selection calls return at once, and queries return fixed defaults of 0,
 * false or null. No field is declared, so values passed in are not kept.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ChannelGridView extends MvpLegacyBasePresenter<TimeLineView> implements ChannelListController {

	@Override
	public void setHost(ScreenRouter router) {

	}

	@Override
	public void setStartTime(long timeAvailable) {

	}

	@Override
	public void setColumnCount(int columnCount) {

	}

	@Override
	public void setEndTime(long timeEnd) {

	}

	@Override
	public void clearSelection() {

	}

	@Override
	public void scrollToRow(int row) {

	}

	@Override
	public void setTimeLineData(String[] timeLineData2) {

	}

	@NotNull
	@Override
	public ViewGroup getTimeLineContainer() {
		return null;
	}

	@Override
	public void selectIndex(int index) {

	}

	@Override
	public boolean onTouchEvent(@NotNull View child, @NotNull MotionEvent event) {
		return false;
	}

	public void setRowCount(int rowCount) {

	}

	@Override
	public void selectItem(@NotNull View child, int position) {

	}

	/**
	 * The first and last visible index are both 0, whatever was passed to setFirstVisibleIndex.
	 */
	@Override
	public int getFirstVisibleIndex() {
		return 0;
	}

	@Override
	public void setFirstVisibleIndex(int firstVisible) {

	}

	/**
	 * Reports false for any child and any bounds.
	 */
	@Override
	public boolean isChildVisible(View child, Rect bounds) {
		return false;
	}

	@Override
	public Rect getDrawableBounds(View child, Drawable drawable) {
		return null;
	}

	@Override
	public int getLastVisibleIndex() {
		return 0;
	}

	@Override
	public int getColumnCount() {
		return 0;
	}

	/**
	 * Returns null for every index.
	 */
	@Override
	public String getTitle(int index) {
		return null;
	}

	@Override
	public int getRowCount() {
		return 0;
	}

	/**
	 * isLoading and isEmpty are both false while getRowCount and getColumnCount report 0. Callers
	 * therefore see a list that is neither loading nor empty yet has no rows or columns.
	 */
	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public int getScrollOffset() {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void scrollToCenter(int index) {

	}

	@Override
	public void setMediator(Mediator mediator) {

	}

	@Override
	public void scrollBy(int dx) {

	}

	@Override
	public void setDayOffset(int dx) {

	}

	@Override
	public void setSelectedItem(int adapterIndex) {

	}

	@Override
	public void setPosition(int position) {

	}

	@Override
	public void setTimeLineIndex(int centerX) {

	}

	@Override
	public void invalidateView(long dataBaseMillis) {

	}

	@Override
	public void onDateChanged(long displayDate) {

	}

}
