/*
 * A menu that holds at most five items, refuses submenus, and makes each added item exclusively
 * checkable, pausing change notifications while an item is added.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.MenuItem;
import android.view.SubMenu;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class BottomNavigationMenu extends MenuBuilder {
    public static final int MAX_ITEMS = 5;

    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int order, CharSequence title) {
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }

    @Override
    protected MenuItem addInternal(int group, int id, int order, CharSequence title) {
        // Checks before adding: with five items already present, 5 + 1 > 5 throws, while adding a
        // fifth to four passes.
        if (size() + 1 > MAX_ITEMS) {
            throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        // Holds back item-change callbacks until the checkable flag is set, so listeners see the
        // finished item.
        stopDispatchingItemsChanged();
        MenuItem item = super.addInternal(group, id, order, title);
        // Items of any other type are returned without the exclusive flag.
        if (item instanceof MenuItemImpl) {
            ((MenuItemImpl) item).setExclusiveCheckable(true);
        }
        startDispatchingItemsChanged();
        return item;
    }
}
