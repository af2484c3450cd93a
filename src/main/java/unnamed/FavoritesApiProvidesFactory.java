package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesApiProvidesFactory implements Factory<AndroidRxSchedulers> {
   private final FavoritesApiModule module;

   public FavoritesApiProvidesFactory(FavoritesApiModule module) {
      this.module = module;
   }

   @Override
   public AndroidRxSchedulers get() {
      return Preconditions.checkNotNull(this.module.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<AndroidRxSchedulers> create(FavoritesApiModule module) {
      return new FavoritesApiProvidesFactory(module);
   }
}
