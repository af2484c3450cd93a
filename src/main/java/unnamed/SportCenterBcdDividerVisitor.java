package unnamed;

import android.support.annotation.NonNull;

public final class SportCenterBcdDividerVisitor implements BcdViewVisitor {

    @Override
    public int visit(@NonNull TypeFactory typeFactory) {
        // The cast throws ClassCastException for any factory outside SportCenterBcdTypeFactory.
        return ((SportCenterBcdTypeFactory) typeFactory).visitDivider(this);
    }
}
