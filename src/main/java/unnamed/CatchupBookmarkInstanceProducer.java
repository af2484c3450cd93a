package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

import io.reactivex.Observable;

/**
 * A recording's bookmark: it does not expire with the broadcast (timestamp 0) and resumes exactly where it was left.
 */
public final class CatchupBookmarkInstanceProducer implements BookmarkInstanceProducer {
    private final long start;
    private final long stop;
    private final long broadcastId;

    public CatchupBookmarkInstanceProducer(long start, long stop, long broadcastId) {
        this.start = start;
        this.stop = stop;
        this.broadcastId = broadcastId;
    }

    @Override
    @NonNull
    public Observable<Optional<VoBookmark>> createBookmarkInstance(@NonNull String assetExternalId, int newPlayPosition) {
        return Observable.just(OptionalKt.toOptional(
                new VoBookmark(assetExternalId, "Broadcast", newPlayPosition, "exactly", 0L, broadcastId)));
    }
}
