package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new EditInteractor on every get() call and caches nothing. It asks daoProvider for a
 * ChannelRepository each time.
 */
public final class EditInteractorFactory implements Factory<FavoritesContract.EditInteractor> {
  private final FavoritesModule module;

  private final Provider<ChannelRepository> daoProvider;

  public EditInteractorFactory(FavoritesModule module,
      Provider<ChannelRepository> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoritesContract.EditInteractor get() {
    // If the module returns null, the call fails here with the given message, so null is never
    // injected.
    return Preconditions.checkNotNull(module.provideEditInteractor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesContract.EditInteractor> create(FavoritesModule module,
      Provider<ChannelRepository> daoProvider) {
    return new EditInteractorFactory(module, daoProvider);
  }
}
