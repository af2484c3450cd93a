package unnamed;

import android.content.Context;
import android.view.SubMenu;

@ax(
   a = {ax.a.LIBRARY_GROUP}
)
public class MenuWrapper extends ub {
   public MenuWrapper(Context context) {
      super(context);
   }

   @Override
   public SubMenu addSubMenu(int group, int itemId, int order, CharSequence title) {
      ue item = (ue)this.a(group, itemId, order, title);
      // The submenu is built around the item just added, so add the item first.
      cf subMenu = new cf(this.f(), this, item);
      item.a((SubMenu)subMenu);
      return subMenu;
   }
}
