/*
 * Defines how an asset id and a new play position become an observable, possibly empty, bookmark.
 */
package unnamed;

import android.support.annotation.NonNull;
import io.reactivex.Observable;

import com.alrimex.ch.tv.android.model.VoBookmark;

public interface BookmarkInstanceProducer {

    @NonNull
    Observable<Optional<VoBookmark>> createBookmarkInstance(@NonNull String assetExternalId,
                                                            int newPlayPosition);

}
