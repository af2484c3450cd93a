/*
 * Builds a menu in which each added submenu is a LibraryGroupView made from this menu's context,
 * the menu itself and the new item, and linked to that item.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.SubMenu;

@RestrictTo(
   value = {RestrictTo.Scope.LIBRARY_GROUP}
)
public class MenuWrapper extends MenuBuilder {
   public MenuWrapper(Context context) {
      super(context);
   }

   @Override
   public SubMenu addSubMenu(int group, int itemId, int order, CharSequence title) {
      // addInternal adds the item to this menu; the cast expects it to return a MenuItemImpl.
      MenuItemImpl item = (MenuItemImpl)this.addInternal(group, itemId, order, title);
      LibraryGroupView subMenu = new LibraryGroupView(this.getContext(), this, item);
      // Links the submenu to its item before returning it.
      item.setSubMenu(subMenu);
      return subMenu;
   }
}
