package unnamed;

import android.support.annotation.NonNull;

/**
 * The header row of a series details screen on a tablet; its view type is the header's.
 */
public final class HeaderAdapterItem implements BcdHeaderVisitor {

    @NonNull
    private final TabletHeaderDisplayObject displayObject;

    public HeaderAdapterItem(@NonNull TabletHeaderDisplayObject displayObject) {
        this.displayObject = displayObject;
    }

    @NonNull
    public TabletHeaderDisplayObject getDisplayObject() {
        return displayObject;
    }

    @Override
    public int type(@NonNull TypeFactory typeFactory) {
        return ((BcdTypeFactory) typeFactory).visit((BcdHeaderVisitor) this);
    }
}
