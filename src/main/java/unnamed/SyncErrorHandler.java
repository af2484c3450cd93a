package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

@Metadata(
   k = 3,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004",
   d2 = {"<anonymous>", "", "it", "", "invoke"}
)
final class SyncErrorHandler extends Lambda implements Function1 {
   public static final SyncErrorHandler INSTANCE = new SyncErrorHandler();

   @Override
   public Object invoke(Object o) {
      invoke((Throwable)o);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      TagLogger.error(PlayerBookmarkSyncHelper.Companion.getLogTagOf(PlayerBookmarkSyncHelper.Companion), "Exception happened while saving or syncing bookmark in player!", it);
   }

   SyncErrorHandler() {
      super(1);
   }
}
