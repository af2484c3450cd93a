package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceProvidesFactory implements Factory<FavoriteDao> {
   private final ApiModule module;
   private final Provider<Context> contextProvider;

   public ApiServiceProvidesFactory(ApiModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   /**
    * The context is asked from its provider on every call.
    */
   @Override
   public FavoriteDao get() {
      return Preconditions.checkNotNull(this.module.provideFavoriteDao(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<FavoriteDao> create(ApiModule module, Provider<Context> contextProvider) {
      return new ApiServiceProvidesFactory(module, contextProvider);
   }
}
