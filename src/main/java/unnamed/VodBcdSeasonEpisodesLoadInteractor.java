/*
 * Loads one season's episodes for a store as an RxJava Single. The network call runs on
 * subscription, the result is mapped to domain episodes and wrapped in Response.Success, an empty
 * result fails the Single, and every error is logged by ErrorConsumer before it reaches the
 * subscriber.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import io.reactivex.Single;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.alrimex.ch.tv.android.model.VoVodSeasonEpisode;

import java.util.List;
import java.util.concurrent.Callable;

public final class VodBcdSeasonEpisodesLoadInteractor implements VodBcdSerieContract.SeasonEpisodesLoadInteractor {

    private final VodNetworkServiceProvider serviceProvider;
    private final VodSeasonEpisodeNetworkMapper networkMapper;

    public VodBcdSeasonEpisodesLoadInteractor(
            @NonNull VodNetworkServiceProvider serviceProvider,
            @NonNull VodSeasonEpisodeNetworkMapper networkMapper
    ) {
        // Null collaborators throw at construction, so the stream below never dereferences a null
        // provider or mapper.
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        Intrinsics.checkParameterIsNotNull(networkMapper, "networkMapper");
        this.serviceProvider = serviceProvider;
        this.networkMapper = networkMapper;
    }

    @NonNull
    @Override
    public Single<Response.Success> loadEpisodesBySeason(
            @NonNull
            final String seasonExternalId,
            @NonNull
            final String storeExternalId
    ) {
        // Null ids throw synchronously at call time, not as an error signal of the returned
        // Single.
        Intrinsics.checkParameterIsNotNull(seasonExternalId, "seasonExternalId");
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        // Nothing is fetched until subscription. With no scheduler applied, the fetch runs on the
        // subscribing thread, and each subscription repeats the request.
        Single single = Single.fromCallable(new Callable() {
            public final Object call() throws ApiException {
                return fetchEpisodes();
            }

            @NonNull
            public final List<VodContentDto> fetchEpisodes() throws ApiException {
                // An ApiException from the provider is delivered as the Single's onError rather
                // than thrown to the caller.
                return MapExtensionsKt.excludeNullItems((Iterable) serviceProvider.getSeasonEpisodes(seasonExternalId, storeExternalId));
            }
        })
                .map((Function) new Function() {
                    @Override
                    public final Object apply(Object it) {
                        return toSuccess((List) it);
                    }

                    @NonNull
                    public final Response.Success toSuccess(@NonNull List it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Zero episodes ends in onError with "Nothing was found!", never a Success
                        // holding an empty list.
                        if (it.isEmpty()) {
                            throw new IllegalArgumentException("Nothing was found!");
                        }
                        VodSeasonEpisodeNetworkMapper mapper = networkMapper;
                        Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                        List<VoVodSeasonEpisode> list = mapper.convertToDomain((List<VodContentDto>) it);
                        return new Response.Success(list);
                    }
                })
                .doOnError((Consumer<? super Throwable>) ErrorConsumer.INSTANCE);
        // The string is only the label for a failed check, and these operators do not return null.
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable { se\u2026BySeason Error!!! $it\") }");
        return single;
    }


}
