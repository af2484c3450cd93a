package unnamed;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

/**
 * Where the player starts a stream, in seconds: from the position the stream was asked for
 * (primaryPos, 0 when none) and the bookmark of the asset (bookmarkPos, 0 or less when none).
 */
public interface StartPlayerPositionCalculator {

    @NotNull
    Observable<Integer> computeStartPlayerPosition(int primaryPos, int bookmarkPos);
}
