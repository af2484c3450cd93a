package unnamed;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

/**
 * A live channel (stream type 1): the stream URL already points at the live edge or at the asked
 * time-shift, so playback starts at the asked position and no bookmark applies.
 */
public final class StartPlayerPositionCalculatorReplay implements StartPlayerPositionCalculator {

    @NotNull
    @Override
    public Observable<Integer> computeStartPlayerPosition(int primaryPos, int bookmarkPos) {
        return Observable.just(Math.max(0, primaryPos));
    }
}
