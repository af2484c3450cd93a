package unnamed;

import unnamed.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new SearchSuggestionsInteractor on every get() call, asking daoProvider for a
 * ChannelDao each time.
 */
public final class SearchSuggestionsInteractorFactory implements Factory<FavoritesContract.SearchSuggestionsInteractor> {
  private final FavoritesModule module;

  private final Provider<ChannelDao> daoProvider;

  public SearchSuggestionsInteractorFactory(FavoritesModule module,
      Provider<ChannelDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoritesContract.SearchSuggestionsInteractor get() {
    // If the module returns null, the call fails here with the given message, so null is never
    // injected.
    return Preconditions.checkNotNull(module.provideUpdateInteractor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesContract.SearchSuggestionsInteractor> create(FavoritesModule module,
      Provider<ChannelDao> daoProvider) {
    return new SearchSuggestionsInteractorFactory(module, daoProvider);
  }
}
