package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016\u00a8\u0006\u000b"},
   d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/edit/presenter/FavoritesEditTabletPresenter;", "Lcom/alrimex/ch/tv/android/feature/favorites/edit/presenter/FavoritesEditPresenter;", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "changed", "", "(Lcom/alrimex/ch/tv/android/model/Favorite;Z)V", "updateFavorite", "", "wrapper", "Lcom/alrimex/ch/tv/android/ui/fragments/ChannelWrapper;", "app_tbwRelease"}
)
public final class FavoritesEditTabletPresenter extends FavoritesEditPresenter {
   @Override
   public void updateFavorite(@NotNull ChannelWrapper wrapper) {
      Intrinsics.checkParameterIsNotNull(wrapper, "wrapper");
      super.updateFavorite(wrapper);
      this.getMediator().updateFavoriteOnPreviewScreen(this.getFavorite());
   }

   public FavoritesEditTabletPresenter(@NotNull Favorite favorite, boolean changed) {
      super(favorite, changed);
      Intrinsics.checkParameterIsNotNull(favorite, "favorite");
   }
}
