package unnamed;

import kotlin.Metadata;

@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010"
                + "\u0002\u00a8\u0006\u0003"},
        d2 = {"Lcom/alrimex/ch/tv/android/core/ui/adapter/payload/BcdHeaderRebindEvent;",
                "", "()V", "app_tbwRelease"}
)
public final class BcdHeaderRebindEvent {
}
