/*
 * Reports an oval outline that exactly fills the drawable's current bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.support.annotation.RequiresApi;

@RequiresApi(api = 21)
class OvalOutlineProvider extends BoundsDrawable {

    @Override
    public void getOutline(Outline outline) {
        // The bounds are copied on each call, so the oval follows every resize.
        copyBounds(rect);
        outline.setOval(rect);
    }
}
