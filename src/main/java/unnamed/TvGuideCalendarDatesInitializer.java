package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmField;
import kotlin.Metadata;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.Calendar;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\b\n\u0002\u0010\u0016\n\u0002\b\u0003\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\u0018\0 &2\u00020\u0001:\u0001&B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"H\u0002J\u000e\u0010#\u001a\u00020\u001e2\u0006\u0010$\u001a\u00020\u0004J\b\u0010%\u001a\u00020\u0012H\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\bR\u0011\u0010\f\u001a\u00020\r\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u001b\u0010\u0010\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00120\u0011\u00a2\u0006\n\n\u0002\u0010\u0015\u001a\u0004\b\u0013\u0010\u0014R\u001a\u0010\u0016\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001b\u0010\u001b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00120\u0011\u00a2\u0006\n\n\u0002\u0010\u0015\u001a\u0004\b\u001c\u0010\u0014\u00a8\u0006'", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/calendar/TvGuideCalendarDatesInitializer;", "", "()V", "availableFutureEdge", "", "getAvailableFutureEdge", "()J", "setAvailableFutureEdge", "(J)V", "availablePastEdge", "getAvailablePastEdge", "setAvailablePastEdge", "datesStrippedToMidnightMillis", "", "getDatesStrippedToMidnightMillis", "()[J", "datesStrippedToMidnightMillisName", "", "", "getDatesStrippedToMidnightMillisName", "()[Ljava/lang/String;", "[Ljava/lang/String;", "isFirstDayOfWeekSunday", "", "()Z", "setFirstDayOfWeekSunday", "(Z)V", "weekDaysName", "getWeekDaysName", "defineWeekDay", "", "calendar", "Ljava/util/Calendar;", "position", "", "initDates", "selectedDayStrippedToMidnightMillis", "print", "Companion", "app_tbwRelease"})
public final class TvGuideCalendarDatesInitializer {
    @NonNull
    private final long[] datesStrippedToMidnightMillis;
    @NonNull
    private final String[] weekDaysName;
    private long availablePastEdge;
    private long availableFutureEdge;
    @NonNull
    private final String[] datesStrippedToMidnightMillisName;
    private boolean firstDayOfWeekSunday;
    @JvmField
    public static int rows = 5;
    @JvmField
    public static int columns = 7;
    public static final Companion Companion;
    private static final String logTag;
    private static final int numberOfDaysInWeek;
    @JvmField
    @NonNull
    public static final String[] weekDaysUs;
    @JvmField
    @NonNull
    public static final String[] weekDaysEu;

    public TvGuideCalendarDatesInitializer() {
        this.datesStrippedToMidnightMillis = new long[(rows * columns - columns)];
        this.datesStrippedToMidnightMillisName = new String[(rows * columns - columns)];
        this.weekDaysName = new String[(rows * columns - columns)];
        long startOfDayMillis = TimeUtils.startOfDayMillis(System.currentTimeMillis());
        long pastEdge = startOfDayMillis - (NetstreamApplication.dependencyFactory.getPastHours() * 3600000L);
        this.availablePastEdge = pastEdge;
        this.availableFutureEdge = startOfDayMillis + (NetstreamApplication.dependencyFactory.getFutureHours() * 3600000L);
    }

    @NonNull
    public final long[] getDatesStrippedToMidnightMillis() {
        return this.datesStrippedToMidnightMillis;
    }

    @NonNull
    public final String[] getDatesStrippedToMidnightMillisName() {
        return this.datesStrippedToMidnightMillisName;
    }

    @NonNull
    public final String[] getWeekDaysName() {
        return this.weekDaysName;
    }

    public final void setFirstDayOfWeekSunday(boolean z) {
        this.firstDayOfWeekSunday = z;
    }

    public final boolean isFirstDayOfWeekSunday() {
        return this.firstDayOfWeekSunday;
    }

    public final void setAvailablePastEdge(long j) {
        this.availablePastEdge = j;
    }

    public final long getAvailablePastEdge() {
        return this.availablePastEdge;
    }

    public final void setAvailableFutureEdge(long j) {
        this.availableFutureEdge = j;
    }

    public final long getAvailableFutureEdge() {
        return this.availableFutureEdge;
    }

    public final void initDates(long selectedDayStrippedToMidnightMillis) {
        int offset;
        int step;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDayStrippedToMidnightMillis);
        boolean sundayFirst = calendar.getFirstDayOfWeek() == 1;
        this.firstDayOfWeekSunday = sundayFirst;
        int dayOfWeek = calendar.get(7) - (sundayFirst ? 0 : 1);
        int dayCountOf = (dayOfWeek - 1) + Companion.dayCountOf(Companion);
        // days before the selected day, filled backwards from its position
        if (dayCountOf > 0) {
            offset = 0;
            do {
                offset++;
                calendar.set(5, calendar.get(5) - offset);
                this.datesStrippedToMidnightMillis[dayCountOf - offset] = calendar.getTimeInMillis();
                this.datesStrippedToMidnightMillisName[dayCountOf - offset] = String.valueOf(calendar.get(5));
                defineWeekDay(calendar, dayCountOf - offset);
                calendar.setTimeInMillis(selectedDayStrippedToMidnightMillis);
            } while (offset < dayCountOf);
        }
        this.datesStrippedToMidnightMillis[dayCountOf] = selectedDayStrippedToMidnightMillis;
        this.datesStrippedToMidnightMillisName[dayCountOf] = String.valueOf(calendar.get(5));
        defineWeekDay(calendar, dayCountOf);
        int dayCountOf2 = (rows * columns) - Companion.dayCountOf(Companion);
        offset = (Companion.dayCountOf(Companion) - dayOfWeek) + (dayCountOf2 - dayCountOf) - (Companion.dayCountOf(Companion) - dayOfWeek);
        // the selected day and the days after it, up to the end of the grid
        if (offset > 0) {
            step = 0;
            do {
                calendar.set(5, calendar.get(5) + step);
                this.datesStrippedToMidnightMillis[dayCountOf + step] = calendar.getTimeInMillis();
                this.datesStrippedToMidnightMillisName[dayCountOf + step] = String.valueOf(calendar.get(5));
                defineWeekDay(calendar, dayCountOf + step);
                calendar.setTimeInMillis(selectedDayStrippedToMidnightMillis);
                step++;
            } while (step < offset);
        }
    }

    private final void defineWeekDay(Calendar calendar, int pointer) {
        this.weekDaysName[pointer] = weekDaysUs[calendar.get(7) - 1];
    }

    // readable dump of the day numbers with their weekday names
    private final String print() {
        int cursor;
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        int pData = this.weekDaysName.length - 1;
        if (pData >= 0) {
            cursor = 0;
            while (true) {
                sb.append(this.datesStrippedToMidnightMillisName[cursor]).append(" (").append(this.weekDaysName[cursor]).append(")\n");
                if (cursor == pData) {
                    break;
                }
                cursor++;
            }
        }
        sb.append("}");
        String stringBuffer = sb.toString();
        return stringBuffer;
    }

    static {
        rows = 5;
        columns = 7;
        Companion = new Companion(null);
        logTag = TagLogger.makeTag(TvGuideCalendarDatesInitializer.class);
        rows = 5;
        columns = 7;
        weekDaysUs = new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
        weekDaysEu = new String[]{"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
        numberOfDaysInWeek = weekDaysEu.length;
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0011\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0010\u0010\u0003\u001a\u00020\u00048\u0006X\u0087D\u00a2\u0006\u0002\n\0R\u001c\u0010\u0005\u001a\n \u0007*\u0004\u0018\u00010\u00060\u0006X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0010\u0010\r\u001a\u00020\u00048\u0006X\u0087D\u00a2\u0006\u0002\n\0R\u0018\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00060\u000f8\u0006X\u0087\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0010R\u0018\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00060\u000f8\u0006X\u0087\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0010\u00a8\u0006\u0012", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/calendar/TvGuideCalendarDatesInitializer$Companion;", "", "()V", "COLUMNS", "", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "NUMBER_OF_DAYS_IN_THE_WEEK", "getNUMBER_OF_DAYS_IN_THE_WEEK", "()I", "ROWS", "WEEKDAYS_EU", "", "[Ljava/lang/String;", "WEEKDAYS_US", "app_tbwRelease"})
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final int dayCountOf(Companion companion) {
            return companion.getNumberOfDaysInWeek();
        }

        private final String getLogTag() {
            return logTag;
        }

        private final int getNumberOfDaysInWeek() {
            return numberOfDaysInWeek;
        }
    }
}
