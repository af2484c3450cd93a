/*
 * View holder for the divider row; it only passes the inflated view to its superclass.
 */
package unnamed;

import android.view.View;
import android.support.annotation.NonNull;

public final class SportCenterBcdDividerHolder extends SimpleAdapterViewHolder<SportCenterBcdDividerHolder> {

    public SportCenterBcdDividerHolder(@NonNull View view) {
        super(view);
    }
}
