/*
 * Supplies the Context from an AppModule as a Dagger factory: get() and provideContext() both call
 * the module each time, and a null result throws NullPointerException instead of being returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextProvidesFactory implements Factory {
   private final AppModule module;

   @Override
   public Object get() {
      return this.provideContext();
   }

   public ContextProvidesFactory(AppModule module) {
      this.module = module;
   }

   public Context provideContext() {
      return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<Context> create(AppModule module) {
      return new ContextProvidesFactory(module);
   }
}
