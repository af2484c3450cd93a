/*
 * Labels a timestamp as today, tomorrow or yesterday, or otherwise formats it with a weekday date
 * pattern. Offsets are measured from the start of today given by TimeUtils, in one-day windows of
 * 86400000 ms.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

public final class CalendarDayFormatterInteractorImpl extends SimpleInteractorImpl<Object> implements CalendarDayFormatterInteractor {
    private final PlatformResourcesProvider resourcesProvider;

    public CalendarDayFormatterInteractorImpl(@NotNull PlatformResourcesProvider resourcesProvider) {
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    @NotNull
    public String formatTitleCorrespondsToCalendarDay(long millis) {
        CharSequence charSequence;
        // Both offsets below are taken from this start-of-today instant, not from the current
        // time.
        long currentDay = TimeUtils.startOfToday().getTimeInMillis();
        long nextDay = millis - currentDay;
        // E.g. one hour before the start of today gives previousDay = 3600000. That is inside (0,
        // 86400000], so label R.string.yesterday is used.
        long previousDay = currentDay - millis;
        // This check comes first, so any timestamp that DateUtils.isToday accepts is labeled today
        // before the window checks run.
        if (DateUtils.isToday(millis)) {
            charSequence = this.resourcesProvider.getString(R.string.today);
        } else if (nextDay <= 0 || nextDay > 86400000) {
            if (previousDay <= 0 || previousDay > 86400000) {
                // Any timestamp outside both one-day windows is formatted with
                // AppConstants.WEEKDAY_DATE_FORMAT_TEXT.
                charSequence = DateFormat.format(AppConstants.WEEKDAY_DATE_FORMAT_TEXT, millis);
                Intrinsics.checkExpressionValueIsNotNull(charSequence, "DateFormat.format(Consta…DE_TOOLBAR_TITLE, millis)");
            } else {
                charSequence = this.resourcesProvider.getString(R.string.yesterday);
            }
        } else {
            charSequence = this.resourcesProvider.getString(R.string.tomorrow);
        }
        // Converts either the resource string or the formatted CharSequence into a String.
        return charSequence.toString();
    }
}
