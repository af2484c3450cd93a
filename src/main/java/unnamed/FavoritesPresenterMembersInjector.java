package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the favourites overview (FavoritesOverviewDelegate): its schedulers and its overview,
 * create, update and delete interactors.
 */
public final class FavoritesPresenterMembersInjector implements MembersInjector<FavoritesOverviewDelegate> {
   private final Provider<AndroidRxSchedulers> schedulersProvider;
   private final Provider<FavoritesContract.CreateInteractor> favoritesUseCaseProvider;
   private final Provider<FavoritesContract.DeleteInteractor> deleteInteractorProvider;
   private final Provider<FavoritesContract.UpdateInteractor> favoritesInteractorProvider;
   private final Provider<FavoritesContract.OverviewInteractor> overviewInteractorProvider;

   public FavoritesPresenterMembersInjector(Provider<AndroidRxSchedulers> schedulersProvider, Provider<FavoritesContract.CreateInteractor> favoritesUseCaseProvider, Provider<FavoritesContract.DeleteInteractor> deleteInteractorProvider, Provider<FavoritesContract.UpdateInteractor> favoritesInteractorProvider, Provider<FavoritesContract.OverviewInteractor> overviewInteractorProvider) {
      this.schedulersProvider = schedulersProvider;
      this.favoritesUseCaseProvider = favoritesUseCaseProvider;
      this.deleteInteractorProvider = deleteInteractorProvider;
      this.favoritesInteractorProvider = favoritesInteractorProvider;
      this.overviewInteractorProvider = overviewInteractorProvider;
   }

   public static MembersInjector<FavoritesOverviewDelegate> create(Provider<AndroidRxSchedulers> schedulersProvider, Provider<FavoritesContract.CreateInteractor> favoritesUseCaseProvider, Provider<FavoritesContract.DeleteInteractor> deleteInteractorProvider, Provider<FavoritesContract.UpdateInteractor> favoritesInteractorProvider, Provider<FavoritesContract.OverviewInteractor> overviewInteractorProvider) {
      return new FavoritesPresenterMembersInjector(schedulersProvider, favoritesUseCaseProvider, deleteInteractorProvider, favoritesInteractorProvider, overviewInteractorProvider);
   }

   @Override
   public void injectMembers(FavoritesOverviewDelegate instance) {
      injectSchedulers(instance, this.schedulersProvider.get());
      injectFavoritesUseCase(instance, this.favoritesUseCaseProvider.get());
      injectDeleteInteractor(instance, this.deleteInteractorProvider.get());
      injectFavoritesInteractor(instance, this.favoritesInteractorProvider.get());
      injectOverviewInteractor(instance, this.overviewInteractorProvider.get());
   }

   public static void injectSchedulers(FavoritesOverviewDelegate instance, AndroidRxSchedulers schedulers) {
      instance.schedulers = schedulers;
   }

   public static void injectFavoritesUseCase(FavoritesOverviewDelegate instance, FavoritesContract.CreateInteractor createInteractor) {
      instance.createInteractor = createInteractor;
   }

   public static void injectDeleteInteractor(FavoritesOverviewDelegate instance, FavoritesContract.DeleteInteractor deleteInteractor) {
      instance.deleteInteractor = deleteInteractor;
   }

   public static void injectFavoritesInteractor(FavoritesOverviewDelegate instance, FavoritesContract.UpdateInteractor updateInteractor) {
      instance.updateInteractor = updateInteractor;
   }

   public static void injectOverviewInteractor(FavoritesOverviewDelegate instance, FavoritesContract.OverviewInteractor interactor) {
      instance.interactor = interactor;
   }
}
