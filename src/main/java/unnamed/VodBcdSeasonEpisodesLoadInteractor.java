package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import com.alrimex.ch.tv.android.model.VoVodSeasonEpisode;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads one season's episodes for a store and converts the network items into domain episodes.
 */
public final class VodBcdSeasonEpisodesLoadInteractor implements VodBcdSerieContract.SeasonEpisodesLoadInteractor {

    private final VodNetworkServiceProvider serviceProvider;
    private final VodSeasonEpisodeNetworkMapper networkMapper;

    public VodBcdSeasonEpisodesLoadInteractor(
            @NonNull VodNetworkServiceProvider serviceProvider,
            @NonNull VodSeasonEpisodeNetworkMapper networkMapper
    ) {
        Intrinsics.f(serviceProvider, "serviceProvider");
        Intrinsics.f(networkMapper, "networkMapper");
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
        Intrinsics.f(seasonExternalId, "seasonExternalId");
        Intrinsics.f(storeExternalId, "storeExternalId");
        Single single = Single.c(new Callable() {
            public final Object call() throws ApiException {
                return fetchEpisodes();
            }

            @NonNull
            public final List<VodContentDto> fetchEpisodes() throws ApiException {
                // Null items are dropped before the emptiness check, so a response holding only
                // nulls also counts as nothing found.
                return MapExtensionsKt.excludeNullItems((Iterable) serviceProvider.getSeasonEpisodes(seasonExternalId, storeExternalId));
            }
        })
                .h((Function) new Function() {
                    @Override
                    public final Object apply(Object it) {
                        return toSuccess((List) it);
                    }

                    @NonNull
                    public final Response.Success toSuccess(@NonNull List it) {
                        Intrinsics.f(it, "it");
                        // An empty list raises IllegalArgumentException instead of producing an
                        // empty Success, so callers never get Success from an empty response.
                        if (it.isEmpty()) {
                            throw new IllegalArgumentException("Nothing was found!");
                        }
                        VodSeasonEpisodeNetworkMapper mapper = networkMapper;
                        Intrinsics.b((Object) it, "it");
                        List<VoVodSeasonEpisode> list = mapper.convertToDomain((List<VodContentDto>) it);
                        return new Response.Success(list);
                    }
                })
                .d((Consumer<? super Throwable>) ErrorConsumer.INSTANCE);
        Intrinsics.b(single, "Single.fromCallable { se\u2026BySeason Error!!! $it\") }");
        return single;
    }


}
