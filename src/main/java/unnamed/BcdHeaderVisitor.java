package unnamed;

import kotlin.Metadata;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0\n\n\u0002"
                + "\u0018\u0002\n\u0002\u0018\u0002\n"
                + "\0\bf\u0018\u00002\u00020\u0001"
                + "\u00a8\u0006\u0002",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/model/BcdHeaderVisitor;", "Lcom/alrimex/ch/tv/android/feature/bcd/ui/adapter/model/BcdViewVisitor;", "app_tbwRelease"}
)
public interface BcdHeaderVisitor extends BcdViewVisitor {
}
