/*
 * Fetches search suggestions for one fixed store as a Flowable. Each subscription makes one
 * blocking call to the service provider with the given term, and on success emits a single list
 * and completes.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class VodSearchSuggestionsInteractor implements VodSearchMoviesContract.MoviesSuggestionsInteractor {

    @NonNull
    private final String storeExternalId;

    @NonNull
    private final VodNetworkServiceProvider serviceProvider;

    public VodSearchSuggestionsInteractor(@NonNull String storeExternalId,
                                          @NonNull VodNetworkServiceProvider serviceProvider) {
        this.storeExternalId = storeExternalId;
        this.serviceProvider = serviceProvider;
    }

    @NonNull
    @Override
    public Flowable<List<String>> loadSuggestions(@NonNull String term) {
        // The blocking call runs on the subscribing thread. Any error, including the caught
        // ApiException, becomes an empty list through onErrorReturnItem, so subscribers never
        // receive an error, and take(1) ends the stream after the first list.
        return Flowable.create((FlowableEmitter<List<String>> emitter) -> {
            try {
                emitter.onNext(serviceProvider.getSuggestions(storeExternalId, term));
                emitter.onComplete();
            } catch (ApiException e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.DROP)
                .take(1L).onErrorReturnItem(CollectionsKt.emptyList());
    }
}
