/*
 * Builds a DeleteInteractor on request by fetching a service and a DAO from their providers and
 * passing both to FavoritesModule.provideDeleteInteractor, so that Dagger can ask for the
 * interactor through this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.FavoritesContract.DeleteInteractor;

public final class FavoritesModuleDeleteInteractorFactory
  implements Factory<DeleteInteractor>
{
  private final Provider<FavoriteDao> daoProvider;
  private final FavoritesModule module;
  private final Provider<TvEndpointImpl> serviceProvider;
  
  public FavoritesModuleDeleteInteractorFactory(FavoritesModule module, Provider<TvEndpointImpl> serviceProvider, Provider<FavoriteDao> daoProvider)
  {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
  }
  
  /**
   * Static entry point that returns the same object as the constructor, typed as a Factory.
   */
  public static Factory<DeleteInteractor> create(FavoritesModule module, Provider<TvEndpointImpl> serviceProvider, Provider<FavoriteDao> daoProvider)
  {
    return new FavoritesModuleDeleteInteractorFactory(module, serviceProvider, daoProvider);
  }
  
  @Override
  public DeleteInteractor get()
  {
    // The providers are read on every get call, service first, then DAO; a null from the module
    // method throws instead of being returned.
    return Preconditions.checkNotNull(this.module.provideDeleteInteractor(this.serviceProvider.get(), this.daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
