package unnamed;

import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Favorite;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\rH\u0016J\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016J\u0010\u0010\u0012\u001a\u00020\b2\u0006\u0010\u0013\u001a\u00020\u000fH\u0016J\u0010\u0010\u0014\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0015H\u0016J\u0010\u0010\u0016\u001a\u00020\b2\u0006\u0010\u0017\u001a\u00020\u000fH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/presenter/FavoritesPhonePresenter;", "Lcom/alrimex/mvp/MvpLegacyBasePresenter;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PhoneView;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PhoneViewPresenter;", "()V", "mediator", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PhoneMediator;", "editFavorite", "", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "injectToolbar", "toolbar", "Landroid/support/v7/widget/Toolbar;", "isFavoriteNameAlreadyInUse", "", "name", "", "lockFilterDrawer", "locked", "setMediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "toggleAddFavoriteButton", "show", "app_tbwRelease"})
public final class FavoritesPhonePresenter
  extends MvpLegacyBasePresenter<FavoritesContract.PhoneView>
  implements FavoritesContract.PhoneViewPresenter
{
  private FavoritesContract.PhoneMediator mediator;
  
  @Override
  public void setMediator(@NotNull Mediator mediator)
  {
    this.mediator = ((FavoritesContract.PhoneMediator)mediator);
  }
  
  @Override
  public void setHost(ScreenRouter router)
  {
    if (router instanceof Mediator) {
      setMediator((Mediator) router);
    }
  }
  
  @Override
  public void editFavorite(@NotNull Favorite favorite)
  {
    FavoritesContract.PhoneView view = getView();
    if (view != null) {
      view.editFavorite(favorite);
    }
  }
  
  @Override
  public boolean isFavoriteNameAlreadyInUse(@NotNull String name)
  {
    FavoritesContract.PhoneMediator localPhoneMediator = this.mediator;
    return localPhoneMediator.isFavoriteNameAlreadyInUse(name);
  }
  
  @Override
  public void lockFilterDrawer(boolean locked)
  {
    FavoritesContract.PhoneView view = getView();
    if (view != null) {
      this.mediator.lockFilterDrawer(locked);
    }
  }
  
  @Override
  public void injectToolbar(@NotNull Toolbar toolbar)
  {
    FavoritesContract.PhoneMediator localPhoneMediator = this.mediator;
    localPhoneMediator.injectToolbar(toolbar);
  }
  
  @Override
  public void setAddFavoriteButtonVisible(boolean visible)
  {
    FavoritesContract.PhoneView view = getView();
    if (view != null) {
      view.toggleAddFavoriteButton(visible);
    }
  }
  
  @Override
  public void toggleAddFavoriteButton(boolean show)
  {
    FavoritesContract.PhoneMediator localPhoneMediator = this.mediator;
    localPhoneMediator.toggleAddFavoriteButton(show);
  }
}
