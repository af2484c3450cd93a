package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\bH\u0016J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\rH\u0016J\u0010\u0010\u000e\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\bH\u0016J\u0010\u0010\u0011\u001a\u00020\b2\u0006\u0010\u0012\u001a\u00020\u000bH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/preview/presenter/FavoritesPreviewScreenPresenter;", "Lcom/alrimex/mvp/MvpLegacyBasePresenter;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PreviewScreen;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PreviewScreenPresenter;", "()V", "mediator", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PhoneMediator;", "chooseChannels", "", "deleteFavoriteSucceeded", "getFavorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "isChanged", "", "setMediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "showDeleteFavoriteDialog", "updateFavorite", "favorite", "app_tbwRelease"})
public final class FavoritesPreviewScreenPresenter
  extends MvpLegacyBasePresenter<FavoritesContract.PreviewScreen>
  implements FavoritesContract.PreviewScreenPresenter
{
  private FavoritesContract.PhoneMediator mediator;
  
  @Override
  public void setMediator(@NotNull Mediator mediator)
  {
    this.mediator = ((FavoritesContract.PhoneMediator)mediator);
  }
  
  @Override
  @NotNull
  public Favorite getFavorite()
  {
    FavoritesContract.PhoneMediator localPhoneMediator = this.mediator;
    return localPhoneMediator.getFavoriteFromPreviewScreen();
  }
  
  @Override
  public boolean isChanged()
  {
    FavoritesContract.PhoneMediator localPhoneMediator = this.mediator;
    return localPhoneMediator.isChangedOnPreviewScreen();
  }
  
  @Override
  public void updateFavorite(@NotNull Favorite favorite)
  {
    FavoritesContract.PhoneMediator localPhoneMediator = this.mediator;
    localPhoneMediator.updateFavoriteOnPreviewScreen(favorite);
  }
  
  @Override
  public void chooseChannels()
  {
    FavoritesContract.PreviewScreen localPreviewScreen = getView();
    if (localPreviewScreen != null)
    {
      localPreviewScreen.showChannelChooser();
    }
  }
  
  @Override
  public void showDeleteFavoriteDialog()
  {
    FavoritesContract.PhoneMediator localPhoneMediator = this.mediator;
    localPhoneMediator.showDeleteFavoriteDialog(null);
  }
  
  @Override
  public void deleteFavoriteSucceeded()
  {
    FavoritesContract.PreviewScreen localPreviewScreen = getView();
    if (localPreviewScreen != null)
    {
      localPreviewScreen.closeScreen();
    }
  }
}
