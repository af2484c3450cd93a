package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VodBcdSeriePhoneHeaderVisitor implements BcdHeaderVisitor {

    @NotNull
    private final VodBcdSeriePhoneHeaderDisplayObject header;

    public VodBcdSeriePhoneHeaderVisitor(@NotNull VodBcdSeriePhoneHeaderDisplayObject header) {
        Intrinsics.checkParameterIsNotNull(header, "header");
        this.header = header;
    }

    @NotNull
    public final VodBcdSeriePhoneHeaderDisplayObject getHeader() {
        return this.header;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // The factory must be a BcdTypeFactory, or ClassCastException is thrown; the header's
        // view type comes from it.
        return ((BcdTypeFactory) typeFactory).visit((BcdHeaderVisitor) this);
    }
}
