package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.Calendar;

/**
 * Gives the single-channel guide's time line one item a day, from the first day the guide reaches
 * back to (getPastHours) to the last day it reaches ahead to (getFutureHours).
 */
public final class SingleChannelGuideTimeLineDataProviderImpl implements TimeLineDataProvider {

    private final Context context;
    private final TimeLineDataProviderCommunicator<SingleChannelTimeLineDataHolder[]> communicator;

    public SingleChannelGuideTimeLineDataProviderImpl(Context context,
            TimeLineDataProviderCommunicator<SingleChannelTimeLineDataHolder[]> communicator) {
        this.context = context;
        this.communicator = communicator;
    }

    @Override
    public void loadData() {
        long today = TimeUtils.startOfDayMillis(System.currentTimeMillis());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(TimeUtils.startOfDayMillis(today - NetstreamApplication.dependencyFactory.getPastHours() * 3600000L));
        long end = today + NetstreamApplication.dependencyFactory.getFutureHours() * 3600000L;
        int count = 0;
        for (Calendar c = (Calendar) day.clone(); c.getTimeInMillis() < end; c.add(Calendar.DAY_OF_MONTH, 1)) {
            count++;
        }
        SingleChannelTimeLineDataHolder[] data = new SingleChannelTimeLineDataHolder[Math.max(count, 1)];
        for (int i = 0; i < data.length; i++) {
            long start = day.getTimeInMillis();
            data[i] = new SingleChannelTimeLineDataHolder(DateUtils.formatDateTime(context, start,
                    DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR), start);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        communicator.setTimeLineData(data);
    }

    /**
     * One day of the time line: its title and the millis its day starts at.
     */
    public static final class SingleChannelTimeLineDataHolder {
        private final String title;
        private final long start;

        public SingleChannelTimeLineDataHolder(String title, long start) {
            this.title = title;
            this.start = start;
        }

        public String getTitle() {
            return title;
        }

        public long getStart() {
            return start;
        }
    }
}
