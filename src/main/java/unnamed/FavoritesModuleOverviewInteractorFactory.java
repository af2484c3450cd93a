/*
 * Builds an OverviewInteractor on request by fetching a service and a DAO from their providers and
 * passing both to FavoritesModule.provideOverviewInteractor, so that Dagger can ask for the
 * interactor through this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.FavoritesContract.OverviewInteractor;

public final class FavoritesModuleOverviewInteractorFactory
  implements Factory<OverviewInteractor>
{
  private final Provider<FavoriteDao> daoProvider;
  private final FavoritesModule module;
  private final Provider<TvEndpointImpl> serviceProvider;
  
  public FavoritesModuleOverviewInteractorFactory(FavoritesModule module, Provider<TvEndpointImpl> serviceProvider, Provider<FavoriteDao> daoProvider)
  {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
  }
  
  /**
   * Static entry point that returns the same object as the constructor, typed as a Factory.
   */
  public static Factory<OverviewInteractor> create(FavoritesModule module, Provider<TvEndpointImpl> serviceProvider, Provider<FavoriteDao> daoProvider)
  {
    return new FavoritesModuleOverviewInteractorFactory(module, serviceProvider, daoProvider);
  }
  
  @Override
  public OverviewInteractor get()
  {
    // The providers are read again on each call, service before DAO; a null from the module method
    // throws with the given message.
    return Preconditions.checkNotNull(this.module.provideOverviewInteractor(this.serviceProvider.get(), this.daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
