package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016J \u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\n\u0010\u0010\u001a\u0004\u0018\u00010\u000bH\u0016J\b\u0010\u0011\u001a\u00020\rH\u0016J\u0010\u0010\u0012\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\bH\u0016R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"},
   d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/edit/presenter/FavoritesEditScreenPresenter;", "Lcom/alrimex/mvp/MvpLegacyBasePresenter;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditScreen;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditScreenPresenter;", "()V", "mediator", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PhoneMediator;", "closeFilterDrawer", "", "closeSearch", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "changed", "", "filter", "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "getFavorite", "isChanged", "setMediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "toggleFilterDrawer", "app_tbwRelease"}
)
public final class FavoritesEditScreenPresenter extends MvpLegacyBasePresenter<FavoritesContract.EditScreen> implements FavoritesContract.EditScreenPresenter {
   private FavoritesContract.PhoneMediator mediator;

   @Override
   public void setMediator(@NotNull Mediator mediator) {
      Intrinsics.checkParameterIsNotNull(mediator, "mediator");
      FavoritesContract.PhoneMediator phoneMediator;
      if (mediator instanceof FavoritesContract.PhoneMediator) {
         phoneMediator = (FavoritesContract.PhoneMediator)mediator;
      } else {
         phoneMediator = null;
      }

      this.mediator = phoneMediator;
   }

   @Override
   @Nullable
   public Favorite getFavorite() {
      FavoritesContract.PhoneMediator mediator = this.mediator;
      return mediator != null ? mediator.getFavoriteFromEditScreen() : null;
   }

   @Override
   public boolean isChanged() {
      FavoritesContract.PhoneMediator mediator = this.mediator;
      return mediator != null ? mediator.isChangedOnEditScreen() : true;
   }

   @Override
   public void toggleFilterDrawer() {
      FavoritesContract.EditScreen view = this.getView();
      if (view != null) {
         view.toggleFilterDrawer();
      }

   }

   @Override
   public void closeFilterDrawer() {
      FavoritesContract.EditScreen view = this.getView();
      if (view != null) {
         view.closeFilterDrawer();
      }

   }

   @Override
   public void closeSearch(@NotNull Favorite favorite, boolean changed, @NotNull VoFilterDrawerBundle filter) {
      Intrinsics.checkParameterIsNotNull(favorite, "favorite");
      Intrinsics.checkParameterIsNotNull(filter, "filter");
      FavoritesContract.EditScreen view = this.getView();
      if (view != null) {
         view.closeSearch(favorite, changed, filter);
      }

   }
}
