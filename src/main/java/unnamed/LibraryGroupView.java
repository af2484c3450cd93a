/*
 * A submenu that reports every change to its items to its parent menu as well as handling the
 * change itself, so the parent menu can refresh along with it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

@RestrictTo(value=RestrictTo.Scope.LIBRARY_GROUP)
public class LibraryGroupView extends SubMenuBuilder {
    /**
     * The menu argument is passed on as the parent menu, which onItemsChanged later casts and
     * notifies.
     */
    public LibraryGroupView(Context context, MenuWrapper menu, MenuItemImpl appearanceOptions) {
        super(context, menu, appearanceOptions);
    }

    /**
     * Also passes visible to getParentMenu(); the cast fails unless it returns a MenuBuilder.
     */
    @Override
    public void onItemsChanged(boolean visible) {
        // The submenu handles its own change first, and only then is the parent told.
        super.onItemsChanged(visible);
        ((MenuBuilder) getParentMenu()).onItemsChanged(visible);
    }
}
