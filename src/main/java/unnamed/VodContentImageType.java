package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\b\u0086\u0001\u0018\0 \t2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\tB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\b\u00a8\u0006\n", d2 = {"Lcom/alrimex/ch/tv/android/network/dto/vod/VodContentImageType;",
        "", "type", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getType", "()Ljava/lang/String;", "POSTER",
        "BACKDROP", "Companion", "app_tbwRelease"})
public enum VodContentImageType {
    POSTER("POSTER"),
    BACKDROP("BACKDROP");

    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String type;

    private VodContentImageType(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }


    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/network/dto/vod/VodContentImageType$Companion;",
            "", "()V", "from", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodContentImageType;", "findValue", "",
            "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Case-insensitive lookup by type; null when nothing matches
        @Nullable
        public final VodContentImageType from(@NotNull String findValue) {
            Intrinsics.checkParameterIsNotNull(findValue, "findValue");
            VodContentImageType[] values = VodContentImageType.values();
            for (VodContentImageType t : values) {
                if (StringsKt.equals(t.getType(), findValue, true)) {
                    return t;
                }
            }
            return null;
        }
    }
}
