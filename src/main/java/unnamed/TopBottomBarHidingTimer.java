package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Hides the player's top and bottom bars a while after they were shown. It keeps whether the bars
 * are up; a schedule from Long.MAX_VALUE never fires, which keeps the bars up (seeking, casting).
 */
public final class TopBottomBarHidingTimer {
    /**
     * How long the bars stay up after the time the timer is scheduled from.
     */
    private static final long BARS_VISIBLE_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private boolean barsVisible;

    /**
     * Schedules the toggle that hides the bars, counted from fromTimeMillis, through the view's
     * toggle function. Nothing is scheduled while the bars are hidden or from Long.MAX_VALUE.
     */
    @NotNull
    public Disposable scheduleToggle(@NotNull TopBottomBarTimerCallback view, long fromTimeMillis) {
        if (!barsVisible || fromTimeMillis == Long.MAX_VALUE) {
            return Disposables.disposed();
        }
        long delay = Math.max(0L, fromTimeMillis + BARS_VISIBLE_MILLIS - System.currentTimeMillis());
        Observable<Unit> hide = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .map(new Function<Long, Unit>() {
                    @Override
                    public Unit apply(Long tick) {
                        barsVisible = false;
                        return Unit.INSTANCE;
                    }
                });
        try {
            return view.getChangeTopBottomBarsVisibility().apply(hide);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * The bars were brought up from outside the timer (e.g. the paywall): they count as shown.
     */
    public void resetTimer() {
        barsVisible = true;
    }

    /**
     * The bars were toggled by a tap: they are shown if they were hidden and the other way round.
     */
    public void toggleVisibilityInfo() {
        barsVisible = !barsVisible;
    }
}
