package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Scheduler;
import kotlin.Unit;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u001e2\u00020\u0001:\u0001\u001eB-\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\b\u0010\u0013\u001a\u00020\u0014H\u0016J\u0010\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\b\u0010\u0018\u001a\u00020\u0014H\u0002J\b\u0010\u0019\u001a\u00020\u0014H\u0002J\b\u0010\u001a\u001a\u00020\u0014H\u0002J\b\u0010\u001b\u001a\u00020\u001cH\u0002J\b\u0010\u001d\u001a\u00020\u0014H\u0016R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f",
   d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/PlayerBookmarkSyncHelper;", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncContract$PlayerSyncHelper;", "networkScheduler", "Lio/reactivex/Scheduler;", "assetExternalId", "", "producer", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/producer/BookmarkInstanceProducer;", "startTimeStore", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/presenter/StartStreamTimeDetector;", "syncStrategy", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncContract$NetworkSyncStrategy;", "(Lio/reactivex/Scheduler;Ljava/lang/String;Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/producer/BookmarkInstanceProducer;Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/presenter/StartStreamTimeDetector;Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncContract$NetworkSyncStrategy;)V", "bookmarkSyncProvider", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncProvider;", "playerPos", "", "subscriptions", "Lio/reactivex/disposables/CompositeDisposable;", "cleanUp", "", "onPlayerEvent", "state", "Lcom/alrimex/ch/tv/android/feature/streaming/core/PlayerBehaviour$PlayerEvents;", "paused", "seekTo", "stopped", "subscribeToSaveBookmark", "Lio/reactivex/disposables/Disposable;", "syncBookmark", "Companion", "app_tbwRelease"}
)
public final class PlayerBookmarkSyncHelper implements BookmarkSyncContract.PlayerSyncHelper {
   private int playerPos;
   private final CompositeDisposable subscriptions;
   private final BookmarkSyncProvider bookmarkSyncProvider;
   private final Scheduler networkScheduler;
   public static final PlayerBookmarkSyncHelper.Companion Companion = new PlayerBookmarkSyncHelper.Companion((DefaultConstructorMarker)null);
   private static final String LOG_TAG;

   @Override
   public void onPlayerEvent(@NotNull PlayerBehaviour.PlayerEvents state) {
      Intrinsics.checkParameterIsNotNull(state, "state");
      if (state instanceof PlayerBehaviour.PlayerEvents.Stopped) {
         this.paused();
      } else if (state instanceof PlayerBehaviour.PlayerEvents.TimeTick) {
         this.playerPos = ((PlayerBehaviour.PlayerEvents.TimeTick)state).getPlayerPosInSec();
      } else if (state instanceof PlayerBehaviour.PlayerEvents.Paused) {
         this.seekTo();
      } else if (state instanceof PlayerBehaviour.PlayerEvents.SeekTo) {
         this.stopped();
      }

   }

   @Override
   public void syncBookmark() {
      SubscribersKt.subscribeBy(this.bookmarkSyncProvider.syncBookmark(this.playerPos).subscribeOn(this.networkScheduler), (Function1)SyncErrorHandler.INSTANCE, () -> Unit.INSTANCE, next -> Unit.INSTANCE);
   }

   @Override
   public void cleanUp() {
      this.subscriptions.clear();
   }

   private final void paused() {
      DisposableKt.plusAssign(this.subscriptions, this.subscribeToSaveBookmark());
   }

   private final void seekTo() {
      DisposableKt.plusAssign(this.subscriptions, this.subscribeToSaveBookmark());
   }

   private final void stopped() {
      DisposableKt.plusAssign(this.subscriptions, this.subscribeToSaveBookmark());
   }

   private final Disposable subscribeToSaveBookmark() {
      return SubscribersKt.subscribeBy(this.bookmarkSyncProvider.saveBookmark(this.playerPos).subscribeOn(this.networkScheduler), (Function1)SaveErrorHandler.INSTANCE, () -> Unit.INSTANCE, next -> Unit.INSTANCE);
   }

   public PlayerBookmarkSyncHelper(@NotNull Scheduler networkScheduler, @NotNull String assetExternalId, @NotNull BookmarkInstanceProducer producer, @NotNull StartStreamTimeDetector startTimeStore, @NotNull BookmarkSyncContract.NetworkSyncStrategy syncStrategy) {
      Intrinsics.checkParameterIsNotNull(networkScheduler, "networkScheduler");
      Intrinsics.checkParameterIsNotNull(assetExternalId, "assetExternalId");
      Intrinsics.checkParameterIsNotNull(producer, "producer");
      Intrinsics.checkParameterIsNotNull(startTimeStore, "startTimeStore");
      Intrinsics.checkParameterIsNotNull(syncStrategy, "syncStrategy");
      this.networkScheduler = networkScheduler;
      this.subscriptions = new CompositeDisposable();
      this.bookmarkSyncProvider = new BookmarkSyncProvider(assetExternalId, producer, startTimeStore, syncStrategy);
   }

   @NotNull
   public static final String getLogTag() {
      return LOG_TAG;
   }

   static {
      String tag = TagLogger.makeTag(PlayerBookmarkSyncHelper.class);
      Intrinsics.checkExpressionValueIsNotNull(tag, "makeLogTag(PlayerBookmarkSyncHelper::class.java)");
      LOG_TAG = tag;
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007",
      d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/PlayerBookmarkSyncHelper$Companion;", "", "()V", "LOG_TAG", "", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
   )
   public static final class Companion {
      private final String getLOG_TAG() {
         return PlayerBookmarkSyncHelper.getLogTag();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public static final String getLogTagOf(PlayerBookmarkSyncHelper.Companion companion) {
         return companion.getLOG_TAG();
      }
   }
}
