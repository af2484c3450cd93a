package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0007\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\tH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\n", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/model/BcdSpaceVisitor;", "Lcom/alrimex/ch/tv/android/feature/bcd/ui/adapter/model/BcdViewVisitor;", "height", "", "(I)V", "getHeight", "()I", "type", "typeFactory", "Lcom/alrimex/core/ui/adapter/factory/TypeFactory;", "app_tbwRelease"})
public final class BcdSpaceVisitor implements BcdViewVisitor {
    private final int height;

    public final int getHeight() {
        return this.height;
    }

    public BcdSpaceVisitor(int height) {
        this.height = height;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        return ((BcdTypeFactory) typeFactory).visit(this);
    }
}
