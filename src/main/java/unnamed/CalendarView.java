/*
 * View contract for a scrollable calendar that accepts posted runnables, scroll positions and a
 * time offset.
 */
package unnamed;

public interface CalendarView extends MvpView {
    boolean post(Runnable runnable);
    void scrollTo(int position);

    void setTimeOffset(long offset);

    boolean isScrollable();

    int getCalendarHeight();
}
