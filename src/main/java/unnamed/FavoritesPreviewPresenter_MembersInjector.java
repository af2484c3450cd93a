/*
 * Fills the two injected fields of FavoritesPreviewPresenter from Dagger providers. injectMembers
 * asks each provider for one value per call and writes it straight into the presenter's public
 * fields, schedulers first and then the delete interactor.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesPreviewPresenter_MembersInjector
        implements MembersInjector<FavoritesPreviewPresenter>
{
  private final Provider<AndroidRxSchedulers> schedulersProvider;
  private final Provider<FavoritesContract.DeleteInteractor> deleteInteractorProvider;

  public FavoritesPreviewPresenter_MembersInjector(Provider<AndroidRxSchedulers> paramProvider1, Provider<FavoritesContract.DeleteInteractor> paramProvider2)
  {
    this.schedulersProvider = paramProvider1;
    this.deleteInteractorProvider = paramProvider2;
  }

  public static MembersInjector<FavoritesPreviewPresenter> create(Provider<AndroidRxSchedulers> paramProvider1, Provider<FavoritesContract.DeleteInteractor> paramProvider2)
  {
    return new FavoritesPreviewPresenter_MembersInjector(paramProvider1, paramProvider2);
  }

  @Override
  public void injectMembers(FavoritesPreviewPresenter paramFavoritesPreviewPresenter)
  {
    // Each call asks the providers again, so whether the presenter gets a new or a shared instance
    // depends on how each provider is scoped.
    injectSchedulers(paramFavoritesPreviewPresenter, this.schedulersProvider.get());
    injectDeleteInteractor(paramFavoritesPreviewPresenter, this.deleteInteractorProvider.get());
  }

  public static void injectSchedulers(FavoritesPreviewPresenter paramFavoritesPreviewPresenter, AndroidRxSchedulers paramAndroidRxSchedulers)
  {
    // A plain field write, which works only while the presenter keeps these fields public and
    // non-final.
    paramFavoritesPreviewPresenter.schedulers = paramAndroidRxSchedulers;
  }

  public static void injectDeleteInteractor(FavoritesPreviewPresenter paramFavoritesPreviewPresenter, FavoritesContract.DeleteInteractor paramDeleteInteractor)
  {
    paramFavoritesPreviewPresenter.deleteInteractor = paramDeleteInteractor;
  }
}
