package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007",
   d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/VodBookmarkProducerFactory;", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/AbstractBookmarkProducerFactory;", "expirationTime", "", "(J)V", "createBookmarkInstanceProducer", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/producer/VodBookmarkInstanceProducer;", "app_tbwRelease"}
)
public final class VodBookmarkProducerFactory extends AbstractBookmarkProducerFactory {
   private final long expirationTime;

   @Override
   @NotNull
   public VodBookmarkInstanceProducer createBookmarkInstanceProducer() {
      return new VodBookmarkInstanceProducer(this.expirationTime, this.expirationTime <= 0L ? "never" : "earliest");
   }

   public VodBookmarkProducerFactory(long expirationTime) {
      this.expirationTime = expirationTime;
   }
}
