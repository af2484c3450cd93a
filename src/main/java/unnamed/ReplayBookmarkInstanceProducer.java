package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

import io.reactivex.Observable;

/**
 * A replay (catch-up or time-shift) bookmark: kept while the broadcast stays in the replay window after its end, resumed at the earliest position still available.
 */
public final class ReplayBookmarkInstanceProducer implements BookmarkInstanceProducer {
    private final long start;
    private final long stop;
    private final long broadcastId;

    public ReplayBookmarkInstanceProducer(long start, long stop, long broadcastId) {
        this.start = start;
        this.stop = stop;
        this.broadcastId = broadcastId;
    }

    @Override
    @NonNull
    public Observable<Optional<VoBookmark>> createBookmarkInstance(@NonNull String assetExternalId, int newPlayPosition) {
        return Observable.just(OptionalKt.toOptional(
                new VoBookmark(assetExternalId, "Broadcast", newPlayPosition, "earliest", stop + java.util.concurrent.TimeUnit.SECONDS.toMillis(TimeUtils.getPastWindowSeconds()), broadcastId)));
    }
}
