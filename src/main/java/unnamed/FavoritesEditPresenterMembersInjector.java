/*
 * Fills the schedulers and interactor fields of a FavoritesEditPresenter from two providers,
 * asking each provider once per injectMembers call; the static helpers write the fields directly,
 * so a caller can also set them without providers.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesEditPresenterMembersInjector implements MembersInjector<FavoritesEditPresenter> {
   private final Provider<AndroidRxSchedulers> schedulersProvider;
   private final Provider<FavoritesContract.EditInteractor> interactorProvider;

   public FavoritesEditPresenterMembersInjector(Provider<AndroidRxSchedulers> schedulersProvider, Provider<FavoritesContract.EditInteractor> interactorProvider) {
      this.schedulersProvider = schedulersProvider;
      this.interactorProvider = interactorProvider;
   }

   public static MembersInjector<FavoritesEditPresenter> create(Provider<AndroidRxSchedulers> schedulersProvider, Provider<FavoritesContract.EditInteractor> interactorProvider) {
      return new FavoritesEditPresenterMembersInjector(schedulersProvider, interactorProvider);
   }

   @Override
   public void injectMembers(FavoritesEditPresenter instance) {
      // Until both assignments run, the presenter's getSchedulers and getInteractor throw an
      // uninitialized-property exception, and so does loadChannels.
      injectSchedulers(instance, this.schedulersProvider.get());
      injectInteractor(instance, this.interactorProvider.get());
   }

   /**
    * Writes the public field directly, skipping the setter's null check.
    */
   public static void injectSchedulers(FavoritesEditPresenter instance, AndroidRxSchedulers schedulers) {
      instance.schedulers = schedulers;
   }

   public static void injectInteractor(FavoritesEditPresenter instance, FavoritesContract.EditInteractor interactor) {
      instance.interactor = interactor;
   }
}
