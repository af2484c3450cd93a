package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004",
   d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/BookmarkProducer;", "", "()V", "Companion", "app_tbwRelease"}
)
public final class BookmarkProducer {
   public static final BookmarkProducer.Companion Companion = new BookmarkProducer.Companion((DefaultConstructorMarker)null);

   @JvmStatic
   @NotNull
   public static final BookmarkInstanceProducer createBookmarkInstanceProducer(@NotNull AbstractBookmarkProducerFactory factory) {
      return Companion.createBookmarkInstanceProducer(factory);
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\u0007",
      d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/BookmarkProducer$Companion;", "", "()V", "createBookmarkInstanceProducer", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/producer/BookmarkInstanceProducer;", "factory", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/AbstractBookmarkProducerFactory;", "app_tbwRelease"}
   )
   public static final class Companion {
      @JvmStatic
      @NotNull
      public final BookmarkInstanceProducer createBookmarkInstanceProducer(@NotNull AbstractBookmarkProducerFactory factory) {
         Intrinsics.checkParameterIsNotNull(factory, "factory");
         return factory.createBookmarkInstanceProducer();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
