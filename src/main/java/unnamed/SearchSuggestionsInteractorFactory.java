/*
 * Dagger factory that hands out the search-suggestions interactor by delegating to
 * FavoritesModule, supplying it a repository drawn from daoProvider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new SearchSuggestionsInteractor on every get() call, asking daoProvider for a
 * ChannelRepository each time.
 */
public final class SearchSuggestionsInteractorFactory implements Factory<FavoritesContract.SearchSuggestionsInteractor> {
  private final FavoritesModule module;

  private final Provider<ChannelRepository> daoProvider;

  public SearchSuggestionsInteractorFactory(FavoritesModule module,
      Provider<ChannelRepository> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoritesContract.SearchSuggestionsInteractor get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive a null interactor.
    return Preconditions.checkNotNull(module.provideSearchSuggestionsInteractor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it stores the module and provider without checking
   * them.
   */
  public static Factory<FavoritesContract.SearchSuggestionsInteractor> create(FavoritesModule module,
      Provider<ChannelRepository> daoProvider) {
    return new SearchSuggestionsInteractorFactory(module, daoProvider);
  }
}
