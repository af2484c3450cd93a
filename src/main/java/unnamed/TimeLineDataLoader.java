package unnamed;

import java.util.Locale;

/**
 * Gives the TV guide time-line its titles: one per 30-minute span of a day, "00:00" to "23:30".
 */
public final class TimeLineDataLoader implements TimeLineDataProvider {
    private static final int SPANS_PER_DAY = 48;

    private final TimeLineDataProviderCommunicator<String[]> communicator;

    public TimeLineDataLoader(TimeLineDataProviderCommunicator<String[]> communicator) {
        this.communicator = communicator;
    }

    @Override
    public void loadData() {
        final String[] titles = new String[SPANS_PER_DAY];
        for (int i = 0; i < SPANS_PER_DAY; i++) {
            titles[i] = String.format(Locale.getDefault(), "%02d:%02d", i / 2, i % 2 * 30);
        }
        communicator.setTimeLineData(titles);
    }
}
