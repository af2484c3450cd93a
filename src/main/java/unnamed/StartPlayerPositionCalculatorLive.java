package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * A running broadcast watched from its start (stream type 3): the stream begins at the broadcast
 * start minus the lead-in, so the live edge lies the lead-in plus the time elapsed since the start.
 * An asked position wins, then the bookmark (plus the lead-in), then the live edge; the result
 * never passes the live edge.
 */
public final class StartPlayerPositionCalculatorLive implements StartPlayerPositionCalculator {

    private final long start;
    private final long stop;

    public StartPlayerPositionCalculatorLive(long start, long stop) {
        this.start = start;
        this.stop = stop;
    }

    @NotNull
    @Override
    public Observable<Integer> computeStartPlayerPosition(final int primaryPos, final int bookmarkPos) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int leadIn = (int) TimeUtils.getLeadInTime();
                long now = Math.min(System.currentTimeMillis(), stop);
                int liveEdge = leadIn + (int) TimeUnit.MILLISECONDS.toSeconds(Math.max(0L, now - start));
                int position;
                if (primaryPos > 0) {
                    position = primaryPos;
                } else if (bookmarkPos > 0) {
                    position = bookmarkPos + leadIn;
                } else {
                    position = liveEdge;
                }
                return Math.min(position, liveEdge);
            }
        });
    }
}
