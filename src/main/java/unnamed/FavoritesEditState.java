package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\u0003H\u0016J\b\u0010\n\u001a\u00020\u0007H\u0016J\b\u0010\u000b\u001a\u00020\u0005H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"},
   d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/edit/presenter/FavoritesEditState;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditState;", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "changed", "", "filter", "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "(Lcom/alrimex/ch/tv/android/model/Favorite;ZLcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;)V", "getFavorite", "getFilter", "isChanged", "app_tbwRelease"}
)
public final class FavoritesEditState implements FavoritesContract.EditState {
   private final Favorite favorite;
   private final boolean changed;
   private final VoFilterDrawerBundle filter;

   @Override
   @NotNull
   public Favorite getFavorite() {
      return this.favorite;
   }

   @Override
   public boolean isChanged() {
      return this.changed;
   }

   @Override
   @NotNull
   public VoFilterDrawerBundle getFilter() {
      return this.filter;
   }

   public FavoritesEditState(@NotNull Favorite favorite, boolean changed, @NotNull VoFilterDrawerBundle filter) {
      super();
      Intrinsics.checkParameterIsNotNull(favorite, "favorite");
      Intrinsics.checkParameterIsNotNull(filter, "filter");
      this.favorite = favorite;
      this.changed = changed;
      this.filter = filter;
   }
}
