package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \b2\u00020\u0001:\u0001\bB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t",
   d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/interactor/NetworkSyncBookmarkInteractor;", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncContract$NetworkSyncInteractor;", "loader", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncContract$NetworkSyncStrategy;", "(Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncContract$NetworkSyncStrategy;)V", "syncBookmark", "Lio/reactivex/Observable;", "", "Companion", "app_tbwRelease"}
)
public final class NetworkSyncBookmarkInteractor implements BookmarkSyncContract.NetworkSyncInteractor {
   private final BookmarkSyncContract.NetworkSyncStrategy loader;
   public static final NetworkSyncBookmarkInteractor.Companion Companion = new NetworkSyncBookmarkInteractor.Companion((DefaultConstructorMarker)null);
   private static final String LOG_TAG;

   @Override
   @NotNull
   public Observable<Unit> syncBookmark() {
      Observable observable = Observable.fromCallable((Callable)(new Callable() {
         public final void syncNow() {
            TagLogger.debug(NetworkSyncBookmarkInteractor.Companion.getLogTagOf(NetworkSyncBookmarkInteractor.Companion), "##############Syncing bookmarks!#####################");
            NetworkSyncBookmarkInteractor.getLoader(NetworkSyncBookmarkInteractor.this).sync();
         }

         @Override
         public Object call() {
            this.syncNow();
            return Unit.INSTANCE;
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(observable, "fromCallable({\n\t\tLOGD(LO\u2026###\")\n\t\tloader.sync()\n\t})");
      return observable;
   }

   public NetworkSyncBookmarkInteractor(@NotNull BookmarkSyncContract.NetworkSyncStrategy loader) {
      Intrinsics.checkParameterIsNotNull(loader, "loader");
      this.loader = loader;
   }

   @NotNull
   public static final BookmarkSyncContract.NetworkSyncStrategy getLoader(NetworkSyncBookmarkInteractor interactor) {
      return interactor.loader;
   }

   @NotNull
   public static final String getLogTag() {
      return LOG_TAG;
   }

   static {
      String tag = TagLogger.makeTag(NetworkSyncBookmarkInteractor.class);
      Intrinsics.checkExpressionValueIsNotNull(tag, "makeLogTag(NetworkSyncBo\u2026rkInteractor::class.java)");
      LOG_TAG = tag;
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007",
      d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/interactor/NetworkSyncBookmarkInteractor$Companion;", "", "()V", "LOG_TAG", "", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
   )
   public static final class Companion {
      private final String getLOG_TAG() {
         return NetworkSyncBookmarkInteractor.getLogTag();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public static final String getLogTagOf(NetworkSyncBookmarkInteractor.Companion companion) {
         return companion.getLOG_TAG();
      }
   }
}
