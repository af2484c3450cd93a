package unnamed;

import dagger.Module;
import dagger.Provides;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.FavoritesContract.CreateInteractor;
import unnamed.FavoritesContract.DeleteInteractor;
import unnamed.FavoritesContract.EditInteractor;
import unnamed.FavoritesContract.OverviewInteractor;
import unnamed.FavoritesContract.SearchSuggestionsInteractor;
import unnamed.FavoritesContract.UpdateInteractor;

@Module
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0007J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0007J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0007\u001a\u00020\rH\u0007J\u0018\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0007J\u0010\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0007\u001a\u00020\rH\u0007J\u0018\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0007\u00a8\u0006\u0014"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/di/FavoritesModule;", "", "()V", "provideCreateInteractor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$CreateInteractor;", "service", "Lcom/alrimex/ch/tv/android/service/TvService;", "dao", "Lcom/alrimex/ch/tv/android/db/dao/FavoriteDao;", "provideDeleteInteractor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$DeleteInteractor;", "provideEditInteractor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditInteractor;", "Lcom/alrimex/ch/tv/android/db/dao/ChannelDao;", "provideOverviewInteractor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$OverviewInteractor;", "provideSearchSuggestionsInteractor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$SearchSuggestionsInteractor;", "provideUpdateInteractor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$UpdateInteractor;", "app_tbwRelease"})
public final class FavoritesModule {
    @FavoritesScope
    @Provides
    @NotNull
    public final OverviewInteractor provideOverviewInteractor(@NotNull TvEndpointImpl service, @NotNull FavoriteDao dao) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new FavoritesOverviewInteractor(service, dao);
    }

    @FavoritesScope
    @Provides
    @NotNull
    public final CreateInteractor provideCreateInteractor(@NotNull TvEndpointImpl service, @NotNull FavoriteDao dao) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new FavoritesCreateInteractor(service, dao);
    }

    @FavoritesScope
    @Provides
    @NotNull
    public final UpdateInteractor provideUpdateInteractor(@NotNull TvEndpointImpl service, @NotNull FavoriteDao dao) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new FavoritesUpdateInteractor(service, dao);
    }

    @FavoritesScope
    @Provides
    @NotNull
    public final DeleteInteractor provideDeleteInteractor(@NotNull TvEndpointImpl service, @NotNull FavoriteDao dao) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new FavoritesDeleteInteractor(service, dao);
    }

    @FavoritesScope
    @Provides
    @NotNull
    public final EditInteractor provideEditInteractor(@NotNull ChannelRepository dao) {
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new FavoritesEditInteractor(dao);
    }

    @FavoritesScope
    @Provides
    @NotNull
    public final SearchSuggestionsInteractor provideSearchSuggestionsInteractor(@NotNull ChannelRepository dao) {
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new FavoritesSearchSuggestionsInteractor(dao);
    }
}
