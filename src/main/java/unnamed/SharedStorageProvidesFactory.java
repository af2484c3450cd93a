package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedStorageProvidesFactory implements Factory<TvEndpointImpl> {
   private final SharedModule module;
   private final Provider<Context> contextProvider;

   public SharedStorageProvidesFactory(SharedModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   /**
    * The context is asked from its provider on every call.
    */
   @Override
   public TvEndpointImpl get() {
      return Preconditions.checkNotNull(this.module.provideTvEndpoint(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<TvEndpointImpl> create(SharedModule module, Provider<Context> contextProvider) {
      return new SharedStorageProvidesFactory(module, contextProvider);
   }
}
