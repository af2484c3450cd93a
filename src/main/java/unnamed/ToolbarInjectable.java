/*
 * Contract for objects that receive a toolbar instance through a single call.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

public interface ToolbarInjectable {
    void injectToolbar(Toolbar toolbar);
}
