package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\nH\u0016R\u000e\u0010\u0007\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b",
   d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/EpgBookmarkProducerFactory;", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/factory/AbstractBookmarkProducerFactory;", "start", "", "stop", "streamType", "", "broadcastId", "(JJIJ)V", "createBookmarkInstanceProducer", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/producer/BookmarkInstanceProducer;", "app_tbwRelease"}
)
public final class EpgBookmarkProducerFactory extends AbstractBookmarkProducerFactory {
   private final long start;
   private final long stop;
   private final int streamType;
   private final long broadcastId;

   @Override
   @NotNull
   public BookmarkInstanceProducer createBookmarkInstanceProducer() {
      BookmarkInstanceProducer producer;
      switch(this.streamType) {
      case 1:
         producer = (BookmarkInstanceProducer)(new LiveBookmarkInstanceProducer(this.stop, this.broadcastId));
         break;
      case 2:
      case 3:
         producer = (BookmarkInstanceProducer)(new ReplayBookmarkInstanceProducer(this.start, this.stop, this.broadcastId));
         break;
      case 6:
         producer = (BookmarkInstanceProducer)(new CatchupBookmarkInstanceProducer(this.start, this.stop, this.broadcastId));
         break;
      default:
         producer = (BookmarkInstanceProducer)(new DefaultBookmarkInstanceProducer());
      }

      return producer;
   }

   public EpgBookmarkProducerFactory(long start, long stop, int streamType, long broadcastId) {
      this.start = start;
      this.stop = stop;
      this.streamType = streamType;
      this.broadcastId = broadcastId;
   }
}
