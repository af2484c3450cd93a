package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiProvidesFactory implements Factory<BroadcastDao> {
   private final ApiModule module;

   public ApiProvidesFactory(ApiModule module) {
      this.module = module;
   }

   @Override
   public BroadcastDao get() {
      return Preconditions.checkNotNull(this.module.provideBroadcastDao(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<BroadcastDao> create(ApiModule module) {
      return new ApiProvidesFactory(module);
   }
}
