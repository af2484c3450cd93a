package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new CreateInteractor on every get() call. Both providers are asked each time,
 * so their own scoping decides whether endpoint and DAO instances are shared.
 */
public final class FavoritesUseCaseFactory implements Factory<FavoritesContract.CreateInteractor> {
  private final FavoritesModule module;

  private final Provider<TvEndpointImpl> tvEndpointProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public FavoritesUseCaseFactory(FavoritesModule module,
      Provider<TvEndpointImpl> tvEndpointProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    this.module = module;
    this.tvEndpointProvider = tvEndpointProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public FavoritesContract.CreateInteractor get() {
    // Java evaluates arguments left to right, so the endpoint is obtained before the DAO. A null
    // result fails here with the given message.
    return Preconditions.checkNotNull(module.provideCreateInteractor(tvEndpointProvider.get(), favoriteDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesContract.CreateInteractor> create(FavoritesModule module,
      Provider<TvEndpointImpl> tvEndpointProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    return new FavoritesUseCaseFactory(module, tvEndpointProvider, favoriteDaoProvider);
  }
}
