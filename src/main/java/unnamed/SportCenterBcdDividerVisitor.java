/*
 * Divider item that gets its view type, the divider layout id, from a sport-center type factory.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class SportCenterBcdDividerVisitor implements BcdViewVisitor {

    @Override
    public int type(@NonNull TypeFactory typeFactory) {
        return ((SportCenterBcdTypeFactory) typeFactory).visitDivider(this);
    }
}
