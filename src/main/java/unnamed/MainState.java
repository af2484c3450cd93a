package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0003H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006",
   d2 = {"Lcom/alrimex/ch/tv/android/main/presenter/MainState;", "Lcom/alrimex/ch/tv/android/main/contract/MainScreenContract$State;", "fragmentTag", "", "(Ljava/lang/String;)V", "getVisibleFragmentTag", "app_tbwRelease"}
)
public final class MainState implements MainScreenContract.State {
   private final String fragmentTag;

   @Override
   @NotNull
   public String getVisibleFragmentTag() {
      return this.fragmentTag;
   }

   public MainState(@NotNull String fragmentTag) {
      Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
      this.fragmentTag = fragmentTag;
   }
}
