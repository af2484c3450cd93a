package unnamed;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * The view of the bars hiding timer: the function that subscribes the timer's ticks and toggles
 * the top and bottom bars on each one.
 */
public interface TopBottomBarTimerCallback {
    @NotNull
    Function<Observable<Unit>, Disposable> getChangeTopBottomBarsVisibility();
}
