package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

import io.reactivex.Observable;

/**
 * A live broadcast's bookmark: kept until the broadcast ends (stop), resumed at the earliest position still available.
 */
public final class LiveBookmarkInstanceProducer implements BookmarkInstanceProducer {
    private final long stop;
    private final long broadcastId;

    public LiveBookmarkInstanceProducer(long stop, long broadcastId) {
        this.stop = stop;
        this.broadcastId = broadcastId;
    }

    @Override
    @NonNull
    public Observable<Optional<VoBookmark>> createBookmarkInstance(@NonNull String assetExternalId, int newPlayPosition) {
        return Observable.just(OptionalKt.toOptional(
                new VoBookmark(assetExternalId, "Broadcast", newPlayPosition, "earliest", stop, broadcastId)));
    }
}
