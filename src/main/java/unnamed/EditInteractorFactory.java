package unnamed;

import unnamed.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new EditInteractor on every get() call and caches nothing. It asks daoProvider for a
 * ChannelDao each time.
 */
public final class EditInteractorFactory implements Factory<FavoritesContract.EditInteractor> {
  private final FavoritesModule module;

  private final Provider<ChannelDao> daoProvider;

  public EditInteractorFactory(FavoritesModule module,
      Provider<ChannelDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoritesContract.EditInteractor get() {
    // If the module returns null, the call fails here with the given message, so null is never
    // injected.
    return Preconditions.checkNotNull(module.provideSearchSuggestionsInteractor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesContract.EditInteractor> create(FavoritesModule module,
      Provider<ChannelDao> daoProvider) {
    return new EditInteractorFactory(module, daoProvider);
  }
}
