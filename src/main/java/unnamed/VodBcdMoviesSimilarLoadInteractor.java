package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;
import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.List;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J]\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\b0\u000b2'\u0010\f\u001a#\u0012\u0019\u0012\u0017\u0012\u0004\u0012\u00020\u000e0\u000b\u00a2\u0006\f\b\u000f\u0012\b\b\u0010\u0012\u0004\b\b(\u0011\u0012\u0004\u0012\u00020\u00060\r2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00060\u0013H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/interactor/VodBcdMoviesSimilarLoadInteractor;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/BcdSimilarContract$Interactor;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/VodNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/VodNetworkServiceProvider;)V", "loadSimilar", "", "storeExternalId", "", "externalId", "genres", "", "f", "Lkotlin/Function1;", "Lcom/alrimex/ch/tv/android/model/VoVodMiniContent;", "Lkotlin/ParameterName;", "name", "similar", "e", "Lkotlin/Function0;", "Companion", "app_tbwRelease"}
)
public final class VodBcdMoviesSimilarLoadInteractor implements BcdSimilarContract.Interactor {

    // PROPS ----------------------------------------------------------------------------------------------------------------
    private static final String LOG_TAG;
    public static final VodBcdMoviesSimilarLoadInteractor.Companion Companion;
    private final VodNetworkServiceProvider serviceProvider;
    private static int NUMBER_OF_SIMILAR_MOVIES_REQUESTED = 8;

    // THIS -----------------------------------------------------------------------------------------------------------------
    public VodBcdMoviesSimilarLoadInteractor(@NotNull VodNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    // PUBLIC ---------------------------------------------------------------------------------------------------------------
    @Override
    public void loadSimilar(final @NotNull String storeExternalId, final @NotNull String externalId, final @NotNull List<String> genres, @NotNull final Function1<? super List<VoVodMiniContent>, Unit> f, @NotNull final Function0<Unit> e) {
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        Intrinsics.checkParameterIsNotNull(externalId, "externalId");
        Intrinsics.checkParameterIsNotNull(genres, "genres");
        Intrinsics.checkParameterIsNotNull(f, "f");
        Intrinsics.checkParameterIsNotNull(e, "e");

        AsyncKt.doAsync$default(this, (Function1) null, (Function1) (new Function1() {
            @Override
            public Object invoke(Object argument) {
                this.execute((AnkoAsyncContext) argument);
                return Unit.INSTANCE;
            }

            public final void execute(@NotNull AnkoAsyncContext<VodBcdMoviesSimilarLoadInteractor> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                try {
                    Dao dao = DaoManager.getDao(VodStore.class);
                    Intrinsics.checkExpressionValueIsNotNull(dao, "DaoManager.getDao(VodStore::class.java)");
                    VodStoreDao storeDao = (VodStoreDao) dao;

                    // We need id of the store in order to construct some objects later
                    final VoVodStore store = storeDao.query(new VodStoreSpecification(storeExternalId));

                    if (store == null) {
                        AsyncKt.uiThread($receiver, (Function1) (new Function1() {
                            @Override
                            public Object invoke(Object argument) {
                                this.execute((VodBcdMoviesSimilarLoadInteractor) argument);
                                return Unit.INSTANCE;
                            }

                            public final void execute(@NotNull VodBcdMoviesSimilarLoadInteractor it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                TagLogger.error(VodBcdMoviesSimilarLoadInteractor.Companion.accessLogTag(VodBcdMoviesSimilarLoadInteractor.Companion), "No store was find with id: " + storeExternalId + " in order to get movie bcd!");
                                e.invoke();
                            }
                        }));
                    } else {
                        // When store was found, get similar movies
                        List<String> params = (new SolarQueryBuilder()).withStore(storeExternalId).withGenres(genres).withoutSeries().withoutId(externalId).build();

                        List<VoVodMiniContent> finalSimilar;
                        try {
                            // Get data from network
                            List<VodMiniContentDto> dto = serviceProvider.getMovies(VodBcdMoviesSimilarLoadInteractor.Companion.accessNumberOfSimilarMoviesRequested(VodBcdMoviesSimilarLoadInteractor.Companion), 0, params, serviceProvider.getBcdRequestFields());

                            // Convert to domain models
                            VodContentNetworkMapper mapper = new VodContentNetworkMapper(null, 1, (DefaultConstructorMarker) null);
                            finalSimilar = mapper.convertToDomain(dto, store.getId());
                        } catch (final Throwable loadError) {

                            // Something bad happened during load
                            AsyncKt.uiThread($receiver, (Function1) (new Function1() {
                                @Override
                                public Object invoke(Object argument) {
                                    this.execute((VodBcdMoviesSimilarLoadInteractor) argument);
                                    return Unit.INSTANCE;
                                }

                                public final void execute(@NotNull VodBcdMoviesSimilarLoadInteractor it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    TagLogger.error(VodBcdMoviesSimilarLoadInteractor.Companion.accessLogTag(VodBcdMoviesSimilarLoadInteractor.Companion), "Getting similar movies was failed du to error!", loadError);
                                    e.invoke();
                                }
                            }));
                            return;
                        }

                        // Successful load
                        AsyncKt.uiThread($receiver, (Function1) (new Function1() {
                            @Override
                            public Object invoke(Object argument) {
                                this.execute((VodBcdMoviesSimilarLoadInteractor) argument);
                                return Unit.INSTANCE;
                            }

                            public final void execute(@NotNull VodBcdMoviesSimilarLoadInteractor it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                f.invoke(finalSimilar);
                            }
                        }));
                    }
                } catch (Throwable error) {
                    throw sneakyThrow(error);
                }
            }
        }), 1, (Object) null);
    }

    // Rethrows checked exceptions from the DAO layer without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int getNUMBER_OF_SIMILAR_MOVIES_REQUESTED() {
        return NUMBER_OF_SIMILAR_MOVIES_REQUESTED;
    }

    @NotNull
    public static final VodNetworkServiceProvider getServiceProvider(VodBcdMoviesSimilarLoadInteractor interactor) {
        return interactor.serviceProvider;
    }

    public static final String getLOG_TAG() {
        return LOG_TAG;
    }

    @Metadata(
            k = 1,
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0014\u0010\b\u001a\u00020\tX\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\f",
            d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/interactor/VodBcdMoviesSimilarLoadInteractor$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "NUMBER_OF_SIMILAR_MOVIES_REQUESTED", "", "getNUMBER_OF_SIMILAR_MOVIES_REQUESTED", "()I", "app_tbwRelease"}
    )
    public static final class Companion {
        private final String getLOG_TAG() {
            return VodBcdMoviesSimilarLoadInteractor.getLOG_TAG();
        }

        private final int getNUMBER_OF_SIMILAR_MOVIES_REQUESTED() {
            return VodBcdMoviesSimilarLoadInteractor.getNUMBER_OF_SIMILAR_MOVIES_REQUESTED();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final String accessLogTag(Companion companion) {
            return companion.getLOG_TAG();
        }

        public static final int accessNumberOfSimilarMoviesRequested(Companion companion) {
            return companion.getNUMBER_OF_SIMILAR_MOVIES_REQUESTED();
        }
    }

    static {
        VodBcdMoviesSimilarLoadInteractor.Companion companion = new VodBcdMoviesSimilarLoadInteractor.Companion((DefaultConstructorMarker) null);
        Companion = companion;
        NUMBER_OF_SIMILAR_MOVIES_REQUESTED = 8;
        LOG_TAG = TagLogger.makeTag(VodBcdMoviesSimilarLoadInteractor.class);
    }
}
