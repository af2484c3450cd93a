/*
 * Declares one method that turns a millisecond timestamp into a day title string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CalendarDayFormatterInteractor extends Interactor<Object> {
    @NotNull
    String formatTitleCorrespondsToCalendarDay(long millis);
}
