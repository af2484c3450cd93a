package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

import io.reactivex.Observable;

/**
 * Streams that keep no bookmark: always an empty bookmark.
 */
public final class DefaultBookmarkInstanceProducer implements BookmarkInstanceProducer {

    @Override
    @NonNull
    public Observable<Optional<VoBookmark>> createBookmarkInstance(@NonNull String assetExternalId, int newPlayPosition) {
        return Observable.just(OptionalKt.<VoBookmark>toOptional(null));
    }
}
