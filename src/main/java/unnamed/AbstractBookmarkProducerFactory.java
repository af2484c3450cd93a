package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H&\u00a8\u0006\u0005",
   d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/AbstractBookmarkProducerFactory;", "", "()V", "createBookmarkInstanceProducer", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/producer/BookmarkInstanceProducer;", "app_tbwRelease"}
)
public abstract class AbstractBookmarkProducerFactory {
   @NotNull
   public abstract BookmarkInstanceProducer createBookmarkInstanceProducer();
}
