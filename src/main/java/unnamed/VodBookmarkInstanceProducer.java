/*
 * Builds a VOD bookmark synchronously from an asset id and a play position, using the expiration
 * time and mode given at construction. The bookmark is wrapped as an Optional and emitted by a
 * single-item Observable.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import io.reactivex.Observable;

import com.alrimex.ch.tv.android.model.VoBookmark;

public final class VodBookmarkInstanceProducer implements BookmarkInstanceProducer {

    private final long expirationTime;
    private final String mode;

    public VodBookmarkInstanceProducer(long expirationTime,
                                @NonNull String mode){

        this.expirationTime = expirationTime;
        this.mode = mode;
    }


    @Override
    @NonNull
    public Observable<Optional<VoBookmark>> createBookmarkInstance(@NonNull String assetExternalId,
                                                                   int newPlayPosition){
        // The bookmark is created when this method runs, not on subscription; Observable.just only
        // emits the ready value.
        Observable observable = Observable.just(createBookmarkFromPos(newPlayPosition, assetExternalId));
        return observable;
    }

    private final Optional<VoBookmark> createBookmarkFromPos(int newPlayPosition, String assetExternalId) {
        return  OptionalKt.toOptional(new VoBookmark(assetExternalId, "VOD", newPlayPosition, this.mode, this.expirationTime, 0L, 32, (DefaultConstructorMarker)null));
    }




}
