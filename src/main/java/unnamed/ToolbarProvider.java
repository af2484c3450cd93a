/*
 * Supplies the activity's toolbar; DrawerHelper.setup casts its activity to this type.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

public interface ToolbarProvider {

    Toolbar getToolbar();
}
