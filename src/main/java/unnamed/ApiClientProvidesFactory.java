package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientProvidesFactory implements Factory<ChannelRepository> {
   private final ApiModule module;
   private final Provider<Context> contextProvider;

   public ApiClientProvidesFactory(ApiModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   /**
    * The context is asked from its provider on every call.
    */
   @Override
   public ChannelRepository get() {
      return Preconditions.checkNotNull(this.module.provideChannelRepository(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<ChannelRepository> create(ApiModule module, Provider<Context> contextProvider) {
      return new ApiClientProvidesFactory(module, contextProvider);
   }
}
