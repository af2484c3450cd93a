/*
 * Holds a divider row's view, adding no binding or recycling logic of its own.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

public final class SportCenterDividerHolder
        extends SimpleAdapterViewHolder<SportCenterDividerHolder> {
    public SportCenterDividerHolder(@NonNull View view) {
        super(view);
    }
}
