package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesSearchPresenterMembersInjector implements MembersInjector<FavoritesSearchPresenter> {
   private final Provider<AndroidRxSchedulers> schedulersProvider;
   private final Provider<FavoritesContract.EditInteractor> editInteractorProvider;
   private final Provider<FavoritesContract.SearchSuggestionsInteractor> searchSuggestionsInteractorProvider;

   public FavoritesSearchPresenterMembersInjector(Provider<AndroidRxSchedulers> schedulersProvider, Provider<FavoritesContract.EditInteractor> editInteractorProvider, Provider<FavoritesContract.SearchSuggestionsInteractor> searchSuggestionsInteractorProvider) {
      this.schedulersProvider = schedulersProvider;
      this.editInteractorProvider = editInteractorProvider;
      this.searchSuggestionsInteractorProvider = searchSuggestionsInteractorProvider;
   }

   public static MembersInjector<FavoritesSearchPresenter> create(Provider<AndroidRxSchedulers> schedulersProvider, Provider<FavoritesContract.EditInteractor> editInteractorProvider, Provider<FavoritesContract.SearchSuggestionsInteractor> searchSuggestionsInteractorProvider) {
      return new FavoritesSearchPresenterMembersInjector(schedulersProvider, editInteractorProvider, searchSuggestionsInteractorProvider);
   }

   @Override
   public void injectMembers(FavoritesSearchPresenter instance) {
      injectSchedulers(instance, this.schedulersProvider.get());
      injectEditInteractor(instance, this.editInteractorProvider.get());
      injectSearchSuggestionsInteractor(instance, this.searchSuggestionsInteractorProvider.get());
   }

   public static void injectSchedulers(FavoritesSearchPresenter instance, AndroidRxSchedulers schedulers) {
      instance.schedulers = schedulers;
   }

   public static void injectEditInteractor(FavoritesSearchPresenter instance, FavoritesContract.EditInteractor interactor) {
      instance.interactor = interactor;
   }

   public static void injectSearchSuggestionsInteractor(FavoritesSearchPresenter instance, FavoritesContract.SearchSuggestionsInteractor suggestionsInteractor) {
      instance.suggestionsInteractor = suggestionsInteractor;
   }
}
